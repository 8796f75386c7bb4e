// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): requestEach asks the
// system for the permissions not yet held, through a headless fragment, and emits one
// Permission per name once the answers are in.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            RequestFragment fragment = fragment();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                } else {
                    PublishSubject<Permission> subject = PublishSubject.create();
                    // A name that is already waiting for an answer gets a new subject here and is
                    // asked for again, unlike RxPermissions, which reuses the waiting subject and
                    // does not ask the system again.
                    fragment.pending.put(name, subject);
                    answers.add(subject);
                    missing.add(name);
                }
            }
            if (!missing.isEmpty()) {
                fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            }
            return Observable.concat(answers);
        });
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof RequestFragment) return (RequestFragment) found;
        RequestFragment fragment = new RequestFragment();
        manager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        final java.util.Map<String, PublishSubject<Permission>> pending = new java.util.HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = pending.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
