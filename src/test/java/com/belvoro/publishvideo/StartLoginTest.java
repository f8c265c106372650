/*
 * Tests the start screen's timed routing and the login screen against the stub server. next reads
 * and consumes the next activity that a screen started, and gives null if there is none. The start
 * screen must start nothing at 1400 ms and open login by 1500 ms, or open main when a user id is
 * saved. Login cases cover a saved id, a server error toast and a blank field that sends nothing.
 */
package com.belvoro.publishvideo;

import android.content.Intent;
import android.widget.EditText;

import com.belvoro.publishvideo.activity.LoginActivity;
import com.belvoro.publishvideo.activity.MainActivity;
import com.belvoro.publishvideo.activity.StartActivity;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and log in. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    @Before
    public void setUp() {
        // Login requests go through the proxy to the stub server, so it must be running.
        TestSupport.startServer();
    }

    private static String next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void startOpensLoginAfterDelayOrMainWhenLoggedIn() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idleFor moves Robolectric's fake clock, so 1400 ms and then 100 ms more place the switch
        // within that window.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(next(start));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());

        // A saved user id makes the start screen choose main instead of login.
        TestSupport.login("2");
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), next(start));
    }

    private LoginActivity login(String account, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_login_pwd)).setText(password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    @Test
    public void loginSavesIdAndOpensMain() {
        final LoginActivity a = login("zhangsan", "abc123");
        // The reply arrives on another thread, so the test polls instead of asserting at once.
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(a));
        // The stub server answers this account with id 1.
        assertEquals("1", SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndSavesNothing() {
        final LoginActivity a = login("zhangsan", "abc999");
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login leaves the saved user id empty.
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        assertNull(next(a));
    }

    @Test
    public void emptyFieldToastsAndSendsNothing() throws InterruptedException {
        // A password of one space counts as missing, as the toast check shows.
        LoginActivity a = login("zhangsan", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // About 500 ms of real time with the looper running, enough for a stray server reply to
        // show a toast.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // an answer from the server would have shown a second toast
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(next(a));
    }
}
