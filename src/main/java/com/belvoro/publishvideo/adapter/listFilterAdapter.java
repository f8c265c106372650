/*
 * Lists classification entries as text rows in a RecyclerView. The selected entry is colored with
 * the theme color and the others with color3. Row taps go, with the row's position, to the
 * listener given through setOnItemClickListener. The adapter reads the caller's list directly, so
 * edits to that list show only after a notify call.
 */
package com.belvoro.publishvideo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.ClassifyBean;
import com.belvoro.publishvideo.utils.OnItemClickListener;

import java.util.List;

/**
 * 三级分类列表, 选中的分类高亮
 */
public class listFilterAdapter extends RecyclerView.Adapter<listFilterAdapter.ViewHolder> {

    private Context context;
    private List<ClassifyBean.DataBean> list;
    /**
     * Must be set before any row can be tapped, because onClick calls it without a null check.
     */
    private OnItemClickListener itemClickListener;

    public listFilterAdapter(Context context, List<ClassifyBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ClassifyBean.DataBean bean = list.get(position);
        holder.tvItemListFilter.setText(bean.gettName());
        // Highlight follows each bean's isSeclect flag, so moving the selection means changing
        // flags and rebinding the rows.
        holder.tvItemListFilter.setTextColor(ContextCompat.getColor(context, bean.isSeclect() ? R.color.themeColor : R.color.color3));
        // A fresh listener is attached on every bind and reports the position captured at that
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemListFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder and reused on every rebind.
            tvItemListFilter = itemView.findViewById(R.id.tv_item_list_filter);
        }
    }
}
