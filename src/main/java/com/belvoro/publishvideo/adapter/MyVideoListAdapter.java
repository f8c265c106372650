/*
 * Shows video posts in a RecyclerView. Each FileListBean.DataBean gives a row with a cover image,
 * title and creation time. The row layout item_my_video is inflated per holder and its views are
 * bound by ButterKnife, then onBindViewHolder fills them for the entry at that position. Both the
 * row body and the delete icon report taps to the single OnItemClickListener, passing the tapped
 * view and the row position.
 */
package com.belvoro.publishvideo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.OnItemClickListener;
import com.belvoro.publishvideo.utils.UtilBox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyVideoListAdapter extends RecyclerView.Adapter<MyVideoListAdapter.ViewHolder> {
    private Context context;
    OnItemClickListener itemClickListener;

    /**
     * The constructor replaces this with the caller's list itself, so the adapter shares that list
     * rather than holding a copy.
     */
    List<FileListBean.DataBean> list = new ArrayList<>();

    public MyVideoListAdapter(Context context, List<FileListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FileListBean.DataBean bean = list.get(position);
        // TextUtils.isEmpty treats null and "" alike. With img null or "", the path becomes the
        // base plus getF_link(); with img "c.jpg", it becomes the base plus "c.jpg".
        String img = bean.getImg();
        // fall back to the video link when there is no cover image
        GlideUtil.ShowImage("http://203.0.113.10:8087/fbsp/" + (TextUtils.isEmpty(img)?bean.getF_link():img), holder.ivItemVideoPic);
        holder.tvItemVideoTitle.setText(list.get(position).getTitle());
        // The creation time is read as epoch milliseconds and formatted with UtilBox.dateformat2.
        holder.tvItemVideoTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getCreateTime())));
        holder.btnItemVideoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check on itemClickListener, so setOnItemClickListener must precede the
                // first tap. position is fixed at bind time.
                itemClickListener.onItemClick(v,position);
            }
        });

        holder.btnItemVideoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete taps share the row's callback, and the receiver tells them apart by v.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_video_pic)
        ImageView ivItemVideoPic;
        @BindView(R.id.tv_item_video_title)
        TextView tvItemVideoTitle;
        @BindView(R.id.tv_item_video_time)
        TextView tvItemVideoTime;
        @BindView(R.id.btn_item_video_delete)
        ImageView btnItemVideoDelete;
        @BindView(R.id.btn_item_video_ll)
        LinearLayout btnItemVideoLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
