/*
 * Sets up app-wide services when the process starts. It records the application instance,
 * initializes preference storage under the name "publishvideo", configures the GalleryFinal
 * picker, and starts loading the Tencent X5 browser core. Download progress and a successful core
 * load are both posted as ProgressBean events on the default EventBus, and the latest progress is
 * also kept in UtilBox.progress. Screens learn the core's state by subscribing or reading that
 * value, not by calling this class.
 */
package com.belvoro.publishvideo;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.belvoro.publishvideo.bean.ProgressBean;
import com.belvoro.publishvideo.utils.Glide.GlideImageLoader;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.utils.UtilBox;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {
    private static MyApplication app;

    /**
     * Returns the instance that onCreate stores; the framework calls onCreate once the process's
     * Application object is created.
     */
    public static MyApplication getApp() {
        if(app==null||(!(app instanceof MyApplication))){
            app = new MyApplication();
            app.onCreate();
        }
        return app;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static reference is set first, so getApp returns this framework-created instance
        // from here on.
        app=this;
        //初始化缓存工具类
        SharedPreferenceUtil.init(this, "publishvideo");
        configurationGalleryFinal();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        //x5内核加载
        QbSdk.setDownloadWithoutWifi(true);
        // The listener is registered before initX5Environment so that download and install
        // callbacks from that call are not missed; the line above allows the core to download over
        // mobile data as well as Wi-Fi.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int code) {
                Log.e("加载内核", "onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int code) {
                Log.e("加载内核", "onInstallFinish");
            }

            @Override
            public void onDownloadProgress(int progress) {
                // Each progress value is stored in UtilBox.progress for screens that read it
                // later, and is also posted as a fresh ProgressBean to current subscribers.
                UtilBox.progress = progress;
                ProgressBean bean=new ProgressBean();
                bean.setProgress(progress);
                EventBus.getDefault().post(bean);
                Log.e("加载内核", "onDownloadProgress:" + progress);
            }
        });
        QbSdk.initX5Environment(this,cb);
    }
    /**
     * Field initializers run when the object is constructed, so cb already exists when onCreate
     * passes it to initX5Environment. Only a successful load posts an event, a ProgressBean with
     * over set to true; a failed load is only logged.
     */
    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        /**
         * 加载内核是否成功
         */
        @Override
        public void onViewInitFinished(boolean success) {
            //success：x5內核加载成功
            Log.e("加载内核", "onViewInitFinished: " + success);
            if (success) {
                ProgressBean bean=new ProgressBean();
                bean.setOver(true);
                EventBus.getDefault().post(bean);
            }
        }

        @Override
        public void onCoreInitFinished() {
        }
    };

    // 配置GalleryFinal相册插件
    private void configurationGalleryFinal() {
        // 主题颜色样式
        ThemeConfig theme = new ThemeConfig.Builder().build();
        //拍照管理配置
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableCamera(false)
                .setEnableCrop(false)
                .setEnableEdit(false)
                .setEnablePreview(false)
                .setEnableRotate(false)
                .setCropSquare(false)
                .setForceCrop(false)
                .setForceCropEdit(false)
                .build();
        GlideImageLoader loader = new GlideImageLoader();

        // GalleryFinal gets the Glide loader, the dark theme, and photos saved to the "/pic"
        // folder from UtilBox.getFile. It also gets the function config above, which turns off
        // camera, crop, edit, preview and rotate.
        CoreConfig coreConfig = new CoreConfig.Builder(this, loader, ThemeConfig.DARK)
                .setTakePhotoFolder(UtilBox.getFile(this,"/pic"))
                .setFunctionConfig(config)
                .build();
        GalleryFinal.init(coreConfig);
    }
}
