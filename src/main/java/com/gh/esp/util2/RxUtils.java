/*
 * Shared Rx plumbing for network calls and their errors. Every transformer goes through
 * schedulers, which unwraps HttpResult items with UNWRAP, runs the request on the io scheduler and
 * delivers on the main thread, optionally wrapping the subscription in the view's showLoading and
 * hideLoading. Most public transformer names differ only in the showLoading flag they pass.
 * Failures arrive as exceptions, including ServerException from an unsuccessful result, and
 * getErrorText turns any of them into the text that handleError logs and toasts.
 */
package com.gh.esp.util2;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.calvatra.arms.mvp.IView;
import com.gh.esp.commonsdk.model.HttpResult;
import com.gh.esp.commonsdk.model.ServerException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 网络请求的线程切换、结果解包及错误提示。
 * <p>
 * 各 transformer 在 io 线程请求、主线程回调；上游发出 {@link HttpResult} 时解包为其 content，
 * 结果不成功时抛出 {@link ServerException}（成功但没有 content 时不发出数据），其他数据原样传递。
 * 返回原始类型，调用处的订阅者可直接接收解包后的类型。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RxUtils {

    // Tag for the Timber line written by logError.
    private static final String TAG = "RxUtils";

    // Used with flatMap so one upstream item can become an error, nothing, or one item: a failed
    // HttpResult ends the stream with ServerException, a successful one with null content
    // completes without onNext, and non-HttpResult items pass unchanged.
    private static final Function<Object, ObservableSource<Object>> UNWRAP = item -> {
        if (item instanceof HttpResult) {
            HttpResult result = (HttpResult) item;
            if (!result.isSuccess()) {
                return Observable.error(new ServerException(result));
            }
            Object content = result.getContent();
            return content == null ? Observable.empty() : Observable.just(content);
        }
        return Observable.just(item);
    };

    private static ObservableTransformer schedulers(final IView view, final boolean showLoading) {
        return upstream -> {
            // Unwrapping sits before the thread switches, so it runs on the io thread together
            // with the request.
            Observable observable = upstream.flatMap(UNWRAP).subscribeOn(Schedulers.io());
            if (showLoading && view != null) {
                // Order matters: the later subscribeOn(mainThread) makes subscription, and so
                // showLoading, run on the main thread, while the earlier subscribeOn(io) still
                // moves the request itself to io because the subscribeOn nearest the source wins.
                // doFinally hides loading once after completion, error or disposal. A null view
                // takes the plain branch, so no loading calls are made.
                observable = observable
                        .doOnSubscribe(disposable -> view.showLoading())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(view::hideLoading);
            } else {
                observable = observable.observeOn(AndroidSchedulers.mainThread());
            }
            return observable;
        };
    }

    // These aliases all return schedulers with the flag shown; the one-argument forms never show
    // loading.
    public static ObservableTransformer applySchedulers(IView view) {
        return schedulers(view, false);
    }

    public static ObservableTransformer applySchedulers(IView view, boolean showLoading) {
        return schedulers(view, showLoading);
    }

    public static ObservableTransformer applyImageSchedulers(IView view) {
        return schedulers(view, false);
    }

    public static ObservableTransformer applyLoadingSchedulers(IView view, boolean showLoading) {
        return schedulers(view, showLoading);
    }

    public static ObservableTransformer applySchedulersWithLoading(IView view, boolean showLoading) {
        return schedulers(view, showLoading);
    }

    public static ObservableTransformer applyRequestSchedulers(IView view, boolean showLoading) {
        return schedulers(view, showLoading);
    }

    public static ObservableTransformer applySilentRequestSchedulers(IView view) {
        return schedulers(view, false);
    }

    public static ObservableTransformer bindToLifecycle(IView view) {
        return schedulers(view, false);
    }

    public static ObservableTransformer handleResult(IView view) {
        return schedulers(view, false);
    }

    public static ObservableTransformer handleResult(IView view, boolean showLoading) {
        return schedulers(view, showLoading);
    }

    /**
     * 调用方已自行显示 loading，结束时（成功、失败或取消）隐藏
     */
    public static ObservableTransformer loadingTransformer(IView view) {
        // No loading is shown here; the extra doFinally only hides the caller's loading after the
        // stream ends, errors or is disposed.
        return upstream -> ((Observable) schedulers(view, false).apply(upstream)).doFinally(() -> {
            if (view != null) {
                view.hideLoading();
            }
        });
    }

    /**
     * 结果是否成功；不成功时交给全局错误处理（例如登录过期）
     */
    public static boolean checkResult(RxErrorHandler errorHandler, HttpResult<?> result) {
        if (result != null && result.isSuccess()) {
            return true;
        }
        // A null result returns false without reaching the handler; a failed one is wrapped in
        // ServerException just as UNWRAP does, so the global handler sees the same error type.
        if (result != null && errorHandler != null) {
            errorHandler.handleError(new ServerException(result));
        }
        return false;
    }

    /**
     * 提示错误信息
     */
    public static void handleError(Throwable t) {
        logError(t);
        String text = getErrorText(t);
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showShort(text);
        }
    }

    public static void logError(Throwable t) {
        Timber.tag(TAG).e(t, "request error");
    }

    /**
     * 给用户看的错误信息
     */
    public static String getErrorText(Throwable t) {
        // Checks run in order, so a ServerException keeps its own message and other known
        // exceptions map to fixed text; an HttpException with code 502 gives "服务异常(502)，请稍后重试".
        // Anything unmatched falls back to its own message, or "未知错误" when the throwable or its
        // message is null or empty.
        if (t instanceof ServerException) {
            return TextUtils.isEmpty(t.getMessage()) ? "服务异常，请稍后重试" : t.getMessage();
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络异常，请检查网络后重试";
        }
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (t instanceof HttpException) {
            return "服务异常(" + ((HttpException) t).code() + ")，请稍后重试";
        }
        if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return t == null || TextUtils.isEmpty(t.getMessage()) ? "未知错误" : t.getMessage();
    }

    // Same result as getErrorText under another name.
    public static String getErrorMessage(Throwable t) {
        return getErrorText(t);
    }
}
