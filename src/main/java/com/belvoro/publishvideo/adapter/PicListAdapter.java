/*
 * Shows picture posts in a RecyclerView, one item_pic row per entry of the caller's list.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the views through ButterKnife.
 * onBindViewHolder then fills in the title, nickname and formatted creation time, and loads a
 * cover picture and a round avatar through GlideUtil from a fixed server prefix. Taps on a row's
 * clickable area go to the listener from setOnItemClickListener, with the row's position.
 */
package com.belvoro.publishvideo.adapter;

import android.content.Context;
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
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PicListAdapter extends RecyclerView.Adapter<PicListAdapter.ViewHolder> {

    private Context context;
    List<FileListBean.DataBean> list = new ArrayList<>();
    /**
     * The list is held by reference, not copied, so the caller's later changes show once the
     * adapter is notified. It must not be null, since getItemCount calls size on it.
     */
    public PicListAdapter(Context context, List<FileListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FileListBean.DataBean dataBean = list.get(position);
        holder.tvItemPicTitle.setText(dataBean.getTitle());
        holder.tvItemPicName.setText(dataBean.getNickname());
        String f_link = dataBean.getF_link();
        // If the link is null or empty, the image view is cleared.
        if (!TextUtils.isEmpty(f_link)) {
            // When f_link holds several names separated by commas, only the first is shown. For
            // example, "a.jpg,b.jpg" loads the prefix followed by a.jpg.
            if (f_link.contains(",")) {
                String[] split = f_link.split(",");
                GlideUtil.ShowImage("http://203.0.113.10:8087/fbsp/" + split[0], holder.ivItemPicPic);
            } else {
                GlideUtil.ShowImage("http://203.0.113.10:8087/fbsp/" + f_link, holder.ivItemPicPic);
            }
        } else {
            // Without this, a recycled row would keep showing the previous post's picture.
            Glide.clear(holder.ivItemPicPic);
        }
        // getCreateTime is treated as milliseconds since the epoch, the unit Date expects.
        holder.tvItemPicTime.setText(UtilBox.dateformat2.format(new Date(dataBean.getCreateTime())));
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + dataBean.getM_img(),holder.ivItemPicHead);
        holder.btnItemPicLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must be called before the first tap, since the listener
                // is read here with no check. position is the value this row was bound with.
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {


        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_pic_pic)
        ImageView ivItemPicPic;
        @BindView(R.id.tv_item_pic_title)
        TextView tvItemPicTitle;
        @BindView(R.id.iv_item_pic_head)
        ImageView ivItemPicHead;
        @BindView(R.id.tv_item_pic_name)
        TextView tvItemPicName;
        @BindView(R.id.tv_item_pic_time)
        TextView tvItemPicTime;
        @BindView(R.id.btn_item_pic_ll)
        LinearLayout btnItemPicLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
