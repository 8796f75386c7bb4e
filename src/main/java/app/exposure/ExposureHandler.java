/*
 * Reacts to exposure state changes. Loose exposures of the CPM or DSP mini-game types are reported
 * at once. Non-loose exposures older than one second are marked used and queued in
 * ExposureManager.
 */
package app.exposure;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.exposure2.ExposureStateChangeListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureHandler implements ExposureStateChangeListener {
    public static final long delayMillis = 1000;
    @NotNull
    public static final Companion companion = new Companion(null);

    @Override
    public void onExposureStateChanged(@NotNull ExposureEvent exposureEvent, int exposingFrameRatio, boolean isLooseExposure) {
        Intrinsics.checkNotNullParameter(exposureEvent, "exposureEvent");
        boolean exposureTypeIsCPM = Intrinsics.areEqual(exposureEvent.getPayload().getMiniGameType(), "wechat_cpm");
        boolean exposureTypeIsDSP = Intrinsics.areEqual(exposureEvent.getPayload().getMiniGameType(), "dsp_game");
        // Loose exposures of any other type do nothing here. CPM and DSP loose exposures skip the
        // buffer and the id dedupe.
        if (exposureTypeIsCPM && isLooseExposure) {
            ExposureManager.instance.sendCpm(exposureEvent);
        } else if (exposureTypeIsDSP && isLooseExposure) {
            ExposureManager.instance.sendDsp(exposureEvent);
        }
        // Events that stayed visible long enough are queued for upload
        if (!isLooseExposure && System.currentTimeMillis() - exposureEvent.getTimeInMillisecond() > 1000) {
            // Example: event time 10000 and now 11200 gives 1200 > 1000, so the event is queued.
            // Now 11000 gives exactly 1000 and is not queued, since the test is strict.
            exposureEvent.markIsUsed();
            ExposureManager.instance.enqueue(exposureEvent);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
