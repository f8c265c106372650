/*
 * Shows voice posts, one item_voice row per entry of the caller's list. onBindViewHolder fills in
 * the title, nickname and formatted creation time. It also loads the round avatar through
 * GlideUtil from the fixed server prefix plus the post's m_img. Taps on the row's clickable area
 * go to the listener from setOnItemClickListener, with the row position.
 */
package com.belvoro.publishvideo.adapter;

import android.content.Context;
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

public class VoiceListAdapter extends RecyclerView.Adapter<VoiceListAdapter.ViewHolder> {

    private Context context;
    List<FileListBean.DataBean> list = new ArrayList<>();

    /**
     * The list is kept by reference, so the caller's changes show after the adapter is notified.
     * It must not be null, since getItemCount calls size on it.
     */
    public VoiceListAdapter(Context context, List<FileListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FileListBean.DataBean bean = list.get(position);
        holder.tvItemVoiceTitle.setText(bean.getTitle());
        holder.tvItemVoiceName.setText(bean.getNickname());
        // getCreateTime is read as milliseconds since the epoch and formatted with the shared
        // UtilBox.dateformat2 pattern.
        holder.tvItemVoiceTime.setText(UtilBox.dateformat2.format(new Date(bean.getCreateTime())));
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + bean.getM_img(), holder.ivItemVoiceHead);
        holder.btnItemVoiceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnItemClickListener must be called before any tap, since the listener is used
                // here with no null check. position is fixed when the row is bound.
                itemClickListener.onItemClick(view, position);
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

        @BindView(R.id.iv_item_voice_pic)
        ImageView ivItemVoicePic;
        @BindView(R.id.tv_item_voice_title)
        TextView tvItemVoiceTitle;
        @BindView(R.id.iv_item_voice_head)
        ImageView ivItemVoiceHead;
        @BindView(R.id.tv_item_voice_name)
        TextView tvItemVoiceName;
        @BindView(R.id.tv_item_voice_time)
        TextView tvItemVoiceTime;
        @BindView(R.id.btn_item_voice_ll)
        LinearLayout btnItemVoiceLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
