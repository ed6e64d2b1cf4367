/*
 * Binds a news feed item to a three-image layout. It takes the first three image URLs when the
 * item has at least three, rounds only the outer corners of the left and right images, and loads
 * each image at half of its slot size. If there are fewer than three images, null URLs are passed
 * for all three.
 */
package unnamed;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

public class ThreeImageNewsItem extends com.bytedance.sdk.dp.proguard.ab.BaseItem {

    public ThreeImageNewsItem(FeedItem data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_news_three_image;
    }

    @Override
    public void bind(com.bytedance.sdk.dp.proguard.ax.ItemHolder holder) {
        super.bind(holder);
        Object itemData = this.data;
        if (itemData == null) {
            return;
        }
        FeedItem data = (FeedItem) itemData;
        String leftImage = null;
        String middleImage = null;
        String rightImage = null;
        // A list of one or two images also leaves all three URLs null; no partial fill is done.
        if (data.getImageList() != null && data.getImageList().size() >= 3) {
            leftImage = ((FeedImage) data.getImageList().get(0)).getUrl();
            middleImage = ((FeedImage) data.getImageList().get(1)).getUrl();
            rightImage = ((FeedImage) data.getImageList().get(2)).getUrl();
        }

        // The middle view gets no radius here, so only the row's outer corners are rounded.
        DPRoundImageView leftImageView =
                (DPRoundImageView) holder.getView(R.id.ttdp_news_three_image1);
        leftImageView.setCornerTopLeftRadius(SettingsManager.getInstance().getImageCornerRadius());
        leftImageView.setCornerBottomLeftRadius(SettingsManager.getInstance().getImageCornerRadius());

        DPRoundImageView rightImageView =
                (DPRoundImageView) holder.getView(R.id.ttdp_news_three_image3);
        rightImageView.setCornerTopRightRadius(SettingsManager.getInstance().getImageCornerRadius());
        rightImageView.setCornerBottomRightRadius(SettingsManager.getInstance().getImageCornerRadius());

        // The load size is half a third of the screen width, e.g. 1080 px gives 360, then 180; the
        // height dimension is halved too, e.g. 240 px gives 120.
        int itemWidth =
                (ScreenUtil.getScreenWidth(AppContext.get()) / 3) / 2;
        int itemHeight = AppContext.get().getResources().getDimensionPixelSize(
                R.dimen.ttdp_news_three_image_height) / 2;
        holder.loadImage(R.id.ttdp_news_three_image1, leftImage, itemWidth,
                itemHeight);
        holder.loadImage(R.id.ttdp_news_three_image2,
                middleImage, itemWidth, itemHeight);
        holder.loadImage(R.id.ttdp_news_three_image3,
                rightImage, itemWidth, itemHeight);
    }
}
