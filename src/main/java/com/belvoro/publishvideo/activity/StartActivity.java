/*
 * Shows a splash image, then after 1.5 seconds opens the login screen when no user id is stored,
 * or the main screen otherwise, and closes itself. The delayed task is posted on a handler owned
 * by this activity. onDestroy clears that handler, so a splash that is left early never launches
 * the next screen.
 */
package com.belvoro.publishvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;

public class StartActivity extends BaseActivity {

    @BindView(R.id.start)
    ImageView start;
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        start.setImageResource(R.color.line);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A stored userId that is null or empty is treated as logged out and leads to the
                // login screen.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
                    startActivity(new Intent(StartActivity.this,LoginActivity.class));
                } else {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                }
                finish();
            }
        },1500);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_start;
    }

    @Override
    public String setTitleText() {
        return null;
    }
}
