/*
 * Lets the user pick a category, enter a title and choose an MP4 video from the device, then
 * publishes it through three chained HTTP requests. Picking a video reads its path and duration
 * from the media store, grabs a frame as a thumbnail and writes it to a JPEG file. On confirm, the
 * thumbnail upload must succeed before the video upload starts, and the video upload before the
 * final data post, because each step stores a returned value in a field that a later step sends.
 * Category choices arrive as FilterBean events over EventBus, and a successful publish posts a
 * FilterBean with empty ids before closing the screen.
 */
package com.belvoro.publishvideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.BaseBean;
import com.belvoro.publishvideo.bean.FilterBean;
import com.belvoro.publishvideo.bean.UplaodImgBean;
import com.belvoro.publishvideo.bean.UploadFileBean;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传视频
 */
public class UploadVideoActivity extends BaseActivity {

    @BindView(R.id.btn_upload_video_classify)
    TextView btnUploadVideoClassify;
    @BindView(R.id.et_upload_video_title)
    EditText etUploadVideoTitle;
    @BindView(R.id.btn_upload_video_add)
    ImageView btnUploadVideoAdd;
    @BindView(R.id.iv_upload_video_pic)
    ImageView ivUploadVideoPic;
    @BindView(R.id.btn_upload_video_play)
    ImageView btnUploadVideoPlay;
    @BindView(R.id.btn_upload_video_delete)
    ImageView btnUploadVideoDelete;
    @BindView(R.id.btn_upload_video_sure)
    TextView btnUploadVideoSure;
    /**
     * Local path of the picked video; empty means nothing is chosen, which blocks submission, and
     * the delete button resets it to empty.
     */
    private String filePath = "";
    /**
     * Remote video URL stored by uploadVideo and sent as the url parameter by uploadData.
     */
    private String videoHttp = "";
    /**
     * Remote thumbnail value stored by uploadImg and sent as the img parameter by uploadData.
     */
    private String imgHttp = "";
    /**
     * Both category ids come from onRefresh; tId is sent as cId and must be non-empty before
     * submitting, while sid is sent as sId.
     */
    private String sid = "";
    private String tId = "";
    /**
     * JPEG thumbnail written by saveBitmapFile and read by uploadImg; it stays null until a video
     * has been picked.
     */
    private File imgFile;
    /**
     * Taken from the media store's duration column and sent as the time parameter in decimal form.
     */
    private int duration;
    private String videoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers for FilterBean events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Runs on the main thread because it writes to a view; stores both ids of the chosen category
     * for the next filter screen and for uploadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(FilterBean filterBean) {
        btnUploadVideoClassify.setText(filterBean.getName());
        sid = filterBean.getSid();
        tId = filterBean.getId();
    }

    private void initViews() {
        UtilBox.setViewWidthHeight(mContext, btnUploadVideoAdd, 100, 0.33f);
        UtilBox.setViewWidthHeight(mContext, ivUploadVideoPic, 100, 0.33f);
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_upload_video;
    }

    @Override
    public String setTitleText() {
        return "上传视频";
    }

