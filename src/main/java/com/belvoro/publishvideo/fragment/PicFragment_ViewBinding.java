/*
 * Connects PicFragment's three annotated view fields to views looked up by id in the inflated
 * layout, and clears them on unbind. Every lookup is required, so a missing id or a wrong view
 * type fails at bind time instead of leaving a field null.
 */
package com.belvoro.publishvideo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.publishvideo.R;

public class PicFragment_ViewBinding implements Unbinder {
  private PicFragment target;

  @UiThread
  public PicFragment_ViewBinding(PicFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rvPicList = Utils.findRequiredViewAsType(source, R.id.rv_pic_list, "field 'rvPicList'", RecyclerView.class);
    target.ivEmptyData = Utils.findRequiredViewAsType(source, R.id.iv_empty_data, "field 'ivEmptyData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what the fragment's null checks in late network callbacks detect.
    target.refresh = null;
    target.rvPicList = null;
    target.ivEmptyData = null;
  }
}
