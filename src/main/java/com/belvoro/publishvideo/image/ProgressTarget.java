/*
 * Wraps another Glide Target and adds progress reports, which subclasses receive through
 * onProgress, with the model they were created for kept in model. The start report comes after the
 * wrapped onLoadStarted, and the completion report comes before the wrapped onResourceReady.
 */
package com.belvoro.publishvideo.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 带下载进度的Target: 开始时报告onProgress(0, -1)(总长未知)，下载好的文件就绪时报告
 * onProgress(文件长度, 文件长度)。
 */
public abstract class ProgressTarget<T, Z> extends WrappingTarget<Z> {

    protected final T model;

    public ProgressTarget(T model, Target<Z> target) {
        super(target);
        this.model = model;
    }

    public abstract void onProgress(long bytesRead, long expectedLength);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        onProgress(0, -1);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        // Only File resources carry a length; any other resource type gets no completion report.
        if (resource instanceof File) {
            long length = ((File) resource).length();
            onProgress(length, length);
        }
        super.onResourceReady(resource, glideAnimation);
    }
}
