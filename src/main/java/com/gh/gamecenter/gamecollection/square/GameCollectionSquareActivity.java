/*
 * Hosts the game-collection square screen: after setting up the window, it puts one square
 * fragment into the placeholder container, building it from the launching intent's extras when no
 * such fragment exists yet.
 */
package com.gh.gamecenter.gamecollection.square;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.exposure.ExposureSource;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import app.utils.DensityUtils;

public final class GameCollectionSquareActivity extends BaseActivity {
    @Nullable
    @JvmField
    public String entrance = "";
    @Nullable
    @JvmField
    public String forumName;
    @Nullable
    @JvmField
    public String gameCollectionId;
    @Nullable
    @JvmField
    public String gameCollectionTitle;
    @Nullable
    @JvmField
    public String gameListCollectionId;
    @Nullable
    @JvmField
    public String gameListCollectionName;
    @Nullable
    @JvmField
    public ArrayList<ExposureSource> exposureSourceList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bravimex;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setupWindow(this);
        // After the activity is recreated, the fragment manager may already hold the fragment
        // under the class-name tag; reusing it keeps its state instead of adding a second copy.
        Fragment orNull = this.getSupportFragmentManager().findFragmentByTag(GameCollectionSquareFragment.class.getName());
        if (orNull == null) {
            orNull = new GameCollectionSquareFragment().withArguments(this.getIntent().getExtras());
        }

        // The replace uses the same class-name tag, so the lookup above finds this fragment on the
        // next creation.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.placeholder, orNull, GameCollectionSquareFragment.class.getName()).commit();
    }
}
