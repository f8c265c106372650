package com.belvoro.publishvideo;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.squareup.okhttp.ConnectionPool;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the stub server (stubs/server), a logged-in user, posts to the server, waiting. */
public class TestSupport {

    /** Starts stub.StubServer once per JVM (in the system class loader, outside Robolectric's sandbox). */
    public static void startServer() {
        if (!"127.0.0.1".equals(System.getProperty("http.proxyHost"))) {
            throw new IllegalStateException("http.proxyHost must point at the stub server (surefire argLine)");
        }
        try {
            ClassLoader.getSystemClassLoader().loadClass("stub.StubServer").getMethod("ensureStarted").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the user id as the app does after logging in (the app is already initialised). */
    public static void login(String userId) {
        SharedPreferenceUtil.SaveData("userId", userId);
    }

    /** Form-posts key, value, key, value... to /fbsp/api/home/[call] through the proxy; returns the body. */
    public static String post(String call, String... keyValues) {
        startServer();
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10:8087/fbsp/api/home/" + call).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Idles the main looper and sleeps briefly until cond is true; fails after about 10 s. Counts
     * rounds instead of reading the clock, which Robolectric fakes.
     */
    public static void waitUntil(Callable<Boolean> cond) {
        Exception last = null;
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(cond.call())) return;
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 10 s", last);
    }

    /** Runs r while the proxy answers every request with 503, as a server that is down does. */
    public static void whileServerDown(Runnable r) throws IOException {
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", ex -> {
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        down.start();
        String port = System.getProperty("http.proxyPort");
        try {
            ConnectionPool.getDefault().evictAll();
            System.setProperty("http.proxyPort", "" + down.getAddress().getPort());
            r.run();
        } finally {
            System.setProperty("http.proxyPort", port);
            ConnectionPool.getDefault().evictAll();
            down.stop(0);
        }
    }

    /** Drags the bar as a finger does, from a tenth of its width to fraction, and lifts there; the main looper runs between. */
    public static void drag(View bar, float fraction) {
        int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float[] xs = {0.1f, fraction, fraction};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], bar.getPaddingLeft() + width * xs[i], bar.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
