/*
 * Fills the six view fields of a DocListAdapter row holder from that row's item view and clears
 * them again on unbind. There is no constructor without a view, so the caller must pass the row's
 * root view to search.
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

public class DocListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocListAdapter.ViewHolder target;

  @UiThread
  public DocListAdapter$ViewHolder_ViewBinding(DocListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a layout without one of these ids, or with another view type,
    // makes the constructor throw.
    target.ivItemDocPic = Utils.findRequiredViewAsType(source, R.id.iv_item_doc_pic, "field 'ivItemDocPic'", ImageView.class);
    target.tvItemDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_doc_title, "field 'tvItemDocTitle'", TextView.class);
    target.ivItemDocHead = Utils.findRequiredViewAsType(source, R.id.iv_item_doc_head, "field 'ivItemDocHead'", ImageView.class);
    target.tvItemDocName = Utils.findRequiredViewAsType(source, R.id.tv_item_doc_name, "field 'tvItemDocName'", TextView.class);
    target.tvItemDocTime = Utils.findRequiredViewAsType(source, R.id.tv_item_doc_time, "field 'tvItemDocTime'", TextView.class);
    target.btnItemDocLl = Utils.findRequiredViewAsType(source, R.id.btn_item_doc_ll, "field 'btnItemDocLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemDocPic = null;
    target.tvItemDocTitle = null;
    target.ivItemDocHead = null;
    target.tvItemDocName = null;
    target.tvItemDocTime = null;
    target.btnItemDocLl = null;
  }
}
