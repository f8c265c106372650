/*
 * Binds PersonInfoActivity's six form views into its fields and attaches a debouncing click
 * listener to four of them: the avatar, sex, birthday and save controls, each forwarding to
 * onViewClicked. The two text inputs are only looked up and cast. Each clickable view is kept in a
 * field so that unbind can clear its listener after nulling the activity fields, and unbind throws
 * if run twice.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * These four fields exist only so unbind can reach the clickable views again; the two EditTexts
   * need none because they get no listener.
   */
  private View view2131296321;

  private View view2131296322;

  private View view2131296320;

  private View view2131296323;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class stops binding with an exception naming the field,
    // instead of leaving a null field for onViewClicked to hit later.
    view = Utils.findRequiredView(source, R.id.btn_person_info_head, "field 'btnPersonInfoHead' and method 'onViewClicked'");
    target.btnPersonInfoHead = Utils.castView(view, R.id.btn_person_info_head, "field 'btnPersonInfoHead'", ImageView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, so onViewClicked switches on the view id; a
        // listener added here for a new view also needs a case there.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call, which is all these inputs need since
    // they have no click method.
    target.etPersonInfoNickname = Utils.findRequiredViewAsType(source, R.id.et_person_info_nickname, "field 'etPersonInfoNickname'", EditText.class);
    target.etPersonInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_person_info_phone, "field 'etPersonInfoPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_person_info_sex, "field 'btnPersonInfoSex' and method 'onViewClicked'");
    target.btnPersonInfoSex = Utils.castView(view, R.id.btn_person_info_sex, "field 'btnPersonInfoSex'", TextView.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_person_info_birthday, "field 'btnPersonInfoBirthday' and method 'onViewClicked'");
    target.btnPersonInfoBirthday = Utils.castView(view, R.id.btn_person_info_birthday, "field 'btnPersonInfoBirthday'", TextView.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_person_info_sure, "field 'btnPersonInfoSure' and method 'onViewClicked'");
    target.btnPersonInfoSure = Utils.castView(view, R.id.btn_person_info_sure, "field 'btnPersonInfoSure'", TextView.class);
    view2131296323 = view;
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
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind fail at the check above instead of
    // running again.
    this.target = null;

    target.btnPersonInfoHead = null;
    target.etPersonInfoNickname = null;
    target.etPersonInfoPhone = null;
    target.btnPersonInfoSex = null;
    target.btnPersonInfoBirthday = null;
    target.btnPersonInfoSure = null;

    // Detaching the listeners drops the reference to the activity that each anonymous listener
    // holds through its view.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
