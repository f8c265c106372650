/*
 * Binds MyCenterActivity's six views from the layout into the activity's fields and routes a click
 * on any of them to the activity's single onViewClicked handler. For each view, the constructor
 * looks it up by id, casts it to the field's type, keeps it in a field of its own and attaches a
 * debouncing click listener. unbind reverses this by clearing the activity fields and then the
 * listeners, and it may run only once per binding.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class MyCenterActivity_ViewBinding implements Unbinder {
  private MyCenterActivity target;

  /**
   * Each view field below is kept only so that unbind can reach the same view again and detach its
   * click listener.
   */
  private View view2131296494;

  private View view2131296723;

  private View view2131296318;

  private View view2131296315;

  private View view2131296317;

  private View view2131296316;

  @UiThread
  public MyCenterActivity_ViewBinding(MyCenterActivity target) {
    // Binding against the window's decor view searches the whole activity hierarchy, so the
    // content view must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCenterActivity_ViewBinding(final MyCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'ivMineHead' and method 'onViewClicked'");
    target.ivMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'ivMineHead'", ImageView.class);
    view2131296494 = view;
    // All six listeners forward to the same onViewClicked, which must tell the views apart by the
    // view passed in; the debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName' and method 'onViewClicked'");
    target.tvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_my_publish, "field 'btnMineMyPublish' and method 'onViewClicked'");
    target.btnMineMyPublish = Utils.castView(view, R.id.btn_mine_my_publish, "field 'btnMineMyPublish'", LinearLayout.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_info, "field 'btnMineInfo' and method 'onViewClicked'");
    target.btnMineInfo = Utils.castView(view, R.id.btn_mine_info, "field 'btnMineInfo'", LinearLayout.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_modify_pwd, "field 'btnMineModifyPwd' and method 'onViewClicked'");
    target.btnMineModifyPwd = Utils.castView(view, R.id.btn_mine_modify_pwd, "field 'btnMineModifyPwd'", LinearLayout.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_logout, "field 'btnMineLogout' and method 'onViewClicked'");
    target.btnMineLogout = Utils.castView(view, R.id.btn_mine_logout, "field 'btnMineLogout'", TextView.class);
    view2131296316 = view;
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
    MyCenterActivity target = this.target;
    // A null target marks a binding that is already released, so a second unbind throws rather
    // than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineHead = null;
    target.tvMineName = null;
    target.btnMineMyPublish = null;
    target.btnMineInfo = null;
    target.btnMineModifyPwd = null;
    target.btnMineLogout = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the activity and would keep it reachable through its view.
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
