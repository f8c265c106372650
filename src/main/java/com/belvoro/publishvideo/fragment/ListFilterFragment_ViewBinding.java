/*
 * Connects ListFilterFragment's RecyclerView field to the view found by id in the inflated root,
 * and clears it in unbind. The lookup throws if the id is missing or not a RecyclerView. A second
 * unbind throws because the target is already cleared.
 */
package com.belvoro.publishvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class ListFilterFragment_ViewBinding implements Unbinder {
  private ListFilterFragment target;

  @UiThread
  public ListFilterFragment_ViewBinding(ListFilterFragment target, View source) {
    this.target = target;

    target.rvListFilter = Utils.findRequiredViewAsType(source, R.id.rv_list_filter, "field 'rvListFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListFilter = null;
  }
}