    @OnClick({R.id.btn_upload_video_classify, R.id.btn_upload_video_add, R.id.btn_upload_video_delete, R.id.btn_upload_video_play, R.id.btn_upload_video_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_video_classify:
                // 进入筛选页面
                startActivity(new Intent(mContext, ListFilterActivity.class).putExtra("id", "1").putExtra("sid", tId));
                break;
            case R.id.btn_upload_video_add:
                // 选择视频
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                // This request code must match the check in onActivityResult.
                startActivityForResult(intent, 4097);
                break;
            case R.id.btn_upload_video_delete:
                // Clearing filePath is what stops the confirm button from submitting; imgFile and
                // duration keep their old values until another video is picked.
                filePath = "";
                ivUploadVideoPic.setVisibility(View.GONE);
                btnUploadVideoDelete.setVisibility(View.GONE);
                btnUploadVideoPlay.setVisibility(View.GONE);
                btnUploadVideoAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_upload_video_play:
                startActivity(new Intent(mContext, LocalVideoActivity.class).putExtra("url", filePath));
                break;
            case R.id.btn_upload_video_sure:
                // Checks run in the order category, title, video, and the first failure shows a
                // toast and returns before any request starts.
                if (TextUtils.isEmpty(tId)) {
                    Toast.makeText(mContext, "请选择分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etUploadVideoTitle.getText().toString().trim())) {
                    Toast.makeText(mContext, "请填写视频标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(mContext, "请选择上传的视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress dialog stays open across all three requests; each request's error
                // callback and non-success branch dismiss it, as does the final response.
                UtilBox.showDialog(mContext, "");
                // 上传缩略图
                uploadImg();
                break;
        }
    }

    /**
     * 上传缩略图
     */
    private void uploadImg() {
        // The same type and dir values are sent with the video upload.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("dir", "upload");
        // The multipart part is named file, and its file name is "file." plus the original
        // extension, so temp.jpg is sent as file.jpg.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8087/fbsp/api/home/uploadImage")
                .addFile("file", "file" + "." + imgFile.getName().substring(imgFile.getName().lastIndexOf(".") + 1), imgFile)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("上传缩略图", "onResponse: " + response);
                        UplaodImgBean uplaodImgBean = JSON.parseObject(response, UplaodImgBean.class);
                        // Only error_code 0 continues the chain, and the image value is stored
                        // before uploadVideo runs because uploadData reads it later.
                        if (uplaodImgBean.getError_code() == 0) {
                            imgHttp = uplaodImgBean.getData().getImage();
                            //上传视频
                            uploadVideo();
                        } else {
                            UtilBox.dismissDialog();
                        }
                    }
                });
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("dir", "upload");
        // Uploads the picked video itself, renamed the same way as the thumbnail:
        // /storage/x/clip.mp4 is sent as file.mp4.
        File file = new File(filePath);
        // Read, write and connect timeouts are each 120 * 1000 = 120000 ms and are set only on
        // this request.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8087/fbsp/api/home/uploadFile")
                .addFile("file", "file" + "." + file.getName().substring(file.getName().lastIndexOf(".") + 1), file)
                .params(params)
                .build()
                .readTimeOut(120 * 1000)
                .writeTimeOut(120 * 1000)
                .connTimeOut(120 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("上传视频", "onResponse: " + response);
                        UploadFileBean uploadFileBean = JSON.parseObject(response, UploadFileBean.class);
                        // This response reports success through error and the address through url,
                        // a different shape from the image upload's error_code and data.image.
                        if (uploadFileBean.getError() == 0) {
                            videoHttp = uploadFileBean.getUrl();
                            // 上传数据
                            uploadData();
                        } else {
                            UtilBox.dismissDialog();
                        }
                    }
                });
    }

    /**
     * 上传数据
     */
    private void uploadData() {
        // Gathers everything earlier steps stored: the user id from shared preferences, both
        // category ids, the trimmed title, the duration and both remote values; type is fixed at 1
        // as in the uploads.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("sId", sid);
        params.put("cId", tId);
        params.put("title", etUploadVideoTitle.getText().toString().trim());
        params.put("time", duration + "");
        params.put("type", "1");
        params.put("url", videoHttp);
        params.put("img", imgHttp);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8087/fbsp/api/home/uploadData")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        // Dismisses first so the dialog closes whatever the code is; on a non-zero
                        // code the screen stays open with its inputs.
                        UtilBox.dismissDialog();
                        Log.e("发布视频", "onResponse: " + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            // Broadcasts a FilterBean with empty id and sid to subscribers, then
                            // closes the screen.
                            FilterBean filterBean = new FilterBean();
                            filterBean.setId("");
                            filterBean.setSid("");
                            EventBus.getDefault().post(filterBean);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and a null intent.
        if (requestCode == 4097) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    getVideo(data);
                }
            }
        }

    }

    /**
     * Queries the picked content URI and reads only the first row; the _data column gives the file
     * path used for preview playback and for the upload.
     */
    private void getVideo(Intent data) {
        Uri uri = data.getData();//这个是视频的Uri
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                // Accepts only an mp4 extension, in any letter case; anything else clears filePath
                // and returns before the thumbnail is made.
                if (!getFormatName(filePath).equalsIgnoreCase("mp4")) {
                    filePath = "";
                    Toast.makeText(mContext, "请上传mp4格式的视频", Toast.LENGTH_SHORT).show();
                    // Closed here because this early return skips the close at the end of the
                    // method.
                    cursor.close();
                    return;
                }
                duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                videoPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                int imageid = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                //获取资料中的缩略图
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(filePath);
                Bitmap bitmap = retriever.getFrameAtTime();
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Must run before confirm is pressed, since uploadImg reads imgFile.
                saveBitmapFile(bitmap);
                ivUploadVideoPic.setVisibility(View.VISIBLE);
                btnUploadVideoDelete.setVisibility(View.VISIBLE);
                btnUploadVideoPlay.setVisibility(View.VISIBLE);
                btnUploadVideoAdd.setVisibility(View.GONE);
                ivUploadVideoPic.setImageBitmap(bitmap);
            }
            cursor.close();
        }
    }

    /**
     * Returns the text after the last dot of the trimmed path, or empty when there is no dot:
     * "a/b.MP4" gives "MP4" and "video" gives "", while a dot in a folder name also counts, so
     * "dir.x/video" gives "x/video".
     */
    public static String getFormatName(String path) {
        String[] nameSplit = path.trim().split("\\.");
        if (nameSplit.length >= 2) {
            return nameSplit[nameSplit.length - 1];
        } else {
            return "";
        }
    }

    public void saveBitmapFile(Bitmap bitmap) {
        // Always the same temp.jpg in the external storage root, so each pick overwrites the
        // previous thumbnail.
        imgFile = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");//将要保存图片的路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFile))) {
            // Quality 100 is the highest JPEG setting; a write failure only prints a stack trace.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so that events no longer reach this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
