/*
 * Searches one category of files on the server and shows the results in a pull-to-refresh list.
 * The "type" extra, read once in onCreate, chooses which adapter and which detail screen are used,
 * and all adapters share one list of beans. Submitting from the keyboard, pulling to refresh and
 * loading more each set page and then call initData. initData posts the keyword and page to the
 * file-list endpoint and, on success, replaces or extends the list and notifies the adapter that
 * matches type. The close button hides the keyboard and finishes.
 */
package com.belvoro.publishvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.adapter.DocListAdapter;
import com.belvoro.publishvideo.adapter.PicListAdapter;
import com.belvoro.publishvideo.adapter.VideoListAdapter;
import com.belvoro.publishvideo.adapter.VoiceListAdapter;
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.utils.OnItemClickListener;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.btn_search_close)
    TextView btnSearchClose;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    private VideoListAdapter videoListAdapter;
    /**
     * The category code comes from the launching Intent and defaults to 0. It is sent as the
     * "type" parameter and chooses the adapter. For 0 or any value outside 1 to 4 no adapter is
     * created, so nothing is shown.
     */
    private int type;
    private DocListAdapter docListAdapter;
    private VoiceListAdapter voiceListAdapter;
    private PicListAdapter picListAdapter;
    /**
     * The 1-based page of the next request. A new search or a refresh resets it to 1, load-more
     * increments it, and failures step it back.
     */
    private int page = 1;
    /**
     * Shared by every adapter. Only initData changes its contents, and the detail screens are
     * given list.get(pos) from it.
     */
    private List<FileListBean.DataBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_search;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    private void initData() {
        // A snapshot of the page taken when the request is built. The response uses it to decide
        // between replacing and appending, even if page changed while the request was in flight.
        final int requestPage = page;
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The page size is fixed at ten rows.
        map.put("rows", "10");
        map.put("type", type + "");
        map.put("cId", "");
        // The keyword is read, trimmed, when each request is built, so refresh and load-more reuse
        // whatever the box holds at that moment.
        map.put("searchKey", etSearchContent.getText().toString().trim());

        OkHttpUtils.post()
                .url("http://203.0.113.10:8087/fbsp/api/home/filelist")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network error undoes the increment from load-more. For example, if
                        // page 3 fails, page drops back to 2, and the next onLoadMore requests 3
                        // again.
                        UtilBox.TER(mContext);
                        if (page > 1) page--;
                        UtilBox.dismissDialog();
                        // The null check protects the callback in case the layout field has been
                        // cleared. Both finish calls stop the header and footer animations.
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
                        Log.e("视频列表", "onResponse: " + response);
                        FileListBean bean = JSON.parseObject(response, FileListBean.class);
                        // A code other than 0 adds nothing to the list and steps page back.
                        if (bean.getCode() == 0) {
                            // Page 1 replaces the old results and later pages append. For example,
                            // a new search with 10 hits clears the list and adds 10, then
                            // load-more adds the next 10 for 20 in all.
                            if (requestPage == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData());
                            // Only the adapter created in initViews for this type exists and the
                            // others are null, so each case here must match the one set up there.
                            switch (type) {
                                case 1:
                                    videoListAdapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    voiceListAdapter.notifyDataSetChanged();
                                    break;
                                case 3:
                                    docListAdapter.notifyDataSetChanged();
                                    break;
                                case 4:
                                    picListAdapter.notifyDataSetChanged();
                                    break;
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void initViews() {
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));

        refresh.setHeaderView(new SinaRefreshView(mContext));
        refresh.setBottomView(new BallPulseView(mContext));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh starts over from page 1 with the current keyword.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced before the request, and onError or a non-zero code undoes it.
                page++;
                initData();
            }
        });

        // type chooses the adapter, its click target and which adapter initData notifies. Every
        // adapter reads the shared list, so pos indexes into it.
        switch (type) {
            case 1:
                videoListAdapter = new VideoListAdapter(this, list);
                rvSearchList.setAdapter(videoListAdapter);
                videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        startActivity(new Intent(mContext, VideoDetailActivity.class).putExtra("data", list.get(pos)));
                    }
                });
                break;
            case 2:
                voiceListAdapter = new VoiceListAdapter(mContext, list);
                rvSearchList.setAdapter(voiceListAdapter);
                voiceListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        startActivity(new Intent(mContext, VoiceDetailActivity.class).putExtra("data", list.get(pos)));
                    }
                });
                break;
            case 3:
                docListAdapter = new DocListAdapter(mContext, list);
                rvSearchList.setAdapter(docListAdapter);
                docListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        startActivity(new Intent(mContext, DocDetailActivity.class).putExtra("data", list.get(pos)));
                    }
                });
                break;
            case 4:
                picListAdapter = new PicListAdapter(mContext, list);
                rvSearchList.setAdapter(picListAdapter);
                picListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        // The clicked bean goes in as the "data" extra. PicDetailActivity reads
                        // that key back with getSerializableExtra.
                        startActivity(new Intent(mContext, PicDetailActivity.class).putExtra("data", list.get(pos)));
                    }
                });
                break;
        }

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, and
                // other actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank input shows a toast and sends no request. A non-blank keyword hides
                    // the keyboard and restarts from page 1.
                    if (!TextUtils.isEmpty(etSearchContent.getText().toString().trim())) {
                        UtilBox.hintKeyboard(SearchActivity.this);
                        page = 1;
                        initData();
                    } else {
                        Toast.makeText(mContext, "请输入要搜索的关键字", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.btn_search_close)
    public void onViewClicked() {
        UtilBox.hintKeyboard(this);
        finish();
    }
}
