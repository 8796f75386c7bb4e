/*
 * A base activity that shows one fragment at a time in the container viewId2, picked by class name
 * from the launching intent. The static helpers build intents that carry the fragment's canonical
 * class name and an argument bundle under FRAGMENT_NAME_KEY and FRAGMENT_BUNDLE_KEY.
 * loadFragmentFromIntent reads them back on first creation and on every new intent. A back press
 * goes first to the current fragment if it is a BackPressHandler, then to the fragment back stack,
 * and otherwise finishes the activity. Activity results are forwarded to every fragment in the
 * support fragment manager.
 */
package com.fenvifen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import keyboard.KeyboardUtils;

import app.navigation.BackPressHandler;

import app.support.FragmentListener;

abstract public class BaseAppCompatActivity extends AppCompatActivity implements FragmentListener, BackPressHandler {
    /**
     * Extra key written by createFragmentIntent and read by loadFragmentFromIntent; both sides
     * must use the same key.
     */
    public final static String FRAGMENT_NAME_KEY = "frgName";
    public final static String FRAGMENT_BUNDLE_KEY = "frgBundle";

    /**
     * 异步启动一个Activity, 并加载其中的Fragment
     */
    static public void startFragmentActivityNoBundle(Context context, Class<? extends Activity> clazzActivity, Class<? extends Fragment> clazzFragment) {
        // Stores a null bundle as the arguments extra, so the fragment gets no arguments from this
        // launcher.
        startFragmentActivity(context, clazzActivity, clazzFragment, null);
    }
    
    static public void launchActivity(Context context, Class<? extends Activity> clazz) {
        Intent intent = createBaseIntent(context, clazz);
        context.startActivity(intent);
    }
    /**
     * A plain Context works here because createBaseIntent adds FLAG_ACTIVITY_NEW_TASK.
     */
    static public void startFragmentActivity(Context context, Class<? extends Activity> clazzActivity, Class<? extends Fragment> clazzFragment, Bundle bundle) {
        Intent intent = createFragmentIntent(context, clazzActivity, clazzFragment, bundle);
        context.startActivity(intent);
    }

    static public void startFragmentActivityForResult(Context context, Class<? extends Activity> clazzActivity, Class<? extends Fragment> clazzFragment, Bundle bundle, int requestCode) {
        // A non-Activity context cannot receive a result, so the call does nothing in that case.
        if (context instanceof Activity) {
            Intent intent = createFragmentIntent(context, clazzActivity, clazzFragment, bundle);
            // Clears the NEW_TASK bit set by createBaseIntent, because Android cancels a result
            // request launched into a new task right away.
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
            ((Activity)context).startActivityForResult(intent, requestCode);
        }
    }
    
