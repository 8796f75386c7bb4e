/*
 * Shows a column collection detail screen inside the ToolBarActivity shell, with
 * ColumnCollectionDetailFragment as its content. Its public fields are filled from routing data by
 * ColumnCollectionDetailActivity__TheRouter__Autowired, and only collectionId is read here, for
 * the business ids. The surface colour is applied both at creation and on every theme refresh.
 */
package com.gh.gamecenter.game.columncollection.detail;

import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailFragment;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColumnCollectionDetailActivity extends ToolBarActivity {

    /**
     * Starts as "" rather than null, so it stays "" when no parser supplies a value; the other
     * fields stay null in that case.
     */
    @Nullable
    @JvmField
    public String entrance = "";

    @Nullable
    @JvmField
    public String collectionId;

    @Nullable
    @JvmField
    public String blockId;

    @Nullable
    @JvmField
    public String blockName;

    @Nullable
    @JvmField
    public String columnCollectionStyle;

    @Nullable
    @JvmField
    public String columnName;

    @NotNull
    @Override
    public Intent getFallbackIntent() {
        // putExtra changes the activity's own intent, so the added location also remains on
        // getIntent() afterwards.
        var extras = getIntent().putExtra("location", "合集详情").getExtras();
        var intent = ToolBarActivity.createIntentWithBundle(this, ColumnCollectionDetailActivity.class, ColumnCollectionDetailFragment.class, extras);
        return intent;
    }

    @NotNull
    @Override
    public Pair<String, String> getBusinessIds() {
        // The second id is always "" for this screen; a null collectionId also becomes "".
        return new Pair<>(collectionId != null ? collectionId : "", "");
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
