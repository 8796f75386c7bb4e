/*
 * Builds a launch intent for a toolbar screen showing NewsSearchResultFragment, packing the four
 * arguments into its bundle.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.pluggable.NewsSearchResultFragment;

@Deprecated
public class NewsSearchActivity extends ToolBarActivity {

    /**
     * The keys do not match the parameter names: plateName goes under gameName, hint under
     * searchKey, and topicType under game_id.
     */
    @NonNull
    public static Intent newIntent(Context context, String plateName, String hint, String topicType, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("gameName", plateName);
        bundle.putString("searchKey", hint);
        bundle.putString("game_id", topicType);
        bundle.putString("entrance", entrance);
        return ToolBarActivity.createIntentWithBundle(context, NewsSearchActivity.class, NewsSearchResultFragment.class, bundle);
    }
}
