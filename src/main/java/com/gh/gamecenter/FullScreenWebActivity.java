/*
 * Shows a WebFragment across the whole screen, with a transparent status bar.
 * Companion.createIntent packs the url, an optional entrance and a back-press flag into the
 * intent. Those extras become the arguments of any newly made fragment. Back presses go to the
 * fragment first.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenrovio.assistant.fragment.WebFragment;

import app.utils.DensityUtils;

import com.gh.gamecenter.common.base.activity.BaseActivity;

public final class FullScreenWebActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    public WebFragment webFragment;
    
    @Override()
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }
    
    @Override()
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.transparentStatusBar(this);
        // After recreation the fragment manager may already hold the fragment under this tag.
        // Reusing it keeps its state, and only a newly created fragment gets the intent extras.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("webFragment");
        WebFragment existingFragment;
        if (fragment instanceof WebFragment) {
            existingFragment = (WebFragment) fragment;
        } else {
            existingFragment = null;
        }
        if (existingFragment == null) {
            existingFragment = new WebFragment();
            existingFragment.setArguments(getIntent().getExtras());
        }
        webFragment = existingFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The same tag is used here so the lookup above finds this fragment next time.
        transaction.replace(R.id.placeholder, webFragment, "webFragment").commit();
    }
    
    @Override()
    public boolean dispatchBackPressed() {
        WebFragment fragment = webFragment;
        // The fragment's own result is returned. The superclass handles back only while
        // webFragment is still null.
        return fragment != null ? fragment.onBackPressed() : super.dispatchBackPressed();
    }
    
    public static final class Companion {
        
        public Companion() {
        }

        // Applies the default values for the arguments flagged in mask.
        public static Intent createIntent$default(Companion companion, Context context, String url,
                boolean leavePageToHandleBackPressed, String entrance, int mask, Object marker) {
            // Bit 4 sets leavePageToHandleBackPressed to false and bit 8 sets entrance to null.
            // Other bits and marker are ignored. For example, mask 12 gives createIntent(context,
            // url, false, null).
            return companion.createIntent(context, url, (mask & 4) != 0 ? false : leavePageToHandleBackPressed,
                    (mask & 8) != 0 ? null : entrance);
        }

        public final Intent createIntent(Context context, String url, boolean leavePageToHandleBackPressed, String entrance) {
            Intent intent = new Intent(context, FullScreenWebActivity.class);
            // A null entrance leaves the extra out entirely instead of storing a null.
            if (entrance != null) {
                intent.putExtra("entrance", entrance);
            }
            intent.putExtra("url", url);
            intent.putExtra("leave_web_page_to_handel_back_pressed", leavePageToHandleBackPressed);
            return intent;
        }
    }
}
