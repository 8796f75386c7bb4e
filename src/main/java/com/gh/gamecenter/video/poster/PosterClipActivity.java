/*
 * Hosts a PosterClipFragment for the video whose path arrives in the pathVideo extra, and returns
 * a poster path to the caller. Pressing next gives the fragment a fresh path in the cache
 * directory, then finishes with RESULT_OK carrying both the video path and that poster path.
 * Leaving is routed through a confirm dialog.
 */
package com.gh.gamecenter.video.poster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import dialog.DialogHelper;

import app.utils.DensityUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import poster.PosterClipFragment;

public final class PosterClipActivity extends ToolBarActivity {

    public static final Companion companion = new Companion(null);

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_clip;
    }

    @Override
    public boolean showDiscardDialog() {
        // The method returns true right after showing the dialog. The activity closes only from
        // the confirm callback.
        DialogHelper.showDialog(DialogHelper.INSTANCE, this, "提示", "确定放弃剪辑封面吗？", "确定", "暂不", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                return Unit.INSTANCE;
            }
        }, null, null, null, null, null, false, null, null, 16320, null);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("剪辑封面");
        PosterClipFragment posterClipFragment;
        String pathDraft = getIntent().getStringExtra("pathVideo");
        // After recreation the fragment manager may already hold the fragment under its class-name
        // tag, so it is reused. A new one is built from the video path only when none is found.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(PosterClipFragment.class.getName());
        if (fragmentByTag instanceof PosterClipFragment) {
            posterClipFragment = (PosterClipFragment) fragmentByTag;
        } else {
            posterClipFragment = null;
        }
        if (posterClipFragment == null) {
            posterClipFragment = PosterClipFragment.Companion.newInstance(pathDraft, null);
        }
        PosterClipFragment posterClipFragment2 = posterClipFragment;
        // commitAllowingStateLoss lets the transaction run even after state has been saved,
        // accepting that it may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_content, posterClipFragment2, PosterClipFragment.class.getName()).commitAllowingStateLoss();

        findViewById(R.id.menu_next).setOnClickListener(v -> {
            // The name is the current time in milliseconds, so each press yields a new path such
            // as cacheDir/123456.jpg.
            String absolutePath = getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
            posterClipFragment2.setPosterPath(absolutePath);
            Intent intent = new Intent();
            intent.putExtra("pathVideo", pathDraft);
            intent.putExtra("posterPath", absolutePath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        DensityUtils.applyWindowStyle(this);
    }

    /**
     * Has no members beyond constructors and only types the static companion field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
