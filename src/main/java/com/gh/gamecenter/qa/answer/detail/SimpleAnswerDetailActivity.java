/*
 * Opens an answer detail page inside a toolbar activity painted with the surface theme colors.
 * Companion.createIntent builds the route intent through TheRouter, and the static createIntent
 * forwards to it so Java callers need no Companion reference. getFallbackIntent builds a direct
 * intent for this activity and AnswerDetailFragment that carries the current extras.
 */
package com.gh.gamecenter.qa.answer.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import kotlin.jvm.functions.Function1;

import com.therouter.TheRouter;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import kotlin.Unit;

public final class SimpleAnswerDetailActivity extends ToolBarActivity {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * These public fields share their names with the bundle keys that createIntent fills. entrance
     * and path default to empty strings rather than null.
     */
    @Nullable
    @JvmField
    public String answerId;
    @Nullable
    @JvmField
    public String entrance = "";
    @Nullable
    @JvmField
    public String path = "";

    @Override
    public boolean shouldApplyTheme() {
        return true;
    }

    @Override
    @Nullable
    public Intent getFallbackIntent() {
        // Reusing the launching intent's extras gives the fragment the same keys that createIntent
        // put in the bundle.
        return ToolBarActivity.getTargetIntent(this, SimpleAnswerDetailActivity.class, AnswerDetailFragment.class, getIntent().getExtras());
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

    @JvmStatic
    @NotNull
    public static final Intent createIntent(@NotNull Context context, @NotNull String answerId, @NotNull String entrance, @NotNull String path) {
        return Companion.createIntent(context, answerId, entrance, path);
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String answerId, @NotNull String entrance, @NotNull String path) {
            // entrance is stored already merged with path by combineTitles, while path is also
            // stored alone, so the receiver gets both forms.
            return TheRouter.build("/activity/answer_detail").fillParams(new Function1() {
                @Override
                public Object invoke(Object obj) {
                    invoke((Bundle) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(@NotNull Bundle bundle) {
                    bundle.putString("answerId", answerId);
                    bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
                    bundle.putString("path", path);
                }
            }).createIntent(context);
        }
    }
}
