/*
 * Shows one item's details and plays its video. It reads a FileListBean.DataBean from the "data"
 * intent extra and fills in the title, nickname and formatted creation time. It loads the avatar
 * as a circle image and plays the item's file link in an IjkVideoView. Playback follows the
 * activity lifecycle: it pauses in onPause, resumes in onResume and is released in onDestroy.
 */
package com.belvoro.publishvideo.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.dueeeke.videoplayer.player.IjkVideoView;

import java.util.Date;

/**
 * 视频详情
 */
public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.player)
    IjkVideoView ijkVideoView;
    @BindView(R.id.ll_video_detail)
    LinearLayout llVideoDetail;
    @BindView(R.id.tv_video_detail_title)
    TextView tvVideoDetailTitle;
    @BindView(R.id.iv_video_detail_head)
    ImageView ivVideoDetailHead;
    @BindView(R.id.tv_video_detail_name)
    TextView tvVideoDetailName;
    @BindView(R.id.tv_video_detail_time)
    TextView tvVideoDetailTime;

    @Override
    public int setBaseView() {
        return R.layout.activity_video_detail;
    }

    @Override
    public String setTitleText() {
        return "视频详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews writes to the bound views, so binding has to come before it.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The caller must put a serializable DataBean under the "data" key, as MyDocFragment does
        // when it opens a detail screen.
        FileListBean.DataBean dataBean = (FileListBean.DataBean) getIntent().getSerializableExtra("data");
        tvVideoDetailTitle.setText(dataBean.getTitle());
        tvVideoDetailName.setText(dataBean.getNickname());
        // Date(long) reads getCreateTime as milliseconds since the epoch.
        tvVideoDetailTime.setText(UtilBox.dateformat2.format(new Date(dataBean.getCreateTime())));
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + dataBean.getM_img(), ivVideoDetailHead);
        // The URL is set before start so the player has a source to open; the item's relative link
        // is appended to the server path.
        ijkVideoView.setUrl("http://203.0.113.10:8087/fbsp/" + dataBean.getF_link());
        ijkVideoView.start();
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
        // release frees the player's resources once the screen is destroyed, after which it cannot
        // be resumed.
        ijkVideoView.release();
    }
}
