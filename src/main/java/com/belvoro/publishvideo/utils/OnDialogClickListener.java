/*
 * Callback a dialog calls with the clicked button's view.
 */
package com.belvoro.publishvideo.utils;

import android.view.View;

/**
 * 弹窗按钮点击，用view的id区分按钮
 */
public interface OnDialogClickListener {
    void onDialogClick(View view);
}
