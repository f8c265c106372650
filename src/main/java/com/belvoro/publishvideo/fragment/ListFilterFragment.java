/*
 * Shows the child categories of the category passed in the "type" argument, loaded from the
 * getClassify endpoint, and marks the one whose id matches the "id" argument. Tapping a row posts
 * a FilterBean with the row's id, parent id and name on EventBus, then closes the host activity;
 * DocFragment's onRefresh picks the event up. The fragment needs both arguments set before it is
 * shown.
 */
package com.belvoro.publishvideo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.adapter.listFilterAdapter;
import com.belvoro.publishvideo.bean.ClassifyBean;
import com.belvoro.publishvideo.bean.FilterBean;
import com.belvoro.publishvideo.utils.OnItemClickListener;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分类列表Fragment
 */
public class ListFilterFragment extends Fragment {


    @BindView(R.id.rv_list_filter)
    RecyclerView rvListFilter;
    Unbinder unbinder;
    private listFilterAdapter listFilterAdapter;
    /**
     * Shared with listFilterAdapter by reference, so it is refilled in place and never replaced.
     */
    private List<ClassifyBean.DataBean> list = new ArrayList<>();
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager attaches the returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_list_filter, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();
        return view;
    }

    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        // Throws if the fragment was created without arguments. The "type" value is sent as the
        // parent id fid.
        map.put("fid", getArguments().getString("type"));

        OkHttpUtils
                .post()
                .url("http://203.0.113.1:8087/fbsp/api/home/getClassify")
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
                        Log.e("获取三级分类", "onResponse: " + response);
                        ClassifyBean classifyListBean = JSON.parseObject(response, ClassifyBean.class);
                        if (classifyListBean.getCode() == 0) {

                            // Each successful load replaces the contents, so reloading cannot
                            // duplicate rows.
                            list.clear();
                            list.addAll(classifyListBean.getData());

                            // 选中状态
                            String sid = getArguments().getString("id");
                            if (!TextUtils.isEmpty(sid)) {
                                for (ClassifyBean.DataBean dataBean : list) {
                                    // The int id is turned into a String for the comparison. For
                                    // example, an "id" argument of "12" marks the entry whose tId
                                    // is 12.
                                    if (sid.equals(dataBean.getTId() + ""))
                                        dataBean.setSeclect(true);
                                }
                            }

                            // The adapter is notified only after the selection flags are set, so
                            // the first draw already shows the preselected row.
                            listFilterAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initView() {

        rvListFilter.setLayoutManager(new LinearLayoutManager(mContext));
        listFilterAdapter = new listFilterAdapter(mContext, list);
        rvListFilter.setAdapter(listFilterAdapter);
        listFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FilterBean filterBean = new FilterBean();
                // The row's own id goes in id and its parent l_fid goes in sid. DocFragment sends
                // them as cId and cId2.
                filterBean.setId(list.get(position).getTId() + "");
                filterBean.setSid(list.get(position).getL_fid() + "");
                filterBean.setName(list.get(position).gettName());
                // Delivered to registered FilterBean subscribers; DocFragment handles it on the
                // main thread.
                EventBus.getDefault().post(filterBean);
                // Finishing the host activity closes the picker right after posting, so the user
                // lands back on the list that received the filter.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
