/*
 * Binds the nine views of one voice row into a MyVoiceListAdapter.ViewHolder. These are the delete
 * label and slide menu layout, picture, title, avatar, name, time, the clickable content layout,
 * and the enclosing RecyclerItemView. unbind nulls all of them. The holder's constructor depends
 * on slideItemMyVoice being set here, since it registers a listener on it right after binding.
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
import com.belvoro.publishvideo.view.slide.RecyclerItemView;

public class MyVoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value means the fields were
   * already released.
   */
  private MyVoiceListAdapter.ViewHolder target;

  @UiThread
  public MyVoiceListAdapter$ViewHolder_ViewBinding(MyVoiceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the item_my_voice layout lacks one of these ids, or holds a
    // view of another type, creating the holder throws and names the field.
    target.itemTvCollectionWorksDel = Utils.findRequiredViewAsType(source, R.id.item_tv_collectionWorks_del, "field 'itemTvCollectionWorksDel'", TextView.class);
    target.itemLlayoutSlideMenu = Utils.findRequiredViewAsType(source, R.id.item_llayout_slideMenu, "field 'itemLlayoutSlideMenu'", LinearLayout.class);
    target.ivItemVoicePic = Utils.findRequiredViewAsType(source, R.id.iv_item_voice_pic, "field 'ivItemVoicePic'", ImageView.class);
    target.tvItemVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_voice_title, "field 'tvItemVoiceTitle'", TextView.class);
    target.ivItemVoiceHead = Utils.findRequiredViewAsType(source, R.id.iv_item_voice_head, "field 'ivItemVoiceHead'", ImageView.class);
    target.tvItemVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_item_voice_name, "field 'tvItemVoiceName'", TextView.class);
    target.tvItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_item_voice_time, "field 'tvItemVoiceTime'", TextView.class);
    target.btnItemVoiceLl = Utils.findRequiredViewAsType(source, R.id.btn_item_voice_ll, "field 'btnItemVoiceLl'", LinearLayout.class);
    // The lookup casts to RecyclerItemView, so the layout must use that class for this id.
    target.slideItemMyVoice = Utils.findRequiredViewAsType(source, R.id.slide_item_my_voice, "field 'slideItemMyVoice'", RecyclerItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoiceListAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvCollectionWorksDel = null;
    target.itemLlayoutSlideMenu = null;
    target.ivItemVoicePic = null;
    target.tvItemVoiceTitle = null;
    target.ivItemVoiceHead = null;
    target.tvItemVoiceName = null;
    target.tvItemVoiceTime = null;
    target.btnItemVoiceLl = null;
    target.slideItemMyVoice = null;
  }
}
