/*
 * Binds three views of a MyDocFragment and releases them again. The constructor looks up each view
 * in the given root by id, checks its type and stores it in the fragment's field. unbind sets
 * those fields back to null. A binding object serves one fragment and can be unbound only once.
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

public class MyDocFragment_ViewBinding implements Unbinder {
  private MyDocFragment target;

  @UiThread
  public MyDocFragment_ViewBinding(MyDocFragment target, View source) {
    this.target = target;

    target.rvDocList = Utils.findRequiredViewAsType(source, R.id.rv_doc_list, "field 'rvDocList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivEmptyData = Utils.findRequiredViewAsType(source, R.id.iv_empty_data, "field 'ivEmptyData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDocFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind sees null and throws instead of
    // running again.
    this.target = null;

    target.rvDocList = null;
    target.refresh = null;
    target.ivEmptyData = null;
  }
}
