/*
 * Fills the nine view fields of a MyDocListAdapter row holder, including the delete text, the
 * slide menu layout and the sliding RecyclerItemView. unbind nulls them all and may be called only
 * once. The holder uses slideItemMyDoc right after this constructor returns, so that view must be
 * present.
 */
package com.belvoro.publishvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.view.slide.RecyclerItemView;

public class MyDocListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDocListAdapter.ViewHolder target;

  @UiThread
  public MyDocListAdapter$ViewHolder_ViewBinding(MyDocListAdapter.ViewHolder target, View source) {
    this.target = target;

    // All lookups are required: a missing id or a wrong view type throws instead of leaving a
    // field null.
    target.itemTvCollectionWorksDel = Utils.findRequiredViewAsType(source, R.id.item_tv_collectionWorks_del, "field 'itemTvCollectionWorksDel'", TextView.class);
    target.itemLlayoutSlideMenu = Utils.findRequiredViewAsType(source, R.id.item_llayout_slideMenu, "field 'itemLlayoutSlideMenu'", LinearLayout.class);
    target.ivItemDocPic = Utils.findRequiredViewAsType(source, R.id.iv_item_doc_pic, "field 'ivItemDocPic'", ImageView.class);
    target.tvItemDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_doc_title, "field 'tvItemDocTitle'", TextView.class);
    target.ivItemDocHead = Utils.findRequiredViewAsType(source, R.id.iv_item_doc_head, "field 'ivItemDocHead'", ImageView.class);
    target.tvItemDocName = Utils.findRequiredViewAsType(source, R.id.tv_item_doc_name, "field 'tvItemDocName'", TextView.class);
    target.tvItemDocTime = Utils.findRequiredViewAsType(source, R.id.tv_item_doc_time, "field 'tvItemDocTime'", TextView.class);
    target.btnItemDocLl = Utils.findRequiredViewAsType(source, R.id.btn_item_doc_ll, "field 'btnItemDocLl'", LinearLayout.class);
    // The sliding container is looked up last, and the holder registers the adapter on it as its
    // sliding listener.
    target.slideItemMyDoc = Utils.findRequiredViewAsType(source, R.id.slide_item_my_doc, "field 'slideItemMyDoc'", RecyclerItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDocListAdapter.ViewHolder target = this.target;
    // target being null means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvCollectionWorksDel = null;
    target.itemLlayoutSlideMenu = null;
    target.ivItemDocPic = null;
    target.tvItemDocTitle = null;
    target.ivItemDocHead = null;
    target.tvItemDocName = null;
    target.tvItemDocTime = null;
    target.btnItemDocLl = null;
    target.slideItemMyDoc = null;
  }
}
