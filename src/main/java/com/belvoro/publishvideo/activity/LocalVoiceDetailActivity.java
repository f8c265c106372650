/*
 * Plays an audio file from the "path" intent extra and lets the user pause, resume and seek it.
 * initViews hands the seek bar and both time labels to a Player, starts playback on a new thread
 * and marks the play button selected; the button's selected state stands for playing. Clicking the
 * button toggles play and pause, the OnStringListener callback pauses the player, and
 * onStopTrackingTouch seeks to the position worked out while dragging. UIHandler resets the bar
 * and button on message 0, which SeekBarChangeEvent sends. onDestroy stops the player.
 */
package com.belvoro.publishvideo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatSeekBar;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.OnStringListener;
import com.belvoro.publishvideo.utils.music.Player;

public class LocalVoiceDetailActivity extends BaseActivity {

    @BindView(R.id.btn_voice_detail_play)
    ImageView btnVoiceDetailPlay;
    @BindView(R.id.tv_voice_detail_curTime)
    TextView tvVoiceDetailCurTime;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.tv_voice_detail_endTime)
    TextView tvVoiceDetailEndTime;
    /**
     * Message code for progress updates. Message 0 means playback finished.
     */
    private static final int PROCESSING = 1;
    /**
     * Created by a field initializer on the main thread, so the handler uses the main looper and
     * may touch views.
     */
    private Handler handler = new UIHandler();
    private Player player;

    @Override
    public int setBaseView() {
        return R.layout.activity_local_voice_detail;
    }

    @Override
    public String setTitleText() {
        return "音频详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        //初始化MediaPlayer
        player = new Player(seekBar, tvVoiceDetailCurTime, tvVoiceDetailEndTime);
        String path = getIntent().getStringExtra("path");
        playMusic(path);
        // playUrl runs on another thread, so the button is marked selected before playback has
        // necessarily begun.
        btnVoiceDetailPlay.setSelected(true);
        player.setOnStringListener(new OnStringListener() {
            @Override
            public void onString(String string) {
                player.pause();
            }
        });
    }

    private void playMusic(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                player.playUrl(path);
            }
        }).start();
    }

    @OnClick(R.id.btn_voice_detail_play)
    public void onViewClicked() {
        // Toggles first, then acts on the new state: selected plays, unselected pauses.
        btnVoiceDetailPlay.setSelected(!btnVoiceDetailPlay.isSelected());
        if (btnVoiceDetailPlay.isSelected()) {
            player.play();
        } else {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
    }

    private final class UIHandler extends Handler {
        /**
         * Message 1 carries the new bar position as the "size" int in its data. Message 0 rewinds
         * the bar to 0 and clears the button.
         */
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROCESSING:   //更新进度
                    Bundle bundle = msg.getData();
                    int size = bundle.getInt("size");
                    seekBar.setProgress(size);    //更新进度条
                    break;
                case 0:   //播放完成
                    seekBar.setProgress(0);    //更新进度条
                    btnVoiceDetailPlay.setSelected(false);
                    break;
            }
        }
    }

    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        int seekPosition;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps bar progress to milliseconds of the track. For example, with a bar max of 100
            // and a 200000 ms track, progress 50 gives 50 * 200000 / 100 = 100000.
            seekPosition = progress * player.mediaPlayer.getDuration() / seekBar.getMax();
            // The bar and button are reset when an update from playback, not a drag, comes while
            // stopped or past 98.
            if (!fromUser && (!player.mediaPlayer.isPlaying() || progress > 98)) { //未在播放或已到末尾时重置
                // The reset goes through the handler, so the views change on a later main-thread
                // turn. Its setProgress(0) calls this method again with fromUser false. Once the
                // bar is already at 0, no further change fires, so the reset does not repeat.
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 通知用户已开始滑动
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 已完成滑动操作
            player.mediaPlayer.seekTo(seekPosition);
        }
    }
}
