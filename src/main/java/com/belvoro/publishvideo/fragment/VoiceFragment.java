/*
 * Shows a paged list of voice files, built the same way as the video list but requesting type 2
 * and opening VoiceDetailActivity. The page number, the two filter ids and the row list are shared
 * by every entry point. A refresh, a FilterBean event while visible, or the fragment being shown
 * again reset page to 1, while load-more raises it. Each of these calls initData, whose response
 * replaces or extends the rows. A tap runs a profile request and opens the detail screen only for
 * code 0 with a state other than 2.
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
import com.belvoro.publishvideo.activity.VoiceDetailActivity;
import com.belvoro.publishvideo.adapter.VoiceListAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceFragment extends Fragment {


    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_voice_list)
    RecyclerView rvVoiceList;
    @BindView(R.id.iv_empty_data)
    ImageView ivEmptyData;
    /**
     * Unbinder from onCreateView; its unbind in onDestroyView nulls refresh, rvVoiceList and
     * ivEmptyData.
     */
    Unbinder unbinder;
    private Context mContext;
    /**
     * Rows handed to the adapter; they are cleared for a page-1 result, appended otherwise, and
     * followed by notifyDataSetChanged.
     */
    private List<FileListBean.DataBean> list = new ArrayList<>();
    private VoiceListAdapter voiceListAdapter;
    /**
     * Updated by onHiddenChanged; while true, filter events are ignored. It starts false, so an
     * unhidden fragment reacts.
     */
    private boolean isHiden;
    /**
     * One-based page sent to the server. It rises on load-more and falls back after a failure, but
     * never below 1.
     */
    private int page = 1;
   private String tId="";
   private String sId="";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_voice, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lives as long as the view; onDestroyView unregisters, so a recreated view
        // registers again without duplication.
        EventBus.getDefault().register(this);
        // The adapter must exist before initData's response calls notifyDataSetChanged.
        initView();
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHiden=hidden;
        // Becoming visible clears the filters and reloads the first page.
        if (!isHidden()){
            tId="";
            sId="";
            page=1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(FilterBean filterBean){
        // Only a visible fragment applies a filter event, taking both ids and restarting at page
        // 1.
        if (!isHiden){
            tId=filterBean.getId();
            sId=filterBean.getSid();
            page=1;
            initData();
        }
    }

    private void initView() {
        rvVoiceList.setLayoutManager(new LinearLayoutManager(mContext));
        voiceListAdapter = new VoiceListAdapter(mContext, list);
        rvVoiceList.setAdapter(voiceListAdapter);
        voiceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                initState(position);
            }
        });
        refresh.setHeaderView(new SinaRefreshView(mContext));
        refresh.setBottomView(new BallPulseView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initData();
            }
        });
    }

    private void initState(int position) {
        // The row is read before the request starts, so the detail screen receives the item that
        // was tapped.
        final Serializable data = list.get(position);
        // Both request callbacks dismiss this dialog.
        UtilBox.showDialog(mContext, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url("http://203.0.113.10:8087/fbsp/api/home/personInfo")
                .params(params).build().execute(new StringCallback() {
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
                    // State 2 shows a dialog; its button clears the saved userId and restarts
                    // LoginActivity in a fresh task, removing the back stack.
                    if (personInfoBean.getData().getState() == 2) {
                        new Dialog(mContext, "确定", "您的账号已冻结", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferenceUtil.SaveData("userId", "");
                                startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        });
                    } else if (isAdded()) {
                        startActivity(new Intent(mContext, VoiceDetailActivity.class).putExtra("data", data));
                    }
                }
            }
        });
    }

    private void initData() {
        // Copy of page at request time; the callback compares it with 1 because page may have
        // moved by then.
        final int requestPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("rows", "10");
        params.put("type", "2");
        params.put("cId", tId);
        params.put("cId2", sId);
        params.put("searchKey", "");
        OkHttpUtils.post().url("http://203.0.113.10:8087/fbsp/api/home/filelist")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                // Rolls back the load-more step. For example, a failed page 2 leaves page at 1, so
                // the next load-more asks for 2 again.
                if (page > 1) page--;
                UtilBox.dismissDialog();
                // refresh is null after unbind, so the late callback checks it before stopping the
                // loading animations.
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
                Log.e("音频列表", "onResponse: " + response);
                FileListBean fileListBean = JSON.parseObject(response, FileListBean.class);
                if (fileListBean.getCode() == 0) {
                    // Only a first-page result discards the old rows; later pages are added after
                    // them.
                    if (requestPage == 1) {
                        list.clear();
                    }
                    list.addAll(fileListBean.getData());
                    voiceListAdapter.notifyDataSetChanged();
                    if (ivEmptyData != null) {
                        // The empty image depends on the total row count, so an empty later page
                        // keeps the earlier rows shown.
                        if (list.size() == 0) {
                            ivEmptyData.setVisibility(View.VISIBLE);
                        } else {
                            ivEmptyData.setVisibility(View.GONE);
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
