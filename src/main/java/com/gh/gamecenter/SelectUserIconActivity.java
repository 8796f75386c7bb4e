/*
 * Builds an Intent that opens this toolbar activity with SelectPortraitFragment named as its
 * fragment.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.fenrovio.assistant.fragment.user.SelectPortraitFragment;

public class SelectUserIconActivity extends ToolBarActivity {
    @NonNull
    public static Intent createIntent(Context context) {
        // Delegates to the inherited three-argument createIntent, passing this activity class and
        // the fragment class.
        return createIntent(context, SelectUserIconActivity.class, SelectPortraitFragment.class);
    }
}
