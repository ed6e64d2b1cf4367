/*
 * with() lazily builds one Picasso instance that all calls share, and returns a Request, a small
 * builder over Picasso's RequestCreator. Most options pass straight to the creator. centerCrop is
 * held back and applied in into(), which also sets the view's scale type. Each Request serves one
 * load and needs load() before any other option, because those options call the creator that
 * load() makes.
 */
package com.bytedance.sdk.dp.proguard.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images into views, handing the work on to Picasso.
 */
public final class ImageLoader {
    /**
     * The instance is built once, from the application context, so it does not keep the first
     * caller's Activity. The synchronized with() keeps two threads from building two instances.
     */
    private static Picasso picasso;

    public static synchronized Request with(Context context) {
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
        return new Request(picasso);
    }

    /** One load; load(url) comes first, into(view) last. */
    public static final class Request {
        private final Picasso picasso;
        private RequestCreator creator;
        private boolean centerCrop;
        private boolean resized;

        Request(Picasso picasso) {
            this.picasso = picasso;
        }

        /** A null URL clears the view. */
        public Request load(String url) {
            // Each call replaces the creator and drops any options set on the old one.
            creator = picasso.load(url);
            return this;
        }

        public Request tag(String tag) {
            creator.tag(tag);
            return this;
        }

        public Request config(Bitmap.Config config) {
            creator.config(config);
            return this;
        }

        /** Decodes at this size in px; with centerCrop() the image is cropped to it. */
        public Request resize(int width, int height) {
            creator.resize(width, height);
            resized = true;
            return this;
        }

        /** Fills the view, cropping what overflows. */
        public Request centerCrop() {
            // The option is only recorded here. Picasso's centerCrop needs a target size, so
            // into() passes it on only after resize().
            centerCrop = true;
            return this;
        }

        /** Shown until the image arrives, and for a null URL. */
        public Request placeholder(int drawableRes) {
            creator.placeholder(drawableRes);
            return this;
        }

        /** No fade-in. */
        public Request disallowAnimate() {
            creator.noFade();
            return this;
        }

        public void into(ImageView view) {
            if (centerCrop) {
                // The scale type is set either way, so without resize the full image is still
                // cropped to the view by ImageView itself.
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (resized) {
                    creator.centerCrop();
                }
            }
            // This starts the load, and Picasso delivers the result into the view asynchronously.
            creator.into(view);
        }
    }
}
