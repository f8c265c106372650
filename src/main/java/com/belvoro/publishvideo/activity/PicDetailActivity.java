/*
 * Shows one picture post. The post bean passed in the launching Intent under "data" fills in the
 * title, the author name, the formatted creation time and a round avatar. Its comma-separated link
 * field is expanded into full image URLs that fill a vertical list through PicDetailAdapter.
 * Tapping a row opens ImagePagerActivity on the same URL list at that position. ButterKnife must
 * bind the views in onCreate before initViews runs, because initViews writes to them directly.
 */
package com.belvoro.publishvideo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.adapter.PicDetailAdapter;
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.image.ImagePagerActivity;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.OnItemClickListener;
import com.belvoro.publishvideo.utils.UtilBox;

import java.util.ArrayList;
import java.util.Date;

/**
 * 图片详情
 */
public class PicDetailActivity extends BaseActivity {

    @BindView(R.id.tv_pic_detail_title)
    TextView tvPicDetailTitle;
    @BindView(R.id.iv_pic_detail_head)
    ImageView ivPicDetailHead;
    @BindView(R.id.tv_pic_detail_name)
    TextView tvPicDetailName;
    @BindView(R.id.tv_pic_detail_time)
    TextView tvPicDetailTime;
    @BindView(R.id.rv_pic_detail_list)
    RecyclerView rvPicDetailList;
    /**
     * Full image URLs are built once in initViews. The same instance goes to the adapter and to
     * the pager, so positions in both match.
     */
    private ArrayList<String> list = new ArrayList<>();
    private PicDetailAdapter picDetailAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_pic_detail;
    }

    @Override
    public String setTitleText() {
        return "图片详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // The "data" extra must be present, because a missing one gives null and the next line
        // throws.
        FileListBean.DataBean data = (FileListBean.DataBean) getIntent().getSerializableExtra("data");
        tvPicDetailTitle.setText(data.getTitle());
        tvPicDetailName.setText(data.getNickname());
        // The creation time goes through new Date, which treats a long as milliseconds since the
        // epoch.
        tvPicDetailTime.setText(UtilBox.dateformat2.format(new Date(data.getCreateTime())));
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + data.getM_img(), ivPicDetailHead);

        String f_link = data.getF_link();
        // A null or empty link field leaves the list empty, so the list shows no rows.
        if (!TextUtils.isEmpty(f_link)) {
            // For example, "a.jpg,b.jpg" gives two URLs, each with the server prefix, and a name
            // with no comma gives one. String.split drops trailing empty pieces, so "a.jpg," gives
            // one URL, but "a.jpg,,b.jpg" also adds the bare prefix.
            if (f_link.contains(",")) {
                for (String link : f_link.split(",")) {
                    list.add("http://203.0.113.10:8087/fbsp/" + link);
                }
            } else {
                list.add("http://203.0.113.10:8087/fbsp/" + f_link);
            }
        }
        rvPicDetailList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        picDetailAdapter = new PicDetailAdapter(mContext, list);
        // The list takes no part in nested scrolling with an enclosing scrolling parent and does
        // not take focus.
        rvPicDetailList.setNestedScrollingEnabled(false);
        rvPicDetailList.setFocusable(false);
        rvPicDetailList.setAdapter(picDetailAdapter);

        picDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes list directly, since the adapter was built on the same instance.
                ImagePagerActivity.startImagePage(mContext, list, pos);
            }
        });
    }
}
