/*
 * Binds the single image view of a picture-detail row into PicDetailAdapter.ViewHolder, and unbind
 * nulls it once.
 */
package com.belvoro.publishvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class PicDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicDetailAdapter.ViewHolder target;

  @UiThread
  public PicDetailAdapter$ViewHolder_ViewBinding(PicDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItemPicDetail = Utils.findRequiredViewAsType(source, R.id.iv_item_pic_detail, "field 'ivItemPicDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicDetailAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPicDetail = null;
  }
}
