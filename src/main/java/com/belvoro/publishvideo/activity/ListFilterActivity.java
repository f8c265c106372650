/*
 * Shows a dialog-style screen for picking a category. The "id" extra sets the title and is sent to
 * the classify endpoint as fid, and the returned categories become scrollable tabs, each backed by
 * a ListFilterFragment. The list field holds the same categories in tab order, which lets the
 * reselect handler map a tab position back to a category. Tapping the already-selected tab posts a
 * FilterBean on EventBus and closes the screen; either close button closes it without posting.
 */
package com.belvoro.publishvideo.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.adapter.TabFragmentAdapter;
import com.belvoro.publishvideo.bean.ClassifyBean;
import com.belvoro.publishvideo.bean.FilterBean;
import com.belvoro.publishvideo.fragment.ListFilterFragment;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ListFilterActivity extends FragmentActivity {
    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    @BindView(R.id.btn_filter_close)
    ImageView btnFilterClose;
    @BindView(R.id.tab_my_publish)
    TabLayout tabMyPublish;
    @BindView(R.id.pager_list_filter)
    ViewPager pagerListFilter;
    @BindView(R.id.ll_pw_dialog_filter)
    LinearLayout llPwDialogFilter;
    @BindView(R.id.btn_pw_dialog_filter)
    LinearLayout btnPwDialogFilter;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pw_dialog_list_filter);
        ButterKnife.bind(this);
        mContext=this;
        // Only the ids "1" to "4" change the title; any other value, or a missing extra, keeps the
        // title from the layout.
        if ("1".equals(getIntent().getStringExtra("id"))){
            tvFilterTitle.setText("视频");
        }else if ("2".equals(getIntent().getStringExtra("id"))){
            tvFilterTitle.setText("音频");
        }else if ("3".equals(getIntent().getStringExtra("id"))){
            tvFilterTitle.setText("文档");
        }else if ("4".equals(getIntent().getStringExtra("id"))){
            tvFilterTitle.setText("图片");
        }
        // initViews runs before the request is sent, so the tab listener is in place before any
        // tabs exist.
        initViews();
        initData();
    }

    private List<ClassifyBean.DataBean>list=new ArrayList<>();
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("fid", getIntent().getStringExtra("id"));
        OkHttpUtils.post().url("http://203.0.113.10:8087/fbsp/api/home/getClassify")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("获取分类", "onResponse: " + response);
                ClassifyBean bean = JSON.parseObject(response, ClassifyBean.class);
                // Only code 0 builds tabs; any other code leaves the pager empty and shows no
                // message. The list is cleared before adding so that it matches the new tabs index
                // for index.
                if(bean.getCode()==0){
                    list.clear();
                    list.addAll(bean.getData());
                    TabFragmentAdapter adapter=new TabFragmentAdapter(getSupportFragmentManager());
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Each fragment gets the category name as its tab title, its id as a
                        // string, and the caller's "sid" extra.
                        adapter.addTab(new ListFilterFragment(),bean.getData().get(i).getTName(),bean.getData().get(i).getTId()+"",getIntent().getStringExtra("sid"));
                    }
                    pagerListFilter.setAdapter(adapter);
                    tabMyPublish.setTabMode(TabLayout.MODE_SCROLLABLE);
                    tabMyPublish.setupWithViewPager(pagerListFilter);
                }
            }
        });
    }

    private void initViews() {
        // Selecting a different tab only switches pages; choosing a category takes a second tap on
        // the selected tab.
        tabMyPublish.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("分类点击", "onTabSelected: 111");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position=tab.getPosition();
                Log.e("分类点击", "onTabReselected: 222");
                FilterBean bean=new FilterBean();
                // The posted bean carries an empty id, the category id as sid, and the category
                // name, for subscribers to apply as a filter.
                bean.setId("");
                bean.setSid(list.get(position).getTId()+"");
                bean.setName(list.get(position).gettName());
                EventBus.getDefault().post(bean);
                finish();
            }
        });
        // The dialog body is set to 80% of the window width. On a 1080-pixel-wide window that is
        // 864 pixels, and the int cast truncates any fraction.
        UtilBox.setViewWidth(llPwDialogFilter, (int) (UtilBox.getWindowWith(this)*0.8));
    }

    @OnClick({R.id.btn_filter_close, R.id.btn_pw_dialog_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter_close:
                finish();
                break;
            case R.id.btn_pw_dialog_filter:
                finish();
                break;
        }
    }
}
