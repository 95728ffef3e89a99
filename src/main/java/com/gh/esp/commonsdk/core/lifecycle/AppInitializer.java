/*
 * Runs app-wide startup as an AppLifecycle hook. onCreate gives each non-main process its own
 * WebView data directory, then sets up preferences, API config, web view, debugging, routing,
 * EventBus, maps, crash reporting, RxJava error handling, the image picker and analytics. Finally
 * it watches foreground and background changes. refreshApiConfig runs before every getApiConfig
 * read below (map key, crash id, analytics id), so those read the refreshed values.
 */
package com.gh.esp.commonsdk.core.lifecycle;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.calvatra.arms.base.lifecycle.AppLifecycle;
import com.calvatra.arms.integration.PrefsManager;
import com.calvatra.imagepicker.ImagePicker;
import com.calvatra.tencentkit.crash.BuglyInitializer;
import com.facebook.stetho.Stetho;
import com.gh.amap.AMapConfig;
import com.gh.esp.util2.AppConfigUtils;
import com.gh.esp.common.utils.PrefsConfig;
import com.gh.esp.commonsdk.core.ImagePickerGlideLoader;
import com.gh.esp.commonsdk.core.ResponseErrorHandler;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.commonservice.appconfig.service.AppConfigService;
import com.tencent.smtt.sdk.QbSdk;
import com.tendcloud.tenddata.TCAgent;

import timber.log.Timber;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

/**
 * 就像一个 Application 的替身一样, 掌控着 Application 的生命周期方法
 */
public class AppInitializer implements AppLifecycle {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // Android P 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Finds this process's name by pid. If that fails, it falls back to
            // Application.getProcessName, which exists only from Android P, the level this branch
            // requires.
            String proName = getCurrentProcessName(application);
            if (proName == null) {
                proName = Application.getProcessName();
            }
            // 主进程名
            String packageName = AppUtils.getAppPackageName();
            // Throws NullPointerException if the package name is null; a null process name falls
            // back to Application.getProcessName().
            if (!packageName.equals(proName)) {
                // Android requires each extra process that uses WebView to have its own data
                // directory suffix, set before any WebView is created there. The main process
                // keeps the default directory.
                WebView.setDataDirectorySuffix(proName);
            }
        }
        // All preferences go to the "ghesp_prefs.xml" file with the PrefsConfig settings.
        PrefsManager.getInstance().init(application, PrefsConfig.getConfig(), "ghesp_prefs.xml");

        AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();
        appConfigService.refreshApiConfig();

        Utils.init(application);
        initX5WebView(application);
        Stetho.initializeWithDefaults(application);//初始化集成stetho
        RouteManager.getInstance().initRouterConfig();//初始化路由

        EventBusBuilder builder = EventBus.builder();
        // Exceptions thrown by subscribers are logged by EventBus instead of rethrown.
        // installDefaultEventBus throws if EventBus.getDefault() was already used, so this must
        // run before any such call.
        builder.throwSubscriberException(false);
        builder.installDefaultEventBus();

        AMapConfig.setAMapKey(appConfigService.getApiConfig().getaMapId());
        // getUserInfo() must not be null at startup, because its phone number is passed to crash
        // reporting.
        BuglyInitializer.initCrashReport(application.getApplicationContext(), appConfigService.getApiConfig().getBuglyId(), RouteManager.getInstance().getUserInfoService().getUserInfo().getPhoneNo());
        //错误处理 统一处理
        initErrorHandler(application);
        //初始化选择图片
        initImagePicker();
        AppConfigUtils.init();
        //初始化talkingDataId
        initAnalytics(application);

        //检查app 是否在后台
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            // Both fields are shared by the two callbacks. inBackground starts true, onBackground
            // sets it false and records the time, and onForeground sets it back to true.
            long backgroundTime;
            boolean inBackground = true;
            @Override
            public void onForeground(Activity activity) {
                AMapConfig.setBackground(false);
                // A foreground event with no background period before it (inBackground still
                // true), such as the first launch, returns early.
                if (inBackground) {
                    return;
                }
                inBackground = true;
                // 60 * 60 * 1000 = 3,600,000 ms, which is one hour. For example, returning after
                // 90 minutes opens the splash screen and finishes the top activity, while
                // returning after 10 minutes changes nothing.
                if (System.currentTimeMillis() - backgroundTime > 60 * 60 * 1000L) {
                    RouteManager.getInstance().navigation("/splash/SplashActivity");
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity().finish();
                }
            }

            @Override
            public void onBackground(Activity activity) {
                AMapConfig.setBackground(true);
                inBackground = false;
                backgroundTime = System.currentTimeMillis();
                Timber.i("APP进入后台");
            }
        });
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        // Application onTerminate
    }


    /**
     * Returns the name of the running process whose pid matches this one. Returns null when the
     * list is unavailable or no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == android.os.Process.myPid() && info.processName != null) {
                return info.processName;
            }
        }
        return null;
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        ImagePicker.Config imagePickerConfig = new ImagePicker.Config();
        imagePickerConfig.setImageLoader(new ImagePickerGlideLoader());
        imagePickerConfig.setShowCamera(true);
        imagePickerConfig.setCrop(false);
        imagePickerConfig.setSaveRectangle(true);
        // Sets up the picker for one image at a time, with the camera offered and no cropping.
        imagePickerConfig.setSelectLimit(1);

        imagePicker.setConfig(imagePickerConfig);
    }

    private void initErrorHandler(@NonNull Application application) {
        // Sets RxJava's global handler for errors that cannot reach a subscriber. Each one is
        // passed to a new ResponseErrorHandler with the application as its context.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> new ResponseErrorHandler().handleResponseError(application, e));
    }

    /**
     * 初始化talkingDataId
     */
    private void initAnalytics(Application application) {
        AppConfigService appConfigService = RouteManager.getInstance().getAppConfigService();
        ApiConfig apiConfig = appConfigService.getApiConfig();
        Timber.tag("网络配置").d("ApiConfig=%s", JSON.toJSONString(apiConfig));
        // Turns the analytics SDK's own logging off while still reporting uncaught exceptions.
        TCAgent.LOG_ON = false;
        TCAgent.init(application, apiConfig.getTalkingDataId(), null);
        TCAgent.setReportUncaughtExceptions(true);
    }

    private void initX5WebView(@NonNull Application application) {
        Timber.e("-----------------initX5WebView-------------------");

        HashMap<String, Object> map = new HashMap<>();
        // This option is passed to initTbsSettings before initX5Environment starts the core below.
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Timber.e("QbSdk ------>onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Timber.e("QbSdk ------>onViewInitFinished" + b);
            }
        });
        // Allows the X5 core to download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
    }


}
