/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): answers from the
 * permissions the app holds, and asks the activity for those it lacks; the stream then carries
 * what is granted once the request returns.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name: granted, or denied with whether the system would ask again. */
    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(p)) missing.add(p);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 42);
        }
        // Unlike RxPermissions, which emits once the user answers the system dialog, this stub
        // emits at once, so a permission still being asked for comes out denied.
        List<Permission> result = new ArrayList<>();
        for (String p : permissions) {
            result.add(new Permission(p, isGranted(p),
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
        }
        return Observable.fromIterable(result);
    }
}
