/*
 * Wires the five views of one video row (cover image, title, time, delete icon and the clickable
 * row layout) into a MyVideoListAdapter.ViewHolder, and nulls them on unbind. The constructor must
 * run first, and unbind is allowed once.
 */
package com.belvoro.publishvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class MyVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; clearing it is what makes a repeated unbind detectable.
   */
  private MyVideoListAdapter.ViewHolder target;

  @UiThread
  public MyVideoListAdapter$ViewHolder_ViewBinding(MyVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type. A
    // layout change that drops one of these ids therefore fails when the holder is created, not
    // later.
    target.ivItemVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_item_video_pic, "field 'ivItemVideoPic'", ImageView.class);
    target.tvItemVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_video_title, "field 'tvItemVideoTitle'", TextView.class);
    target.tvItemVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_item_video_time, "field 'tvItemVideoTime'", TextView.class);
    target.btnItemVideoDelete = Utils.findRequiredViewAsType(source, R.id.btn_item_video_delete, "field 'btnItemVideoDelete'", ImageView.class);
    target.btnItemVideoLl = Utils.findRequiredViewAsType(source, R.id.btn_item_video_ll, "field 'btnItemVideoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoListAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise silently null fields on a holder that
    // may be in use again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemVideoPic = null;
    target.tvItemVideoTitle = null;
    target.tvItemVideoTime = null;
    target.btnItemVideoDelete = null;
    target.btnItemVideoLl = null;
  }
}