    static public Intent createClearTopIntent(Context context, Class<? extends Activity> clazz) {
        Intent intent = createBaseIntent(context, clazz);
        // CLEAR_TOP is added on top of the base flags, so the intent also carries BROUGHT_TO_FRONT
        // and NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
    
    static public Intent createFragmentIntent(Context context, Class<? extends Activity> clazzActivity, Class<? extends Fragment> clazzFragment, Bundle bundle) {
        Intent intent = createBaseIntent(context, clazzActivity);
        // For a local or anonymous fragment class getCanonicalName is null, so
        // loadFragmentFromIntent finds an empty name and shows nothing.
        intent.putExtra(FRAGMENT_NAME_KEY, clazzFragment.getCanonicalName());
        intent.putExtra(FRAGMENT_BUNDLE_KEY, bundle);
        return intent;
    }
    
    /**
     * Every helper starts from this intent, so all launches here carry NEW_TASK unless a caller
     * clears it.
     */
    static public Intent createBaseIntent(Context context, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    
    /**
     * Stays null when getLayoutResId returns 0, since onCreate then skips inflation.
     */
    public View mContentView;

    public final void handleUri(Uri data) {
    }

    /**
     * Returning 0 means no layout is inflated and no content view is set by this class.
     */
    public abstract int getLayoutResId();

    @Override
    public boolean canGoBack() {
        // go back when back stack has entry
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The keyboard is hidden before the pop so it does not stay over the fragment that is
            // revealed.
            KeyboardUtils.hideSoftInput(this);
            getSupportFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void clearHistory() {
        // pop the whole back stack, inclusive
        getSupportFragmentManager().popBackStack(null, 1);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // Fragment stuff
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onFragmentCreated(Fragment fragment) {
        // Each lifecycle callback commits its own transaction, passes fragment.toString() to addToBackStack,
        // then hides the soft keyboard.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(fragment).addToBackStack(fragment.toString());
        // commitAllowingStateLoss lets this run after the state is saved, at the cost of losing
        // the entry if the activity is then restored.
        transaction.commitAllowingStateLoss();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onFragmentDestroyed(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever sits in viewId2 before adding this fragment, and the back-stack
        // entry lets canGoBack undo that.
        transaction.replace(ResourceIds.ViewIds.viewId2, fragment).addToBackStack(fragment.toString());
        transaction.commitAllowingStateLoss();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onFragmentStarted(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment).addToBackStack(fragment.toString());
        transaction.commitAllowingStateLoss();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(ResourceIds.ViewIds.viewId2, fragment).addToBackStack(fragment.toString());
        transaction.commitAllowingStateLoss();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onFragmentPaused(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ResourceIds.ViewIds.viewId2, fragment).addToBackStack(fragment.toString());
        transaction.commitAllowingStateLoss();
        KeyboardUtils.hideSoftInput(this);
    }

    public Fragment getCurrentFragment() {
        // Only the fragment in container viewId2 counts as current; dialog fragments shown by
        // loadFragmentFromIntent are not returned here.
        return getSupportFragmentManager().findFragmentById(ResourceIds.ViewIds.viewId2);
    }
    
    public boolean dispatchBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        boolean handled;
        // The fragment's handler is asked only when it implements BackPressHandler, and it takes
        // priority over popping the back stack.
        if (currentFragment instanceof BackPressHandler && ((BackPressHandler)currentFragment).onBackPressedHandled()) {
            handled = true;
        } else {
            if (canGoBack()) {
                handled = true;
            } else {
                handled = false;
            }
        }
        return handled;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Every fragment receives every result whichever one made the request, so each must
            // check requestCode itself; child fragments are not reached by this loop.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    public void onBackPressed() {
        // Finishes only when neither the fragment nor the back stack consumed the press.
        boolean handled = dispatchBackPressed();
        if (handled) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            // Inflated with no parent, and the view is kept in mContentView for subclasses.
            mContentView = this.getLayoutInflater().inflate(layoutResId, null);
            setContentView(mContentView);
        }
        // On recreation the fragment manager restores its fragments itself, so loading again would
        // stack a second copy in the container.
        if (savedInstanceState == null) {
            loadFragmentFromIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment is loaded before setIntent, so during loading getIntent still returns the
        // previous intent.
        loadFragmentFromIntent(intent);
        this.setIntent(intent);
    }
    
    @Override
    public boolean onBackPressedHandled() {
        // The activity's own answer always reports true, because onBackPressed either consumes the
        // press or finishes.
        this.onBackPressed();
        return true;
    }

    /**
     * 使用Intent显示Fragment
     * @param intent
     */
    public void loadFragmentFromIntent(Intent intent) {
        // Any failure, such as an unknown class name, is swallowed, leaving the screen without a
        // new fragment.
        try {
            String stringExtra = intent.getStringExtra(FRAGMENT_NAME_KEY);
            if (!TextUtils.isEmpty(stringExtra)) {
                final Bundle extras = intent.getBundleExtra(FRAGMENT_BUNDLE_KEY);
                // Creates the fragment by class name, with the bundle extra as its arguments; the
                // bundle may be null.
                Fragment fragment = Fragment.instantiate(this, stringExtra, extras);
                //取代显示
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment)fragment).show(getSupportFragmentManager(), stringExtra);
                } else {//没有对话框用这个
                    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                    // No back-stack entry is added here, so a later back press cannot return to
                    // the previous fragment and falls through to finish.
                    t.replace(ResourceIds.ViewIds.viewId2, fragment).commitAllowingStateLoss();
                }
            }
        } catch (Throwable x) {
            //ignore.
        }
    }
}
