/*
 * Shows the pictures picked for upload, one item_pics row per string in the caller's list. Each
 * string is either an image location passed to GlideUtil, or the literal "add", which turns the
 * row into the add-slot placeholder. Taps on the placeholder and on a picture's delete icon both
 * reach the same listener with the row position. The listener must tell them apart by the view it
 * receives.
 */
package com.belvoro.publishvideo.adapter;

import android.content.Context;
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
import com.belvoro.publishvideo.utils.UtilBox;

import java.util.List;

public class UploadPicAdapter extends RecyclerView.Adapter<UploadPicAdapter.ViewHolder> {

    Context mContext;
    List<String> list;

    public UploadPicAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pics,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both image views are sized on every bind through UtilBox, from the px_100 dimension and
        // the factor 0.33, whichever of them ends up visible.
        UtilBox.setViewWidthHeight(mContext,holder.itemPic,(int) mContext.getResources().getDimension(R.dimen.px_100),0.33f);
        UtilBox.setViewWidthHeight(mContext,holder.defaultPic,(int) mContext.getResources().getDimension(R.dimen.px_100),0.33f);
        // equals is called on the entry, so the list must not hold null. For ["a.jpg", "add"], row
        // 0 shows a.jpg with its delete icon, and row 1 shows only the placeholder.
        if (list.get(position).equals("add")){
            holder.itemPic.setVisibility(View.GONE);
            holder.defaultPic.setVisibility(View.VISIBLE);
            holder.deletePic.setVisibility(View.GONE);
        }else {
            holder.itemPic.setVisibility(View.VISIBLE);
            holder.defaultPic.setVisibility(View.GONE);
            holder.deletePic.setVisibility(View.VISIBLE);
            GlideUtil.ShowImage(list.get(position),holder.itemPic);
        }
        holder.defaultPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps reach this only while defaultPic is visible, which is on the "add" row. The
                // listener must be set by then.
                itemClickListener.onItemClick(view,position);
            }
        });
        holder.deletePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible only on picture rows, so the position here always points at an image
                // entry rather than "add".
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

        @BindView(R.id.itemPic)
        ImageView itemPic;
        @BindView(R.id.defaultPic)
        ImageView defaultPic;
        @BindView(R.id.deletePic)
        ImageView deletePic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
