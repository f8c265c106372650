/*
 * Connects DialogFilter's annotated view fields to the views in its inflated layout, and clears
 * them again on unbind. ButterKnife.bind(this, view) in DialogFilter creates this binding. Each
 * view is found by resource id and checked against the expected type.
 */
package com.belvoro.publishvideo.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class DialogFilter_ViewBinding implements Unbinder {
  private DialogFilter target;

  @UiThread
  public DialogFilter_ViewBinding(DialogFilter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has a different type.
    // A layout change therefore shows up here rather than as a null field later.
    target.llPwDialogFilter = Utils.findRequiredViewAsType(source, R.id.ll_pw_dialog_filter, "field 'llPwDialogFilter'", LinearLayout.class);
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    target.btnFilterClose = Utils.findRequiredViewAsType(source, R.id.btn_filter_close, "field 'btnFilterClose'", ImageView.class);
    target.tabMyPublish = Utils.findRequiredViewAsType(source, R.id.tab_my_publish, "field 'tabMyPublish'", TabLayout.class);
    target.pagerFilter = Utils.findRequiredViewAsType(source, R.id.pager_list_filter, "field 'pagerFilter'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFilter target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPwDialogFilter = null;
    target.tvFilterTitle = null;
    target.btnFilterClose = null;
    target.tabMyPublish = null;
    target.pagerFilter = null;
  }
}
