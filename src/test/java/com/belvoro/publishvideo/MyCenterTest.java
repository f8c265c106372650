/*
 * Robolectric tests of the personal centre, profile editing and password change against the test
 * server. setUp starts the server and re-enables ButterKnife's shared click flag. The helpers
 * click and then drain the main looper, answer popup dialogs by their message, and open each
 * screen from the Intent the previous one started. pickHead goes through the upload screen and the
 * gallery, then hands the result back to the profile. Tests check both what the screens show and
 * what the server then stores.
 */
package com.belvoro.publishvideo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import com.alibaba.fastjson.JSON;
import com.belvoro.publishvideo.activity.*;
import com.belvoro.publishvideo.bean.BaseBean;
import com.belvoro.publishvideo.bean.PersonInfoBean;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Personal centre, edit personal info, change password. */
@RunWith(RobolectricTestRunner.class)
public class MyCenterTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // ButterKnife drops clicks until a posted runnable (lost if a test ended just after a click) runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so it is set with a null receiver.
        enabled.setBoolean(null, true);
    }

    static void click(View v) {
        v.performClick();
        // Draining the looper runs posted work, such as the click reset, before the next step.
        shadowOf(getMainLooper()).idle();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Answers the popup Dialog showing msg with the given button. */
    static void answer(String msg, int button) {
        PopupWindow w = latestPopup();
        assertEquals(msg, ((TextView) w.getContentView().findViewById(R.id.pw_dialog_msg)).getText().toString());
        click(w.getContentView().findViewById(button));
    }

    /** Idles ~0.5 s: time for an unwanted request to answer. */
    static void settle() throws InterruptedException {
        // 25 rounds of 20 ms give about half a second, with the looper drained each round so late
        // replies are handled.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static MyCenterActivity centre(String userId) {
        TestSupport.login(userId);
        MyCenterActivity c = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        // The name loads asynchronously; a non-empty name means the reply has arrived.
        TestSupport.waitUntil(() -> !text(c, R.id.tv_mine_name).isEmpty());
        return c;
    }

    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        click(from.findViewById(button));
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    @Test
    public void centreShowsAccountNameWhenNoNicknameAndLogoutClearsUser() {
        // The test expects user 3 to have no nickname, so the account name is shown instead.
        MyCenterActivity c = centre("3");
        assertEquals("wangwu", text(c, R.id.tv_mine_name));
        click(c.findViewById(R.id.btn_mine_logout));
        answer("确认要退出当前账号？", R.id.pw_dialog_confirm);
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    private static PersonInfoActivity profile(MyCenterActivity c) {
        PersonInfoActivity p = open(c, R.id.btn_mine_info, PersonInfoActivity.class);
        TestSupport.waitUntil(() -> !text(p, R.id.et_person_info_nickname).isEmpty());
        return p;
    }

    /** Head: LocalUpLoadPicActivity, "从相册选择", tap the picture in the gallery, back. */
    private static void pickHead(PersonInfoActivity p) throws Exception {
        // Writes head.png into the public Pictures folder so the gallery lists it.
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "head.png");
        pic.getParentFile().mkdirs();
        Files.write(pic.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        click(p.findViewById(R.id.btn_person_info_head));
        ShadowActivity.IntentForResult forResult = shadowOf(p).getNextStartedActivityForResult();
        ActivityController<LocalUpLoadPicActivity> lc = Robolectric.buildActivity(LocalUpLoadPicActivity.class, forResult.intent).setup();
        PhotoPickActivity g = open(lc.get(), R.id.tv_uploadPic_picture, PhotoPickActivity.class);
        ListView list = g.findViewById(PhotoPickActivity.ID_LIST);
        for (int i = 0; i < list.getCount(); i++) {
            // Clicks each gallery item whose path equals the written file.
            if (pic.getAbsolutePath().equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        // Going through pause, stop and restart lets the upload screen handle the return from the
        // gallery and finish with a result.
        lc.pause().stop().restart();
        assertTrue(lc.get().isFinishing());
        // The result is delivered to the profile as a reply to its original request.
        shadowOf(p).receiveResult(forResult.intent, shadowOf(lc.get()).getResultCode(), shadowOf(lc.get()).getResultIntent());
    }

    @Test
    public void profileEditUploadsHeadSavesAndCentreShowsNewNickname() throws Exception {
        MyCenterActivity c = centre("2");
        PersonInfoActivity p = profile(c);
        pickHead(p);
        click(p.findViewById(R.id.btn_person_info_sex));
        click(latestPopup().getContentView().findViewById(R.id.btn_select_sex_woman));
        assertEquals("女", text(p, R.id.btn_person_info_sex));
        click(p.findViewById(R.id.btn_person_info_birthday));
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so month 4 shows as 05.
        d.updateDate(1990, 4, 20);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-05-20", text(p, R.id.btn_person_info_birthday));
        // The nickname varies per run, so a name left from an earlier run cannot pass the check.
        String nick = "李四" + System.nanoTime() % 1000;
        type(p, R.id.et_person_info_nickname, nick);
        type(p, R.id.et_person_info_phone, "13800138000");
        click(p.findViewById(R.id.btn_person_info_sure));
        TestSupport.waitUntil(p::isFinishing);
        TestSupport.waitUntil(() -> nick.equals(text(c, R.id.tv_mine_name)));
        TestSupport.waitUntil(() -> ((ImageView) c.findViewById(R.id.iv_mine_head)).getDrawable() != null);
        PersonInfoBean.DataBean saved = JSON.parseObject(TestSupport.post("personInfo", "userId", "2"), PersonInfoBean.class).getData();
        // The head path is the failure message.
        assertTrue(saved.getHead(), saved.getHead().startsWith("upload/") && saved.getHead().endsWith(".png"));
        // Choosing the woman option is stored as "2".
        assertEquals("2", saved.getSex());
        assertEquals("1990-05-20", saved.getBrithday());
        assertEquals("13800138000", saved.getPhone());
    }

    @Test
    public void wrongPhoneFormatToastsAndSavesNothing() throws Exception {
        PersonInfoActivity p = profile(centre("2"));
        String before = TestSupport.post("personInfo", "userId", "2");
        pickHead(p);
        // Only 10 digits.
        type(p, R.id.et_person_info_phone, "1380013800");
        click(p.findViewById(R.id.btn_person_info_sure));
        assertEquals("请填写正确的手机号格式", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(p.isFinishing());
        // The stored profile is unchanged, even though a head picture was picked.
        assertEquals(before, TestSupport.post("personInfo", "userId", "2"));
    }

    private static ModifyPwdActivity changePassword(String userId, String oldPwd, String newPwd) {
        ModifyPwdActivity m = open(centre(userId), R.id.btn_mine_modify_pwd, ModifyPwdActivity.class);
        type(m, R.id.et_modify_pwd_old, oldPwd);
        type(m, R.id.et_modify_pwd_new, newPwd);
        type(m, R.id.et_modify_pwd_again, newPwd);
        click(m.findViewById(R.id.btn_modify_pwd_sure));
        return m;
    }

    @Test
    public void passwordChangeWithRightOldPasswordLetsTheNewOneLogIn() {
        ModifyPwdActivity m = changePassword("5", "abc123", "abc456");
        TestSupport.waitUntil(m::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password returns code 0.
        assertEquals(0, JSON.parseObject(TestSupport.post("login", "account", "zhaoliu", "password", "abc456"), BaseBean.class).getCode());
    }

    @Test
    public void frozenAccountIsSignedOutInsteadOfChangingThePassword() {
        ModifyPwdActivity m = changePassword("4", "abc123", "abc456");
        TestSupport.waitUntil(() -> latestPopup() != null);
        answer("您的账号已冻结", R.id.pw_dialog_confirm);
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weakPasswordIsRefusedBeforeAnythingIsSent() throws Exception {
        ModifyPwdActivity m = changePassword("5", "abc123", "12345");
        assertEquals("请填写6-12位字母数字组合密码", ShadowToast.getTextOfLatestToast());
        settle();
        // The refusal toast is the only toast, so nothing was sent and answered.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(m.isFinishing());
    }
}
