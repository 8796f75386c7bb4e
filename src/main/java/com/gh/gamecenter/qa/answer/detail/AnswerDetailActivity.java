/*
 * Hosts AnswerDetailFragment inside ToolBarActivity. The static builders put the answer id,
 * entrance text, comment flag, path and an optional special column into a Bundle for the fragment.
 * isFromGameDetail also checks a HaloApp value.
 */
package com.gh.gamecenter.qa.answer.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.entity.SpecialColumn;
import com.fenrovio.assistant.HaloApp;


public class AnswerDetailActivity extends ToolBarActivity {

    @NonNull
    public static Intent getIntent(Context context, String answerId, String entrance, String path) {
        // Uses the defaults: the comment flag is false and there is no special column.
        return getIntentWithColumn(context, answerId, entrance, path, false, null);
    }

    @NonNull
    public static Intent getIntentWithColumn(Context context, String answerId, String entrance, String path, boolean showAnswerComment, SpecialColumn specialColumn) {
        Bundle bundle = new Bundle();
        bundle.putString("answerId", answerId);
        // entrance is stored as the combination of entrance and path, while path is also stored on
        // its own.
        bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
        bundle.putBoolean("showAnswerComment", showAnswerComment);
        bundle.putString("path", path);
        bundle.putParcelable("data", specialColumn);
        return getTargetIntent(context, AnswerDetailActivity.class,
                AnswerDetailFragment.class, bundle);
    }

    @Override
    public Intent getFallbackIntent() {
        // The fallback intent carries no Bundle, so the fragment gets none of the answer
        // arguments.
        return getTargetIntent(this, AnswerDetailActivity.class, AnswerDetailFragment.class);
    }

    @Override
    public boolean isFromGameDetail() {
        // Returns true whenever this HaloApp lookup gives any non-null value; otherwise the base
        // class decides.
        if (HaloApp.get("game_detail_come_in", false) != null) {
            return true;
        }
        return super.isFromGameDetail();
    }
}
