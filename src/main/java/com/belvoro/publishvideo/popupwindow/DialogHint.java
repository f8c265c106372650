/*
 * Shows a centred, full-screen notice with a single button over a dimmed backdrop. The button
 * closes the popup and then notifies the listener, if one was given.
 */
package com.belvoro.publishvideo.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.publishvideo.R;

public class DialogHint extends PopupWindow {

    /**
     * onDialogClick may be null; in that case the button only closes the popup.
     */
    public DialogHint(Context context, String btnName, String hintMsg, final setOnHintDialogClickListener onDialogClick) {
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_dialog_hint, null);
        TextView confirm = (TextView) view.findViewById(R.id.tv_dialogHint_confirm);
        confirm.setText(btnName);
        TextView msg = (TextView) view.findViewById(R.id.tv_dialogHint_msg);
        msg.setText(hintMsg);
        // No other handler is attached to the layout and no backdrop touch handler is set, so this
        // button is the only way to close the popup from inside its layout.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onDialogClick != null) {
                    onDialogClick.onClick(view);
                }
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key input while it is showing.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Gravity.CENTER with zero offsets places the popup in the middle of the anchor view's
        // window.
        showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    public interface setOnHintDialogClickListener {
        void onClick(View view);
    }
}
