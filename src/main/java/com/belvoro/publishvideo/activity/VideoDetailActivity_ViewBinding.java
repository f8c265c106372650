/*
 * Connects the six view fields of VideoDetailActivity to the views in its layout, and later clears
 * them again. The one-argument constructor searches the activity's decor view, and the
 * two-argument constructor looks up each id and casts it to its field's type. unbind nulls the
 * fields so the activity stops holding views, and a binding can be unbound only once.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.belvoro.publishvideo.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content has to be set
    // before this runs or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type ends the constructor with an
    // exception instead of leaving a field null.
    target.ijkVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'ijkVideoView'", IjkVideoView.class);
    target.llVideoDetail = Utils.findRequiredViewAsType(source, R.id.ll_video_detail, "field 'llVideoDetail'", LinearLayout.class);
    target.tvVideoDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_title, "field 'tvVideoDetailTitle'", TextView.class);
    target.ivVideoDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_video_detail_head, "field 'ivVideoDetailHead'", ImageView.class);
    target.tvVideoDetailName = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_name, "field 'tvVideoDetailName'", TextView.class);
    target.tvVideoDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_time, "field 'tvVideoDetailTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A null target marks a binding that was already unbound, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijkVideoView = null;
    target.llVideoDetail = null;
    target.tvVideoDetailTitle = null;
    target.ivVideoDetailHead = null;
    target.tvVideoDetailName = null;
    target.tvVideoDetailTime = null;
  }
}
