/*
 * Zero-argument Kotlin lambda run when the user taps apply on the moderator list. It logs a click
 * event and an apply-entry event for the fragment's forum, then opens the moderator application
 * screen. It reads the fragment's type, bbsId and moderatorStatus when invoked. requireContext
 * throws unless the fragment is attached.
 */
package com.gh.gamecenter.forum.moderator;

import android.content.Context;


import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import helper.AnalyticsTracker;

public final class ApplyClick extends Lambda<Unit> implements Function0<Unit> {
    public final ModeratorListFragment fragment;

    public ApplyClick(ModeratorListFragment moderatorListFragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = moderatorListFragment;
    }

    @Override
    public Unit invoke() {
        applyForModerator();
        return Unit.INSTANCE;
    }

    public final void applyForModerator() {
        String forumType;
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        tracker.trackClick("click_apply_member", (String) null);
        // Objects.equals accepts a null type, which gets the second label.
        if (Objects.equals(this.fragment.type, "game_bbs")) {
            forumType = "游戏论坛";
        } else {
            forumType = "综合论坛";
        }
        tracker.trackApplyEntry(this.fragment.bbsId, forumType);
        Context requireContext = this.fragment.requireContext();
        ApplyModeratorActivity.Companion companion = ApplyModeratorActivity.Companion;
        Context requireContext2 = this.fragment.requireContext();
        requireContext.startActivity(companion.createIntent(requireContext2, this.fragment.bbsId, this.fragment.moderatorStatus));
    }
}
