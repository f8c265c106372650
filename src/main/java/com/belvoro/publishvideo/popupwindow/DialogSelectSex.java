/*
 * Shows a full-screen chooser at the bottom of the screen with two options over a dimmed backdrop,
 * and highlights the current choice passed in as a string code. Picking an option closes the popup
 * and then passes the tapped view to the listener. The close view and the cancel text only close
 * it.
 */
package com.belvoro.publishvideo.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.OnDialogClickListener;

public class DialogSelectSex extends PopupWindow {


    /**
     * A sex value of "1" highlights the first option, and any other non-empty value highlights the
     * second. Null or empty leaves both options with their layout colours. clickListener must be
     * non-null.
     */
    public DialogSelectSex(Context context, String sex, final OnDialogClickListener clickListener) {
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_select_sex, null);

        TextView btnMan = (TextView) view.findViewById(R.id.btn_select_sex_man);
        TextView btnWoman = (TextView) view.findViewById(R.id.btn_select_sex_woman);
        if (!TextUtils.isEmpty(sex)) {
            // Example: "1" gives btnMan themeColor and btnWoman color3; "2" or "x" gives the
            // reverse.
            if (sex.equals("1")) {
                btnMan.setTextColor(context.getResources().getColor(R.color.themeColor));
                btnWoman.setTextColor(context.getResources().getColor(R.color.color3));

            } else {
                btnWoman.setTextColor(context.getResources().getColor(R.color.themeColor));
                btnMan.setTextColor(context.getResources().getColor(R.color.color3));
            }
        }
        // Both options share the listener, which can tell them apart by the id of the view it
        // receives.
        btnMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                clickListener.onDialogClick(view);
            }
        });
        btnWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                clickListener.onDialogClick(view);
            }
        });
        // These two controls close the popup without reporting anything, so the listener only ever
        // receives the two option views.
        view.findViewById(R.id.view_pw_uploadPic_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();

                    }
                });
        view.findViewById(R.id.tv_pw_uploadPic_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();

                    }
                });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Gravity.BOTTOM with zero offsets anchors the popup to the bottom of the window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);


    }
}
