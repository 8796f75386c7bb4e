/*
 * Reports a game's ad exposure through GameTrackUtils when run as a no-argument function. The game
 * entity is shared, mutable state: the ad-exposed flag set here is the one the guard reads on
 * every later run, for this action or any other holding the same entity.
 */
package com.gh.gamecenter.search;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.analytics.GameTrackUtils;

public final class GameExposureAction extends Lambda implements Function0 {
    public final ExposureEvent $exposureEvent;
    public final GameEntity $gameEntity;

    public GameExposureAction(GameEntity gameEntity, ExposureEvent exposureEvent) {
        super(0);
        this.$gameEntity = gameEntity;
        this.$exposureEvent = exposureEvent;
    }

    @Override
    public Object invoke() {
        trackExposure();
        return Unit.INSTANCE;
    }

    // Ad exposure is reported only once, and only for games that carry an ad id
    public final void trackExposure() {
        if (this.$gameEntity.getAdGroupId().length() == 0 || this.$gameEntity.isAdExposed()) {
            return;
        }
        GameTrackUtils.trackExposure(this.$exposureEvent);
        // The flag is set only after the report call returns, so a report that throws leaves the
        // game unmarked.
        this.$gameEntity.setAdExposed(true);
    }
}
