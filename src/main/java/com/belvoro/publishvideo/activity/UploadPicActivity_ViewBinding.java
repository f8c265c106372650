/*
 * Binds the UploadPicActivity layout's category button, title field, picture grid and submit
 * button to the activity's fields. Clicks on the two buttons are routed to onViewClicked through
 * debouncing listeners. unbind clears those fields, detaches both listeners and nulls its own
 * target, so it succeeds once and a second call throws IllegalStateException.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class UploadPicActivity_ViewBinding implements Unbinder {
  private UploadPicActivity target;

  private View btnUploadPicClassifyView;
  private View btnUploadPicSureView;

  @UiThread
  public UploadPicActivity_ViewBinding(UploadPicActivity target) {
    // Searches from the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPicActivity_ViewBinding(final UploadPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_upload_pic_classify, "field 'btnUploadPicClassify' and method 'onViewClicked'");
    target.btnUploadPicClassify = Utils.castView(view, R.id.btn_upload_pic_classify, "field 'btnUploadPicClassify'", TextView.class);
    btnUploadPicClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and grid get no listener, so each is found and cast in one step and no view is
    // kept for them here.
    target.etUploadPicTitle = Utils.findRequiredViewAsType(source, R.id.et_upload_pic_title, "field 'etUploadPicTitle'", EditText.class);
    target.rvUploadPicList = Utils.findRequiredViewAsType(source, R.id.rv_upload_pic_list, "field 'rvUploadPicList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_pic_sure, "field 'btnUploadPicSure' and method 'onViewClicked'");
    target.btnUploadPicSure = Utils.castView(view, R.id.btn_upload_pic_sure, "field 'btnUploadPicSure'", TextView.class);
    btnUploadPicSureView = view;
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
    UploadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUploadPicClassify = null;
    target.etUploadPicTitle = null;
    target.rvUploadPicList = null;
    target.btnUploadPicSure = null;

    // Listeners are removed before the views are dropped, so the buttons no longer reference the
    // activity.
    btnUploadPicClassifyView.setOnClickListener(null);
    btnUploadPicClassifyView = null;
    btnUploadPicSureView.setOnClickListener(null);
    btnUploadPicSureView = null;
  }
}
