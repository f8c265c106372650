/*
 * Connects ModifyPwdActivity's three password fields and its confirm button to the layout, and
 * sends confirm taps to onViewClicked. That method takes no argument because only one view is
 * wired. unbind must run once after construction: it clears the fields and detaches the listener,
 * and a second call throws.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener after the activity field has been
   * nulled.
   */
  private View view2131296319;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etModifyPwdOld = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_old, "field 'etModifyPwdOld'", EditText.class);
    target.etModifyPwdNew = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_new, "field 'etModifyPwdNew'", EditText.class);
    target.etModifyPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_again, "field 'etModifyPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_pwd_sure, "field 'btnModifyPwdSure' and method 'onViewClicked'");
    target.btnModifyPwdSure = Utils.castView(view, R.id.btn_modify_pwd_sure, "field 'btnModifyPwdSure'", TextView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Target is nulled on the first call, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPwdOld = null;
    target.etModifyPwdNew = null;
    target.etModifyPwdAgain = null;
    target.btnModifyPwdSure = null;

    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
