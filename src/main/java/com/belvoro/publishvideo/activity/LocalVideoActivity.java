/*
 * Plays one video whose address arrives in the "url" intent extra, using the IjkVideoView bound
 * from the layout. Playback starts in onCreate, pauses and resumes with the activity's own onPause
 * and onResume, and the player is released in onDestroy so it does not outlive the screen.
 */
package com.belvoro.publishvideo.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * 本地视频预览
 */
public class LocalVideoActivity extends BaseActivity {

    @BindView(R.id.player)
    IjkVideoView ijkVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ijkVideoView.setUrl(getIntent().getStringExtra("url"));
        ijkVideoView.start();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_local_video;
    }

    @Override
    public String setTitleText() {
        return "视频预览";
    }

    @Override
    protected void onPause() {
        super.onPause();
        ijkVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ijkVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ijkVideoView.release();
    }
}
