/*
 * Builds and at once shows a full-screen, focusable confirm/cancel popup over a dimmed backdrop,
 * using the message and button label the caller passes in. Confirm closes the popup and then
 * reports the click. Cancel, or any touch that reaches the root view, only closes it.
 */
package com.belvoro.publishvideo.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.publishvideo.R;

public class Dialog extends PopupWindow {

    /**
     * onDialogClick must be non-null, because the confirm handler calls it without a check.
     */
    public Dialog(Context context, String btnName, String hintMsg, final setOnDialogClickListener onDialogClick) {
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_dialog, null);
        TextView msg = (TextView) view.findViewById(R.id.pw_dialog_msg);
        msg.setText(hintMsg);
        TextView confirm = (TextView) view.findViewById(R.id.pw_dialog_confirm);
        confirm.setText(btnName);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the popup is already closed by the time the callback
                // runs.
                dismiss();
                onDialogClick.onClick(view);
            }
        });
        view.findViewById(R.id.pw_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // This is an ARGB colour: alpha 0x50 (80 of 255) over black, so the screen behind shows
        // through, darkened.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        showAsDropDown(view);
        // Touches that no child view consumes reach the full-screen root, so tapping the backdrop
        // closes the popup. Returning true consumes the event.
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
