/*
 * Row click callback; the view tells which child of the row was clicked.
 */
package com.belvoro.publishvideo.utils;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
