/*
 * Binds the upload-voice screen's views into the fields of an UploadVoiceActivity. Clicks on five
 * of those views go to the activity's onViewClicked, which gets the clicked view so it can tell
 * them apart by id. The one-argument constructor binds against the activity window's decor view,
 * and the two-argument constructor does the lookups. Each clickable view is also kept in a private
 * field so unbind can detach its listener. unbind may run only once: a second call finds target
 * null and throws.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class UploadVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; null here marks the binding as already released.
   */
  private UploadVoiceActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the title EditText has
   * no listener and so has no entry here.
   */
  private View btnUploadVoiceClassifyView;
  private View btnUploadVoiceAddView;
  private View ivUploadVoicePicView;
  private View btnUploadVoiceDeleteView;
  private View btnUploadVoiceSureView;

  @UiThread
  public UploadVoiceActivity_ViewBinding(UploadVoiceActivity target) {
    // The decor view is the window's root, so each id below is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVoiceActivity_ViewBinding(final UploadVoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so a layout missing any
    // of these ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_upload_voice_classify, "field 'btnUploadVoiceClassify' and method 'onViewClicked'");
    target.btnUploadVoiceClassify = Utils.castView(view, R.id.btn_upload_voice_classify, "field 'btnUploadVoiceClassify'", TextView.class);
    btnUploadVoiceClassifyView = view;
    // The debouncing listener drops a tap that comes right after an accepted one, then forwards
    // the clicked view to the shared onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title field is looked up and cast in one step and gets no click listener.
    target.etUploadVoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_upload_voice_title, "field 'etUploadVoiceTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_voice_add, "field 'btnUploadVoiceAdd' and method 'onViewClicked'");
    target.btnUploadVoiceAdd = Utils.castView(view, R.id.btn_upload_voice_add, "field 'btnUploadVoiceAdd'", ImageView.class);
    btnUploadVoiceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_voice_pic, "field 'ivUploadVoicePic' and method 'onViewClicked'");
    target.ivUploadVoicePic = Utils.castView(view, R.id.iv_upload_voice_pic, "field 'ivUploadVoicePic'", ImageView.class);
    ivUploadVoicePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_voice_delete, "field 'btnUploadVoiceDelete' and method 'onViewClicked'");
    target.btnUploadVoiceDelete = Utils.castView(view, R.id.btn_upload_voice_delete, "field 'btnUploadVoiceDelete'", ImageView.class);
    btnUploadVoiceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_voice_sure, "field 'btnUploadVoiceSure' and method 'onViewClicked'");
    target.btnUploadVoiceSure = Utils.castView(view, R.id.btn_upload_voice_sure, "field 'btnUploadVoiceSure'", TextView.class);
    btnUploadVoiceSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVoiceActivity target = this.target;
    // Guards against a second unbind; clearing target next makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is going away.
    target.btnUploadVoiceClassify = null;
    target.etUploadVoiceTitle = null;
    target.btnUploadVoiceAdd = null;
    target.ivUploadVoicePic = null;
    target.btnUploadVoiceDelete = null;
    target.btnUploadVoiceSure = null;

    // Each listener is an anonymous class holding target, so removing it also drops that
    // reference.
    btnUploadVoiceClassifyView.setOnClickListener(null);
    btnUploadVoiceClassifyView = null;
    btnUploadVoiceAddView.setOnClickListener(null);
    btnUploadVoiceAddView = null;
    ivUploadVoicePicView.setOnClickListener(null);
    ivUploadVoicePicView = null;
    btnUploadVoiceDeleteView.setOnClickListener(null);
    btnUploadVoiceDeleteView = null;
    btnUploadVoiceSureView.setOnClickListener(null);
    btnUploadVoiceSureView = null;
  }
}
