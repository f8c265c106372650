/*
 * Static helpers shared by the app's screens. The only state shared between calls is the loading
 * dialog: showDialog and dismissDialog keep at most one ProgressDialog in static fields, so any
 * screen's dismissDialog closes whatever dialog was shown last. The other methods keep no state.
 */
package com.belvoro.publishvideo.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

/**
 * 工具类
 */
public class UtilBox {

    private static final String TAG = "publishvideo";

    /**
     * 内核下载进度(最近一次)
     */
    public static int progress;

    /**
     * 时间格式: 毫秒时间戳 -> 2019-05-20 14:30
     */
    public static SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static ProgressDialog dialog;
    /**
     * Context of the current dialog, kept so dismissDialog can check whether its Activity is
     * already destroyed.
     */
    private static Context dialogContext;

    public static void Log(String msg) {
        android.util.Log.e(TAG, msg);
    }

    /**
     * 网络请求失败提示
     */
    public static void TER(Context context) {
        Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Context context, String msg) {
        // Closing the previous dialog first means nested calls replace dialogs rather than
        // stacking them.
        dismissDialog();
        dialogContext = context;
        dialog = new ProgressDialog(context);
        dialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        // Touches outside do not close it; the back key still can, because cancelability is left
        // at its default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null) {
            // 页面已销毁时窗口已被系统移除，不能再dismiss
            if (dialog.isShowing() && !(dialogContext instanceof Activity && ((Activity) dialogContext).isDestroyed())) {
                dialog.dismiss();
            }
            // The fields are cleared even if the window was already gone, so the next call does
            // nothing.
            dialog = null;
            dialogContext = null;
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hintKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view the decor view's token is used, so the call still targets this
        // window.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 应用文件目录下的子目录(不存在则创建)
     */
    public static File getFile(Context context, String sub) {
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; internal storage
        // is used then.
        if (root == null) {
            root = context.getFilesDir();
        }
        File file = new File(root, sub);
        // The mkdirs result is not checked; the File is returned either way, and an existing
        // directory is left as is.
        file.mkdirs();
        return file;
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getWindowWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent can have no layout params; new ones default the height
        // to WRAP_CONTENT.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * 设置为正方形: 边长 = (屏幕宽 - space) * scale
     */
    public static void setViewWidthHeight(Context context, View view, int space, float scale) {
        // Truncated toward zero: a 1080 px screen with space 60 and scale 0.33 gives 1020 * 0.33 =
        // 336.6, so 336 px per side.
        int size = (int) ((getWindowWith(context) - space) * scale);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    /**
     * 设置TabLayout每个tab左右的间距(dp)，指示器随tab宽度变短
     */
    public static void setTabLayoutIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip = null;
        // Two internal field names are tried in order, and the first that exists is used; if
        // neither exists the method returns without changes.
        for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field field = TabLayout.class.getDeclaredField(name);
                field.setAccessible(true);
                tabStrip = (LinearLayout) field.get(tabs);
                break;
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // 换下一个字段名
            }
        }
        if (tabStrip == null) {
            return;
        }
        // dp become px at the device density, truncated: 10 dp at density 2.75 is 27.5, stored as
        // 27.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes every tab share the strip equally before the margins
            // narrow each one.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 6-12位字母数字组合(字母和数字都要有)
     */
    public static boolean isPsw(String psw) {
        // abc123 passes; abcdef fails for lack of a digit, 12345678 for lack of a letter; 13
        // characters or any symbol also fail.
        return psw != null && psw.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,12}$");
    }

    /**
     * 大陆手机号: 11位，1[3-9]开头
     */
    public static boolean isMobileNO(String mobile) {
        // 13812345678 passes; 12812345678 fails on the second digit, and 10 or 12 digits fail on
        // length.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
