/*
 * Builds the intent for a toolbar screen that hosts InviteFragment, passing the question details
 * and an entrance string as fragment arguments. On every theme refresh the screen re-applies the
 * surface colour.
 */
package com.gh.gamecenter.qa.questions.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import app.qa.InviteFragment;

import app.tracking.ExtensionsKt;

public class QuestionsInviteActivity extends ToolBarActivity {
    public static Intent createIntent(Context context, QuestionsDetailEntity questionsDetailEntity, String entrance) {
        Bundle bundle = new Bundle();
        // The key is the class's simple name, "QuestionsDetailEntity", so the fragment must read
        // the entity back with that same key.
        bundle.putParcelable(QuestionsDetailEntity.class.getSimpleName(), questionsDetailEntity);
        // entrance is stored under the literal key "entrance" and may be null.
        bundle.putString("entrance", entrance);
        return ToolBarActivity.getTargetIntent(context, QuestionsInviteActivity.class, InviteFragment.class, bundle);
    }

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override // com.gh.gamecenter.common.base.activity.ToolBarActivity
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
