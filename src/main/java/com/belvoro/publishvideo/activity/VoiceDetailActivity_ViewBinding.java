/*
 * Binds the eight views of VoiceDetailActivity and routes taps on the play button to its
 * onViewClicked. The constructor looks up every view and attaches one click listener, and it keeps
 * the button so that unbind can detach that listener later. unbind nulls the activity's fields,
 * removes the listener and works only once per binding.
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

public class VoiceDetailActivity_ViewBinding implements Unbinder {
  private VoiceDetailActivity target;

  /**
   * Kept apart from the activity's field, which unbind nulls first, so the click listener can
   * still be removed afterwards.
   */
  private View btnVoiceDetailPlayView;

  @UiThread
  public VoiceDetailActivity_ViewBinding(VoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceDetailActivity_ViewBinding(final VoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The play button is needed both as a field and as a click source, so it is looked up once and
    // then cast. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_voice_detail_play, "field 'btnVoiceDetailPlay' and method 'onViewClicked'");
    target.btnVoiceDetailPlay = Utils.castView(view, R.id.btn_voice_detail_play, "field 'btnVoiceDetailPlay'", ImageView.class);
    btnVoiceDetailPlayView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap does not toggle play twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvVoiceDetailCurTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_detail_curTime, "field 'tvVoiceDetailCurTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
    target.tvVoiceDetailEndTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_detail_endTime, "field 'tvVoiceDetailEndTime'", TextView.class);
    target.tvVoiceDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_voice_detail_title, "field 'tvVoiceDetailTitle'", TextView.class);
    target.ivVoiceDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_voice_detail_head, "field 'ivVoiceDetailHead'", ImageView.class);
    target.tvVoiceDetailName = Utils.findRequiredViewAsType(source, R.id.tv_voice_detail_name, "field 'tvVoiceDetailName'", TextView.class);
    target.tvVoiceDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_detail_time, "field 'tvVoiceDetailTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceDetailActivity target = this.target;
    // The binding counts as spent once target is null, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVoiceDetailPlay = null;
    target.tvVoiceDetailCurTime = null;
    target.seekBar = null;
    target.tvVoiceDetailEndTime = null;
    target.tvVoiceDetailTitle = null;
    target.ivVoiceDetailHead = null;
    target.tvVoiceDetailName = null;
    target.tvVoiceDetailTime = null;

    // Detaching the listener means the button no longer reaches the activity through the anonymous
    // listener that captured it.
    btnVoiceDetailPlayView.setOnClickListener(null);
    btnVoiceDetailPlayView = null;
  }
}
