/*
 * Home screen hosting four list fragments (video, voice, document, picture) that are created
 * lazily in one container, plus a tab row and buttons for the user's page, search, category filter
 * and publishing. showFragment keeps the one-based type and clears the filter id on each real tab
 * change. onRefresh stores the category id from FilterBean events, so the filter screen opens with
 * the current choice. The search and filter screens receive the current type, and the publish
 * popup sends the user to one of four upload screens.
 */
package com.belvoro.publishvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.FilterBean;
import com.belvoro.publishvideo.fragment.DocFragment;
import com.belvoro.publishvideo.fragment.PicFragment;
import com.belvoro.publishvideo.fragment.VideoFragment;
import com.belvoro.publishvideo.fragment.VoiceFragment;
import com.belvoro.publishvideo.popupwindow.DialogPublish;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: 视频/音频/文档/图片四个列表, 筛选, 搜索, 发布
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_home_video)
    TextView tvHomeVideo;
    @BindView(R.id.view_home_video)
    View viewHomeVideo;
    @BindView(R.id.btn_home_video)
    LinearLayout btnHomeVideo;
    @BindView(R.id.tv_home_voice)
    TextView tvHomeVoice;
    @BindView(R.id.view_home_voice)
    View viewHomeVoice;
    @BindView(R.id.btn_home_voice)
    LinearLayout btnHomeVoice;
    @BindView(R.id.tv_home_doc)
    TextView tvHomeDoc;
    @BindView(R.id.view_home_doc)
    View viewHomeDoc;
    @BindView(R.id.btn_home_doc)
    LinearLayout btnHomeDoc;
    @BindView(R.id.tv_home_pic)
    TextView tvHomePic;
    @BindView(R.id.view_home_pic)
    View viewHomePic;
    @BindView(R.id.btn_home_pic)
    LinearLayout btnHomePic;
    @BindView(R.id.btn_home_mine)
    ImageView btnHomeMine;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.btn_home_search)
    RelativeLayout btnHomeSearch;
    @BindView(R.id.btn_home_filter)
    ImageView btnHomeFilter;
    @BindView(R.id.btn_home_add)
    ImageView btnHomeAdd;
    @BindView(R.id.fl_home_box)
    FrameLayout flHomeBox;

    /**
     * Index 0 to 3 follows the tab order; an entry stays null until its tab is first shown and is
     * then reused through show and hide.
     */
    private Fragment[] fragments = new Fragment[4];
    /**
     * 当前类型 1视频 2音频 3文档 4图片
     */
    private int type;
    /**
     * 当前筛选的三级分类id
     */
    private String tId = "";

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        showFragment(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(FilterBean filterBean) {
        // The upload screens post a FilterBean with an empty id after publishing, so this also
        // resets the filter to "".
        tId = filterBean.getId();
    }

    private void showFragment(int index) {
        // Tapping the current tab again does nothing: no transaction runs and the filter is kept.
        if (type == index + 1) return;
        type = index + 1;
        tId = "";
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Example: the first tap on the document tab (index 2) while video is shown creates and
        // adds fragment 2, hides fragment 0, and skips the two null entries.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index && fragments[i] == null) {
                fragments[i] = i == 0 ? new VideoFragment() : i == 1 ? new VoiceFragment() : i == 2 ? new DocFragment() : new PicFragment();
                ft.add(R.id.fl_home_box, fragments[i]);
            } else if (i == index) {
                ft.show(fragments[i]);
            } else if (fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
        TextView[] texts = {tvHomeVideo, tvHomeVoice, tvHomeDoc, tvHomePic};
        View[] lines = {viewHomeVideo, viewHomeVoice, viewHomeDoc, viewHomePic};
        for (int i = 0; i < texts.length; i++) {
            // INVISIBLE keeps the underline's space in the layout, so the tab row does not shift
            // when the selection changes.
            texts[i].setTextColor(ContextCompat.getColor(mContext, i == index ? R.color.themeColor : R.color.color3));
            lines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.btn_home_video, R.id.btn_home_voice, R.id.btn_home_doc, R.id.btn_home_pic, R.id.btn_home_mine, R.id.btn_home_search, R.id.btn_home_filter, R.id.btn_home_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home_video:
                showFragment(0);
                break;
            case R.id.btn_home_voice:
                showFragment(1);
                break;
            case R.id.btn_home_doc:
                showFragment(2);
                break;
            case R.id.btn_home_pic:
                showFragment(3);
                break;
            case R.id.btn_home_mine:
                startActivity(new Intent(mContext, MyCenterActivity.class));
                break;
            case R.id.btn_home_search:
                // The type goes as an int extra here, but as a string extra to the filter screen
                // below.
                startActivity(new Intent(mContext, SearchActivity.class).putExtra("type", type));
                break;
            case R.id.btn_home_filter:
                // The type is sent as a string, for example "3" for documents, matching the "id"
                // values the upload screens send to the same screen.
                startActivity(new Intent(mContext, ListFilterActivity.class).putExtra("id", type + "").putExtra("sid", tId));
                break;
            case R.id.btn_home_add:
                // The popup is anchored on the add button; its callback picks the upload screen by
                // the id of the clicked view.
                new DialogPublish(mContext, btnHomeAdd, new DialogPublish.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_pw_publish_video:
                                startActivity(new Intent(mContext, UploadVideoActivity.class));
                                break;
                            case R.id.btn_pw_publish_voice:
                                startActivity(new Intent(mContext, UploadVoiceActivity.class));
                                break;
                            case R.id.btn_pw_publish_doc:
                                startActivity(new Intent(mContext, UploadDocActivity.class));
                                break;
                            case R.id.btn_pw_publish_pic:
                                startActivity(new Intent(mContext, UploadPicActivity.class));
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
