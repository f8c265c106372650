/*
 * Fills the six view fields of a VideoListAdapter row holder from the item_video layout, and nulls
 * them again on unbind. ButterKnife.bind in the holder's constructor locates this class by the
 * holder's binary name with _ViewBinding appended.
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

public class VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.ViewHolder target;

  @UiThread
  public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, in item_video makes this throw with the quoted
    // field name, so the row cannot be created.
    target.ivItemVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_item_video_pic, "field 'ivItemVideoPic'", ImageView.class);
    target.tvItemVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_video_title, "field 'tvItemVideoTitle'", TextView.class);
    target.ivItemVideoHead = Utils.findRequiredViewAsType(source, R.id.iv_item_video_head, "field 'ivItemVideoHead'", ImageView.class);
    target.tvItemVideoName = Utils.findRequiredViewAsType(source, R.id.tv_item_video_name, "field 'tvItemVideoName'", TextView.class);
    target.tvItemVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_item_video_time, "field 'tvItemVideoTime'", TextView.class);
    target.btnItemVideoLl = Utils.findRequiredViewAsType(source, R.id.btn_item_video_ll, "field 'btnItemVideoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.ViewHolder target = this.target;
    // Because target is cleared first, calling unbind twice throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemVideoPic = null;
    target.tvItemVideoTitle = null;
    target.ivItemVideoHead = null;
    target.tvItemVideoName = null;
    target.tvItemVideoTime = null;
    target.btnItemVideoLl = null;
  }
}
