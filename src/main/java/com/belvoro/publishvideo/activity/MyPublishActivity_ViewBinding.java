/*
 * Looks up the tab layout and the pager in the activity's view hierarchy and assigns them to
 * MyPublishActivity's fields, failing if either id is missing or has another type. unbind nulls
 * both fields and throws on a second call. Neither view gets a listener, so no views are kept
 * here.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
  private MyPublishActivity target;

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishActivity_ViewBinding(MyPublishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so a wrong view class in the layout fails here
    // rather than later.
    target.tabMyPublish = Utils.findRequiredViewAsType(source, R.id.tab_my_publish, "field 'tabMyPublish'", TabLayout.class);
    target.pagerMyPublish = Utils.findRequiredViewAsType(source, R.id.pager_my_publish, "field 'pagerMyPublish'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMyPublish = null;
    target.pagerMyPublish = null;
  }
}
