/*
 * Fills the six view fields of a VoiceListAdapter row holder from the item_voice layout, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class through the
 * holder's binary name plus the _ViewBinding suffix.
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

public class VoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoiceListAdapter.ViewHolder target;

  @UiThread
  public VoiceListAdapter$ViewHolder_ViewBinding(VoiceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, when item_voice has no view with the id or the
    // view is of another type.
    target.ivItemVoicePic = Utils.findRequiredViewAsType(source, R.id.iv_item_voice_pic, "field 'ivItemVoicePic'", ImageView.class);
    target.tvItemVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_voice_title, "field 'tvItemVoiceTitle'", TextView.class);
    target.ivItemVoiceHead = Utils.findRequiredViewAsType(source, R.id.iv_item_voice_head, "field 'ivItemVoiceHead'", ImageView.class);
    target.tvItemVoiceName = Utils.findRequiredViewAsType(source, R.id.tv_item_voice_name, "field 'tvItemVoiceName'", TextView.class);
    target.tvItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_item_voice_time, "field 'tvItemVoiceTime'", TextView.class);
    target.btnItemVoiceLl = Utils.findRequiredViewAsType(source, R.id.btn_item_voice_ll, "field 'btnItemVoiceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceListAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemVoicePic = null;
    target.tvItemVoiceTitle = null;
    target.ivItemVoiceHead = null;
    target.tvItemVoiceName = null;
    target.tvItemVoiceTime = null;
    target.btnItemVoiceLl = null;
  }
}
