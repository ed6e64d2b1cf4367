/*
 * The adapter holds the feed list, plus the ad slot and draw params that every ad page shares. On
 * attach it adds a PagerSnapHelper and a scroll listener that makes the snapped page the
 * selection. select() then hands onLeave, onUnselected and onSelected between ad pages. Ad pages
 * are kept in adPages from creation, so selection and lifecycle calls can find them by adapter
 * position. Content pages are plain centred TextViews with no holder. The shared drawListener lets
 * each ad page scroll the pager, read the selection and keep the screen on.
 */
package com.bytedance.sdk.dp.proguard.drawad;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetDrawParams;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdData;
import unnamed.AdSlotInfo;
import unnamed.BaseDrawHolder;
import unnamed.FeedItem;

/**
 * The SDK's vertical draw feed, one full-screen page per item, snapped one at a time. A FeedItem is an ad
 * page (DrawAdHolder for the feed's slot), any other item (AdData) a plain page with its title. The page
 * nearest the middle is the selected one; the host hands on its resume, pause and destroy.
 */
public class DrawAdapter extends RecyclerView.Adapter<DrawAdapter.Page> {
    /** The pager's contract with a page. */
    public interface DrawListener {
        void scrollToNext(boolean smooth);

        PlayListener getPlayListener();

        void onPlayerStart();

        void onItemPlay(FeedItem item);

        int getSelectedPosition();
    }

    /** The host's listener for the play state of the feed's videos. */
    public interface PlayListener {
        void onStart();

        void onPause();

        void onContinue();

        void onComplete();

        void onError();
    }

    /**
     * getItemViewType picks the type by the item's class, and onCreateViewHolder builds a holder
     * only for TYPE_AD.
     */
    static final int TYPE_CONTENT = 0;
    static final int TYPE_AD = 1;

    public final List<Object> items;
    public final AdSlotInfo adSlot;
    public final DPWidgetDrawParams params;
    public PlayListener playListener;
    /**
     * This is the selected page's position. It starts at 0, so the first page counts as selected
     * when it is first bound.
     */
    public int selected;
    /**
     * Every ad page ever created is added here, and nothing removes them. A recycled page stays in
     * the list and is found again by its current binding position.
     */
    private final List<Page> adPages = new ArrayList<>();
    private RecyclerView recyclerView;

    public final DrawListener drawListener = new DrawListener() {
        @Override
        public void scrollToNext(boolean smooth) {
            // With fewer than two pages there is no other page to move to.
            if (items.size() < 2) {
                return;
            }
            int next = (selected + 1) % items.size(); // past the last page the feed starts over
            // For example, 3 pages with page 2 selected scroll to page 0. A smooth scroll
            // animates; otherwise the pager jumps.
            if (smooth) {
                recyclerView.smoothScrollToPosition(next);
            } else {
                recyclerView.scrollToPosition(next);
            }
        }

        @Override
        public PlayListener getPlayListener() {
            return playListener;
        }

        // While pages play, the screen stays on (until the host pauses the feed).
        @Override
        public void onPlayerStart() {
            recyclerView.setKeepScreenOn(true);
        }

        @Override
        public void onItemPlay(FeedItem item) {
            recyclerView.setKeepScreenOn(true);
        }

        @Override
        public int getSelectedPosition() {
            return selected;
        }
    };

    public DrawAdapter(List<Object> items, AdSlotInfo adSlot, DPWidgetDrawParams params) {
        this.items = items;
        this.adSlot = adSlot;
        this.params = params;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The snap helper makes each scroll or fling settle on exactly one full page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // findSnapView returns the page nearest the centre. The selection therefore
                // changes as soon as a page passes the middle, not when scrolling stops.
                View snapView = snapHelper.findSnapView(view.getLayoutManager());
                if (snapView != null) {
                    // getChildAdapterPosition can return NO_POSITION during layout changes, and
                    // select ignores that value.
                    select(view.getChildAdapterPosition(snapView));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a FeedItem counts as content and is cast to AdData when bound, so
        // the list may hold only those two types.
        return items.get(position) instanceof FeedItem ? TYPE_AD : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // Each ad page gets its own DrawAdHolder, and the holder's layout id is unboxed from
            // the Integer that getLayout returns.
            DrawAdHolder holder = new DrawAdHolder(viewType, adSlot, drawListener, params);
            View view = LayoutInflater.from(parent.getContext()).inflate((Integer) holder.getLayout(), parent, false);
            Page page = new Page(view, holder);
            adPages.add(page);
            return page;
        }
        // Content pages fill the pager just as ad pages do, so snapping still moves one screen at
        // a time.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        return new Page(view, null);
    }

