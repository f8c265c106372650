/*
 * Binds six views of ListFilterActivity's layout to its fields and routes clicks on the close icon
 * and the outer filter area to onViewClicked. The two clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners as well as clear the activity's
 * fields.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class ListFilterActivity_ViewBinding implements Unbinder {
  private ListFilterActivity target;

  private View view2131296297;

  private View view2131296324;

  @UiThread
  public ListFilterActivity_ViewBinding(ListFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListFilterActivity_ViewBinding(final ListFilterActivity target, View source) {
    this.target = target;

    View view;
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    // The view is found once and then cast, so the same reference is stored in the activity field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_filter_close, "field 'btnFilterClose' and method 'onViewClicked'");
    target.btnFilterClose = Utils.castView(view, R.id.btn_filter_close, "field 'btnFilterClose'", ImageView.class);
    view2131296297 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMyPublish = Utils.findRequiredViewAsType(source, R.id.tab_my_publish, "field 'tabMyPublish'", TabLayout.class);
    target.pagerListFilter = Utils.findRequiredViewAsType(source, R.id.pager_list_filter, "field 'pagerListFilter'", ViewPager.class);
    target.llPwDialogFilter = Utils.findRequiredViewAsType(source, R.id.ll_pw_dialog_filter, "field 'llPwDialogFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pw_dialog_filter, "field 'btnPwDialogFilter' and method 'onViewClicked'");
    target.btnPwDialogFilter = Utils.castView(view, R.id.btn_pw_dialog_filter, "field 'btnPwDialogFilter'", LinearLayout.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFilterActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterTitle = null;
    target.btnFilterClose = null;
    target.tabMyPublish = null;
    target.pagerListFilter = null;
    target.llPwDialogFilter = null;
    target.btnPwDialogFilter = null;

    // Removing the listeners drops the references to the activity that they hold through target.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
