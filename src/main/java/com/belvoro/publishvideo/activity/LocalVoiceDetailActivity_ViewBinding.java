/*
 * Binds LocalVoiceDetailActivity's play button and its current-time, seek bar and end-time views.
 * It forwards debounced clicks on the play button to onViewClicked. When only the activity is
 * given, each lookup starts from the window's decor view and throws if a required view is missing
 * or of the wrong type. unbind clears all four fields, detaches the click listener and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class LocalVoiceDetailActivity_ViewBinding implements Unbinder {
  private LocalVoiceDetailActivity target;

  /**
   * Set in the constructor to the play button and read only by unbind.
   */
  private View view2131296347;

  @UiThread
  public LocalVoiceDetailActivity_ViewBinding(LocalVoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVoiceDetailActivity_ViewBinding(final LocalVoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_voice_detail_play, "field 'btnVoiceDetailPlay' and method 'onViewClicked'");
    target.btnVoiceDetailPlay = Utils.castView(view, R.id.btn_voice_detail_play, "field 'btnVoiceDetailPlay'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The three display views get fields only and no listeners, so unbind has nothing to detach
    // for them.
    target.tvVoiceDetailCurTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_detail_curTime, "field 'tvVoiceDetailCurTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.tvVoiceDetailEndTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_detail_endTime, "field 'tvVoiceDetailEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVoiceDetailPlay = null;
    target.tvVoiceDetailCurTime = null;
    target.seekBar = null;
    target.tvVoiceDetailEndTime = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
