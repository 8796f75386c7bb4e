package com.gh.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

/**
 * The toolbar page that shows one fragment named in its intent, under the name the older screens
 * use: ToolBarActivity hosts the fragment; this adds the start helpers those screens call.
 */
public class NormalActivity extends ToolBarActivity {

    Toolbar mNormalToolbar;
    TextView mNormalTitle;

    public static Intent getTargetIntentWithArgs(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        return createIntentWithBundle(context, NormalActivity.class, fragmentClass, bundle);
    }

    public static void startFragment(Context context, Class<? extends Fragment> fragmentClass) {
        startFragment(context, fragmentClass, null);
    }

    public static void startFragment(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        context.startActivity(getTargetIntentWithArgs(context, fragmentClass, bundle));
    }

    public static void startFragment(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode) {
        startFragmentForResult(context, fragmentClass, bundle, requestCode);
    }

    public static void startFragmentForResult(Context context, Class<? extends Fragment> fragmentClass, int requestCode) {
        startFragmentForResult(context, fragmentClass, null, requestCode);
    }

    /**
     * The result comes back to the activity the context is, so context must be an Activity.
     */
    public static void startFragmentForResult(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode) {
        ((Activity) context).startActivityForResult(getTargetIntentWithArgs(context, fragmentClass, bundle), requestCode);
    }

    public static void startFragmentWithBundleForResult(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode) {
        startFragmentForResult(context, fragmentClass, bundle, requestCode);
    }
}
