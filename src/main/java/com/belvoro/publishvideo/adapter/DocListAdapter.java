/*
 * RecyclerView adapter that shows each list item as a row with its title, nickname, creation date
 * and a round avatar. onCreateViewHolder inflates item_doc and binds its views, and
 * onBindViewHolder fills a row and hooks its container to itemClickListener. The list passed to
 * the constructor is the one the adapter reads from, so its size and contents decide what is
 * shown.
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

public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.ViewHolder> {
    private Context context;
    /**
     * The empty ArrayList is replaced in the constructor by the caller's list.
     */
    List<FileListBean.DataBean> list = new ArrayList<>();
    /**
     * Must be set through setOnItemClickListener before any row is tapped, or the click handler
     * below hits null.
     */
    OnItemClickListener itemClickListener;

    public DocListAdapter(Context context, List<FileListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_doc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is captured at bind time, so a click reports the index the row had when it was
        // last bound.
        FileListBean.DataBean dataBean = list.get(position);
        holder.tvItemDocTitle.setText(dataBean.getTitle());
        holder.tvItemDocName.setText(dataBean.getNickname());
        holder.tvItemDocTime.setText(UtilBox.dateformat2.format(new Date(dataBean.getCreateTime())));
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + dataBean.getM_img(), holder.ivItemDocHead);
        holder.btnItemDocLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the btnItemDocLl container forwards clicks, passing the tapped view and the
                // bound position.
                itemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor fails here.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_doc_pic)
        ImageView ivItemDocPic;
        @BindView(R.id.tv_item_doc_title)
        TextView tvItemDocTitle;
        @BindView(R.id.iv_item_doc_head)
        ImageView ivItemDocHead;
        @BindView(R.id.tv_item_doc_name)
        TextView tvItemDocName;
        @BindView(R.id.tv_item_doc_time)
        TextView tvItemDocTime;
        @BindView(R.id.btn_item_doc_ll)
        LinearLayout btnItemDocLl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through DocListAdapter$ViewHolder_ViewBinding, searching
            // inside the row's own view.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
