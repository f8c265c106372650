/*
 * Forwards every Glide Target callback to a wrapped target and skips the call when that target is
 * null. A subclass can therefore override chosen callbacks and let the rest pass through. The
 * request given to setRequest is also kept locally, so getRequest answers even without a wrapped
 * target.
 */
package com.belvoro.publishvideo.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

public class WrappingTarget<Z> implements Target<Z> {
    /**
     * Target Object
     */
    protected final Target<Z> target;
    /**
     * Request
     */
    private Request request;

    /**
     * The target may be null; every delegating method then does nothing.
     */
    public WrappingTarget(Target<Z> target) {
        this.target = target;
    }


    @Override
    public void getSize(SizeReadyCallback cb) {
        if (null != target) {
            target.getSize(cb);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (null != target) {
            target.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        if (null != target) {
            target.onLoadFailed(e, errorDrawable);
        }
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        if (null != target) {
            target.onResourceReady(resource, glideAnimation);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (null != target) {
            target.onLoadCleared(placeholder);
        }
    }

    @Override
    public Request getRequest() {
        // Returns the locally stored request, not the wrapped target's, so it reflects whatever
        // setRequest last received.
        return request;
    }

    @Override
    public void setRequest(Request request) {
        // The request is stored before forwarding, so getRequest works when target is null.
        this.request = request;
        if (null != target) {
            target.setRequest(request);
        }
    }

    @Override
    public void onStart() {
        if (null != target) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        if (null != target) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (null != target) {
            target.onDestroy();
        }
    }
}
