/*
 * Binds LocalDocDetailActivity's flDocBox field to the FrameLayout with id fl_doc_box. When only
 * the activity is given, the lookup starts from the window's decor view. findRequiredViewAsType
 * throws if the view is missing or of another type. unbind clears the field, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class LocalDocDetailActivity_ViewBinding implements Unbinder {
  private LocalDocDetailActivity target;

  @UiThread
  public LocalDocDetailActivity_ViewBinding(LocalDocDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalDocDetailActivity_ViewBinding(LocalDocDetailActivity target, View source) {
    this.target = target;

    target.flDocBox = Utils.findRequiredViewAsType(source, R.id.fl_doc_box, "field 'flDocBox'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDocDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDocBox = null;
  }
}
