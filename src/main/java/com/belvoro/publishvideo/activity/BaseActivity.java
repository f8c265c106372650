/*
 * Provides a shared shell for screens: onCreate inflates a common layout with a title bar and a
 * content frame, then inflates the subclass's layout from setBaseView into that frame. Subclasses
 * supply the title and layout through the two abstract methods. They may override backListener,
 * moreImgListener and moretextListener to react to the bar's buttons. The title-bar setters work
 * on views looked up in initView, so they only work after onCreate has run. Runtime permissions go
 * through requestPermission and onRequestPermissionsResult, which share the pending event name in
 * permissionEvent and report success as a PermissionEvent on EventBus.
 */
package com.belvoro.publishvideo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.event.PermissionEvent;
import com.belvoro.publishvideo.utils.StatusBarCompat;
import com.belvoro.publishvideo.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends FragmentActivity {


    private FrameLayout flayout_base_father;
    protected RelativeLayout rlayout_base_title;
    private ImageView iv_base_back;
    private TextView tv_base_title,tv_base_more;
    private ImageView iv_base_more;
    private View view_base_line;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // A non-null saved state means the activity is being recreated; in that case the app
        // restarts at StartActivity in a cleared task. This screen still finishes its own setup
        // below.
        if (savedInstanceState != null) {
            Intent intent = new Intent(mContext, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        setContentView(R.layout.activity_base);
        UtilBox.Log("BaseActivity"+getClass().getName());
        //设置软键盘默认不弹起
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //锁定竖屏
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        // initView must follow setContentView because it looks up views that belong to
        // activity_base.
        initView();
    }

    @Override
    public void onBackPressed() {
        // Hardware back hides the soft keyboard and finishes without calling super. The title-bar
        // arrow goes through backListener instead, so overriding one does not change the other.
        UtilBox.hintKeyboard(this);
        finish();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        Configuration configuration = resources.getConfiguration();

        // Forcing fontScale to 1 keeps text at its designed size whatever font size the user picks
        // in system settings. The configuration is rewritten on every call to getResources.
        configuration.fontScale = 1;

        resources.updateConfiguration(configuration,resources.getDisplayMetrics());

        return resources;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        view_base_line = findViewById(R.id.view_base_line);
        tv_base_more = findViewById(R.id.tv_base_more);
        iv_base_back = findViewById(R.id.iv_base_back);
        flayout_base_father = findViewById(R.id.flayout_base_father);
        iv_base_more = findViewById(R.id.iv_base_more);
        rlayout_base_title = findViewById(R.id.rlayout_base_title);
        tv_base_title = findViewById(R.id.tv_base_title);
        // The content layout is inflated with no parent, so its root's layout_ attributes are not
        // applied and the frame's default layout params are used.
        flayout_base_father.addView(View.inflate(this, setBaseView(), null));
        // An empty or null title hides both the title bar and the line under it. A non-empty title
        // shows the bar but leaves the line as the layout set it. setTitleText is called twice
        // here, so it should return the same value each time.
        if (TextUtils.isEmpty(setTitleText())) {
            rlayout_base_title.setVisibility(View.GONE);
            view_base_line.setVisibility(View.GONE);
        } else {
            rlayout_base_title.setVisibility(View.VISIBLE);
        }
        tv_base_title.setText(setTitleText());

        iv_base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backListener();
            }
        });
        iv_base_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreImgListener();
            }
        });
        tv_base_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moretextListener();
            }
        });
    }
    //隐藏标题栏下的黑线
    protected void setLineGone(){
        view_base_line.setVisibility(View.GONE);
    }
    /**
     * 返回按钮点击事件
     */
    public void backListener() {
        UtilBox.hintKeyboard(this);
        finish();
    }

    /**
     * 更多图片点击事件
     */
    public void moreImgListener() {

    }

    /**
     * 更多文字点击事件
     */
    public void moretextListener() {

    }

    /**
     * 设置标题中间内容
     */
    public abstract String setTitleText();

    /**
     * 设置内容页面
     *
     * @return 资源id
     */
    public abstract int setBaseView();


    /**
     * 设置标题中间文字
     *
     * @param title
     */
    public void setTitle(String title) {
        tv_base_title.setText(title);

    }

    /**
     * 设置右侧图标键
     *
     * @param id 资源id
     */
    public void setMoreImg(int id) {
        // The right-hand slot shows either the icon or the text. setMoreImg and setMoreText each
        // hide the other, while setMoreImgText shows both.
        tv_base_more.setVisibility(View.GONE);
        iv_base_more.setVisibility(View.VISIBLE);
        iv_base_more.setImageResource(id);
    }

    /**
     * 设置右侧文字
     *
     * @param text
     */
    public void setMoreText(String text) {
        tv_base_more.setVisibility(View.VISIBLE);
        iv_base_more.setVisibility(View.GONE);
        tv_base_more.setText(text);
    }
    /**
     * Unlike setTitleTextColor, this takes an already resolved color value, not a color resource
     * id, and it also switches the slot to text.
     */
    public void setMoreTextColor(int color) {
        tv_base_more.setVisibility(View.VISIBLE);
        iv_base_more.setVisibility(View.GONE);
        tv_base_more.setTextColor(color);
    }

    /**
     * 同时设置图片和文字
     *
     * @param res 图片id
     * @param text 文字内容
     */
    public void setMoreImgText(int res, String text) {
        tv_base_more.setVisibility(View.VISIBLE);
        iv_base_more.setVisibility(View.VISIBLE);
        iv_base_more.setImageResource(res);
        tv_base_more.setText(text);
    }

    /**
     * 设置界面背景
     *
     * @param resId 资源id
     */
    public void setBaseBackground(int resId) {
        flayout_base_father.setBackgroundResource(resId);
    }

    /**
     * 是否显示返回按钮
     *
     * @param show true为显示 false为不显示
     */
    public void showBack(boolean show) {
        if (show) {
            iv_base_back.setVisibility(View.VISIBLE);
        } else {
            iv_base_back.setVisibility(View.GONE);
        }
    }

    /**
     * 设置当前activity返回按键图片
     *
     * @param res
     */
    public void setBackImg(int res) {
        iv_base_back.setImageResource(res);
    }

    /**
     * 设置标题文字字体颜色
     *
     * @param color
     */
    public void setTitleTextColor(int color) {
        // color must be a color resource id, because it is resolved through
        // ContextCompat.getColor; a raw color value would not be looked up as intended.
        tv_base_title.setTextColor(ContextCompat.getColor(mContext, color));
    }

    /**
     * 设置标题的背景
     *
     * @param id
     */
    public void setTitleBackground(int id) {
        rlayout_base_title.setBackgroundResource(id);
    }

    /**
     * 设置沉浸式状态栏的颜色
     *
     * @param id
     */
    protected void SetStatusBarColor(int id) {
        StatusBarCompat.setStatusBarColor(BaseActivity.this, ContextCompat.getColor(BaseActivity.this, id));
    }

    /**
     * 设置沉浸式状态栏
     * 状态栏为透明色
     */
    protected void SetTranslanteBar() {
        StatusBarCompat.translucentStatusBar(BaseActivity.this);
    }

    /**
     * 权限获取步骤
     * 1、清单文件中添加权限--＞2、activity或fragment中启动请求方法requestPermission，并注册EventBus-->
     * 3、在activity或fragment中重写EventBus接收到的数据-->
     * 4、在requestPermission方法中权限不存在时系统会主动弹出框提示用户选择
     * 5、activity中重写回调事件onRequestPermissionsResult-->
     * 6、当权限请求成功时，对事件进行通知(在onRequestPermissionsResult回调方法中)
     */

    String permissionEvent;

    /**
     * An empty array returns at once, posting nothing and leaving permissionEvent unchanged.
     * Otherwise the event name is stored for the result callback and posted right away if every
     * permission is already held. If not, the system dialog is shown with request code 1. Only one
     * pending name is kept, so a second request made before the first is answered replaces it.
     */
    public void requestPermission(String[] permissions, String event) {
        if (permissions.length == 0) return;

        permissionEvent = event;
        if (EasyPermissions.hasPermissions(mContext, permissions)) {   //已经具有权限
            EventBus.getDefault().post(new PermissionEvent(permissionEvent));
        } else {
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    //权限反馈
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts granted entries and posts PermissionEvent only if every requested permission was
        // granted. An interrupted request has empty arrays and posts nothing.
        if (requestCode == 1) {
            // For example, asking for camera and storage and getting only camera gives
            // grantedCount 1 against 2 permissions, so the toast is shown instead of the event.
            int grantedCount = 0;
            for (int j = 0; j < grantResults.length; j++) {
                if (grantResults[j] == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }
            if (permissions.length > 0 && permissions.length == grantedCount)
                EventBus.getDefault().post(new PermissionEvent(permissionEvent));
            else
                Toast.makeText(mContext, "权限获取失败,为了不影响您的使用,请手动开启", Toast.LENGTH_SHORT).show();
        }
    }
}
