/*
 * Binds the views of an UploadDocActivity layout to that activity's fields and routes clicks on
 * five of them to its onViewClicked method. unbind undoes all of this. Each clickable view is also
 * kept in a field of this class, so unbind can detach its listener after the activity's fields are
 * cleared. The binding must be built after the layout is set, because each required lookup fails
 * when its id is missing. unbind may run only once.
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

public class UploadDocActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private UploadDocActivity target;

  private View btnUploadDocClassifyView;
  private View btnUploadDocAddView;
  private View ivUploadDocPicView;
  private View btnUploadDocDeleteView;
  private View btnUploadDocSureView;

  @UiThread
  public UploadDocActivity_ViewBinding(UploadDocActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDocActivity_ViewBinding(final UploadDocActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent from the layout, findRequiredView fails with an error naming this
    // field and method, rather than returning null.
    view = Utils.findRequiredView(source, R.id.btn_upload_doc_classify, "field 'btnUploadDocClassify' and method 'onViewClicked'");
    target.btnUploadDocClassify = Utils.castView(view, R.id.btn_upload_doc_classify, "field 'btnUploadDocClassify'", TextView.class);
    btnUploadDocClassifyView = view;
    // Every click is passed through ButterKnife's debouncing listener before reaching
    // onViewClicked, which gets the clicked view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title field gets no click listener, so it is found and cast in one step and needs no
    // view field here.
    target.etUploadDocTitle = Utils.findRequiredViewAsType(source, R.id.et_upload_doc_title, "field 'etUploadDocTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_doc_add, "field 'btnUploadDocAdd' and method 'onViewClicked'");
    target.btnUploadDocAdd = Utils.castView(view, R.id.btn_upload_doc_add, "field 'btnUploadDocAdd'", ImageView.class);
    btnUploadDocAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_doc_pic, "field 'ivUploadDocPic' and method 'onViewClicked'");
    target.ivUploadDocPic = Utils.castView(view, R.id.iv_upload_doc_pic, "field 'ivUploadDocPic'", ImageView.class);
    ivUploadDocPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_doc_delete, "field 'btnUploadDocDelete' and method 'onViewClicked'");
    target.btnUploadDocDelete = Utils.castView(view, R.id.btn_upload_doc_delete, "field 'btnUploadDocDelete'", ImageView.class);
    btnUploadDocDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_doc_sure, "field 'btnUploadDocSure' and method 'onViewClicked'");
    target.btnUploadDocSure = Utils.castView(view, R.id.btn_upload_doc_sure, "field 'btnUploadDocSure'", TextView.class);
    btnUploadDocSureView = view;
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
    // Reading and then clearing target first makes a second call throw instead of touching
    // released views.
    UploadDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUploadDocClassify = null;
    target.etUploadDocTitle = null;
    target.btnUploadDocAdd = null;
    target.ivUploadDocPic = null;
    target.btnUploadDocDelete = null;
    target.btnUploadDocSure = null;

    // Listeners are removed before the views are dropped, so those views stop holding the
    // activity.
    btnUploadDocClassifyView.setOnClickListener(null);
    btnUploadDocClassifyView = null;
    btnUploadDocAddView.setOnClickListener(null);
    btnUploadDocAddView = null;
    ivUploadDocPicView.setOnClickListener(null);
    ivUploadDocPicView = null;
    btnUploadDocDeleteView.setOnClickListener(null);
    btnUploadDocDeleteView = null;
    btnUploadDocSureView.setOnClickListener(null);
    btnUploadDocSureView = null;
  }
}
