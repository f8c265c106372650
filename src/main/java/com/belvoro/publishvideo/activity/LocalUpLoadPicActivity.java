/*
 * Presents a transparent sheet with three choices: take a photo, pick from the gallery, or cancel.
 * The camera choice first checks CAMERA and WRITE_EXTERNAL_STORAGE and requests them with code 1
 * when missing. It then opens the library camera, and onActivityResult reads the photo. The
 * gallery choice opens the RxGalleryFinal picker in single or multiple mode, depending on the
 * "total" extra. Both the camera and gallery results put the chosen paths into the launching
 * intent as the serializable "resultList" extra, with RESULT_OK. The shared list is cleared and
 * refilled by each result, and onRestart finishes the activity.
 */
package com.belvoro.publishvideo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

import cn.finalteam.galleryfinal.permission.EasyPermissions;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.StatusBarCompat;
import com.belvoro.publishvideo.utils.UtilBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于上传图片
 */
public class LocalUpLoadPicActivity extends FragmentActivity {
    @BindView(R.id.tv_uploadPic_camera)
    TextView tvUploadPicCamera;
    @BindView(R.id.tv_uploadPic_picture)
    TextView tvUploadPicPicture;
    @BindView(R.id.tv_uploadPic_cancel)
    TextView tvUploadPicCancel;
    Context mContext;
    /**
     * Holds only the paths of the latest result. Each handler clears it before adding, so a later
     * pick replaces an earlier one instead of appending.
     */
    List<String> list;

    /**
     * The same fade pair is applied here and in finish. The multi-select listener is set on a
     * singleton of the gallery library, and the anonymous listener keeps a reference to this
     * activity, so onDestroy clears it again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        StatusBarCompat.setStatusBarColor(LocalUpLoadPicActivity.this, ContextCompat.getColor(LocalUpLoadPicActivity.this, R.color.transparent));//透明状态栏
        setContentView(R.layout.activity_local_upload_pic);
        mContext = this;
        ButterKnife.bind(this);
        list = new ArrayList<>();
        RxGalleryListener.getInstance().setMultiImageCheckedListener(new IMultiImageCheckedListener() {
            @Override
            public void selectedImg(Object item, boolean isChecked) {
                UtilBox.Log(isChecked ? "选中" : "取消选中");
            }

            @Override
            public void selectedImgMax(Object item, boolean isChecked, int maxSize) {
                // maxSize is the limit reported by the gallery library when the user tries to
                // select past it.
                Toast.makeText(getBaseContext(), "你最多只能选择" + maxSize + "张图片", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The binding routes all three views here. Any other id falls to default and does nothing.
     */
    @OnClick({R.id.tv_uploadPic_camera, R.id.tv_uploadPic_cancel, R.id.tv_uploadPic_picture})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_uploadPic_camera:  //相机
                requestPermission(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.tv_uploadPic_picture:  //相册
                initPicture();
                break;
            case R.id.tv_uploadPic_cancel:  //取消
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 动态获取拍照权限
     */
    public void requestPermission(String[] permissions) {
        if (EasyPermissions.hasPermissions(mContext, permissions)) {  //已经获得权限
            initCamera();
        } else { //申请权限
            ActivityCompat.requestPermissions(LocalUpLoadPicActivity.this, permissions, 1);
        }
    }

    /***
     * 权限回调
     * @param requestCode  自己定义 就是上面 requestPermissions(1) 的值
     * @param permissions  申请的权限们
     * @param grantResults 返回权限授予结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts granted entries. The camera opens only if every requested
        // permission was granted.
        int grantedCount = 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//同意权限申请
                grantedCount++;
            }
        }
        // The length check treats an empty result as failure; Android returns empty arrays when
        // the request is interrupted. For example, CAMERA granted and storage denied gives
        // grantedCount 1 against 2 permissions, so the toast is shown instead of the camera.
        if (permissions.length > 0 && permissions.length == grantedCount) {
            initCamera();
        } else {
            Toast.makeText(mContext, "权限获取失败,为了不影响您的使用,请手动开启", Toast.LENGTH_SHORT).show();        }
    }

    /***
     * 打开自定义相机
     */
    private void initCamera() {
        // No result is handled here. onActivityResult looks for request code 19001 and reads the
        // library's fileImagePath.
        RxGalleryFinalApi.openZKCamera(LocalUpLoadPicActivity.this);
    }


    /**
     * 打开相册
     */
    private void initPicture() {
        // A "total" of 0 (also the default) means single choice. Any other value means multiple
        // choice, capped at total minus the "size" extra, which defaults to 0. For example, total
        // 9 and size 3 allow at most 6 more images.
        int total = getIntent().getIntExtra("total", 0);
        if (total == 0) {  //单选
            RxGalleryFinal
                    .with(LocalUpLoadPicActivity.this)
                    .image()
                    .radio()
                    .imageLoader(ImageLoaderType.GLIDE)
                    .hideCamera()
                    .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                        @Override
                        protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                            list.clear();
                            list.add(imageRadioResultEvent.getResult().getOriginalPath());
                            // setResult only records the result. The activity itself is finished
                            // by onRestart or by the user.
                            setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) list));
                        }
                    })
                    .openGallery();
        } else {  //多选
            RxGalleryFinal
                    .with(LocalUpLoadPicActivity.this)
                    .image()
                    .multiple()
                    .maxSize(total - getIntent().getIntExtra("size", 0))
                    .imageLoader(ImageLoaderType.GLIDE)
                    .hideCamera()
                    .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            list.clear();
                            // Paths are copied in the order the event lists them, using each
                            // item's original path.
                            for (int i = 0; i < imageMultipleResultEvent.getResult().size(); i++) {
                                list.add(imageMultipleResultEvent.getResult().get(i).getOriginalPath());
                            }
                            setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) list));
                        }
                    })
                    .openGallery();
        }
    }

    /**
     * 返回从拍照界面回来的图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 19001 with RESULT_OK counts as a camera result. The path comes from
        // the library's static fileImagePath, and data is not read. Any other code, or a cancel,
        // leaves the list and the result untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            list.clear();
            list.add(RxGalleryFinalApi.fileImagePath.getPath());
            setResult(RESULT_OK, getIntent().putExtra("resultList", (Serializable) list));
        }
    }


    /**
     * 从拍照界面返回后操作
     */
    @Override
    protected void onRestart() {
        // Finishes whenever the activity comes back after being stopped, for example when the
        // camera or gallery screen closes, or when the user returns to the app.
        super.onRestart();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxGalleryListener.getInstance().setMultiImageCheckedListener(null);
    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        super.finish();
    }
}
