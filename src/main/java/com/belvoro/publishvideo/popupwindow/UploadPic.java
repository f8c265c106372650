/*
 * Shows a full-screen picker at the bottom of the screen with two options over a dimmed backdrop.
 * Each option closes the popup and then hands the tapped view to the listener, which can tell the
 * two apart by id. The close view and the cancel text only close the popup, without reporting
 * anything.
 */
package com.belvoro.publishvideo.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.OnDialogClickListener;

public class UploadPic extends PopupWindow {


    /**
     * clickListener must be non-null, since both option handlers call it without a check.
     */
    public UploadPic(Context context, final OnDialogClickListener clickListener) {
        super(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_upload_pic, null);
        view.findViewById(R.id.tv_pw_uploadPic_camera).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before the callback means the popup is already closed when
                        // the listener runs.
                        dismiss();
                        clickListener.onDialogClick(v);


                    }
                });
        view.findViewById(R.id.tv_pw_uploadPic_picture).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        clickListener.onDialogClick(v);
                    }
                });
        // These two handlers never reach the listener, so a cancelled pick produces no callback.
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
        // This uses the same dimmed backdrop as the other popups: alpha 0x50 over black.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown as soon as it is constructed, so callers receive a popup that is
        // already on screen.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);


    }
}
