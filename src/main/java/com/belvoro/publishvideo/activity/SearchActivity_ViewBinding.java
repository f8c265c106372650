/*
 * Binds SearchActivity's search box, close button, result list and refresh layout by id, and sends
 * clicks on the close button to onViewClicked. The close button's view is also kept in its own
 * field, so unbind can remove its click listener as well as null the activity fields. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.publishvideo.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept only so that unbind can detach the listener set in the constructor.
   */
  private View btnSearchCloseView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    // The button is looked up once as a plain View and then cast for the field, so the same view
    // receives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_search_close, "field 'btnSearchClose' and method 'onViewClicked'");
    target.btnSearchClose = Utils.castView(view, R.id.btn_search_close, "field 'btnSearchClose'", TextView.class);
    btnSearchCloseView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.btnSearchClose = null;
    target.rvSearchList = null;
    target.refresh = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    btnSearchCloseView.setOnClickListener(null);
    btnSearchCloseView = null;
  }
}
