/*
 * Shows voice posts in rows whose content slides aside to reveal a delete label. The adapter
 * implements RecyclerItemView's sliding listener and registers itself with every row. It remembers
 * the row that last reported an open menu and closes it on the next touch, bind or content tap.
 * Each bind sets the content width, title, name, avatar and time from the entry at that position.
 * Content taps reach the OnItemClickListener only when no menu was open, while delete taps always
 * reach it.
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
import com.belvoro.publishvideo.view.slide.RecyclerItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists voice posts in rows with a slide-out menu. openItem holds at most one open row, and a
 * bind or tap while it is set closes that menu first.
 */
public class MyVoiceListAdapter extends RecyclerView.Adapter<MyVoiceListAdapter.ViewHolder> implements RecyclerItemView.onSlidingButtonListener{

    private Context context;
    /**
     * Shared by all rows because every holder registers this adapter as its listener. It is set in
     * onMenuIsOpen and set back to null only by closeMenu.
     */
    private RecyclerItemView openItem;
    OnItemClickListener itemClickListener;

    List<FileListBean.DataBean> list = new ArrayList<>();

    public MyVoiceListAdapter(Context context, List<FileListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_voice,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // menuIsOpen also closes the open menu, so binding any row closes it.
        menuIsOpen();
        // Writes the width returned by UtilBox.getWindowWith into the content layout's existing
        // LayoutParams for this context.
        holder.btnItemVoiceLl.getLayoutParams().width = UtilBox.getWindowWith(context);
        holder.tvItemVoiceTitle.setText(list.get(position).getTitle());
        holder.tvItemVoiceName.setText(list.get(position).getNickname());
        // The avatar path from getM_img is appended to the fixed server base and shown through
        // GlideUtil.ShowCircleImg.
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + list.get(position).getM_img(),holder.ivItemVoiceHead);
        holder.tvItemVoiceTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getCreateTime())));
        holder.btnItemVoiceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A content tap while a menu is open only closes that menu. The listener gets the
                // tap only when openItem was null.
                if (!menuIsOpen()){
                    itemClickListener.onItemClick(v,position);
                }
            }
        });

        holder.itemTvCollectionWorksDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete tap skips the menuIsOpen check, so the listener is called while
                // openItem still points at the open row.
                itemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_collectionWorks_del)
        TextView itemTvCollectionWorksDel;
        @BindView(R.id.item_llayout_slideMenu)
        LinearLayout itemLlayoutSlideMenu;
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
        @BindView(R.id.slide_item_my_voice)
        RecyclerItemView slideItemMyVoice;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Passes the adapter itself, so every row reports to the same onMenuIsOpen and
            // onDownOrMove.
            slideItemMyVoice.setSlidingButtonListener(MyVoiceListAdapter.this);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The cast assumes the reported view is the RecyclerItemView itself. A view of another
        // type throws ClassCastException.
        openItem = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerItemView) {
        // The touched row is not compared with openItem, so a touch on the open row itself also
        // closes its menu.
        if (openItem != null) {
            closeMenu();
        }
    }

    public void closeMenu() {
        if (openItem != null) {
            openItem.closeMenu();
            // Cleared after closing, so menuIsOpen and onDownOrMove then see no open menu and a
            // second closeMenu does nothing.
            openItem = null;
        }
    }

    // closes an open slide menu and reports whether one was open
    public boolean menuIsOpen(){
        if (openItem != null) {
            closeMenu();
            return true;
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
