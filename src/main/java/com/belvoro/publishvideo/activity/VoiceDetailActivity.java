/*
 * Shows one audio item passed in the intent under "data" and streams it from a server path.
 * onCreate binds the views and then initViews fills in the title, nickname, date and round avatar.
 * initViews also builds a Player that drives the seek bar and both time labels, starts playback
 * and marks the play button as playing. The button's selected state stands for playing versus
 * paused. The seek bar listener turns progress into a millisecond position and posts reset
 * messages to UIHandler, and onDestroy stops the player.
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
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.OnStringListener;
import com.belvoro.publishvideo.utils.UtilBox;
import com.belvoro.publishvideo.utils.music.Player;

import java.util.Date;

public class VoiceDetailActivity extends BaseActivity {

    @BindView(R.id.btn_voice_detail_play)
    ImageView btnVoiceDetailPlay;
    @BindView(R.id.tv_voice_detail_curTime)
    TextView tvVoiceDetailCurTime;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.tv_voice_detail_endTime)
    TextView tvVoiceDetailEndTime;
    @BindView(R.id.tv_voice_detail_title)
    TextView tvVoiceDetailTitle;
    @BindView(R.id.iv_voice_detail_head)
    ImageView ivVoiceDetailHead;
    @BindView(R.id.tv_voice_detail_name)
    TextView tvVoiceDetailName;
    @BindView(R.id.tv_voice_detail_time)
    TextView tvVoiceDetailTime;
    private Player player;
    /**
     * Message code for a progress update that carries the new value under the key "size". Code 0
     * is the reset case in UIHandler.
     */
    private static final int PROCESSING = 1;
    /**
     * Created with the no-argument Handler constructor while the activity is built on the main
     * thread, so handleMessage runs there and may touch views.
     */
    private Handler handler = new UIHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // A missing "data" extra gives null here, and the next line then fails with a
        // NullPointerException.
        FileListBean.DataBean dataBean = (FileListBean.DataBean) getIntent().getSerializableExtra("data");
        tvVoiceDetailTitle.setText(dataBean.getTitle());
        tvVoiceDetailName.setText(dataBean.getNickname());
        // createTime is read as epoch milliseconds and printed with the shared dateformat2
        // pattern.
        tvVoiceDetailTime.setText(UtilBox.dateformat2.format(new Date(dataBean.getCreateTime())));
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + dataBean.getM_img(), ivVoiceDetailHead);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());
        // The player has to exist before playMusic and before the listener below, since both use
        // it.
        player = new Player(seekBar, tvVoiceDetailCurTime, tvVoiceDetailEndTime);
        // playMusic calls playUrl on a new thread rather than on the UI thread.
        playMusic("http://203.0.113.10:8087/fbsp/" + dataBean.getF_link());
        // Selected means playing, the same meaning onViewClicked uses.
        btnVoiceDetailPlay.setSelected(true);
        // Whatever string Player reports through this callback is ignored, and playback is paused.
        player.setOnStringListener(new OnStringListener() {
            @Override
            public void onString(String url) {
                player.pause();
            }
        });
    }

    private void playMusic(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                player.playUrl(url);
            }
        }).start();
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_voice_detail;
    }

    @Override
    public String setTitleText() {
        return "音频详情";
    }

    @OnClick(R.id.btn_voice_detail_play)
    public void onViewClicked() {
        // Flips the state first and then acts on the new value: selected calls play and unselected
        // calls pause.
        btnVoiceDetailPlay.setSelected(!btnVoiceDetailPlay.isSelected());
        if (btnVoiceDetailPlay.isSelected())
            player.play();
        else
            player.pause();
    }

    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        int seekPosition;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps progress onto the track length, e.g. progress 50 of max 100 on a 200000 ms
            // track gives 100000 ms.
            seekPosition = progress * player.mediaPlayer.getDuration()
                    / seekBar.getMax();
            // reset when an update from playback, not a drag, comes while stopped or at the end
            if (!fromUser && (!player.mediaPlayer.isPlaying() || progress > 98)) {
                // Message 0 reaches UIHandler's case 0, which rewinds the bar and shows the button
                // as paused.
                handler.sendEmptyMessage(0);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeking happens only when the finger lifts, using the last position worked out in
            // onProgressChanged.
            player.mediaPlayer.seekTo(seekPosition);
        }
    }

    private final class UIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROCESSING:
                    // The progress value is expected under "size", and a message without it gives
                    // 0.
                    int size = msg.getData().getInt("size");
                    seekBar.setProgress(size);
                    break;
                case 0:
                    seekBar.setProgress(0);
                    btnVoiceDetailPlay.setSelected(false);
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Player created in initViews when the activity is destroyed.
        player.stop();
    }
}
