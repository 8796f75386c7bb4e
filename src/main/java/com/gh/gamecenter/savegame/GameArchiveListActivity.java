/*
 * Hands the base tab layout two fragments and their titles in matching order, and sets the
 * navigation title after the base onCreate. createIntent adds no extras.
 */
package com.gh.gamecenter.savegame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout;

import java.util.List;

/**
 * The game-archive page (route /activity/game_archive, "游戏存档"): the installed games with
 * archives and the recommended archive games, one tab each.
 */
public final class GameArchiveListActivity extends BaseActivity_TabLayout {

    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, GameArchiveListActivity.class);
    }

    @Override
    public void initFragments(@Nullable List<Fragment> list) {
        // A null list leaves the page with no tabs.
        if (list != null) {
            list.add(new GameArchiveListInstalledFragment());
            list.add(new GameArchiveListRecommendFragment());
        }
    }

    @Override
    public void initTitles(@Nullable List<String> list) {
        // Same order as initFragments.
        if (list != null) {
            // Titles pair with fragments by index, so adding a tab needs an entry in both methods
            // at the same position.
            list.add("已安装游戏");
            list.add("推荐游戏");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setNavigationTitle("游戏存档");
    }
}
