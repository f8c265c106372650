/*
 * Connects UploadVideoActivity's annotated fields to the views in its layout and routes clicks on
 * the five buttons to onViewClicked. The constructor looks each view up under the given root,
 * failing if a required one is missing, and keeps every clickable view in its own field so that
 * unbind can later detach its listener. unbind clears the activity's view fields and those
 * listeners and can succeed only once, since a second call throws.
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

public class UploadVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UploadVideoActivity target;

  /**
   * Each view field holds one clickable view so its listener can be removed in unbind; in
   * declaration order they are the classify, add, play, delete and sure buttons.
   */
  private View view2131296339;

  private View view2131296338;

  private View view2131296341;

  private View view2131296340;

  private View view2131296342;

  @UiThread
  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id, naming both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.btn_upload_video_classify, "field 'btnUploadVideoClassify' and method 'onViewClicked'");
    target.btnUploadVideoClassify = Utils.castView(view, R.id.btn_upload_video_classify, "field 'btnUploadVideoClassify'", TextView.class);
    view2131296339 = view;
    // Passes the click to onViewClicked, which switches on the view's id; the debouncing listener
    // drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title field and preview image have no click handler, so they are found and cast but not
    // kept in fields here.
    target.etUploadVideoTitle = Utils.findRequiredViewAsType(source, R.id.et_upload_video_title, "field 'etUploadVideoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_video_add, "field 'btnUploadVideoAdd' and method 'onViewClicked'");
    target.btnUploadVideoAdd = Utils.castView(view, R.id.btn_upload_video_add, "field 'btnUploadVideoAdd'", ImageView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUploadVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_upload_video_pic, "field 'ivUploadVideoPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_video_play, "field 'btnUploadVideoPlay' and method 'onViewClicked'");
    target.btnUploadVideoPlay = Utils.castView(view, R.id.btn_upload_video_play, "field 'btnUploadVideoPlay'", ImageView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_video_delete, "field 'btnUploadVideoDelete' and method 'onViewClicked'");
    target.btnUploadVideoDelete = Utils.castView(view, R.id.btn_upload_video_delete, "field 'btnUploadVideoDelete'", ImageView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_video_sure, "field 'btnUploadVideoSure' and method 'onViewClicked'");
    target.btnUploadVideoSure = Utils.castView(view, R.id.btn_upload_video_sure, "field 'btnUploadVideoSure'", TextView.class);
    view2131296342 = view;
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
    UploadVideoActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUploadVideoClassify = null;
    target.etUploadVideoTitle = null;
    target.btnUploadVideoAdd = null;
    target.ivUploadVideoPic = null;
    target.btnUploadVideoPlay = null;
    target.btnUploadVideoDelete = null;
    target.btnUploadVideoSure = null;

    // Removing each listener drops its reference to the activity, and nulling the field prevents
    // reuse.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
