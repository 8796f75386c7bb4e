// Stand-in for Matisse (com.zhihu.matisse, not served): entry to the media picker and reader of
// its result. Obfuscated names the callers use: a(Intent) obtainResult, c(Activity) from,
// a(Set) choose.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse c(Activity activity) {
        return from(activity);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    /**
     * Null data or a missing extra gives an empty list in this stub, while Matisse reads the extra
     * straight from the intent, so null data throws there and a missing extra gives null.
     */
    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> result = data == null ? null : data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }

    public static List<Uri> a(Intent data) {
        return obtainResult(data);
    }

    /**
     * Null data gives null in this stub, while Matisse calls the intent directly and throws.
     */
    public static List<String> obtainPathResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    public SelectionCreator a(Set<MimeType> mimeTypes) {
        return choose(mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }
}
