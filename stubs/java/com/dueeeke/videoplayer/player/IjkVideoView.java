// Stand-in for the dueeeke videoplayer library (com.dueeeke.videoplayer), written from this app's callers.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A plain player view: it holds a platform VideoView and hands playback on to it.
 */
public class IjkVideoView extends FrameLayout {
    private final VideoView videoView;
    private String url;
    private boolean prepared;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        this.url = url;
        prepared = false;
    }

    public String getUrl() {
        return url;
    }

    /** Opens the url on the first call (and after setUrl), then plays. */
    public void start() {
        if (url == null) {
            return;
        }
        if (!prepared) {
            videoView.setVideoPath(url);
            prepared = true;
        }
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    /** Goes on playing after pause. */
    public void resume() {
        if (prepared) {
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
        prepared = false;
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }
}
