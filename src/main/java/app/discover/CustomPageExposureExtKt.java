/*
 * Builds exposure events for games shown in custom-page collections and reports the ones not yet
 * reported. createExposureEvent stamps a game with its position inside the content, its outer list
 * position and the page tracking data. It then builds the event from the base and collection
 * sources and stores that event back on the game. fillExposureInSubjectCollection hands a task to
 * ThreadUtils that walks every content of a collection item. For each content it builds a
 * two-level source, runs createExposureEvent for each of its games and sends the tracking call at
 * most once per game while the game's reported flag stays set.
 */
package app.discover;

import app.analytics.GameTrackUtils;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.ThreadUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CustomPageExposureExtKt {

    /**
     * @param position 游戏在合集内容中的位置
     * @param listPosition 合集条目所在的位置
     */
    @NotNull
    public static final ExposureEvent createExposureEvent(
        @Nullable final GameEntity gameEntity,
        @NotNull final List<ExposureSource> source,
        @NotNull final List<ExposureSource> base,
        final int position,
        final int listPosition,
        @NotNull final CustomPageTrackData customPageTrackData) {
        // A null game is allowed: every setter is skipped, but an event is still created and
        // returned.
        if (gameEntity != null) {
            gameEntity.setSequence(position);
        }
        if (gameEntity != null) {
            gameEntity.setOuterSequence(listPosition);
        }
        if (gameEntity != null) {
            gameEntity.setCustomPageTrackData(customPageTrackData);
        }
        if (gameEntity != null) {
            gameEntity.setPageName(customPageTrackData.getLocation().getPageName());
        }
        if (gameEntity != null) {
            gameEntity.setPageType("CustomPage");
        }
        if (gameEntity != null) {
            gameEntity.setPageId(customPageTrackData.getLocation().getPageId());
        }
        // Builds the event from the base list and the collection-specific list with the exposure
        // action; the game's fields set above are already in place before this call.
        final var exposureEvent = ExposureEvent.createEventWithSourceConcat(gameEntity, base, source, null, app.exposure2.ExposureAction.EXPOSURE);
        if (gameEntity != null) {
            gameEntity.setExposureEvent(exposureEvent);
        }

        return exposureEvent;
    }

    public static final void fillExposureInSubjectCollection(@NotNull final CustomSubjectCollectionItem item,
                                                              @NotNull final List<ExposureSource> base,
                                                              @NotNull final CustomPageTrackData customPageTrackData) {
        ThreadUtils.postTask$default(true, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final var contents = item.getData().getData();

                // index counts contents, not games, so every game inside the same content gets the
                // same sequence; for example, all games of the third content get 2.
                int index = 0;
                for (Object content : contents) {
                    CustomPageModel.CollectionModel.CollectionContent collectionContent = (CustomPageModel.CollectionModel.CollectionContent) content;

                    // 根据合集类型生成曝光来源
                    final List<ExposureSource> source;
                    // Column collections label the two levels 专题合集 and 专题, the second valued
                    // id+extra name+title; other items use 游戏单合集 and 游戏单 with id+title. When extra
                    // data is absent, the middle part becomes the text null, because that is how
                    // Java string concatenation writes a null.
                    if (item.isColumnCollection()) {
                        source = CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("专题合集", item.getData().getId() + "+" + item.getDisplayTitle() + "+" + item.getData().getName()),
                                new ExposureSource("专题", collectionContent.getId() + "+" + (collectionContent.getExtraData() != null ? collectionContent.getExtraData().getName() : null) + "+" + collectionContent.getTitle())});
                    } else {
                        source = CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("游戏单合集", item.getData().getId() + "+" + item.getDisplayTitle() + "+" + item.getData().getName()),
                                new ExposureSource("游戏单", collectionContent.getId() + "+" + collectionContent.getTitle())});
                    }

                    for (GameEntity gameEntity : collectionContent.getGames()) {
                        gameEntity.setPageName(customPageTrackData.getLocation().getPageName());
                        gameEntity.setCollectionTag(collectionContent.getExtraData() != null ? collectionContent.getExtraData().getTag() : null);
                        // createExposureEvent also stores the event on the game, and the outer
                        // sequence comes from the collection item's position in the page.
                        gameEntity.setExposureEvent(createExposureEvent(gameEntity, source, base, index, item.getPosition(), customPageTrackData));
                        gameEntity.setPageType("CustomPage");
                        gameEntity.setPageId(customPageTrackData.getLocation().getPageId());

                        final var event = gameEntity.getExposureEvent();
                        // The game's exposure source mirrors the stored event's source, or is null
                        // when no event is stored.
                        gameEntity.setExposureSource((event != null ? event.getSource() : null));

                        // 上报还未曝光的事件
                        if (gameEntity.getId().length() > 0 && !gameEntity.isExposureReported()) {
                            GameTrackUtils.INSTANCE.trackExposure(gameEntity.getExposureEvent());
                            gameEntity.setExposureReported(true);
                        }
                    }
                    index++;
                }
                return Unit.INSTANCE;
            }
        }, 2, null);
    }
}
