/*
 * Stamps each game in a list with the ad slot's id, name and type label, as a map step over a game
 * list; games are changed in place.
 */
package app.download;

import com.gh.gamecenter.entity.AdConfig;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdConfigGameApplier extends Lambda<List<GameEntity>> implements Function1<List<GameEntity>, List<GameEntity>> {
    public final AdConfig ad;

    public AdConfigGameApplier(AdConfig adConfig) {
        super(1);
        this.ad = adConfig;
    }

    @NonNull
    @Override
    public final List<GameEntity> invoke(@NonNull List<GameEntity> games) {
        Intrinsics.checkNotNullParameter(games, "it");

        AdConfig ad1 = ad;
        for (GameEntity game : games) {
            game.setAdSpaceId(ad1.getId());
            game.setAdSpaceName(ad1.getName());
            game.setAdFormat(ad1.getTypeLabel());
        }

        // Returns the input list itself, not a copy; an empty list comes back as is.
        return games;
    }
}
