/*
 * Shows a paged, pull-to-refresh list of type-4 items filtered by two category ids, and opens a
 * detail screen for a tapped row after checking the user's account state. The category ids arrive
 * as FilterBean events over EventBus. Each fetch posts the shared page counter with the current
 * filters. The reply replaces the list for page 1 or appends for later pages, on an adapter that
 * shares the same list instance. Showing the fragment again clears both filters and reloads page
 * 1. EventBus registration and view binding start in onCreateView and end in onDestroyView.
 */
package com.belvoro.publishvideo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.activity.LoginActivity;
import com.belvoro.publishvideo.activity.PicDetailActivity;
import com.belvoro.publishvideo.adapter.PicListAdapter;
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.bean.FilterBean;
import com.belvoro.publishvideo.bean.PersonInfoBean;
import com.belvoro.publishvideo.popupwindow.Dialog;
import com.belvoro.publishvideo.utils.OnItemClickListener;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicFragment extends Fragment {
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_pic_list)
    RecyclerView rvPicList;
    @BindView(R.id.iv_empty_data)
    ImageView ivEmptyData;

    private Context mContext;
    Unbinder unbinder;

    private PicListAdapter picListAdapter;
    private int page = 1;
    private List<FileListBean.DataBean> list = new ArrayList<>();
    /**
     * Category id sent as cId; it starts empty and is reset to empty whenever the fragment is
     * shown again.
     */
    private String tId = "";
    /**
     * Second category id, sent as cId2; always set and reset together with tId.
     */
    private String sId = "";
    /**
     * Last value passed to onHiddenChanged, read by the event handler; false until the first hide
     * or show change.
     */
    private boolean isHiden;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_pic, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so filter events only arrive while the
        // views are bound.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHiden = hidden;
        // On each switch to visible, the filters are dropped and page 1 is reloaded, so the list
        // starts unfiltered.
        if (!isHidden()) {
            tId = "";
            sId = "";
            page = 1;
            initData();
        }
    }

    /**
     * 接收刷新数据
     *
     * @param filterBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(FilterBean filterBean) {
        // Delivered on the main thread; events arriving while hidden are ignored, and the next
        // show resets the filters anyway.
        if (!isHiden) {
            tId = filterBean.getId();
            sId = filterBean.getSid();
            page = 1;
            initData();
        }
    }

    private void initView() {
        //创建默认的线性LayoutManager
        rvPicList.setLayoutManager(new LinearLayoutManager(mContext));
        picListAdapter = new PicListAdapter(mContext, list);
        rvPicList.setAdapter(picListAdapter);
        //点击图片进入图片详情
        picListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Every row tap goes through the account check; no child-view id is inspected
                // here.
                initState(position);
            }
        });

        //刷新控件
        refresh.setHeaderView(new SinaRefreshView(mContext));
        refresh.setBottomView(new BallPulseView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the response replace the list.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request so the new page is sent; it is rolled back if the
                // load fails.
                page++;
                initData();
            }
        });

    }

    /**
     * 查询该用户的状态，若冻结则退出
     *
     * @param position 列表的位置
     */
    private void initState(final int position) {
        // Read at tap time, before the profile request, so the detail screen receives the row that
        // was tapped.
        final Serializable data = list.get(position);
        //显示Dialog
        UtilBox.showDialog(mContext, "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));

        OkHttpUtils
                .post()
                .url("http://203.0.113.10:8087/fbsp/api/home/personInfo")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        Log.e("个人中心", "onResponse: " + response);

                        PersonInfoBean personInfoBean = JSON.parseObject(response, PersonInfoBean.class);
                        if (personInfoBean.getCode() == 0) {
                            // State 2 shows the frozen-account dialog; with any other state the
                            // detail screen opens, and with a non-zero code nothing happens.
                            if (personInfoBean.getData().getState() == 2) {
                                new Dialog(mContext, "确定", "您的账号已冻结", new Dialog.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //清除本地保存状态
                                        SharedPreferenceUtil.SaveData("userId", "");
                                        // Clears the saved userId, then restarts at login in a new
                                        // task, so Back cannot return here.
                                        startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }
                                });
                            } else if (isAdded()) {
                                startActivity(new Intent(mContext, PicDetailActivity.class).putExtra("data", data));
                            }
                        }
                    }
                });

    }

    private void initData() {
        // Captured so the reply decides clear-or-append by the page actually sent, even if a
        // refresh or filter event changes page meanwhile.
        final int requestPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("rows", "10");
        // Type 4 with both filter ids; unlike the voice list, no userId is sent.
        params.put("type", "4");
        params.put("cId", tId);
        params.put("cId2", sId);
        params.put("searchKey", "");

        OkHttpUtils
                .post()
                .url("http://203.0.113.10:8087/fbsp/api/home/filelist")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        // Undoes the load-more increment; page 1 is never decremented.
                        if (page > 1) page--;
                        UtilBox.dismissDialog();
                        // The bound view is null after onDestroyView, so a late reply skips these
                        // UI updates.
                        if (refresh != null) {
                            refresh.finishLoadmore();
                            refresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        if (refresh != null) {
                            refresh.finishLoadmore();
                            refresh.finishRefreshing();
                        }
                        Log.e("图片列表", "onResponse: " + response);
                        FileListBean fileListBean = JSON.parseObject(response, FileListBean.class);
                        if (fileListBean.getCode() == 0) {
                            // Page 1 replaces the rows, e.g. after a new filter event; later pages
                            // append.
                            if (requestPage == 1) {
                                list.clear();
                            }
                            list.addAll(fileListBean.getData());
                            picListAdapter.notifyDataSetChanged();

                            if (ivEmptyData != null) {
                                if (list.size() == 0) {
                                    ivEmptyData.setVisibility(View.VISIBLE);
                                } else {
                                    ivEmptyData.setVisibility(View.GONE);
                                }
                            }
                        } else if (page > 1) {
                            // A non-zero code on a later page rolls the counter back, like a
                            // network error.
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding stops filter events from starting loads once the views
        // are released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
