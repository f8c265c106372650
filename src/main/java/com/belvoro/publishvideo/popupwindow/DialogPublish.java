/*
 * Shows a small menu of four publish choices anchored below a view the caller passes in, and dims
 * the host activity's window while it is open. Each choice first reports the tapped view to the
 * listener and then closes the popup. A touch on the menu's root outside the choices also closes
 * it. The dim flag is set before showing and cleared in the dismiss listener, so every way of
 * closing restores the window.
 */
package com.belvoro.publishvideo.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.UtilBox;

public class DialogPublish extends PopupWindow {
    @BindView(R.id.btn_pw_publish_video)
    LinearLayout btnPwPublishVideo;
    @BindView(R.id.btn_pw_publish_voice)
    LinearLayout btnPwPublishVoice;
    @BindView(R.id.btn_pw_publish_doc)
    LinearLayout btnPwPublishDoc;
    @BindView(R.id.btn_pw_publish_pic)
    LinearLayout btnPwPublishPic;

    /**
     * context must be an Activity, because it is cast to one to reach its window. view is the
     * anchor, and onDialogClick must be non-null.
     */
    public DialogPublish(Context context, View view, final setOnDialogClickListener onDialogClick) {
        super(context);
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pw_publish, null);
        ButterKnife.bind(this, contentView);
        // All four choices share one listener. It receives the clicked view and can tell the
        // choices apart by its id.
        btnPwPublishVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the callback runs while the popup is still showing, and dismissal comes
                // after it.
                onDialogClick.onClick(view);
                dismiss();
            }
        });
        btnPwPublishVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClick.onClick(view);
                dismiss();
            }
        });
        btnPwPublishDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClick.onClick(view);
                dismiss();
            }
        });
        btnPwPublishPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDialogClick.onClick(view);
                dismiss();
            }
        });
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(null);
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        int[] location = new int[2];
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        view.getLocationOnScreen(location);
        // The x offset is the window width minus the px_250 dimension, which moves the menu right
        // from the anchor's left edge; the menu sits 20 px below the anchor. For example, a 1080
        // px window and a 300 px dimension give an x offset of 780.
        showAsDropDown(view, (int) (UtilBox.getWindowWith(context) - context.getResources().getDimension(R.dimen.px_250)), 20);
        contentView.setOnTouchListener(new View.OnTouchListener() {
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
