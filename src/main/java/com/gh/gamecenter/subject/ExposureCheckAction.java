/*
 * Wraps an ad exposure report for one game as a no-argument Kotlin function: invoke calls
 * checkAndRecord, which tracks the stored event only when the game has a non-empty ad group id and
 * is not yet marked exposed.
 */
package com.gh.gamecenter.subject;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.analytics.GameTrackUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExposureCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final GameEntity gameEntity;
    public final ExposureEvent exposureEvent;

    public ExposureCheckAction(GameEntity gameEntity, ExposureEvent exposureEvent) {
        super(0);
        this.gameEntity = gameEntity;
        this.exposureEvent = exposureEvent;
    }

    @Override
    public Unit invoke() {
        checkAndRecord();
        return Unit.INSTANCE;
    }

    public final void checkAndRecord() {
        // Report the ad exposure only once per game
        if (gameEntity.getAdGroupId().length() != 0 && !gameEntity.isAdExposed()) {
            GameTrackUtils.trackExposure(exposureEvent);
            // The flag is kept on the GameEntity itself, so any later action built for the same
            // entity object skips the report.
            gameEntity.setAdExposed(true);
        }
    }
}
