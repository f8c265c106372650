/*
 * Fills the six view fields of a PicListAdapter row holder from an inflated item_pic layout, and
 * empties them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary name plus the _ViewBinding suffix, then runs its constructor.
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

public class PicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicListAdapter.ViewHolder target;

  @UiThread
  public PicListAdapter$ViewHolder_ViewBinding(PicListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the layout lacks the id or
    // holds a view of another type. A renamed id in item_pic therefore breaks row creation at
    // once.
    target.ivItemPicPic = Utils.findRequiredViewAsType(source, R.id.iv_item_pic_pic, "field 'ivItemPicPic'", ImageView.class);
    target.tvItemPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_pic_title, "field 'tvItemPicTitle'", TextView.class);
    target.ivItemPicHead = Utils.findRequiredViewAsType(source, R.id.iv_item_pic_head, "field 'ivItemPicHead'", ImageView.class);
    target.tvItemPicName = Utils.findRequiredViewAsType(source, R.id.tv_item_pic_name, "field 'tvItemPicName'", TextView.class);
    target.tvItemPicTime = Utils.findRequiredViewAsType(source, R.id.tv_item_pic_time, "field 'tvItemPicTime'", TextView.class);
    target.btnItemPicLl = Utils.findRequiredViewAsType(source, R.id.btn_item_pic_ll, "field 'btnItemPicLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call stops here and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPicPic = null;
    target.tvItemPicTitle = null;
    target.ivItemPicHead = null;
    target.tvItemPicName = null;
    target.tvItemPicTime = null;
    target.btnItemPicLl = null;
  }
}
