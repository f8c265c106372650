/*
 * RecyclerView adapter for rows that show an item's title, nickname, date and avatar and can slide
 * open to show a delete action. Each row's RecyclerItemView reports to the adapter when its menu
 * opens and when a touch goes down or moves. The open row is closed by any touch on a row, by
 * binding a row, or by tapping a row's content. Both the content and the delete text send clicks
 * to itemClickListener with the row position, so the listener tells them apart by the view it
 * receives.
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
import com.belvoro.publishvideo.view.slide.RecyclerItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Like DocListAdapter, but each row can slide open a delete menu. At most one open row is tracked,
 * in openItem.
 */
public class MyDocListAdapter extends RecyclerView.Adapter<MyDocListAdapter.ViewHolder> implements RecyclerItemView.onSlidingButtonListener {
    private Context context;
    List<FileListBean.DataBean> list = new ArrayList<>();
    /**
     * Has to be set through setOnItemClickListener before rows are tapped, or the click handlers
     * below hit null.
     */
    OnItemClickListener itemClickListener;


    public MyDocListAdapter(Context context, List<FileListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_doc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // menuIsOpen also closes an open menu, so binding any row closes it. The content is set to
        // the window width so it fills the screen and the menu sits beyond it.
        menuIsOpen();
        holder.btnItemDocLl.getLayoutParams().width = UtilBox.getWindowWith(context);
        holder.tvItemDocTitle.setText(list.get(position).getTitle());
        holder.tvItemDocName.setText(list.get(position).getNickname());
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + list.get(position).getM_img(), holder.ivItemDocHead);
        holder.tvItemDocTime.setText(UtilBox.dateformat2.format(new Date(list.get(position).getCreateTime())));
        holder.btnItemDocLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a menu is open, this first tap only closes it and is not forwarded, so the
                // next tap on the content opens the item.
                if (!menuIsOpen())
                    itemClickListener.onItemClick(view, position);
            }
        });
        holder.itemTvCollectionWorksDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete text forwards whether or not a menu is open, and it passes the delete
                // view itself.
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Set by onMenuIsOpen and cleared by closeMenu; null means no row is open.
     */
    private RecyclerItemView openItem;
    @Override
    public void onMenuIsOpen(View view) {
        // The reported view is cast, so anything other than a RecyclerItemView would throw a
        // ClassCastException.
        openItem = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerItemView) {
        // The argument is not checked, so a touch on any row, even the open one, closes the open
        // menu.
        if (openItem != null) {
            closeMenu();
        }
    }

    public void closeMenu() {
        // The null check makes extra calls do nothing once the menu is closed.
        if (openItem!= null) {
            openItem.closeMenu();
            openItem = null;
        }
    }

    /**
     * Answers whether a menu was open and also closes it, so callers that only want to know still
     * close the menu.
     */
    public boolean menuIsOpen() {
        if (openItem!=null) {
            closeMenu();
            return true;
        }
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_collectionWorks_del)
        TextView itemTvCollectionWorksDel;
        @BindView(R.id.item_llayout_slideMenu)
        LinearLayout itemLlayoutSlideMenu;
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
        @BindView(R.id.slide_item_my_doc)
        RecyclerItemView slideItemMyDoc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The adapter is registered on each RecyclerItemView once, when the holder is created,
            // and recycled holders keep that registration.
            slideItemMyDoc.setSlidingButtonListener(MyDocListAdapter.this);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
