/*
 * Binds SelectPicActivity's three chooser buttons to their fields and sends clicks on each to the
 * activity's shared OnClick method, which tells them apart by view id. Each button's view is also
 * kept in its own field so unbind can remove that button's listener. unbind then clears both the
 * activity fields and those references, and it throws IllegalStateException if called twice.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class SelectPicActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the guard against clearing twice.
   */
  private SelectPicActivity target;

  private View tvUploadPicCameraView;

  private View tvUploadPicPictureView;

  private View tvUploadPicCancelView;

  @UiThread
  public SelectPicActivity_ViewBinding(SelectPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPicActivity_ViewBinding(final SelectPicActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, and it goes into the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_camera, "field 'tvUploadPicCamera' and method 'OnClick'");
    target.tvUploadPicCamera = Utils.castView(view, R.id.tv_uploadPic_camera, "field 'tvUploadPicCamera'", TextView.class);
    tvUploadPicCameraView = view;
    // Each listener passes the clicked view itself, so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_picture, "field 'tvUploadPicPicture' and method 'OnClick'");
    target.tvUploadPicPicture = Utils.castView(view, R.id.tv_uploadPic_picture, "field 'tvUploadPicPicture'", TextView.class);
    tvUploadPicPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_cancel, "field 'tvUploadPicCancel' and method 'OnClick'");
    target.tvUploadPicCancel = Utils.castView(view, R.id.tv_uploadPic_cancel, "field 'tvUploadPicCancel'", TextView.class);
    tvUploadPicCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadPicCamera = null;
    target.tvUploadPicPicture = null;
    target.tvUploadPicCancel = null;

    // Each listener is removed before its view reference is dropped, because after the reference
    // is set to null the view can no longer be reached to detach it.
    tvUploadPicCameraView.setOnClickListener(null);
    tvUploadPicCameraView = null;
    tvUploadPicPictureView.setOnClickListener(null);
    tvUploadPicPictureView = null;
    tvUploadPicCancelView.setOnClickListener(null);
    tvUploadPicCancelView = null;
  }
}
