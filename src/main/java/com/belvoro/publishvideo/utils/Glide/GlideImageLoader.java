/*
 * Adapts GalleryFinal's ImageLoader to Glide. Each display loads the path into the ImageView,
 * showing the default drawable both while loading and on failure. Memory clearing goes to Glide's
 * app-wide instance, and Glide requires that call on the main thread.
 */
package com.belvoro.publishvideo.utils.Glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;

import com.belvoro.publishvideo.MyApplication;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * GalleryFinal相册用Glide显示图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        DrawableRequestBuilder<String> builder = Glide.with(activity).load(path)
                .placeholder(defaultDrawable)
                .error(defaultDrawable);
        // A zero or negative width or height leaves Glide to size the image from the target view.
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        builder.into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(MyApplication.getApp()).clearMemory();
    }
}
