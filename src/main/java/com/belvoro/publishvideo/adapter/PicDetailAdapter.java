/*
 * Shows a list of image addresses in a RecyclerView, one ImageView row per string. The holder
 * binds that view through ButterKnife, and each bind loads the string at its position. A tap on
 * the image is forwarded to the OnItemClickListener with the row position.
 */
package com.belvoro.publishvideo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PicDetailAdapter extends RecyclerView.Adapter<PicDetailAdapter.ViewHolder> {
    private Context context;
    OnItemClickListener itemClickListener;

    /**
     * Strings are given to GlideUtil.ShowImage unchanged, with no server base prepended as in the
     * other adapters. Each entry must therefore already be a complete address.
     */
    List<String> list = new ArrayList<>();

    public PicDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // With adjustViewBounds on, the ImageView may resize to keep the loaded image's aspect
        // ratio.
        holder.ivItemPicDetail.setAdjustViewBounds(true);
        GlideUtil.ShowImage(list.get(position), holder.ivItemPicDetail);
        holder.ivItemPicDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener is read without a null check, so setOnItemClickListener must
                // be called before the first tap. position is the one captured at bind time.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_pic_detail)
        ImageView ivItemPicDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
