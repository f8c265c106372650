/*
 * Binds the three image views of an UploadPicAdapter row holder from the item_pics layout, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's name.
 */
package com.belvoro.publishvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class UploadPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadPicAdapter.ViewHolder target;

  @UiThread
  public UploadPicAdapter$ViewHolder_ViewBinding(UploadPicAdapter.ViewHolder target, View source) {
    this.target = target;

    // If item_pics lacks the id, this throws with the quoted field name in its message.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.itemPic, "field 'itemPic'", ImageView.class);
    target.defaultPic = Utils.findRequiredViewAsType(source, R.id.defaultPic, "field 'defaultPic'", ImageView.class);
    target.deletePic = Utils.findRequiredViewAsType(source, R.id.deletePic, "field 'deletePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPicAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.defaultPic = null;
    target.deletePic = null;
  }
}
