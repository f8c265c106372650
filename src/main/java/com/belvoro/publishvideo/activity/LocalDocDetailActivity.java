/*
 * Shows a local document in a TbsReaderView that fills the fl_doc_box container, opening the path
 * passed in the "path" intent extra. onCreate binds the views, registers for EventBus events,
 * builds the reader view and then calls openFile. If the reader cannot pre-open the file's type,
 * openFile shows a non-cancelable progress dialog instead. ProgressBean events, delivered on the
 * main thread, then move that dialog's bar. The event that marks completion dismisses the dialog
 * and calls openFile again with the stored path. onDestroy unregisters from EventBus and stops the
 * reader view.
 */
package com.belvoro.publishvideo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.ProgressBean;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文档详情
 */
public class LocalDocDetailActivity extends BaseActivity {

    @BindView(R.id.fl_doc_box)
    FrameLayout flDocBox;
    private TbsReaderView tbsReaderView;
    /**
     * Temp directory passed to the reader as tempPath. It is built from the external storage root
     * when the activity object is constructed.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + File.separator + "temp";
    /**
     * Assigned only when preOpen returns false and null until then, which is why onRefresh checks
     * it before each use.
     */
    private ProgressDialog progressDialog;
    private boolean isLoad;
    /**
     * Kept so onRefresh can reopen the same document once loading completes. It is null if the
     * intent carries no "path" extra.
     */
    private String path;

    public int setBaseView() {
        return R.layout.activity_local_doc_detail;
    }

    public String setTitleText() {
        return "文档详情";
    }

    /**
     * Order matters here. ButterKnife.bind must set flDocBox before initViews adds the reader to
     * it, and the reader must exist before openFile calls preOpen on it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        path = getIntent().getStringExtra("path");
        openFile(path);
    }

    /**
     * Both branches act only while the dialog is showing, so events that arrive when no dialog was
     * created are ignored. The completion branch also dismisses the dialog, so a repeated
     * completion event fails the isShowing check and does not reopen the file a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ProgressBean progressBean) {
        if (progressBean.isOver()) {    //加载完成
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                openFile(path);
            }
        } else {  //加载进度
            if (progressDialog != null && progressDialog.isShowing()) {  //dialog正在加载中才允许更新进度条
                progressDialog.setProgress(progressBean.getProgress());
            }

        }
    }

    /**
     * Creates the reader with a callback that handles no actions and adds it to the bound
     * container.
     */
    private void initViews() {
        TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback() {
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        };
        tbsReaderView = new TbsReaderView(this, readerCallback);
        flDocBox.addView(tbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A failed mkdir is only logged, and opening goes on. When preOpen returns true, the bundle is
     * handed to openFile. When it returns false, a 0 to 100 horizontal dialog is shown and the
     * bundle is dropped; the bundle is rebuilt when onRefresh calls this method again.
     */
    private void openFile(String filePath) {
        File bsReaderTempFile = new File(tbsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            Log.e("print", "准备创建/TbsReaderTemp！！");
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                Log.e("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);  //要加载的文档路径
        bundle.putString("tempPath", tbsReaderTemp);  //临时文件目录
        // The type is the extension from getFileType, which is an empty string when the path is
        // empty or has no dot.
        boolean result = tbsReaderView.preOpen(getFileType(filePath), false);
        if (result) {
            //加载成功
            tbsReaderView.openFile(bundle);  //加载成功的话调用
        } else {
            //加载失败需要后台下载一个加载器
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("第一次需要加载浏览内核,请勿退出");
            progressDialog.setMessage("请稍候...");
            progressDialog.setProgress(0);
            progressDialog.setMax(100);
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Returns the text after the last dot, with no change of case. For example,
     * "/sdcard/report.docx" gives "docx", "X.PDF" gives "PDF", and "notes." gives an empty string.
     */
    private String getFileType(String filePath) {
        //filePath为空时返回空串
        if (TextUtils.isEmpty(filePath)) {
            Log.d("print", "filePath---->null");
            return "";
        }
        Log.d("print", "filePath:" + filePath);
        int dotIndex = filePath.lastIndexOf('.');
        //当filePath中不存在"."时
        if (dotIndex <= -1) {
            Log.d("print", "dotIndex <= -1");
            return "";
        }
        String fileType = filePath.substring(dotIndex + 1);
        Log.d("print", "filePath.substring(dotIndex + 1)------>" + fileType);
        //先得到文档的格式,再判断是否加载文档浏览模块
        return fileType;
    }

    /**
     * Unregistering stops the bus from delivering events to this activity and from holding a
     * reference to it. onStop is called only if initViews created the reader.
     */
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }
}
