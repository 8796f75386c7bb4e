package com.gh.gamecenter.forum.home.follow;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.entity.FollowUserEntity;

import java.util.ArrayList;
import java.util.List;

import follow.FollowDynamicFragment;

/**
 * Hosts FollowDynamicFragment: the strip of followed users and forums, opened at one of them.
 */
public final class FollowDynamicActivity extends ToolBarActivity {

    /**
     * The fragment reads the strip under key_users and the entry to open under
     * key_selected_position.
     */
    public static void start(@NonNull Context context, int selectedPosition, @NonNull List<FollowUserEntity> users) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_users", new ArrayList<>(users));
        bundle.putInt("key_selected_position", selectedPosition);
        context.startActivity(ToolBarActivity.getTargetIntent(context, FollowDynamicActivity.class, FollowDynamicFragment.class, bundle));
    }
}
