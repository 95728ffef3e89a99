/*
 * Wraps RxPermissions so that a caller gets exactly one callback per request. requestPermissions
 * first drops the permissions already granted, asks the system for the rest in one batch, collects
 * all results into a list and reports a single outcome. The named helpers only fix the permission
 * list. Errors in the stream go to an ErrorHandleSubscriber built with the given handler, not to
 * the callback.
 */
package com.calvatra.arms.utils;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Runtime permission requests through RxPermissions. Permissions already held are not asked for
 * again; errors in the request stream go to the given RxErrorHandler.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * The outcome of a request; exactly one method is called.
     */
    public interface PermissionCallback {
        /** Every permission is granted. */
        void onRequestPermissionSuccess();

        /** These permissions were denied; the system may still ask for them again. */
        void onRequestPermissionFailure(List<String> permissions);

        /** These permissions were denied and the system will not ask for them again. */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Requests the given permissions. With none given, or all already held, the callback's
     * success method runs at once.
     */
    public static void requestPermissions(@NonNull PermissionCallback callback, @NonNull RxPermissions rxPermissions,
                                          @Nullable RxErrorHandler errorHandler, String... permissions) {
        // Filtering first means the system dialog lists only what is missing, and an empty request
        // never reaches RxPermissions.
        List<String> missing = new ArrayList<>();
        // A null varargs array, from passing (String[]) null, is treated as no permissions.
        if (permissions != null) {
            for (String permission : permissions) {
                if (!rxPermissions.isGranted(permission)) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        // requestEach emits one Permission per name, and toList waits for all of them, so onNext
        // runs once with the full set.
        rxPermissions.requestEach(missing.toArray(new String[0]))
                .toList()
                .toObservable()
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> neverAgain = new ArrayList<>();
                        for (Permission p : results) {
                            // A denied permission whose rationale may still be shown can be asked
                            // for again; one without a rationale is counted as never to be asked
                            // again.
                            if (!p.granted) {
                                (p.shouldShowRequestPermissionRationale ? denied : neverAgain).add(p.name);
                            }
                        }
                        // Never-again takes priority. For example, if CAMERA is permanently denied
                        // and SEND_SMS is only denied, just
                        // onRequestPermissionFailureWithAskNeverAgain runs, with CAMERA, and the
                        // SMS denial is not reported.
                        if (!neverAgain.isEmpty()) {
                            callback.onRequestPermissionFailureWithAskNeverAgain(neverAgain);
                        } else if (!denied.isEmpty()) {
                            callback.onRequestPermissionFailure(denied);
                        } else {
                            // Reached only when every result came back granted.
                            callback.onRequestPermissionSuccess();
                        }
                    }
                });
    }

    public static void requestCamera(@NonNull PermissionCallback callback, @NonNull RxPermissions rxPermissions,
                                     @Nullable RxErrorHandler errorHandler) {
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.CAMERA);
    }

    public static void requestStoragePermission(@NonNull PermissionCallback callback, @NonNull RxPermissions rxPermissions,
                                                @Nullable RxErrorHandler errorHandler) {
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestSendSms(@NonNull PermissionCallback callback, @NonNull RxPermissions rxPermissions,
                                      @Nullable RxErrorHandler errorHandler) {
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.SEND_SMS);
    }

    public static void requestCallPhone(@NonNull PermissionCallback callback, @NonNull RxPermissions rxPermissions,
                                        @Nullable RxErrorHandler errorHandler) {
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE);
    }

    /**
     * Requests fine and coarse location.
     *
     * @param locationUtils the caller's location helper; not used by the request
     */
    public static void requestLocationPermission(@NonNull PermissionCallback callback, @NonNull RxPermissions rxPermissions,
                                                 @Nullable RxErrorHandler errorHandler, @Nullable Object locationUtils) {
        // Both location permissions go in one request, so a single callback reports on the pair; a
        // caller holding only coarse location is still asked for fine location.
        requestPermissions(callback, rxPermissions, errorHandler,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
