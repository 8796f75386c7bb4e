package com.gh.gamecenter.home.skip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

import lanvelor.LanveLorFragment;

/**
 * The page an external jump opens when it names more than one game: lanvelor.LanveLorFragment (the
 * version on the view binding the build holds) lists them, reading the games from its arguments
 * under the GameEntity class name.
 */
public class LanveLorActivity extends BaseActivity {

    public static Intent newIntent(Context context, List<GameEntity> gameEntities) {
        Intent intent = new Intent(context, LanveLorActivity.class);
        intent.putParcelableArrayListExtra(GameEntity.class.getName(), new ArrayList<>(gameEntities));
        return intent;
    }

    /**
     * No layout of its own: the fragment goes straight into the content view.
     */
    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity keeps the fragment the fragment manager brings back.
        if (savedInstanceState == null) {
            LanveLorFragment fragment = new LanveLorFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
