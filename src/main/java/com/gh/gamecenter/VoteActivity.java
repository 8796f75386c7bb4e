/*
 * Builds the intent that opens VoteActivity, which hosts VoteFragment with the game's id and name
 * in its argument bundle.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.vote.VoteFragment;

/**
 * Hosts VoteFragment, the version-vote list of one game (game_id, gameName).
 */
public class VoteActivity extends ToolBarActivity {

    /**
     * The name comes before the id, and both are Strings, so swapped arguments at a call site
     * still compile.
     */
    public static Intent createIntent(Context context, String gameName, String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("gameName", gameName);
        return getTargetIntent(context, VoteActivity.class, VoteFragment.class, bundle);
    }
}
