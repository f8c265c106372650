/*
 * Lets the user pick a category, type a title and choose pictures up to a limit, then uploads the
 * pictures and publishes a record pointing at the returned image address. The picture list holds
 * file paths plus a trailing "add" placeholder, which the grid adapter shows as the add button.
 * The selection, deletion and result handlers keep that placeholder at the end while there is
 * room. The chosen category arrives as an EventBus FilterBean event, delivered between register in
 * onCreate and unregister in onDestroy. Submitting runs two requests in order: uploadPic sends the
 * files, and only on its success does uploadData post the form.
 */
package com.belvoro.publishvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.adapter.UploadPicAdapter;
import com.belvoro.publishvideo.bean.BaseBean;
import com.belvoro.publishvideo.bean.FilterBean;
import com.belvoro.publishvideo.bean.UplaodImgBean;
import com.belvoro.publishvideo.utils.OnItemClickListener;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadPicActivity extends BaseActivity {

    @BindView(R.id.btn_upload_pic_classify)
    TextView btnUploadPicClassify;
    @BindView(R.id.et_upload_pic_title)
    EditText etUploadPicTitle;
    @BindView(R.id.rv_upload_pic_list)
    RecyclerView rvUploadPicList;
    @BindView(R.id.btn_upload_pic_sure)
    TextView btnUploadPicSure;

    private UploadPicAdapter picAdapter;

    private String filePath = "";
    /**
     * Picture limit. It is passed to the picker as total, and a list of picSize + 1 entries means
     * the placeholder must be dropped.
     */
    private int picSize = 9;
    private List<String> list = new ArrayList<>();
    /**
     * Both ids are filled only by onRefresh. An empty tId blocks submission, and the pair is sent
     * as sId and cId.
     */
    private String sid = "";
    private String tId = "";

    /**
     * Image address from the upload response, set just before uploadData reads it as url.
     */
    private String imgHttp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Receives every FilterBean posted on the bus, on the main thread, and takes the category name
     * and both ids from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(FilterBean bean) {
        btnUploadPicClassify.setText(bean.getName());
        sid = bean.getSid();
        tId = bean.getId();
    }

    private void initViews() {
        // "add" is the placeholder entry shown as the add-picture button
        list.add("add");
        rvUploadPicList.setNestedScrollingEnabled(false);
        rvUploadPicList.setFocusable(false);
        rvUploadPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new UploadPicAdapter(mContext, list);
        rvUploadPicList.setAdapter(picAdapter);

        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.defaultPic:
                        // Passes the limit and the count of real pictures, which is the list
                        // length minus one when the last entry is the placeholder; two pictures
                        // plus "add" gives size 2.
                        startActivityForResult(new Intent(mContext, SelectPicActivity.class)
                                .putExtra("total", picSize)
                                .putExtra("size", "add".equals(list.get(list.size() - 1)) ? list.size() - 1 : list.size()), 4097);
                        break;
                    case R.id.deletePic:
                        // Deleting from a full list of nine pictures leaves eight and no
                        // placeholder, so "add" is appended back at the end.
                        list.remove(position);
                        if (!list.get(list.size() - 1).equals("add")) {
                            list.add("add");
                        }
                        picAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4097 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker's chosen photos are read as a serializable PhotoInfo list under
                // resultList.
                List<PhotoInfo> photoList = (List<PhotoInfo>) data.getSerializableExtra("resultList");
                for (PhotoInfo photo : photoList) {
                    // Each path is inserted at index 0, so the new pictures land before the
                    // existing ones, in reverse of the returned order, and the placeholder stays
                    // last.
                    list.add(0, photo.getPhotoPath());
                }

                // limit reached: drop the trailing add placeholder
                if (list.size() == picSize + 1) {
                    // For example, nine pictures plus the placeholder make ten entries, so the
                    // tenth, "add", is removed.
                    list.remove(list.size() - 1);
                }
                picAdapter.notifyDataSetChanged();

                UtilBox.Log("图片地址:" + list.toString());
            }
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_upload_pic;
    }

    @Override
    public String setTitleText() {
        return "上传图片";
    }

    @OnClick({R.id.btn_upload_pic_classify, R.id.btn_upload_pic_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_upload_pic_classify:
                // No result is awaited here; the category fields change only when onRefresh
                // receives an event.
                startActivity(new Intent(mContext, ListFilterActivity.class).putExtra("id", "4").putExtra("sid", tId));
                break;
            case R.id.btn_upload_pic_sure:
                if (TextUtils.isEmpty(tId)) {
                    Toast.makeText(mContext, "请选择分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etUploadPicTitle.getText().toString().trim())) {
                    Toast.makeText(mContext, "请填写图片标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With a limit of nine, a single entry can only be the placeholder, so it means no
                // picture was chosen.
                if (list.size() == 1) {
                    Toast.makeText(mContext, "请选择上传的图片", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The request callbacks close this dialog on either request's error, on a non-zero
                // upload error_code, or when the publish response arrives.
                UtilBox.showDialog(mContext, "");
                uploadPic();
                break;
        }
    }

    private void uploadPic() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("dir", "upload");
        PostFormBuilder builder = OkHttpUtils.post()
                .url("http://203.0.113.10:8087/fbsp/api/home/uploadImage");
        for (String path : list) {
            // The placeholder is skipped, and every real path is added under the same part name
            // "file".
            if (!path.equals("add")) {
                File file = new File(path);
                // Only the extension of the local name is kept: photo.jpg is sent as file.jpg. A
                // name with no dot gives lastIndexOf -1, so the whole name becomes the extension.
                builder.addFile("file", "file." + file.getName().substring(file.getName().lastIndexOf(".") + 1), file);
            }
        }
        builder.params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.TER(mContext);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("上传图片", "onResponse: " + response);
                        UplaodImgBean uplaodImgBean = JSON.parseObject(response, UplaodImgBean.class);
                        // error_code 0 means success. Because uploadData is only called from here,
                        // the publish request never starts without an image address.
                        if (uplaodImgBean.getError_code() == 0) {
                            imgHttp = uplaodImgBean.getData().getImage();
                            uploadData();

                        } else {
                            UtilBox.dismissDialog();
                        }

                    }

                });
    }

    private void uploadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("sId", sid);
        map.put("cId", tId);
        map.put("title", etUploadPicTitle.getText().toString().trim());
        // Same "4" that is passed as id to the category screen.
        map.put("type", "4");
        map.put("url", imgHttp);
        OkHttpUtils.post()
                .url("http://203.0.113.10:8087/fbsp/api/home/uploadData")
                .params(map)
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
                        Log.e("发布图片", "onResponse: " + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // On code 0, a FilterBean with empty id and sid is posted to the bus
                        // before finishing, so any subscriber gets a cleared category.
                        if (baseBean.getCode() == 0) {
                            FilterBean bean = new FilterBean();
                            bean.setId("");
                            bean.setSid("");
                            EventBus.getDefault().post(bean);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops delivering to and referencing this
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
