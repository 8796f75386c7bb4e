/*
 * Opens AnswerDraftFragment inside ToolBarActivity, passing the answer id in a Bundle. The static
 * getIntent forwards to the companion's createIntent.
 */
package com.gh.gamecenter.qa.answer.draft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import com.gh.gamecenter.qa.answer.draft.AnswerDraftFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerDraftActivity extends ToolBarActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Static entry point, so callers do not need to go through Companion.
     */
    public static Intent getIntent(Context context, String answerId) {
        return Companion.createIntent(context, answerId);
    }

    public static final class Companion {

        public Companion() {
        }

        public final Intent createIntent(Context context, String answerId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Bundle bundle = new Bundle();
            // Only context is null-checked, so answerId may be null and is stored as given.
            bundle.putString("answerId", answerId);
            final Intent intent = ToolBarActivity.getTargetIntent(context, AnswerDraftActivity.class, AnswerDraftFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(intent, "getTargetIntent(context,…ment::class.java, bundle)");
            return intent;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
