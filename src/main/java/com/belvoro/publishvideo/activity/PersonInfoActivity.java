/*
 * Lets the user view and edit their profile: avatar, nickname, phone, sex and birthday. On
 * creation it posts the stored userId to the personInfo endpoint and fills the form from the
 * reply. The avatar, sex and birthday controls open a picker activity, a dialog and a date picker,
 * each of which writes into the fields and views. Saving validates the form, then either uploads a
 * newly picked image and chains into commitData with the returned path, or calls commitData
 * directly; on success it posts a refreshInfo event and closes.
 */
package com.belvoro.publishvideo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import cn.finalteam.toolsfinal.DateUtils;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.BaseBean;
import com.belvoro.publishvideo.bean.PersonInfoBean;
import com.belvoro.publishvideo.bean.UplaodImgBean;
import com.belvoro.publishvideo.popupwindow.DialogSelectSex;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.OnDialogClickListener;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.btn_person_info_head)
    ImageView btnPersonInfoHead;
    @BindView(R.id.et_person_info_nickname)
    EditText etPersonInfoNickname;
    @BindView(R.id.et_person_info_phone)
    EditText etPersonInfoPhone;
    @BindView(R.id.btn_person_info_sex)
    TextView btnPersonInfoSex;
    @BindView(R.id.btn_person_info_birthday)
    TextView btnPersonInfoBirthday;
    @BindView(R.id.btn_person_info_sure)
    TextView btnPersonInfoSure;

    /**
     * sex holds the raw code sent to the server. The dialog sets it to "1" or "2", and it stays
     * empty until the server or the dialog supplies a value.
     */
    private String sex = "";
    /**
     * headPath is a local file picked in this session, and headHttp is the server-side avatar
     * path; a non-empty headPath means an upload must run before the save.
     */
    private String headPath = "";
    private String headHttp = "";
    /**
     * state comes from the profile response, and a value of 2 blocks saving. It stays 0 if the
     * profile never loads.
     */
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The profile request is keyed by the userId saved in shared preferences.
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post()
                .url("http://203.0.113.1:8087/fbsp/api/home/personInfo")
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
                        Log.e("个人中心", "onResponse: " + response);
                        PersonInfoBean infoBean = JSON.parseObject(response,PersonInfoBean.class);
                        // Code 0 means success; any other code leaves the form unfilled and shows
                        // no message.
                        if (infoBean.getCode()==0) {
                            PersonInfoBean.DataBean data=infoBean.getData();
                            String head=data.getHead();
                            // Keeping the server path lets a save succeed without a new upload,
                            // because the save check accepts either headPath or headHttp.
                            headHttp=head;
                            state=data.getState();
                            // The avatar URL is the service base with the relative head path from
                            // the response appended.
                            GlideUtil.ShowCircleImg("http://203.0.113.1:8087/fbsp/" + head, btnPersonInfoHead);
                            // An empty nickname falls back to the account, which the + "" turns
                            // into a string.
                            etPersonInfoNickname.setText(TextUtils.isEmpty(data.getNickname())?data.getAccount()+"":data.getNickname());
                            if (!TextUtils.isEmpty(data.getPhone())) {
                                etPersonInfoPhone.setText(data.getPhone());
                            }
                            if (!TextUtils.isEmpty(data.getSex())) {
                                // "1" shows the first label and any other non-empty value shows
                                // the second, while sex keeps the raw value.
                                btnPersonInfoSex.setText("1".equals(data.getSex()) ? "男" : "女");
                                sex = data.getSex();
                            }
                            if (!TextUtils.isEmpty(data.getBrithday())) {
                                btnPersonInfoBirthday.setText(data.getBrithday());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 matches the avatar picker launched in onViewClicked. The picker returns
        // its selections under resultList, and only the first is used.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            List<String> paths = (List<String>) data.getSerializableExtra("resultList");
            headPath = paths.get(0);
            // Only the preview changes here; nothing is uploaded until the user saves.
            GlideUtil.ShowCircleImg(headPath, btnPersonInfoHead);
        }
    }

    @OnClick({R.id.btn_person_info_head, R.id.btn_person_info_sex, R.id.btn_person_info_birthday, R.id.btn_person_info_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_person_info_head:
                // Passes size 1 to the picker, whose result returns to onActivityResult under
                // request code 101.
                startActivityForResult(new Intent(mContext, LocalUpLoadPicActivity.class).putExtra("size", 1), 101);
                break;
            case R.id.btn_person_info_sex:
                // The dialog receives the current sex, and its callback sets the code "1" or "2"
                // together with the matching label, so the field and the text stay in step.
                new DialogSelectSex(mContext, sex, new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn_select_sex_man:
                                sex = "1";
                                btnPersonInfoSex.setText("男");
                                break;
                            case R.id.btn_select_sex_woman:
                                sex = "2";
                                btnPersonInfoSex.setText("女");
                                break;
                        }
                    }
                });
                break;
            case R.id.btn_person_info_birthday:
                checkTime();
                break;
            case R.id.btn_person_info_sure:
                // The checks run in order and stop at the first failure: an avatar (local or from
                // the server), a non-blank nickname, a phone number that passes UtilBox.isMobileNO
                // if one is given, and an account state other than 2.
                if (TextUtils.isEmpty(headPath) && TextUtils.isEmpty(headHttp)) {
                    Toast.makeText(mContext, "请上传头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etPersonInfoNickname.getText().toString().trim())) {
                    Toast.makeText(mContext, "请填写昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone is optional: a blank value skips the format check and is sent empty.
                if (!TextUtils.isEmpty(etPersonInfoPhone.getText().toString().trim())) {
                    if (!UtilBox.isMobileNO(etPersonInfoPhone.getText().toString().trim())) {
                        Toast.makeText(mContext, "请填写正确的手机号格式", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (state==2) {
                    Toast.makeText(mContext, "您的账号已冻结", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog opened here is closed by whichever request ends the chain, either on
                // error or on the final response.
                UtilBox.showDialog(mContext, "");
                // A newly picked image takes priority, and its upload calls commitData on success,
                // so the profile is saved only once the new avatar path is known.
                if (!TextUtils.isEmpty(headPath)) {
                    uploadImg();
                }else {
                    commitData();
                }

                break;
        }
    }
    private void uploadImg() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dir", "upload");
        File file = new File(headPath);
        // The multipart file is named file.<extension>, using everything after the last dot of the
        // local name, so IMG_1.jpg gives file.jpg; a name with no dot gives lastIndexOf -1, and
        // the whole name becomes the extension.
        OkHttpUtils.post()
                .url("http://203.0.113.1:8087/fbsp/api/home/uploadImage")
                .addFile("file", "file." + file.getName().substring(file.getName().lastIndexOf(".") + 1), file)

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
                        Log.e("上传头像", "onResponse: " + response);
                        UplaodImgBean imgBean = JSON.parseObject(response, UplaodImgBean.class);
                        // This response reports success through error_code rather than code. On
                        // success the dialog stays open, because commitData dismisses it.
                        if (imgBean.getError_code()==0) {
                            headHttp=imgBean.getData().getImage();
                            commitData();

                        }else {
                            // A failed upload closes the dialog without a message and leaves
                            // headPath set, so pressing save again repeats the upload.
                            UtilBox.dismissDialog();
                        }

                    }
                });
    }
    /**
     * Sends every form field, including an empty phone, sex or birthday. headHttp must already be
     * set, either by the profile load or by a finished upload.
     */
    private void commitData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("head", headHttp);
        params.put("nickname",etPersonInfoNickname.getText().toString().trim());
        params.put("phone", etPersonInfoPhone.getText().toString().trim());
        params.put("sex", sex);
        params.put("brithday", btnPersonInfoBirthday.getText().toString().trim());

        OkHttpUtils.post()
                .url("http://203.0.113.1:8087/fbsp/api/home/editPersonInfo")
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
                        Log.e("编辑个人信息", "onResponse: " + response);
                        BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                        // The server's message is shown whatever the outcome.
                        Toast.makeText(mContext, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (baseBean.getCode()==0) {
                            // The refreshInfo string event lets subscribers elsewhere reload the
                            // profile, and only then does this screen finish.
                            EventBus.getDefault().post("refreshInfo");
                            finish();
                        }
                    }
                });
    }

    /**
     * Opens a year, month and day picker and writes the chosen date as yyyy-MM-dd into the
     * birthday view; commitData later sends that same text.
     */
    private void checkTime() {
        // 时间选择器
        Calendar today = Calendar.getInstance();
        // today is the upper bound passed to setRangDate, so future dates cannot be picked; the
        // null start sets no lower bound here.
        today.setTime(new Date(System.currentTimeMillis()));
        TimePickerView pickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                btnPersonInfoBirthday.setText(DateUtils.format(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("选择生日")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setBgColor(0xFFFFFFFF)
                .setRangDate(null, today)
                .build();
        pickerView.show();

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_person_info;
    }

    @Override
    public String setTitleText() {
        return "个人资料";
    }

}
