/*
 * Fills DialogPublish's four annotated choice fields from the inflated menu by resource id and
 * type, and clears them again on unbind. ButterKnife.bind(this, contentView) in DialogPublish
 * creates this binding.
 */
package com.belvoro.publishvideo.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class DialogPublish_ViewBinding implements Unbinder {
  private DialogPublish target;

  @UiThread
  public DialogPublish_ViewBinding(DialogPublish target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not a LinearLayout. That
    // happens before any click listener is attached.
    target.btnPwPublishVideo = Utils.findRequiredViewAsType(source, R.id.btn_pw_publish_video, "field 'btnPwPublishVideo'", LinearLayout.class);
    target.btnPwPublishVoice = Utils.findRequiredViewAsType(source, R.id.btn_pw_publish_voice, "field 'btnPwPublishVoice'", LinearLayout.class);
    target.btnPwPublishDoc = Utils.findRequiredViewAsType(source, R.id.btn_pw_publish_doc, "field 'btnPwPublishDoc'", LinearLayout.class);
    target.btnPwPublishPic = Utils.findRequiredViewAsType(source, R.id.btn_pw_publish_pic, "field 'btnPwPublishPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPublish target = this.target;
    // Setting target to null first makes a repeated unbind throw instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPwPublishVideo = null;
    target.btnPwPublishVoice = null;
    target.btnPwPublishDoc = null;
    target.btnPwPublishPic = null;
  }
}
