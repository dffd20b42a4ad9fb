/*
 * Stand-in for RxPermissions (no registry serves it): one Permission per distinct name, in the order
 * asked; those already granted at once, the others when the system has answered the request, which a
 * headless fragment added to the activity receives.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            Answers answers = answers();
            List<Observable<Permission>> each = new ArrayList<>();
            List<String> asked = new ArrayList<>();
            for (String name : new LinkedHashSet<>(Arrays.asList(permissions))) {
                // Unlike RxPermissions, which answers a permission revoked by policy as denied at
                // once, this stub does not check revocation and asks the system for it.
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    each.add(Observable.just(new Permission(name, true, false)));
                } else {
                    each.add(answers.waiting.computeIfAbsent(name, key -> ReplaySubject.create()));
                    asked.add(name);
                }
            }
            if (!asked.isEmpty()) answers.requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
            return Observable.concat(each);
        });
    }

    private Answers answers() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Answers answers = (Answers) manager.findFragmentByTag(TAG);
        if (answers == null) {
            answers = new Answers();
            manager.beginTransaction().add(answers, TAG).commitNow();
        }
        return answers;
    }

    /** The headless fragment that receives the system's answer and hands on each permission's. */
    public static class Answers extends Fragment {

        final Map<String, ReplaySubject<Permission>> waiting = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> answer = waiting.remove(permissions[i]);
                if (answer == null) continue;
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
                answer.onComplete();
            }
        }
    }
}
