/*
 * Shows a full-screen popup holding a panel with scrollable tabs over a pager, with one filter
 * page per label passed in. The constructor inflates the layout and binds the annotated fields
 * through ButterKnife. It then sizes the panel, fills the pager and shows the popup at the end
 * edge. Any touch that reaches the backdrop closes it.
 */
package com.belvoro.publishvideo.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.adapter.TabFragmentAdapter;
import com.belvoro.publishvideo.fragment.ListFilterFragment;
import com.belvoro.publishvideo.utils.UtilBox;

import java.util.List;

public class DialogFilter extends PopupWindow {
    @BindView(R.id.ll_pw_dialog_filter)
    LinearLayout llPwDialogFilter;
    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    @BindView(R.id.btn_filter_close)
    ImageView btnFilterClose;
    @BindView(R.id.tab_my_publish)
    TabLayout tabMyPublish;
    @BindView(R.id.pager_list_filter)
    ViewPager pagerFilter;

    /**
     * fLabels must be non-null. An empty list leaves the pager with no pages and the tab strip
     * empty.
     */
    public DialogFilter(Context context, FragmentManager fragmentManager, final List<String> fLabels, final setOnDialogClickListener click) {
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_dialog_list_filter, null);
        // This must run before any annotated field is used, since it fills those fields from the
        // inflated view.
        ButterKnife.bind(this, view);
        // The panel takes 80% of the window width, truncated to an int: a 1080 px window gives 864
        // px.
        UtilBox.setViewWidth(llPwDialogFilter, (int) (UtilBox.getWindowWith(context) * 0.8));
        TabFragmentAdapter adapter = new TabFragmentAdapter(fragmentManager);
        // Each label gets its own new fragment, in list order, so duplicate labels give duplicate
        // pages.
        for (String s : fLabels) {
            adapter.addTab(new ListFilterFragment(), s, "");
        }
        pagerFilter.setAdapter(adapter);
        // Scrollable mode lets many tabs run past the width and scroll sideways instead of being
        // squeezed to fit.
        tabMyPublish.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Builds the tabs from the pager's adapter and keeps tab selection and page swipes in
        // step.
        tabMyPublish.setupWithViewPager(pagerFilter);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.END | Gravity.RIGHT, 0, 0);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    public interface setOnDialogClickListener {
        void onClick(View view);
    }
}
