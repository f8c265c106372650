/*
 * Personal-center screen that shows the user's avatar and name from the profile request and links
 * to the profile, password, publish and logout actions. It registers with the default EventBus in
 * onCreate and unregisters in onDestroy. While it exists, string events can reload the profile
 * ("refreshInfo") or close the screen ("logout"). The profile loads once on creation and again on
 * each refresh event, both through initData.
 */
package com.belvoro.publishvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.PersonInfoBean;
import com.belvoro.publishvideo.popupwindow.Dialog;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCenterActivity extends BaseActivity {
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.btn_mine_info)
    LinearLayout btnMineInfo;
    @BindView(R.id.btn_mine_modify_pwd)
    LinearLayout btnMineModifyPwd;
    @BindView(R.id.btn_mine_my_publish)
    LinearLayout btnMineMyPublish;
    @BindView(R.id.btn_mine_logout)
    TextView btnMineLogout;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_center;
    }

    @Override
    public String setTitleText() {
        return "个人中心";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setLineGone();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String s) {
        if ("refreshInfo".equals(s)) {
            initData();
        } else if ("logout".equals(s)) {
            finish();
        }
    }

    /**
     * Failures show the UtilBox.TER message. A non-zero code leaves the previous avatar and name
     * in place.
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
                UtilBox.dismissDialog();
                Log.e("个人中心", "onResponse: " + response);
                PersonInfoBean bean = JSON.parseObject(response, PersonInfoBean.class);
                if (bean.getCode() == 0) {
                    PersonInfoBean.DataBean data = bean.getData();
                    // The head value is treated as a path relative to the server base and joined
                    // by plain concatenation.
                    GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + data.getHead(), ivMineHead);
                    // Falls back to the account when the nickname is null or empty. Appending ""
                    // turns the account value into a String whatever its type.
                    tvMineName.setText(TextUtils.isEmpty(data.getNickname()) ? data.getAccount() + "" : data.getNickname());
                }
            }
        });
    }

    /**
     * The head image, the name and the info row all open the same profile screen. Logout only asks
     * for confirmation here, and the stored userId is cleared only if the user confirms.
     */
    @OnClick({R.id.iv_mine_head, R.id.tv_mine_name, R.id.btn_mine_info, R.id.btn_mine_modify_pwd, R.id.btn_mine_my_publish, R.id.btn_mine_logout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
            case R.id.btn_mine_info:
                startActivity(new Intent(mContext, PersonInfoActivity.class));
                break;
            case R.id.btn_mine_modify_pwd:
                startActivity(new Intent(mContext, ModifyPwdActivity.class));
                break;
            case R.id.btn_mine_my_publish:
                startActivity(new Intent(mContext, MyPublishActivity.class));
                break;
            case R.id.btn_mine_logout:
                new Dialog(mContext, "确定", "确认要退出当前账号？", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View targetView) {
                        SharedPreferenceUtil.SaveData("userId", "");
                        // Uses the application context with NEW_TASK and CLEAR_TASK, so the whole
                        // existing stack, this screen included, is removed and login becomes the
                        // only activity.
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it the bus would keep delivering
        // events to a destroyed activity and hold it in memory.
        EventBus.getDefault().unregister(this);
    }
}
