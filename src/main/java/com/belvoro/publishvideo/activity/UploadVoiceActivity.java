/*
 * Publish-audio form: it works like the document form, but it only lets the user pick audio and
 * also records the track's length. After a file is picked, getVoice reads its duration with
 * MediaMetadataRetriever, and uploadData later sends it as "time". The confirm button checks
 * category, title and file in that order, uploadVoice posts the file, and when error is 0 it
 * stores the returned URL and chains into uploadData. On success, an empty FilterBean is broadcast
 * and the activity finishes; category choices arrive through the EventBus subscription, which is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.belvoro.publishvideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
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
import com.belvoro.publishvideo.bean.UploadFileBean;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传音频
 */
public class UploadVoiceActivity extends BaseActivity {

    @BindView(R.id.btn_upload_voice_classify)
    TextView btnUploadVoiceClassify;
    @BindView(R.id.et_upload_voice_title)
    EditText etUploadVoiceTitle;
    @BindView(R.id.btn_upload_voice_add)
    ImageView btnUploadVoiceAdd;
    @BindView(R.id.iv_upload_voice_pic)
    ImageView ivUploadVoicePic;
    @BindView(R.id.btn_upload_voice_delete)
    ImageView btnUploadVoiceDelete;
    @BindView(R.id.btn_upload_voice_sure)
    TextView btnUploadVoiceSure;
    /**
     * An empty value means no audio is picked; getVoice sets it, the delete button clears it, and
     * confirm checks it.
     */
    private String filePath = "";
    /**
     * URL returned by the file upload, read only by uploadData.
     */
    private String voiceHttp = "";
    /**
     * These map to the "sId" and "cId" request fields and are filled from the FilterBean chosen on
     * the filter screen.
     */
    private String sid = "";
    private String tId = "";
    /**
     * Length in milliseconds from the most recent successful pick; deleting the selection does not
     * reset it.
     */
    private int duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(FilterBean filterBean) {
        btnUploadVoiceClassify.setText(filterBean.getName());
        sid = filterBean.getSid();
        tId = filterBean.getId();
    }

    private void initViews() {
        UtilBox.setViewWidthHeight(mContext, btnUploadVoiceAdd, 100, 0.33f);
        UtilBox.setViewWidthHeight(mContext, ivUploadVoicePic, 100, 0.33f);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_upload_voice;
    }

    @Override
    public String setTitleText() {
        return "上传音频";
    }

    @OnClick({R.id.btn_upload_voice_classify, R.id.btn_upload_voice_add, R.id.iv_upload_voice_pic, R.id.btn_upload_voice_delete, R.id.btn_upload_voice_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_voice_classify:
                // 进入筛选页面
                startActivity(new Intent(mContext, ListFilterActivity.class).putExtra("id", "2").putExtra("sid", tId));
                break;
            case R.id.btn_upload_voice_add:
                // 选择音频
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*").addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 4097);
                break;
            case R.id.iv_upload_voice_pic:
                // The preview receives the local path, which is either the original file path or
                // the copy.
                startActivity(new Intent(mContext, LocalVoiceDetailActivity.class).putExtra("path", filePath));
                break;
            case R.id.btn_upload_voice_delete:
                filePath = "";
                ivUploadVoicePic.setVisibility(View.GONE);
                btnUploadVoiceDelete.setVisibility(View.GONE);
                btnUploadVoiceAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_upload_voice_sure:
                // The first failed check shows its toast and stops, so the upload starts only when
                // all three are present.
                if (TextUtils.isEmpty(tId)) {
                    Toast.makeText(mContext, "请选择分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etUploadVoiceTitle.getText().toString().trim())) {
                    Toast.makeText(mContext, "请填写音频标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(mContext, "请选择上传的音频", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every error branch below dismisses this dialog, but after a successful first
                // step it stays up until uploadData responds.
                UtilBox.showDialog(mContext, "");
                // 上传音频
                uploadVoice();
                break;
        }
    }

    /**
     * 上传音频
     */
    private void uploadVoice() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("dir", "upload");
        File file = new File(filePath);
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
                        Log.e("上传音频", "onResponse: " + response);
                        UploadFileBean uploadFileBean = JSON.parseObject(response, UploadFileBean.class);
                        // Only error 0 continues to the metadata step; any other value closes the
                        // dialog without a message.
                        if (uploadFileBean.getError() == 0) {
                            voiceHttp = uploadFileBean.getUrl();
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
        HashMap<String, String> params = new HashMap<>();
        // This is the id stored by LoginActivity after login.
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("sId", sid);
        params.put("cId", tId);
        params.put("title", etUploadVoiceTitle.getText().toString().trim());
        // Sent as a decimal string of milliseconds, for example 183000 for a 3:03 track.
        params.put("time", duration + "");
        params.put("type", "2");
        params.put("url", voiceHttp);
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
                        UtilBox.dismissDialog();
                        Log.e("发布音频", "onResponse: " + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // When the code is not 0, the dialog is already dismissed and the form
                        // stays with no feedback.
                        if (baseBean.getCode() == 0) {
                            // The empty ids make MainActivity's onRefresh clear its current
                            // filter.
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
        // Cancelled or empty picker results leave the current selection as it was.
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK && data != null) {
            getVoice(data.getData());
        }
    }

    private void getVoice(Uri uri) {
        // content://的音频先复制到本地文件
        filePath = "file".equals(uri.getScheme()) ? uri.getPath() : copyFile(uri);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // 音频时长(毫秒)
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The data source is always a local path here, either the original file or the copy from
        // copyFile.
        retriever.setDataSource(filePath);
        // The duration metadata is a string of milliseconds, for example "183000", which is parsed
        // to the int 183000.
        duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            // release is declared to throw IOException here, so the exception is caught and only
            // logged, and the views still switch to the picked state.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ivUploadVoicePic.setVisibility(View.VISIBLE);
        btnUploadVoiceDelete.setVisibility(View.VISIBLE);
        btnUploadVoiceAdd.setVisibility(View.GONE);
    }

    private String copyFile(Uri uri) {
        // Starts from the last URI path segment and switches to DISPLAY_NAME when the provider
        // query returns a row.
        String name = new File(uri.getPath()).getName();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
            cursor.close();
        }
        // Copies go under UtilBox.getFile(mContext, "/voice"), so a later pick with the same
        // display name overwrites the earlier copy.
        File file = new File(UtilBox.getFile(mContext, "/voice"), name);
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty result tells getVoice that nothing usable was picked.
            return "";
        }
        return file.getPath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
