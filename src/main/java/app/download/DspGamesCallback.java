/*
 * Turns the stamped third-party game list into a single ad SubjectEntity and posts it to the view
 * model's subjectLiveData. On success it posts null when no games survive the row trimming.
 * Otherwise it posts a subject carrying the slot's name, display style, top-right link and button
 * text, plus the ad's id, type label and config. On failure it posts null after the base handling.
 */
package app.download;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.io.IOException;
import java.util.List;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class DspGamesCallback extends BiResponse<List<GameEntity>> {
    public final AdConfig adConfig;
    public final AdConfig.ThirdPartyAd thirdPartyAd;
    public final AdGameViewModel viewModel;

    public DspGamesCallback(AdConfig.ThirdPartyAd thirdPartyAd, AdGameViewModel adGameViewModel, AdConfig adConfig) {
        this.thirdPartyAd = thirdPartyAd;
        this.viewModel = adGameViewModel;
        this.adConfig = adConfig;
    }

    @Override
    public void onSuccess(@NonNull List<GameEntity> entities) {
        Intrinsics.checkNotNullParameter(entities, "data");

        // the horizontal style only shows complete rows of four
        List subjectGames = Intrinsics.areEqual(thirdPartyAd.getDisplayStyle(), "game_horizontal") ?
            CollectionsKt.toMutableList(CollectionsKt.take(entities, (entities.size() / 4) * 4)) :
            CollectionsKt.toMutableList(entities);

        // Example: horizontal style with 7 games keeps 4; with 3 games it keeps 0 and lands here,
        // posting null.
        if (subjectGames.isEmpty()) {
            viewModel.getSubjectLiveData().postValue(null);
        } else {
            String slotName = thirdPartyAd.getSlotName();
            String displayStyle = thirdPartyAd.getDisplayStyle();
            LinkEntity rightTopLink = thirdPartyAd.getRightTopLink();

            String buttonText = "";

            AdConfig.ThirdPartyAd.RightTopButton rightTopButton = thirdPartyAd.getRightTopButton();

            // Button text stays empty unless the button exists and its status is exactly "on"; the
            // null check here means the second read is asserted non-null.
            if (Intrinsics.areEqual(rightTopButton != null ? rightTopButton.getStatus() : null, "on")) {
                AdConfig.ThirdPartyAd.RightTopButton button = thirdPartyAd.getRightTopButton();
                Intrinsics.checkNotNull(button);
                buttonText = button.getDes();
            }

            String adId = adConfig.getId();
            String typeLabel = adConfig.getTypeLabel();

            SubjectEntity subjectEntity = new SubjectEntity(null, slotName, null, false, null, null, 0, subjectGames, null,
                    null, null, displayStyle, null, null, null, null, null, null, false, null, null, rightTopLink, null,
                    null, null, null, null, null, null, null, null, null, true, false, null, null, null, null, 0, 0,
                    false, false, false, null, null, buttonText, false, false, null, adId, typeLabel, null, null, null, null,
                    null, null, null, null, null, null, -2099331, 536469502, null);

            AdConfig config = adConfig;

            // The subject is marked as an ad and keeps the whole config, alongside the id and
            // label passed above.
            subjectEntity.setAdFlag(true);
            subjectEntity.setAdConfig(config);

            viewModel.getSubjectLiveData().postValue(subjectEntity);
        }
    }

    @Override
    public void onFailure(@NonNull Exception exception) throws IOException {
        Intrinsics.checkNotNullParameter(exception, "exception");
        super.onFailure(exception);

        // Posts null after the base handling, so any earlier subject is replaced.
        this.viewModel.getSubjectLiveData().postValue(null);
    }
}
