/*
 * Screen for changing the signed-in user's password. Three text fields are checked locally, then a
 * profile request confirms the account is not frozen before the change request is sent. The
 * confirm tap opens a progress dialog, initData fetches the profile, and only its non-frozen
 * success path calls modifyPwd, which closes the screen when the server returns code 0. Every way
 * that chain can end dismisses the progress dialog. Both requests take the user id from shared
 * preferences.
 */
package com.belvoro.publishvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.BaseBean;
import com.belvoro.publishvideo.bean.PersonInfoBean;
import com.belvoro.publishvideo.popupwindow.Dialog;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.et_modify_pwd_old)
    EditText etModifyPwdOld;
    @BindView(R.id.et_modify_pwd_new)
    EditText etModifyPwdNew;
    @BindView(R.id.et_modify_pwd_again)
    EditText etModifyPwdAgain;
    @BindView(R.id.btn_modify_pwd_sure)
    TextView btnModifyPwdSure;

    @Override
    public int setBaseView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public String setTitleText() {
        return "修改密码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Checks stop at the first failure and show only that message. All values are trimmed, so a
     * field holding only spaces counts as empty and "abc123 " matches "abc123". For example, an
     * empty old password shows the first toast even if the two new entries also disagree.
     */
    @OnClick(R.id.btn_modify_pwd_sure)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etModifyPwdOld.getText().toString().trim())) {
            Toast.makeText(mContext, "请填写原密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etModifyPwdNew.getText().toString().trim())) {
            Toast.makeText(mContext, "请填写新密码", Toast.LENGTH_SHORT).show();
        } else if (!UtilBox.isPsw(etModifyPwdNew.getText().toString().trim())) {
            Toast.makeText(mContext, "请填写6-12位字母数字组合密码", Toast.LENGTH_SHORT).show();
        } else if (!etModifyPwdNew.getText().toString().trim().equals(etModifyPwdAgain.getText().toString().trim())) {
            Toast.makeText(mContext, "两次密码填写不一致", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog opened here is closed by whichever callback ends the initData and
            // modifyPwd chain.
            UtilBox.showDialog(mContext, "");
            //修改
            initData();
        }
    }

    /**
     * Sends the trimmed old and new passwords. The server's message is shown on any response, and
     * only code 0 closes the screen, so the user stays here to retry otherwise.
     */
    private void modifyPwd() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("oldPwd", etModifyPwdOld.getText().toString().trim());
        map.put("newPwd", etModifyPwdNew.getText().toString().trim());
        OkHttpUtils.post().url("http://203.0.113.10:8087/fbsp/api/home/modifyPwd").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("修改密码", "onResponse: " + response);
                BaseBean bean = JSON.parseObject(response, BaseBean.class);
                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getCode() == 0) {
                    finish();
                }
            }
        });
    }

    /**
     * Runs before the change to read the account state. A state of 2 is treated as a frozen
     * account and blocks the change.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url("http://203.0.113.10:8087/fbsp/api/home/personInfo").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                Log.e("个人中心", "onResponse: " + response);
                PersonInfoBean bean = JSON.parseObject(response, PersonInfoBean.class);
                if (bean.getCode() == 0) {
                    if (bean.getData().getState() == 2) {
                        // The chain ends here, so the progress dialog is closed before the
                        // frozen-account dialog appears.
                        UtilBox.dismissDialog();
                        new Dialog(mContext, "确定", "您的账号已冻结", new Dialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View targetView) {
                                // Confirming clears the stored userId and starts login with
                                // NEW_TASK and CLEAR_TASK. This removes the existing activity
                                // stack, so back does not return to this screen.
                                SharedPreferenceUtil.SaveData("userId", "");
                                startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        });
                    } else {
                        modifyPwd();
                    }
                } else {
                    // A non-zero profile code ends the chain quietly: the dialog closes, but no
                    // message is shown and no change is sent.
                    UtilBox.dismissDialog();
                }
            }
        });
    }
}
