/*
 * Shows the current user's items of list type 2 in a paged, pull-to-refresh list, lets the user
 * open or delete an entry, and toggles an empty-state image. Every list fetch posts the shared
 * page counter to the filelist endpoint. On reply it replaces the list for page 1 or appends for
 * later pages, then notifies one adapter built over the same list instance. Opening and deleting
 * both first fetch the user's profile. State 2 shows a frozen-account dialog that clears the saved
 * userId and restarts at the login screen; any other state opens the detail screen or sends the
 * delete. The bound view fields are nulled in onDestroyView, so late network callbacks check them
 * for null.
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
import android.widget.Toast;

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
import com.belvoro.publishvideo.adapter.MyVoiceListAdapter;
import com.belvoro.publishvideo.bean.BaseBean;
import com.belvoro.publishvideo.bean.FileListBean;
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

public class MyVoiceFragment extends Fragment {

    @BindView(R.id.rv_voice_list)
    RecyclerView rvVoiceList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.iv_empty_data)
    ImageView ivEmptyData;

    /**
     * Set in onAttach and used as the context for inflation, dialogs, toasts and intents, so all
     * of that code assumes the fragment is attached.
     */
    private Context mContext;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which nulls the three
     * bound view fields.
     */
    Unbinder unbinder;

    /**
     * Shared by reference with the adapter and only mutated in place (clear, addAll, remove),
     * never reassigned, so the adapter always sees the current rows.
     */
    private List<FileListBean.DataBean> list = new ArrayList<>();

    private MyVoiceListAdapter voiceListAdapter;
    /**
     * 1-based page sent with each list request: refresh resets it to 1, load-more increments it
     * before the request, and a failure rolls it back so the next load-more asks for the same page
     * again.
     */
    private int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_voice, container, false);
        // Binding must happen before initView, which dereferences the bound RecyclerView and
        // refresh layout.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The first load uses page 1, so its response replaces the list rather than appending.
        initData();
        return view;
    }

    private void initView() {
        //创建默认的线性LayoutManager
        rvVoiceList.setLayoutManager(new LinearLayoutManager(mContext));
        voiceListAdapter = new MyVoiceListAdapter(mContext, list);
        rvVoiceList.setAdapter(voiceListAdapter);
        // The adapter reports which child view was tapped, and its id picks the action; taps on
        // any other id do nothing.
        voiceListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_tv_collectionWorks_del:
                        // Deletion waits for the user to confirm; the confirm callback runs the
                        // account check in initData(int), which then calls delete for the same
                        // position.
                        new Dialog(mContext, "确定", "确认删除此音频？", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                initData(position);
                            }
                        });
                        break;
                    case R.id.btn_item_voice_ll:
                        // Tapping the row body checks the account state before opening the detail
                        // screen.
                        initState(position);
                        break;
                }
            }
        });
        //刷新控件
        refresh.setHeaderView(new SinaRefreshView(mContext));
        refresh.setBottomView(new BallPulseView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the response clear the list instead of appending to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request so the new value is sent; e.g. with page 1 shown,
                // load-more requests page 2 and, on success, appends its rows after the first ten.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        // Captured so the response decides clear-or-append by the page actually requested, even if
        // page has changed before the reply arrives.
        final int requestPage = page;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("rows", "10");
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("type", "2");
        params.put("cId", "");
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
                        // Undoes the load-more increment; page 1 is never decremented, so a failed
                        // refresh stays on page 1.
                        if (page > 1) page--;
                        UtilBox.dismissDialog();
                        // The bound views are null after onDestroyView, so a reply arriving after
                        // the view is gone skips these UI updates.
                        if (refresh != null) {
                            // Both finish calls are made whichever gesture started the load,
                            // ending the header or footer animation.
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
                        // Only code 0 counts as success; any other code leaves the list unchanged.
                        if (fileListBean.getCode() == 0) {
                            if (requestPage == 1) {
                                list.clear();
                            }
                            list.addAll(fileListBean.getData());
                            voiceListAdapter.notifyDataSetChanged();

                            // The empty image is shown only when the whole list, not just this
                            // page, is empty.
                            if (ivEmptyData != null) {
                                if (list.size() == 0) {
                                    ivEmptyData.setVisibility(View.VISIBLE);
                                } else {
                                    ivEmptyData.setVisibility(View.GONE);
                                }
                            }
                        } else if (page > 1) {
                            // A non-zero code on a later page rolls the counter back, just like a
                            // network error.
                            page--;
                        }
                    }
                });
    }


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
                            // With a non-zero code nothing further happens; the loading dialog is
                            // already dismissed above.
                            if (personInfoBean.getData().getState() == 2) {
                                new Dialog(mContext, "确定", "您的账号已冻结", new Dialog.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //清除本地保存状态
                                        SharedPreferenceUtil.SaveData("userId", "");
                                        // NEW_TASK with CLEAR_TASK removes the existing task, so
                                        // Back cannot return to this screen after the userId is
                                        // cleared.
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

    /**
     * 删除成功后删除本地内容
     */
    private void delete(final int position) {
        //显示Dialog
        UtilBox.showDialog(mContext, "");
        // Posts the row's id with the user id and type 2; on code 0 the row is removed locally
        // without refetching any page.
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + list.get(position).getId());
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("type", "2");

        OkHttpUtils
                .post()
                .url("http://203.0.113.10:8087/fbsp/api/home/delete")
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
                        Log.e("删除发布", "onResponse: " + response);

                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // The server message is shown as a toast for success and failure alike.
                        Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (baseBean.getCode() == 0) {
                            // Removes in place and then notifies the adapter; the range change
                            // rebinds rows that moved up, e.g. with 5 rows, deleting position 1
                            // leaves 4 and rebinds positions 1 to 3 (count 4 - 1 = 3).
                            list.remove(position);
                            voiceListAdapter.notifyItemRemoved(position);
                            voiceListAdapter.notifyItemRangeChanged(position, list.size() - position);
                            if (ivEmptyData != null) {
                                if (list.size() == 0) {
                                    ivEmptyData.setVisibility(View.VISIBLE);
                                } else {
                                    ivEmptyData.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Runs the account check before a delete. The loading dialog shown here stays up through the
     * profile request and is dismissed in this method only when the flow stops: a network error, a
     * non-zero code or a frozen account.
     */
    private void initData(final int position) {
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
                        Log.e("个人中心", "onResponse: " + response);

                        PersonInfoBean personInfoBean = JSON.parseObject(response, PersonInfoBean.class);
                        if (personInfoBean.getCode() == 0) {
                            if (personInfoBean.getData().getState() == 2) {
                                UtilBox.dismissDialog();
                                new Dialog(mContext, "确定", "您的账号已冻结", new Dialog.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SharedPreferenceUtil.SaveData("userId", "");
                                        startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    }
                                });
                            } else {
                                // Account not frozen: go on to the server delete for the same
                                // position.
                                delete(position);
                            }
                        } else
                            UtilBox.dismissDialog();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the null checks in the network callbacks rely on this.
        unbinder.unbind();
    }
}
