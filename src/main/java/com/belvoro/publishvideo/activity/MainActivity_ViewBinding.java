/*
 * Looks up the main screen's views by id, stores them in MainActivity's fields, and routes taps on
 * eight controls to the single onViewClicked(View). The constructor does all binding, and unbind
 * undoes it once: it clears the activity fields and then detaches each stored listener. Because
 * every listener calls the same method with the tapped view, MainActivity has to tell the buttons
 * apart by the view it receives. Calling unbind a second time throws, since target is already
 * null.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null afterwards marks the binding as released,
   * which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * Each of these eight fields keeps a clickable view found in the constructor. unbind can then
   * detach its listener even after the matching activity field has been nulled.
   */
  private View view2131296304;

  private View view2131296305;

  private View view2131296299;

  private View view2131296302;

  private View view2131296301;

  private View view2131296303;

  private View view2131296300;

  private View view2131296298;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout. It must run after the content view exists, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found untyped first so the same
    // reference can be cast into the field, kept for unbind and given a listener.
    View view;
    // A required lookup fails rather than returning null when the id is missing from the layout.
    // The quoted text names the field in that failure message.
    target.tvHomeVideo = Utils.findRequiredViewAsType(source, R.id.tv_home_video, "field 'tvHomeVideo'", TextView.class);
    target.viewHomeVideo = Utils.findRequiredView(source, R.id.view_home_video, "field 'viewHomeVideo'");
    view = Utils.findRequiredView(source, R.id.btn_home_video, "field 'btnHomeVideo' and method 'onViewClicked'");
    target.btnHomeVideo = Utils.castView(view, R.id.btn_home_video, "field 'btnHomeVideo'", LinearLayout.class);
    view2131296304 = view;
    // All eight listeners call the same onViewClicked with the tapped view. The debouncing base
    // class collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeVoice = Utils.findRequiredViewAsType(source, R.id.tv_home_voice, "field 'tvHomeVoice'", TextView.class);
    target.viewHomeVoice = Utils.findRequiredView(source, R.id.view_home_voice, "field 'viewHomeVoice'");
    view = Utils.findRequiredView(source, R.id.btn_home_voice, "field 'btnHomeVoice' and method 'onViewClicked'");
    target.btnHomeVoice = Utils.castView(view, R.id.btn_home_voice, "field 'btnHomeVoice'", LinearLayout.class);
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeDoc = Utils.findRequiredViewAsType(source, R.id.tv_home_doc, "field 'tvHomeDoc'", TextView.class);
    target.viewHomeDoc = Utils.findRequiredView(source, R.id.view_home_doc, "field 'viewHomeDoc'");
    view = Utils.findRequiredView(source, R.id.btn_home_doc, "field 'btnHomeDoc' and method 'onViewClicked'");
    target.btnHomeDoc = Utils.castView(view, R.id.btn_home_doc, "field 'btnHomeDoc'", LinearLayout.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomePic = Utils.findRequiredViewAsType(source, R.id.tv_home_pic, "field 'tvHomePic'", TextView.class);
    target.viewHomePic = Utils.findRequiredView(source, R.id.view_home_pic, "field 'viewHomePic'");
    view = Utils.findRequiredView(source, R.id.btn_home_pic, "field 'btnHomePic' and method 'onViewClicked'");
    target.btnHomePic = Utils.castView(view, R.id.btn_home_pic, "field 'btnHomePic'", LinearLayout.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the four tab buttons above, these four controls have no paired text and indicator
    // views. ivSearch is bound only as a field, with no listener.
    view = Utils.findRequiredView(source, R.id.btn_home_mine, "field 'btnHomeMine' and method 'onViewClicked'");
    target.btnHomeMine = Utils.castView(view, R.id.btn_home_mine, "field 'btnHomeMine'", ImageView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_home_search, "field 'btnHomeSearch' and method 'onViewClicked'");
    target.btnHomeSearch = Utils.castView(view, R.id.btn_home_search, "field 'btnHomeSearch'", RelativeLayout.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_filter, "field 'btnHomeFilter' and method 'onViewClicked'");
    target.btnHomeFilter = Utils.castView(view, R.id.btn_home_filter, "field 'btnHomeFilter'", ImageView.class);
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_add, "field 'btnHomeAdd' and method 'onViewClicked'");
    target.btnHomeAdd = Utils.castView(view, R.id.btn_home_add, "field 'btnHomeAdd'", ImageView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so unbind only needs to clear this field.
    target.flHomeBox = Utils.findRequiredViewAsType(source, R.id.fl_home_box, "field 'flHomeBox'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Fails fast on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops the references to the layout, so later use of them fails
    // visibly instead of touching a detached view tree.
    target.tvHomeVideo = null;
    target.viewHomeVideo = null;
    target.btnHomeVideo = null;
    target.tvHomeVoice = null;
    target.viewHomeVoice = null;
    target.btnHomeVoice = null;
    target.tvHomeDoc = null;
    target.viewHomeDoc = null;
    target.btnHomeDoc = null;
    target.tvHomePic = null;
    target.viewHomePic = null;
    target.btnHomePic = null;
    target.btnHomeMine = null;
    target.ivSearch = null;
    target.btnHomeSearch = null;
    target.btnHomeFilter = null;
    target.btnHomeAdd = null;
    target.flHomeBox = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity as target. Left on a view, it would keep the activity reachable.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
