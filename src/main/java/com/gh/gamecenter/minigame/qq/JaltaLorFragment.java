/*
 * Feeds the shared game page a view model for the mini-game subject, created through
 * JaltaLorViewModel.Factory and scoped to this fragment, so later calls return the same instance.
 */
package com.gh.gamecenter.minigame.qq;

import android.app.Application;

import androidx.lifecycle.ViewModelProviders;

import b50.Intrinsics;

import com.gh.gamecenter.entity.SubjectRecommendEntity;
import com.gh.gamecenter.game.GameFragment;
import com.fenrovio.assistant.HaloApp;

import dd0.NotNull;

public final class JaltaLorFragment extends GameFragment {

    @Override
    @NotNull
    public JaltaLorViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        Intrinsics.o(application, "getApplication(...)");
        // The third argument is the only text value; the arguments before the trailing pair are
        // otherwise null, false or zero.
        SubjectRecommendEntity entity = new SubjectRecommendEntity(null, null, "小游戏", null, null, null,
                false, false, null, null, null, null, null, null, 0, false, 0, 0.0F, 0, false, false, null, 4194299,
                null);
        return ViewModelProviders.of(this, new JaltaLorViewModel.Factory(application, entity)).get(JaltaLorViewModel.class);
    }
}
