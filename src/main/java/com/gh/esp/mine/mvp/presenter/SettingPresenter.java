/*
 * Drives the settings screen: it lists which of a given set of packages are installed user apps,
 * measures and clears cache storage, and logs out. The app list and cache work run as RxJava
 * observables composed with RxUtils.applySchedulers, and logout goes through the model with
 * applyRequestSchedulers; each ends in a view callback or in RxUtils.handleError. The cache
 * directories found by calculateCacheSize are kept in a field that clearCache later empties, so
 * the size must be calculated before a clear. The injected error handler is dropped in onDestroy.
 */
package com.gh.esp.mine.mvp.presenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.mvp.BasePresenter;
import com.gh.esp.util2.FileUtils;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;
import com.gh.esp.mine.mvp.contract.AppConfigApi;
import com.gh.esp.mine.mvp.contract.AppListView;
import com.gh.esp.mine.mvp.model.entity.AppInfo;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 系统设置页面数据加载
 */
public class SettingPresenter extends BasePresenter<AppConfigApi, AppListView> {
    /**
     * Package-private so the members injector and factory can set it; null again after onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * Inner, external and WebView cache paths, rebuilt on each calculateCacheSize call; null until
     * the first call, and clearCache iterates it.
     */
    private List<String> cacheDirs;

