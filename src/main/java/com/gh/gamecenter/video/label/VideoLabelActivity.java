/*
 * Builds the launch Intent for a toolbar screen that hosts VideoLabelFragment and sets its
 * navigation title. Callers go through COMPANION.newIntent, which puts the tag activity id into a
 * Bundle under TAG_ACTIVITY_ID and hands it to createIntentWithBundle along with this activity and
 * the fragment class.
 */
package com.gh.gamecenter.video.label;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import gamecenter.videolabel.VideoLabelFragment;

import kotlin.Deprecated;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated(message = "v5.0.0废弃")
public final class VideoLabelActivity extends ToolBarActivity {
    @NotNull
    public static final String TAG_ACTIVITY_ID = "tagActivityId";
    @NotNull
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * When bit 2 of mask is set, the caller's id is dropped and an empty string is used
         * instead. For example, mask 2 with "x" gives an Intent carrying "", while mask 0 keeps
         * "x". The other bits and obj are ignored.
         */
        public static Intent newIntent$default(Companion companion, Context context, String tagActivityId, int mask, Object obj) {
            if ((mask & 2) != 0) {
                tagActivityId = "";
            }
            return companion.newIntent(context, tagActivityId);
        }

        @NotNull
        public final Intent newIntent(@NotNull Context context, @NotNull String tagActivityId) {
            Bundle bundle = new Bundle();
            bundle.putString(VideoLabelActivity.TAG_ACTIVITY_ID, tagActivityId);
            Intent intent = ToolBarActivity.createIntentWithBundle(context, VideoLabelActivity.class, VideoLabelFragment.class, bundle);
            return intent;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setNavigationTitle("活动标签");
    }
}
