/*
 * Drives one MediaPlayer, receives its prepared and completion callbacks itself, and runs tick on
 * a main-thread Handler every second from construction until stop. prepared gates play, pause,
 * stop and the tick. playWhenPrepared keeps the latest play or pause request, so a pause during
 * async preparation is honoured in onPrepared. stop releases the player and nulls it, after which
 * play, pause and playUrl do nothing.
 */
package com.belvoro.publishvideo.utils.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvoro.publishvideo.utils.OnStringListener;

/**
 * 音频播放: playUrl准备好后自动播放，播放中每秒刷新进度条和当前/总时长，播完通知OnStringListener
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private TextView curTime;
    private TextView endTime;
    private OnStringListener onStringListener;
    private volatile String url;
    private volatile boolean prepared;
    private volatile boolean playWhenPrepared;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                showProgress();
            }
            // Re-posts itself every second in every state, so it keeps running while paused or
            // idle until stop removes it.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 在主线程创建(播放器回调在主线程)
     */
    public Player(SeekBar seekBar, TextView curTime, TextView endTime) {
        this.seekBar = seekBar;
        this.curTime = curTime;
        this.endTime = endTime;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        handler.postDelayed(tick, 1000);
    }

    public void setOnStringListener(OnStringListener onStringListener) {
        this.onStringListener = onStringListener;
    }

    /**
     * 设置地址(网络地址或本地路径)并异步准备，准备好后开始播放
     */
    public void playUrl(String url) {
        MediaPlayer mp = mediaPlayer;
        if (mp == null) {
            return;
        }
        this.url = url;
        // prepared is cleared first so ticks, play and pause skip the player while it prepares the
        // new source.
        prepared = false;
        playWhenPrepared = true;
        try {
            mp.reset();
            mp.setDataSource(url);
            mp.prepareAsync();
        } catch (Exception e) {
            Log.e("Player", "playUrl: " + url, e);
        }
    }

    public void play() {
        playWhenPrepared = true;
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        if (mediaPlayer != null) {
            if (prepared) {
                // stop is only called on a prepared player, while release works in any state.
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        endTime.setText(formatTime(mp.getDuration()));
        if (playWhenPrepared) {
            mp.start();
        }
        // Shows the position right away instead of waiting up to a second for the next tick.
        showProgress();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (onStringListener != null) {
            onStringListener.onString(url);
        }
    }

    private void showProgress() {
        int duration = mediaPlayer.getDuration();
        int position = mediaPlayer.getCurrentPosition();
        if (duration > 0) {
            // Widened to long because a 50-minute position (3,000,000 ms) times a max of 1000
            // would exceed int; 150000 of 300000 ms on a max of 100 gives 50. A non-positive
            // duration leaves the bar unchanged.
            seekBar.setProgress((int) ((long) position * seekBar.getMax() / duration));
        }
        curTime.setText(formatTime(position));
    }

    /**
     * 毫秒 -> mm:ss
     */
    private static String formatTime(int ms) {
        // Seconds are truncated, and minutes are not capped at 60: 3,725,000 ms is 3725 s, shown
        // as 62:05.
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }
}