    public SettingPresenter(AppConfigApi appConfigApi, AppListView appListView) {
        super(appConfigApi, appListView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 加载应用列表数据
     */
    public void loadInstalledApps(List<String> pkgs) {
        // The package lookup lives inside map, so it runs when the stream is subscribed through
        // the schedulers applied below rather than at call time.
        Observable.just(pkgs)
                .map(new Function<List<String>, List<AppInfo>>() {
                    @Override
                    public List<AppInfo> apply(List<String> datas) throws Exception {
                        List<AppInfo> apps = new ArrayList<>();
                        // Null or empty input returns an empty list without querying the package
                        // manager.
                        if (datas == null || datas.size() == 0) {
                            return apps;
                        }
                        PackageManager pm = view.getContext().getPackageManager();

                        // Flag 0 asks only for basic package data; this list is fetched once and
                        // scanned for every requested name.
                        List<PackageInfo> appinfos = pm.getInstalledPackages(0);
                        int size = appinfos.size();
                        int count = datas.size();

                        // Output follows the order of pkgs, and a name listed twice yields two
                        // entries; with 3 requested names and 200 installed packages the scan
                        // makes up to 600 comparisons.
                        for (int i = 0; i < count; i++) {

                            for (int j = 0; j < size; j++) {
                                String pkg = datas.get(i);
                                PackageInfo info = appinfos.get(j);

                                String pkgName = "";
                                try {
                                    pkgName = info.packageName;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                // Empty or different names are skipped; the first exact match ends
                                // the inner scan.
                                if (TextUtils.isEmpty(pkgName) || !pkgName.equals(pkg)) {
                                    continue;
                                }
                                // 只保留非系统应用
                                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                    AppInfo tmp = new AppInfo();
                                    // Label and icon are loaded through the package manager of the
                                    // view's context.
                                    tmp.setAppName(info.applicationInfo.loadLabel(view.getContext().getPackageManager()).toString());
                                    tmp.setAppIcon(info.applicationInfo.loadIcon(view.getContext().getPackageManager()));
                                    tmp.setPackageName(info.packageName);
                                    tmp.setVersionCode(info.versionCode);
                                    tmp.setVersionName(info.versionName);

                                    apps.add(tmp);
                                }
                                break;
                            }
                        }
                        return apps;
                    }
                })
                .compose(RxUtils.applySchedulers(view, true))
                .subscribe(new ErrorHandleSubscriber<List<AppInfo>>(errorHandler) {
                    @Override
                    public void onNext(List<AppInfo> apps) {
                        view.showApps(apps);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }

    /**
     * 加载各种缓存目录，进行大小计算
     */
    public void calculateCacheSize() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                try {
                    // A new list each run, so repeated calculations do not pile up duplicate
                    // paths.
                    cacheDirs = new ArrayList<>();
                    String appInnerCache = FileUtils.getCacheDir(view.getContext(), null).getAbsolutePath();//应用内部缓存目录
                    String appExternalCache = FileUtils.getExternalCachePath(view.getContext());//应用外部缓存目录
                    String webViewExternalCache = FileUtils.getWebViewCachePath(view.getContext());//App内核的缓存目录

                    cacheDirs.add(appInnerCache);
                    cacheDirs.add(appExternalCache);
                    cacheDirs.add(webViewExternalCache);

                    long cacheSize = 0l;
                    for (String dir : cacheDirs) {
                        // Sizes from the blankj FileUtils.getLength are summed into one total,
                        // emitted as a single value before completion.
                        cacheSize += com.blankj.utilcode.util.FileUtils.getLength(dir);
                    }
                    emitter.onNext(cacheSize);
                    emitter.onComplete();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    emitter.onError(ex);
                }

            }
        })
                .compose(RxUtils.applySchedulers(view, true))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long cacheSizes) {
                        String cacheSize = formatSize(cacheSizes);
                        view.showCacheSize(cacheSize);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }

    /**
     * 将字节数格式化为带单位的大小
     */
    private String formatSize(long size) {
        // Returned as-is for negative sizes.
        String hrSize = "shouldn't be less than zero!";
        if (size < 0) {
            return hrSize;
        }
        // Thresholds are powers of 1024: below 1024 bytes, 1048576 and 1073741824 pick B, KB and
        // MB, and anything larger is GB. For example 1536 gives 1536 / 1024.0 = 1.5, shown as
        // "1.50KB", and 1048576 becomes "1.00MB". The default locale may change the decimal
        // separator.
        if (size < 1024L) {
            hrSize = String.format(Locale.getDefault(), "%.2fB", (double) size);
        } else if (size < 1048576L) {
            hrSize = String.format(Locale.getDefault(), "%.2fKB", size / 1024.0);
        } else if (size < 1073741824L) {
            hrSize = String.format(Locale.getDefault(), "%.2fMB", size / 1048576.0);
        } else {
            hrSize = String.format(Locale.getDefault(), "%.2fGB", size / 1073741824.0);
        }
        return hrSize;
    }

    /**
     * 清除 Cookie、WebView 数据库以及已计算的缓存目录
     */
    public void clearCache() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    // Cookies and the two WebView databases are removed first, then every
                    // directory recorded by calculateCacheSize is emptied.
                    CookieSyncManager.createInstance(BaseApplication.getInstance());
                    CookieManager.getInstance().removeAllCookie();
                    BaseApplication.getInstance().deleteDatabase("webview.db");
                    BaseApplication.getInstance().deleteDatabase("webviewCache.db");
                    // Relies on cacheDirs having been filled by calculateCacheSize; the contents
                    // of each directory are deleted.
                    for (String dir : cacheDirs) {
                        com.blankj.utilcode.util.FileUtils.deleteAllInDir(dir);
                    }
                    // The emitted value only signals completion; onNext ignores it.
                    emitter.onNext("0");
                    emitter.onComplete();
                } catch (Exception ex) {
                    // Failures become an error event, handled by RxUtils.handleError below.
                    ex.printStackTrace();
                    emitter.onError(ex);
                }
            }
        }).compose(RxUtils.applySchedulers(view, true))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String s) {
                        view.onClearCacheSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }

    /**
     * Unlike LogOutPresenter.logout, this sends no session id, and the response body decides the
     * outcome.
     */
    public void logout(ApiConfig apiConfig) {
        model.logout(apiConfig.getLogoutApi())
                .compose(RxUtils.applyRequestSchedulers(view, true))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        // On failure the server message is toasted.
                        if (baseResp.isSuccess()) {
                            view.onLogoutSuccess();
                        } else {
                            ToastUtils.showLong(baseResp.getResultMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        RxUtils.handleError(t);
                    }
                });
    }
}
