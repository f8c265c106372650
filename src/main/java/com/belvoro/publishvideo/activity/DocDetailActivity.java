/*
 * Shows one document item: the header views are filled from the serialized item in the intent,
 * then the file is downloaded on a worker thread into the cache directory and opened in a
 * TbsReaderView that fills the frame container. downloadFile writes to the shared path field and,
 * back on the main thread, calls openFile. If the reader cannot pre-open the file type, openFile
 * shows a progress dialog instead. onRefresh then updates that dialog from ProgressBean events
 * and, when an event reports completion, calls openFile again with the same path. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, where it also stops the reader
 * view.
 */
package com.belvoro.publishvideo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.bean.ProgressBean;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文档详情: 先把文档下载到本地, 再用TbsReaderView打开
 */
public class DocDetailActivity extends BaseActivity {

    @BindView(R.id.tv_doc_detail_title)
    TextView tvDocDetailTitle;
    @BindView(R.id.iv_doc_detail_head)
    ImageView ivDocDetailHead;
    @BindView(R.id.tv_doc_detail_name)
    TextView tvDocDetailName;
    @BindView(R.id.tv_doc_detail_time)
    TextView tvDocDetailTime;
    @BindView(R.id.fl_doc_box)
    FrameLayout flDocBox;
    private TbsReaderView tbsReaderView;
    /**
     * Scratch directory passed to the reader as tempPath; openFile creates it on first use if it
     * does not exist.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + File.separator + "temp";
    /**
     * Stays null until openFile finds that preOpen failed; onRefresh acts only while this dialog
     * is showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Local target of the download, set in initViews before downloadFile starts, then read by the
     * worker thread and by openFile.
     */
    private String path;

    @Override
    public int setBaseView() {
        return R.layout.activity_doc_detail;
    }

    @Override
    public String setTitleText() {
        return "文档详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        // The "data" extra must hold a FileListBean.DataBean, because the title, author, time,
        // avatar and file link all come from it.
        FileListBean.DataBean dataBean = (FileListBean.DataBean) getIntent().getSerializableExtra("data");
        tvDocDetailTitle.setText(dataBean.getTitle());
        tvDocDetailName.setText(dataBean.getNickname());
        // createTime goes straight into Date, so it is read as milliseconds since the epoch.
        tvDocDetailTime.setText(UtilBox.dateformat2.format(new Date(dataBean.getCreateTime())));
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + dataBean.getM_img(), ivDocDetailHead);
        TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback() {
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        };
        tbsReaderView = new TbsReaderView(this, readerCallback);
        flDocBox.addView(tbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String link = dataBean.getF_link();
        // 本地文件名沿用链接的文件名, 保留后缀供getFileType判断格式
        path = new File(getCacheDir(), link.substring(link.lastIndexOf('/') + 1)).getAbsolutePath();
        // The link is relative, so the same server base used for the avatar is put in front of it.
        downloadFile("http://203.0.113.10:8087/fbsp/" + link);
    }

    /**
     * 在子线程下载文档, 完成后回到主线程打开
     */
    private void downloadFile(final String url) {
        // The loading dialog is shown before the thread starts and is dismissed in the UI runnable
        // below, whether the download succeeded or failed.
        UtilBox.showDialog(mContext, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    // execute() blocks until the response arrives, which is why this call runs on
                    // its own thread and not on the main thread.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    // A non-success status leaves ok false, so the user sees UtilBox.TER exactly
                    // as for a thrown exception.
                    if (response.isSuccessful()) {
                        InputStream in = response.body().byteStream();
                        FileOutputStream out = new FileOutputStream(path);
                        byte[] buf = new byte[8192];
                        int len;
                        // Copies in 8 KB chunks until read returns -1 at the end of the body.
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        out.close();
                        in.close();
                        ok = true;
                    }
                } catch (Exception e) {
                    Log.e("print", "文档下载失败: " + e);
                }
                // The result is copied into a final local so the inner runnable can read it.
                final boolean success = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UtilBox.dismissDialog();
                        // The dialog is dismissed first, then a finishing activity returns early
                        // so the reader is not opened on a closing screen.
                        if (isFinishing()) return;
                        if (success) {
                            openFile(path);
                        } else {
                            UtilBox.TER(mContext);
                        }
                    }
                });
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ProgressBean progressBean) {
        // A completion event opens the file only if the dialog is showing, which happens only
        // after openFile took its preOpen-failed branch; otherwise the event is ignored.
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

    private void openFile(String filePath) {
        File bsReaderTempFile = new File(tbsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            // If the directory cannot be created, the failure is only logged and opening goes on
            // anyway.
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                Log.e("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);  //要加载的文档路径
        bundle.putString("tempPath", tbsReaderTemp);  //临时文件目录
        // The type is the file extension from getFileType; for example ".../cache/report.pdf"
        // gives "pdf".
        boolean result = tbsReaderView.preOpen(getFileType(filePath), false);
        if (result) {
            tbsReaderView.openFile(bundle);
        } else {
            //加载失败需要后台下载一个加载器
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("第一次需要加载浏览内核,请勿退出");
            progressDialog.setMessage("请稍候...");
            progressDialog.setProgress(0);
            progressDialog.setMax(100);
            progressDialog.show();
            // Making the dialog non-cancelable means only the completion event in onRefresh closes
            // it.
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Returns the text after the last dot in the path, for example "a/b.docx" gives "docx"; an
     * empty path or a path with no dot gives "".
     */
    private String getFileType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        int dotIndex = filePath.lastIndexOf('.');
        if (dotIndex <= -1) {
            return "";
        }
        return filePath.substring(dotIndex + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from delivering ProgressBean events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
    }
}
