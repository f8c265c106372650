/*
 * Shows picture posts in a RecyclerView, one row per FileListBean.DataBean, with a thumbnail,
 * title and creation time. onCreateViewHolder inflates item_my_pic, and the ViewHolder fills its
 * view fields through ButterKnife. onBindViewHolder then loads the thumbnail from a fixed server
 * base plus the entry's url and formats its creation time. Taps on the row body and on the delete
 * icon both go to the one OnItemClickListener with the same position, so the receiver tells them
 * apart by the view passed in.
 */
package com.belvoro.publishvideo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class MyPicListAdapter extends RecyclerView.Adapter<MyPicListAdapter.ViewHolder> {

    private Context context;
    OnItemClickListener itemClickListener;
    /**
     * Replaced by the constructor's list as given, not copied, so the caller's later changes to
     * that list are what the adapter shows once it is notified.
     */
    List<FileListBean.DataBean> list = new ArrayList<>();

    public MyPicListAdapter(Context context, List<FileListBean.DataBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_pic,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // getUrl must not be null, because contains is called on it directly.
        FileListBean.DataBean bean = list.get(position);
        String url = bean.getUrl();
        // several comma-separated pictures: show the first one
        if (url.contains(",")) {
            // Only the first path is used: "a.jpg,b.jpg" splits into ["a.jpg", "b.jpg"], so url
            // becomes "a.jpg" and is appended to the base.
            String[] split = url.split(",");
            url = split[0];
            GlideUtil.ShowImage("http://203.0.113.10:8087/fbsp/"+url,holder.ivItemPicPic);
        }else{
            GlideUtil.ShowImage("http://203.0.113.10:8087/fbsp/"+url,holder.ivItemPicPic);
        }
        holder.tvItemPicTitle.setText(list.get(position).getTitle());
        // Date reads the creation time as milliseconds since the epoch, and the shared
        // UtilBox.dateformat2 pattern turns it into text.
        holder.tvItemPicTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getCreateTime())));
        holder.btnItemPicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener is read at tap time with no null check, so
                // setOnItemClickListener has to be called before the first tap. position is the
                // value captured when this row was bound.
                itemClickListener.onItemClick(v,position);
            }
        });

        holder.btnItemPicDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same callback and position as the row tap. Only v differs, so the
                // receiver can tell a delete from an open.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_pic_pic)
        ImageView ivItemPicPic;
        @BindView(R.id.tv_item_pic_title)
        TextView tvItemPicTitle;
        @BindView(R.id.tv_item_pic_time)
        TextView tvItemPicTime;
        @BindView(R.id.btn_item_pic_delete)
        ImageView btnItemPicDelete;
        @BindView(R.id.btn_item_pic_ll)
        LinearLayout btnItemPicLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
