/*
 * Shows a paged, pull-to-refresh list of files of type "3", optionally narrowed by two category
 * ids. Pull-down resets to page 1, load-more asks for the next page, and a failed request rolls
 * the page counter back. A FilterBean posted on EventBus while the fragment is visible sets the
 * category ids and reloads page 1; showing the fragment again after it was hidden clears them.
 * Tapping a row first fetches the user's account state: a frozen account gets a dialog that sends
 * the user back to login, and any other state opens DocDetailActivity with the tapped entry.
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
import com.belvoro.publishvideo.activity.DocDetailActivity;
import com.belvoro.publishvideo.activity.LoginActivity;
import com.belvoro.publishvideo.adapter.DocListAdapter;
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

public class DocFragment extends Fragment {


    @BindView(R.id.rv_doc_list)
    RecyclerView rvDocList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_empty_data)
    ImageView ivEmptyData;
    /**
     * Set in onCreateView and released in onDestroyView. After that the bound view fields are
     * null, which is why the network callbacks null-check refresh and ivEmptyData.
     */
    Unbinder unbinder;
    private DocListAdapter docListAdapter;
    /**
     * The same list instance is handed to DocListAdapter. It must be changed in place and followed
     * by notifyDataSetChanged; assigning a new list would cut it off from the adapter.
     */
    private List<FileListBean.DataBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * The page number to request, starting at 1. Load-more raises it before the request, and
     * failures lower it again.
     */
    private int page = 1;
    private String tId = "";
    /**
     * tId and sId are sent as cId and cId2. onRefresh sets them from a FilterBean, and
     * onHiddenChanged resets them when the fragment is shown.
     */
    private String sId = "";
    /**
     * 判断当前页面是否为隐藏状态.
     */
    private boolean isHiden;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for inflation, the adapter, dialogs and Intents. It stays set after onDestroyView.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_doc, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 注册EventBus
        EventBus.getDefault().register(this);

        initView();
        initData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Mirrors the hidden flag for onRefresh. It only changes through show/hide transactions,
        // so a fragment never hidden keeps it false.
        isHiden = hidden;

        // super has already updated the framework's flag, so isHidden() here matches the new
        // hidden value.
        if (!isHidden()) {
            tId = "";
            sId = "";
            page = 1;
            initData();
        }
    }

    /**
     * 接收EventBus
     *
     * @param filterBean 传递回来的参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(FilterBean filterBean) {

        // A hidden instance ignores filter events, so only the visible list reloads when a
        // category is picked.
        if (!isHiden) {
            // ListFilterFragment puts the chosen category's tId in id and its parent l_fid in sid.
            // For example, choosing tId 12 under parent 5 gives cId "12" and cId2 "5".
            tId = filterBean.getId();
            sId = filterBean.getSid();

            // Resetting to page 1 makes the response clear the list instead of appending to it.
            page = 1;

            initData();
        }
    }

    private void initView() {

        rvDocList.setLayoutManager(new LinearLayoutManager(mContext));
        docListAdapter = new DocListAdapter(mContext, list);
        rvDocList.setAdapter(docListAdapter);
        // The row click does not open the detail screen directly; it goes through initState's
        // account check first.
        docListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转
                initState(position);
            }
        });

        // 刷新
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

                // The page is raised before the request. If the request fails, onError or a
                // nonzero code steps it back, so the next load-more asks for the same page again.
                page++;
                initData();
            }
        });
    }

    private void initState(final int pos) {
        // The entry is taken at tap time, so a refresh that clears the list before the response
        // arrives does not change which item is opened.
        final Serializable data = list.get(pos);

        UtilBox.showDialog(mContext, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));

        OkHttpUtils
                .post()
                .url("http://203.0.113.1:8087/fbsp/api/home/personInfo")
                .params(map)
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
                        Log.e("个人中心", "onResponse");

                        PersonInfoBean personInfoBean = JSON.parseObject(response, PersonInfoBean.class);

                        // A nonzero code does nothing further; the dialog has already been
                        // dismissed, so the tap simply has no effect.
                        if (personInfoBean.getCode() == 0) {

                            // State 2 means the account is frozen, which matches the m_state
                            // coding in FileListBean. Any other state lets the tap proceed.
                            if (personInfoBean.getData().getState() == 2) {
                                // 账号被冻结
                                new Dialog(mContext, "确定", "您的账号已冻结", new Dialog.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Clearing userId before navigating means later requests
                                        // carry an empty userId. The NEW_TASK | CLEAR_TASK flags
                                        // drop the existing back stack, so Back cannot return
                                        // here.
                                        SharedPreferenceUtil.SaveData("userId", "");
                                        startActivity(new Intent(mContext, LoginActivity.class)
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }
                                });

                            } else if (isAdded()) {
                                startActivity(new Intent(mContext, DocDetailActivity.class).putExtra("data", data));
                            }
                        }

                    }
                });
    }

    private void initData() {
        // The page number is captured at request time because page can change before the response
        // returns. For example, if load-more (page 2) is followed by pull-down (page 1), the late
        // page-2 response still appends rather than clears.
        final int requestPage = page;

        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The page size is fixed at 10 rows.
        map.put("rows", "10");
        map.put("type", "3");
        map.put("cId", tId);
        map.put("cId2", sId);
        map.put("searchKey", "");

        OkHttpUtils
                .post()
                .url("http://203.0.113.1:8087/fbsp/api/home/filelist")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        UtilBox.TER(mContext);
                        // Rolls back a load-more step. For example, page 3 fails and page becomes
                        // 2, so the next load-more retries page 3; page 1 is never lowered below
                        // 1.
                        if (page > 1) page--;
                        UtilBox.dismissDialog();
                        // Both finish calls run regardless of which gesture started the request,
                        // so whichever indicator is spinning stops.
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
                        Log.e("音频列表", "onResponse");

                        FileListBean fileListBean = JSON.parseObject(response, FileListBean.class);

                        if (fileListBean.getCode() == 0) {

                            // Page 1 replaces the contents, and later pages append.
                            if (requestPage == 1) list.clear();

                            list.addAll(fileListBean.getData());
                            docListAdapter.notifyDataSetChanged();

                            if (ivEmptyData != null) {

                                // 无数据时显示占位图片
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
        // 解注册
        EventBus.getDefault().unregister(this);
        // Nulls the bound views. Any callback that arrives later must check them, as onError and
        // onResponse do.
        unbinder.unbind();
    }
}
