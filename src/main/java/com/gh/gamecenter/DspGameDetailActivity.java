/*
 * Shows a game detail page for a GameEntity. Companion.launch opens it by route with entrance,
 * game_entity and trace_event extras. DspGameDetailActivity__TheRouter__Autowired fills the
 * entrance and gameEntity fields from the parsed values. The base context is wrapped for audio
 * lookups, and the status bar is kept transparent whenever the theme is applied.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.utils.DensityUtils;

import com.gh.base.DownloadToolbarActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import welmerel.DspGameDetailFragment;

import com.therouter.TheRouter;


import kotlin.Pair;

public final class DspGameDetailActivity extends DownloadToolbarActivity {

    public static final class Companion {

        public Companion() {
        }

        /**
         * The game_entity and entrance keys set here are the ones the autowired injector reads
         * back into this activity's fields.
         */
        public final void launch(Context context, GameEntity game, String entrance, ExposureEvent event) {
            TheRouter.build("/activity/dsp_game_detail").withString("entrance", entrance).withParcelable("game_entity", game)
                    .withParcelable("trace_event", event).navigation(context);
        }
    }

    /**
     * Stays "" unless a parser yields a non-null entrance, because the injector writes only
     * non-null values.
     */
    public String entrance = "";

    public GameEntity gameEntity;

    public static final Companion Companion = new Companion();

    @Override
    public Intent getFallbackIntent() {
        return ToolBarActivity.createIntent(this, DspGameDetailActivity.class, DspGameDetailFragment.class);
    }

    @Override
    public Pair<String, String> getBusinessIds() {
        // A non-empty game name gives the pair (name, ""), so a game named "Foo" yields ("Foo",
        // ""). With no game or an empty name, the superclass pair is used.
        GameEntity game = this.gameEntity;
        CharSequence gameName = game == null ? null : game.getName();
        Pair<String, String> pair;
        if (gameName == null || gameName.length() == 0) {
            pair = super.getBusinessIds();
            if (pair == null) {
                throw new NullPointerException();
            }
        } else {
            GameEntity currentGame = this.gameEntity;
            String name = currentGame == null ? null : currentGame.getName();
            pair = new Pair<>(name == null ? "" : name, "");
        }
        return pair;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Routes audio service lookups through the application context.
        super.attachBaseContext(new AudioServiceContextWrapper(newBase));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public boolean isTitleCentered() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        // Copies the full extras bundle into itself under normalFragmentBundle, before
        // super.onCreate, so the extra is already on the intent when the base class runs.
        if(intent != null) {
            intent.putExtra("normalFragmentBundle", this.getIntent().getExtras());
        }
        super.onCreate(savedInstanceState);
        // The last argument is true when night mode is off; refreshThemeMode repeats this call.
        DensityUtils.setStatusBarColor(this, R.color.transparent, !this.nightModeEnabled);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        DensityUtils.setStatusBarColor(this, R.color.transparent, !this.nightModeEnabled);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public boolean shouldShowDownloadMenu() {
        return true;
    }
}