    @Override
    public void onBindViewHolder(@NonNull Page page, int position) {
        Object item = items.get(position);
        // A null drawHolder marks a content page, which only shows the item's title.
        if (page.drawHolder == null) {
            ((TextView) page.itemView).setText(((AdData) item).getTitle());
            return;
        }
        // created belongs to the Page, so initView runs only on a page's first bind, and later
        // binds pass reused as true.
        boolean reused = page.created;
        if (!reused) {
            page.created = true;
            page.drawHolder.initView((FeedItem) item, position, page.itemView);
        }
        page.drawHolder.bindData(reused, (FeedItem) item, position, page.itemView);
        // Pages bound at the selected position, including the first page on the first layout, get
        // onSelected here because no scroll event selects them.
        if (position == selected) {
            page.drawHolder.onSelected();
        }
    }

    @Override
    public void onViewRecycled(@NonNull Page page) {
        if (page.drawHolder != null) {
            // The holder of a recycled ad page is torn down. created stays true, so the page's
            // next bind skips initView and calls bindData with reused as true.
            page.drawHolder.onDestroy();
        }
    }

    /** Makes the page at the position the selected one; the one before leaves it for this one. */
    public void select(int position) {
        // Selecting the already selected page, or an unresolved position, does nothing.
        if (position == selected || position == RecyclerView.NO_POSITION) {
            return;
        }
        // When the old page is off screen or is a content page, pageAt returns null and no holder
        // is told anything.
        BaseDrawHolder<FeedItem> old = pageAt(selected);
        if (old != null) {
            // onLeave gets false here and true from onPause, so a holder can tell a page change
            // from the host pausing the feed.
            old.onLeave(false);
            old.onUnselected();
        }
        selected = position;
        BaseDrawHolder<FeedItem> page = pageAt(position);
        if (page != null) {
            page.onSelected();
        }
    }

    /**
     * Only the selected page resumes; the other pages are left as they are.
     */
    public void onResume() {
        BaseDrawHolder<FeedItem> page = pageAt(selected);
        if (page != null) {
            page.onResume();
        }
    }

    public void onPause() {
        // This undoes what onPlayerStart and onItemPlay set. recyclerView is null until the
        // adapter is attached.
        if (recyclerView != null) {
            recyclerView.setKeepScreenOn(false);
        }
        BaseDrawHolder<FeedItem> page = pageAt(selected);
        if (page != null) {
            page.onLeave(true);
            page.onPause();
        }
    }

    public void onDestroy() {
        // Every ad page in adPages gets onDestroy, whether it is visible or already recycled.
        for (Page page : adPages) {
            page.drawHolder.onDestroy();
        }
    }

    private BaseDrawHolder<FeedItem> pageAt(int position) {
        for (Page page : adPages) {
            // getBindingAdapterPosition is NO_POSITION for a page that is not bound, so such a
            // page never matches a real position.
            if (page.getBindingAdapterPosition() == position) {
                return page.drawHolder;
            }
        }
        return null;
    }

    static final class Page extends RecyclerView.ViewHolder {
        final BaseDrawHolder<FeedItem> drawHolder;
        /**
         * The flag is set on the first bind and never cleared, so initView runs once per Page
         * object.
         */
        boolean created;

        Page(View view, BaseDrawHolder<FeedItem> drawHolder) {
            super(view);
            this.drawHolder = drawHolder;
        }
    }
}
