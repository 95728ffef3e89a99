/*
 * Fetches the app update config and decides whether to prompt for an update and whether the update
 * is forced. The current version is the fixed string 1.0.8 with each dot replaced by 0, which
 * gives 10008. That integer is compared with the model's cversion to decide on any update, and
 * with its mversion to decide on a forced one. requestAppUpdate delivers the fetched model to a
 * callback, and showUpdateDialog shows a dialog from it.
 */
package com.gh.esp.commonsdk.core;

import androidx.fragment.app.FragmentActivity;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.mvp.IView;
import com.calvatra.arms.utils.ActivityUtil;
import com.gh.esp.util2.InputFilterUtils;
import com.gh.esp.util2.RxUtils;
import com.gh.esp.commonsdk.http.CommonApi;
import com.gh.esp.commonsdk.mvp.model.AppUpdateConfig;
import com.gh.esp.commonsdk.mvp.model.AppUpdateModel;
import com.gh.esp.commonsdk.mvp.ui.dialog.UpdateDialog;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.commonservice.appconfig.bean.ApiConfig;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AppUpdateHelper {

    /**
     * 获取更新信息的回调
     */
    public interface UpdateCallback {
        /**
         * 获取信息成功
         */
        void getInfoSuccess(AppUpdateModel model);

        /**
         * 获取信息失败
         */
        void getInfoFailure(Throwable throwable);
    }

    /**
     * Example: a cversion of 10009 exceeds 10008, so an update is needed. A cversion of 10008 or
     * less means none is needed.
     */
    public static boolean needUpdate(AppUpdateModel model) {
        int latestVersion = InputFilterUtils.toInt(model.getCversion());
        int currentVersion = InputFilterUtils.toInt("1.0.8".replace(".", "0"));

        return currentVersion < latestVersion;
    }

    public static UpdateDialog showUpdateDialog(final FragmentActivity activity, final AppUpdateModel model, boolean isShowMsg) {
        int latestVersion = InputFilterUtils.toInt(model.getMversion());
        int currentVersion = InputFilterUtils.toInt("1.0.8".replace(".", "0"));

        // With cversion 10010 and mversion 10009 the dialog opens as forced. With mversion 10008
        // it opens as optional, because forcing needs the current version to be strictly below
        // mversion.
        if (needUpdate(model)) {
            UpdateDialog dialog = new UpdateDialog();

            if (currentVersion < latestVersion) {
                model.setForceUpdate(true);
            }
            else {
                model.setForceUpdate(false);
            }

            dialog.setData(model);
            dialog.show(activity.getSupportFragmentManager(), dialog.getTag());

            return dialog;
        }
        else {
            // isShowMsg lets a user-started check report being up to date with a toast. A silent
            // check just returns null.
            if (isShowMsg) {
                com.blankj.utilcode.util.ToastUtils.showLong("已经是最新版本！");
            }

            return null;
        }
    }

    /**
     * activity must implement IView, because it is cast for the scheduler transform and for
     * hideLoading on both success and error.
     */
    public static void requestAppUpdate(final FragmentActivity activity, final UpdateCallback updateCallback) {
        ApiConfig config= RouteManager.getInstance().getAppConfigService().getApiConfig();
        AppComponent appComponent = ActivityUtil.obtainAppComponent(activity);
        // The version code sent, 10008, is the same number needUpdate derives from 1.0.8. It is
        // sent with the config API path and the config version.
        appComponent.repositoryManager()
                .obtainRetrofitService(CommonApi.class)
                .getAppUpdateConfig(config.getAppConfigApi(),"appLoading",String.valueOf(10008),config.getConfigVersion())
                .compose(RxUtils.applySchedulers((IView) activity))
                .subscribe(new ErrorHandleSubscriber<AppUpdateConfig>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(AppUpdateConfig config) {
                        ((IView) activity).hideLoading();
                        // The callback only fires when the config carries data. A response with
                        // null data ends after hiding the loading indicator, with no callback.
                        if (updateCallback != null && config.getData() != null) {
                            updateCallback.getInfoSuccess(config.getData().getAndroidUpdate());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError passes the error to the shared RxErrorHandler before the
                        // callback sees it.
                        super.onError(e);
                        ((IView) activity).hideLoading();
                        if (updateCallback != null) {
                            updateCallback.getInfoFailure(e);
                        }
                    }
                });
    }

}
