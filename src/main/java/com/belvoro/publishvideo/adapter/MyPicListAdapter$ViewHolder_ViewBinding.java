/*
 * Finds the five child views of one picture row inside the row's root view and stores them in a
 * MyPicListAdapter.ViewHolder, then clears them again through ButterKnife's Unbinder contract. The
 * holder's view fields are filled only between the constructor and the first unbind call.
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

public class MyPicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private MyPicListAdapter.ViewHolder target;

  @UiThread
  public MyPicListAdapter$ViewHolder_ViewBinding(MyPicListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when source has no view with that id or the
    // view is not of the given class.
    target.ivItemPicPic = Utils.findRequiredViewAsType(source, R.id.iv_item_pic_pic, "field 'ivItemPicPic'", ImageView.class);
    target.tvItemPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_pic_title, "field 'tvItemPicTitle'", TextView.class);
    target.tvItemPicTime = Utils.findRequiredViewAsType(source, R.id.tv_item_pic_time, "field 'tvItemPicTime'", TextView.class);
    target.btnItemPicDelete = Utils.findRequiredViewAsType(source, R.id.btn_item_pic_delete, "field 'btnItemPicDelete'", ImageView.class);
    target.btnItemPicLl = Utils.findRequiredViewAsType(source, R.id.btn_item_pic_ll, "field 'btnItemPicLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPicListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPicPic = null;
    target.tvItemPicTitle = null;
    target.tvItemPicTime = null;
    target.btnItemPicDelete = null;
    target.btnItemPicLl = null;
  }
}
