/* Stand-in for RxPermissions (no registry serves it): one Permission per distinct name with the activity's grant state; the ones not granted are asked of the system. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        Set<String> names = new LinkedHashSet<>();
        for (String name : permissions) names.add(name);
        List<Permission> results = new ArrayList<>();
        List<String> notGranted = new ArrayList<>();
        for (String name : names) {
            boolean granted = ActivityCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
            if (!granted) notGranted.add(name);
            results.add(new Permission(name, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
        }
        if (!notGranted.isEmpty()) ActivityCompat.requestPermissions(activity, notGranted.toArray(new String[0]), REQUEST_CODE);
        return Observable.fromIterable(results);
    }
}
