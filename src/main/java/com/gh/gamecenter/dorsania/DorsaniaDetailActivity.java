package com.gh.gamecenter.dorsania;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.fenrovio.assistant.HaloApp;

import kotlin.Pair;

import dorsania.DorsaniaDetailFragment;

import com.therouter.TheRouter;

import app.tracking.ExtensionsKt;

/**
 * Detail screen for one dorsania. dorsaniaId and entrance are filled from route parameters by the
 * generated Autowired class, not in this file.
 */
public class DorsaniaDetailActivity extends ToolBarActivity {

    // Filled from the "dorsania_id" route parameter by DorsaniaDetailActivity__TheRouter__Autowired
    public String dorsaniaId;

    // Filled from the "entrance" route parameter by DorsaniaDetailActivity__TheRouter__Autowired
    public String entrance;

    /**
     * Same as createIntentWithClick with clickReceiveButton false.
     */
    @NonNull
    public static Intent createIntent(Context context, DorsaniaEntity entity, String entrance) {
        return createIntentWithClick(context, entity, false, entrance);
    }

    /**
     * The entity goes into the app cache under "dorsania_entity", not into the argument bundle; only
     * "entrance" and "is_click_receive_btn" travel as arguments.
     */
    public static Intent createIntentWithClick(Context context, DorsaniaEntity entity, boolean clickReceiveButton, String entrance) {
        return TheRouter.build("/activity/dorsania_detail")
                .fillParams(args -> {
                    HaloApp.putCache("dorsania_entity", entity);
                    args.putString("entrance", entrance);
                    args.putBoolean("is_click_receive_btn", clickReceiveButton);
                    return null;
                }).createIntent(context);
    }

    /**
     * Carries only the id and no entity, so getBusinessIds answers from dorsaniaId until the fragment
     * holds an entity.
     */
    @NonNull
    public static Intent createIntentForDorsaniaId(Context context, String dorsaniaId, String entrance) {
        return TheRouter.build("/activity/dorsania_detail")
                .fillParams(args -> {
                    args.putString("entrance", entrance);
                    args.putString("dorsania_id", dorsaniaId);
                    return null;
                }).createIntent(context);
    }

    @Override
    public Intent getFallbackIntent() {
        // Rebuilt from the current extras only; the entity put in the app cache is not among them.
        return createIntentWithBundle(this, DorsaniaDetailActivity.class, DorsaniaDetailFragment.class, getIntent().getExtras());
    }

    @Override
    public Pair<String, String> getBusinessIds() {
        // Priority is the fragment's entity id, then the routed dorsaniaId, then the superclass
        // value. The current fragment must be a DorsaniaDetailFragment, or the cast throws.
        DorsaniaEntity entity = null;
        if (getCurrentFragment() != null) {
            entity = ((DorsaniaDetailFragment) getCurrentFragment()).getDorsaniaEntity();
        }

        if (entity != null) {
            return new Pair<>(entity.getId(), "");
        } else if (dorsaniaId != null) {
            return new Pair<>(dorsaniaId, "");
        } else {
            return super.getBusinessIds();
        }
    }

    @Override
    public void refreshThemeMode() {
        // Runs after super so these colors are the last ones applied; onCreate repeats this for
        // the first display.
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
