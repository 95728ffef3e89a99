/*
 * Starts the JPush SDK with debug logging off when the application is created. The attach and
 * terminate hooks do nothing.
 */
package com.calvatra.esp.jpush.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.calvatra.arms.base.lifecycle.AppLifecycle;

public class JPushInitializer implements AppLifecycle {

  @Override
  public void attachBaseContext(@NonNull Context base) {

  }

  @Override
  public void onCreate(@NonNull Application application) {
    // This is called before init so that the setting is already in place when the SDK starts.
    JPushInterface.setDebugMode(false); // 关闭调试日志
    JPushInterface.init(application);
  }

  @Override
  public void onTerminate(@NonNull Application application) {

  }
}
