/*
 * Login screen: the button handler checks that the trimmed account and password are both
 * non-empty, shows a loading dialog, and login posts them as form parameters to the login
 * endpoint. When the response code is 0, it stores data.id under "userId" in shared preferences,
 * where the upload screens later read it, then opens MainActivity and finishes. Any other code
 * shows the server's msg text as a toast.
 */
package com.belvoro.publishvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitleText() {
        return "登录";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // The account is checked before the password, so only the first missing field is reported.
        if (TextUtils.isEmpty(etLoginAccount.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etLoginPwd.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            // This dialog is closed in both login callbacks, on network error and on any response.
            UtilBox.showDialog(mContext, "");
            login();
        }
    }

    private void login() {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", etLoginAccount.getText().toString().trim());
        map.put("password", etLoginPwd.getText().toString().trim());
        OkHttpUtils.post().url("http://203.0.113.10:8087/fbsp/api/home/login").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure the user stays on this screen with the fields kept, and can
                // tap again.
                UtilBox.TER(mContext);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                Log.e("登录", "onResponse: " + response);
                JSONObject json = JSON.parseObject(response);
                if (json.getIntValue("code") == 0) {
                    // The id is saved under "userId", the same key the upload activities read in
                    // uploadData.
                    SharedPreferenceUtil.SaveData("userId", json.getJSONObject("data").getString("id"));
                    startActivity(new Intent(mContext, MainActivity.class));
                    // Finishing removes the login screen from the back stack, so Back from the
                    // home screen does not come here.
                    finish();
                } else {
                    Toast.makeText(mContext, json.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
