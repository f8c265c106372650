/*
 * Wires PicDetailActivity's five @BindView fields to views looked up by id, and sets them back to
 * null on unbind. The one-argument constructor searches the activity's decor view, so the content
 * view must already be set when binding happens. A missing id or a wrong view type makes
 * findRequiredViewAsType throw, with the quoted field name in the message.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class PicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses null to mark that the bindings
   * were cleared.
   */
  private PicDetailActivity target;

  @UiThread
  public PicDetailActivity_ViewBinding(PicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicDetailActivity_ViewBinding(PicDetailActivity target, View source) {
    this.target = target;

    target.tvPicDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_detail_title, "field 'tvPicDetailTitle'", TextView.class);
    target.ivPicDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_pic_detail_head, "field 'ivPicDetailHead'", ImageView.class);
    target.tvPicDetailName = Utils.findRequiredViewAsType(source, R.id.tv_pic_detail_name, "field 'tvPicDetailName'", TextView.class);
    target.tvPicDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_pic_detail_time, "field 'tvPicDetailTime'", TextView.class);
    target.rvPicDetailList = Utils.findRequiredViewAsType(source, R.id.rv_pic_detail_list, "field 'rvPicDetailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPicDetailTitle = null;
    target.ivPicDetailHead = null;
    target.tvPicDetailName = null;
    target.tvPicDetailTime = null;
    target.rvPicDetailList = null;
  }
}
