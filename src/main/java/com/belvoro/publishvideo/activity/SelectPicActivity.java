/*
 * Shows a small chooser with camera, gallery and cancel actions, opened with a fade and a
 * transparent status bar. The camera path checks for, or requests, camera and storage permissions
 * and opens the camera only when every one is granted. The gallery path opens single or multiple
 * selection depending on the "total" extra. GalleryFinal reports picked photos through callbacks
 * that store the PhotoInfo list as "resultList" on the Intent and set RESULT_OK. The activity
 * finishes on cancel and whenever it restarts after another screen covered it.
 */
package com.belvoro.publishvideo.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.StatusBarCompat;

import java.io.Serializable;
import java.util.List;

/**
 * 选择图片
 */
public class SelectPicActivity extends FragmentActivity {

    @BindView(R.id.tv_uploadPic_camera)
    TextView tvUploadPicCamera;
    @BindView(R.id.tv_uploadPic_picture)
    TextView tvUploadPicPicture;
    @BindView(R.id.tv_uploadPic_cancel)
    TextView tvUploadPicCancel;
    /**
     * Set to this in onCreate and used for the permission check and for toasts.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity fades in when it opens, and finish applies the same pair of animations when
        // it closes.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        setContentView(R.layout.activity_select_pic);
        mContext = this;
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_uploadPic_camera, R.id.tv_uploadPic_picture, R.id.tv_uploadPic_cancel})
    public void OnClick(View view) {
        // The generated binding class sends all three buttons here, so they are told apart by view
        // id.
        switch (view.getId()) {
            case R.id.tv_uploadPic_cancel:
                finish();
                break;
            case R.id.tv_uploadPic_camera:

                // The camera path requests both permissions under request code 1.
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.tv_uploadPic_picture:
                initPicture();
                break;
        }
    }

    // 申请权限
    public void requestPermission(String[] permissions) {
        //已有权限则直接打开相机
        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            initCamera();
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts grants. The camera opens only if every requested
        // permission was granted. An interrupted request has empty arrays and opens nothing.
        int grantedCount = 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedCount++;
            }
        }
        // For example, if two permissions are requested and both are granted, 2 equals 2 and the
        // camera opens. If one is denied, the count is 1 and the toast is shown.
        if (permissions.length > 0 && permissions.length == grantedCount) {
            initCamera();
        } else {
            Toast.makeText(mContext, "权限获取失败,为了不影响您的使用,请手动开启", Toast.LENGTH_SHORT).show();
        }
    }

    private void initCamera() {
        // The camera uses request code 0 and both gallery calls use 1. The result list is cast to
        // Serializable so it can travel as an Intent extra.
        GalleryFinal.openCamera(0, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // The photos are put onto the Intent that started this activity, and that Intent
                // becomes the result data.
                setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) resultList));
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    private void initPicture() {
        // A total of 0, which also covers a missing extra, means single selection. Otherwise the
        // number of open slots is total minus size. For example, total 9 with size 3 allows up to
        // 6 more.
        if (getIntent().getIntExtra("total", 0) == 0) {
            GalleryFinal.openGallerySingle(1, new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) resultList));
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {

                }
            });
        } else {
            GalleryFinal.openGalleryMuti(1, getIntent().getIntExtra("total", 0)-getIntent().getIntExtra("size", 0), new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                    setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) resultList));
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {

                }
            });
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this activity after the camera or gallery screen closes the chooser,
        // returning whatever result the callback set.
        finish();
    }

    @Override
    public void finish() {
        // The transition is set before super.finish so the close uses the same fade as the open.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        super.finish();
    }
}
