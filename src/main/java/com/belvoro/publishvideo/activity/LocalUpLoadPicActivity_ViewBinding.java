/*
 * Connects LocalUpLoadPicActivity's three option TextViews to its fields and sends a click on any
 * of them to its OnClick method, which decides by view id. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which ignores repeated clicks in quick succession. The views are also
 * kept in fields so unbind can remove their listeners. unbind clears the fields and listeners, and
 * throws IllegalStateException if called twice.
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

public class LocalUpLoadPicActivity_ViewBinding implements Unbinder {
  private LocalUpLoadPicActivity target;

  /**
   * Holds the camera view once the constructor has run, so unbind can detach its listener.
   */
  private View view2131296739;

  /**
   * Holds the picture view for the same purpose.
   */
  private View view2131296741;

  /**
   * Holds the cancel view for the same purpose.
   */
  private View view2131296740;

  @UiThread
  public LocalUpLoadPicActivity_ViewBinding(LocalUpLoadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalUpLoadPicActivity_ViewBinding(final LocalUpLoadPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the view is a TextView
    // before the field is set.
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_camera, "field 'tvUploadPicCamera' and method 'OnClick'");
    target.tvUploadPicCamera = Utils.castView(view, R.id.tv_uploadPic_camera, "field 'tvUploadPicCamera'", TextView.class);
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so OnClick can switch on its id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_picture, "field 'tvUploadPicPicture' and method 'OnClick'");
    target.tvUploadPicPicture = Utils.castView(view, R.id.tv_uploadPic_picture, "field 'tvUploadPicPicture'", TextView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uploadPic_cancel, "field 'tvUploadPicCancel' and method 'OnClick'");
    target.tvUploadPicCancel = Utils.castView(view, R.id.tv_uploadPic_cancel, "field 'tvUploadPicCancel'", TextView.class);
    view2131296740 = view;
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
    LocalUpLoadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadPicCamera = null;
    target.tvUploadPicPicture = null;
    target.tvUploadPicCancel = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
  }
}
