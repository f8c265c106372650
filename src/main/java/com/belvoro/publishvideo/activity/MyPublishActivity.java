/*
 * Shows the user's own published items as four swipeable pages, one fragment each for video,
 * audio, documents and pictures, with a tab strip kept in step with the pager. The layout and
 * title come from BaseActivity's hooks, and the views are bound before the pager is set up.
 */
package com.belvoro.publishvideo.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.adapter.TabFragmentAdapter;
import com.belvoro.publishvideo.fragment.MyDocFragment;
import com.belvoro.publishvideo.fragment.MyPicFragment;
import com.belvoro.publishvideo.fragment.MyVideoFragment;
import com.belvoro.publishvideo.fragment.MyVoiceFragment;
import com.belvoro.publishvideo.utils.UtilBox;

public class MyPublishActivity extends BaseActivity {

    @BindView(R.id.tab_my_publish)
    TabLayout tabMyPublish;
    @BindView(R.id.pager_my_publish)
    ViewPager pagerMyPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews, which uses both bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Tabs appear in the order they are added, and the third argument is passed empty for
        // every tab.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
        adapter.addTab(new MyVideoFragment(), "视频", "");
        adapter.addTab(new MyVoiceFragment(), "音频", "");
        adapter.addTab(new MyDocFragment(), "文档", "");
        adapter.addTab(new MyPicFragment(), "图片", "");
        pagerMyPublish.setAdapter(adapter);
        // setupWithViewPager takes its tab titles from the pager's adapter, so the adapter has to
        // be set first.
        tabMyPublish.setupWithViewPager(pagerMyPublish);
        UtilBox.setTabLayoutIndicator(tabMyPublish, 20, 20);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_my_publish;
    }

    @Override
    public String setTitleText() {
        return "我的发布";
    }

}
