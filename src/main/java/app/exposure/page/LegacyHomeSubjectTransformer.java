package app.exposure.page;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flattens a SubjectEntity into rows appended to a list, and writes tracking positions into its
 * games in place.
 */
public final class LegacyHomeSubjectTransformer {
    @NotNull
    public static final LegacyHomeSubjectTransformer INSTANCE = new LegacyHomeSubjectTransformer();

    /**
     * Mutates and returns the same item, so it can wrap a fresh factory item inline.
     */
    @NotNull
    public final LegacyHomeItemData withDefaultSpacing(@NotNull LegacyHomeItemData legacyHomeItemData) {
        legacyHomeItemData.setSpacing(Float.valueOf(16.0f));
        return legacyHomeItemData;
    }

    /**
     * Sets the subject's position to i, and for each game sets sequence to its list index, outer
     * sequence to i and the subject's exposure source. A null game list sets only the position. No
     * per-game callback runs here.
     */
    public final void assignGamePositions(SubjectEntity subjectEntity, int i) {
        int counter = 0;
        SubjectEntity subjectEntity2 = subjectEntity;
        int i2 = i;

        subjectEntity2.setPosition(i2);

        List<GameEntity> gameList = subjectEntity2.getGames();

        if (gameList != null) {
            for (GameEntity gameEntity : gameList) {
                int i4 = counter++;
                // For subject type "test", each game's existing subjectId is left unchanged.
                if (!Intrinsics.areEqual(subjectEntity.getSubjectType(), "test")) {
                    gameEntity.setSubjectId(subjectEntity.getId());
                }
                gameEntity.setSequence(i4);
                gameEntity.setOuterSequence(i2);
                gameEntity.setExposureSource(subjectEntity.getExposureSource());
            }
        }
    }

    /**
     * i is the subject's outer position, and rows use viewType i + 1. newItemInstance must return
     * a new item on each call, because every result is mutated and added. A null subject or an
     * empty game list adds nothing.
     */
    public final void addSubjectItems(@NotNull ArrayList<LegacyHomeItemData> itemList, @Nullable SubjectEntity subjectEntity, int i, @NotNull kotlin.jvm.functions.Function0<? extends LegacyHomeItemData> newItemInstance, @NotNull kotlin.jvm.functions.Function1<? super GameEntity, Unit> addGamePositionAndPackage) {
        List<GameEntity> typeGames;
        String str;
        if (subjectEntity != null) {
            typeGames = subjectEntity.getGames();
        } else {
            typeGames = null;
        }
        if (subjectEntity != null) {
            str = subjectEntity.getId();
        } else {
            str = null;
        }
        if (typeGames == null || typeGames.isEmpty()) {
            return;
        }
        // Leading 16 spacer. It is removed again when no title row follows.
        itemList.add(INSTANCE.withDefaultSpacing(newItemInstance.invoke()));
        boolean hasHeader;
        CharSequence firstImage = typeGames.get(0).getImage();
        // A first game with an image becomes a header item of its own
        if (!(firstImage == null || firstImage.length() == 0) && !Intrinsics.areEqual(subjectEntity.getType(), "column_collection")) {
            LegacyHomeItemData legacyHomeItemData = newItemInstance.invoke();
            legacyHomeItemData.setViewType(i + 1);
            GameEntity gameEntity = typeGames.get(0);
            // An empty title falls back to the name, or to "" when the name is null.
            if (gameEntity.getTitle() == null || gameEntity.getTitle().length() == 0) {
                String name = gameEntity.getName();
                gameEntity.setTitle(name == null ? "" : name);
            }
            gameEntity.setSubjectId(str);
            gameEntity.setOuterSequence(i);
            gameEntity.setExposureSource(subjectEntity.getExposureSource());
            boolean isGame;
            // For an image_slide subject led by a "column" game, the sub-games are numbered 0..
            // with outer position i. They are not passed to the callback.
            if (Intrinsics.areEqual(typeGames.get(0).getType(), "column") && Intrinsics.areEqual(subjectEntity.getType(), "image_slide")) {
                legacyHomeItemData.setImageSlideGame(gameEntity);
                List<GameEntity> subGames = gameEntity.getGames();
                if (subGames != null) {
                    int index = 0;
                    for (GameEntity gameEntity2 : subGames) {
                        gameEntity2.setSequence(index);
                        gameEntity2.setOuterSequence(i);
                        gameEntity2.setSubjectId(str);
                        index++;
                    }
                }
                isGame = false;
            } else {
                legacyHomeItemData.setColumnGame(gameEntity);
                GameEntity columnGame = legacyHomeItemData.getColumnGame();
                if (columnGame != null) {
                    columnGame.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), null, null, false, null, 44, null));
                }
                // Only a header game typed "game" gets sequence 0 and the callback.
                isGame = Intrinsics.areEqual(gameEntity.getType(), "game");
            }
            itemList.add(legacyHomeItemData);
            if (isGame) {
                gameEntity.setSequence(0);
                addGamePositionAndPackage.invoke(gameEntity);
            }
            itemList.add(INSTANCE.withDefaultSpacing(newItemInstance.invoke()));
            // Image and image_slide subjects end with the header and its spacer. They get no title
            // or list rows.
            if (Intrinsics.areEqual(subjectEntity.getType(), "image") || Intrinsics.areEqual(subjectEntity.getType(), "image_slide")) {
                return;
            }
            hasHeader = true;
        } else {
            hasHeader = false;
        }
        if (!Intrinsics.areEqual(subjectEntity.getType(), "gallery") && !subjectEntity.isHideTitle()) {
            LegacyHomeItemData legacyHomeItemData2 = newItemInstance.invoke();
            legacyHomeItemData2.setViewType(i + 1);
            legacyHomeItemData2.setSubject(subjectEntity);
            // The spacer added after the header plus this one place two 16 spacers between the
            // header and the title.
            if (hasHeader) {
                itemList.add(INSTANCE.withDefaultSpacing(newItemInstance.invoke()));
            }
            itemList.add(legacyHomeItemData2);
        } else {
            // The last row here is always the spacer just added, so it is always removed when no
            // title row is shown.
            LegacyHomeItemData lastItem = CollectionsKt.lastOrNull(itemList);
            if ((lastItem != null ? lastItem.getSpacing() : null) != null) {
                CollectionsKt.removeLast(itemList);
            }
        }
        // Only games without an image become tracked here. With games [A(img), B, C], B gets
        // position 1 and C gets 2. With [A, B] and no image on A, A gets 1 and B gets 2.
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_vertical_slide")) {
            LegacyHomeItemData legacyHomeItemData3 = newItemInstance.invoke();
            legacyHomeItemData3.setViewType(i + 1);
            legacyHomeItemData3.setVerticalSubject(subjectEntity);
            itemList.add(legacyHomeItemData3);
            int size = typeGames.size();
            for (int i2 = 0; i2 < size; i2++) {
                GameEntity gameEntity3 = typeGames.get(i2);
                CharSequence image = gameEntity3.getImage();
                if (image == null || image.length() == 0) {
                    // Positions shift by one when the first game has no image
                    CharSequence headImage = typeGames.get(0).getImage();
                    int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                    gameEntity3.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + i2), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                    gameEntity3.setOuterSequence(i);
                    gameEntity3.setSequence(i2);
                    gameEntity3.setExposureSource(subjectEntity.getExposureSource());
                    addGamePositionAndPackage.invoke(gameEntity3);
                }
            }
            return;
        }
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_horizontal_slide")) {
            LegacyHomeItemData legacyHomeItemData4 = newItemInstance.invoke();
            legacyHomeItemData4.setViewType(i + 1);
            legacyHomeItemData4.setHorizontalSlideSubject(subjectEntity);
            // moreType "all" replaces the more link with a "column_test" link that carries this
            // subject's id and name.
            if (Intrinsics.areEqual(subjectEntity.getMoreType(), "all")) {
                String name = subjectEntity.getName();
                String id = subjectEntity.getId();
                LinkEntity moreLink = new LinkEntity();
                moreLink.setLink(id);
                moreLink.setType("column_test");
                moreLink.setText(name);
                subjectEntity.setMoreLink(moreLink);
            }
            itemList.add(legacyHomeItemData4);
            // Without detailed exposure, positions come only from assignGamePositions, and the
            // callback never runs for these games.
            if (!subjectEntity.isDetailedExposure()) {
                INSTANCE.assignGamePositions(subjectEntity, i);
            } else {
                int size = typeGames.size();
                for (int i3 = 0; i3 < size; i3++) {
                    GameEntity gameEntity4 = typeGames.get(i3);
                    CharSequence image = gameEntity4.getImage();
                    if (image == null || image.length() == 0) {
                        CharSequence headImage = typeGames.get(0).getImage();
                        int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                        gameEntity4.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + i3), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                        gameEntity4.setOuterSequence(i);
                        gameEntity4.setSequence(i3);
                        gameEntity4.setExposureSource(subjectEntity.getExposureSource());
                        addGamePositionAndPackage.invoke(gameEntity4);
                    }
                }
            }
            return;
        }
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_horizontal")) {
            LegacyHomeItemData legacyHomeItemData5 = newItemInstance.invoke();
            legacyHomeItemData5.setViewType(i + 1);
            legacyHomeItemData5.setHorizontalSubject(subjectEntity);
            itemList.add(legacyHomeItemData5);
            if (!subjectEntity.isDetailedExposure()) {
                INSTANCE.assignGamePositions(subjectEntity, i);
            } else {
                int size = typeGames.size();
                for (int i4 = 0; i4 < size; i4++) {
                    GameEntity gameEntity5 = typeGames.get(i4);
                    CharSequence image = gameEntity5.getImage();
                    if (image == null || image.length() == 0) {
                        CharSequence headImage = typeGames.get(0).getImage();
                        int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                        gameEntity5.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + i4), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                        gameEntity5.setOuterSequence(i);
                        gameEntity5.setSequence(i4);
                        gameEntity5.setExposureSource(subjectEntity.getExposureSource());
                        addGamePositionAndPackage.invoke(gameEntity5);
                    }
                }
            }
            return;
        }
        if (Intrinsics.areEqual(subjectEntity.getType(), "column_collection")) {
            LegacyHomeItemData legacyHomeItemData6 = newItemInstance.invoke();
            legacyHomeItemData6.setViewType(i + 1);
            legacyHomeItemData6.setColumnCollection(subjectEntity);
            INSTANCE.assignGamePositions(subjectEntity, i);
            itemList.add(legacyHomeItemData6);
            return;
        }
        if (Intrinsics.areEqual(subjectEntity.getType(), "gallery")) {
            LegacyHomeItemData legacyHomeItemData7 = newItemInstance.invoke();
            legacyHomeItemData7.setGallerySubject(subjectEntity);
            legacyHomeItemData7.setViewType(i + 1);
            if (subjectEntity.getGames() != null) {
                List<GameEntity> galleryGames = subjectEntity.getGames();
                // With fewer than 7 games, no gallery row is added and game positions are not
                // assigned. The title row is already skipped for gallery.
                if (galleryGames.size() >= 7) {
                    INSTANCE.assignGamePositions(subjectEntity, i);
                    itemList.add(legacyHomeItemData7);
                }
            }
            return;
        }
        // viewType is not set here, so this row keeps whatever the factory gives. It needs at
        // least 4 games.
        if (Intrinsics.areEqual(subjectEntity.getType(), "gallery_slide")) {
            LegacyHomeItemData legacyHomeItemData8 = newItemInstance.invoke();
            legacyHomeItemData8.setGallerySlideSubject(subjectEntity);
            if (subjectEntity.getGames() != null) {
                List<GameEntity> slideGames = subjectEntity.getGames();
                if (slideGames.size() > 3) {
                    INSTANCE.assignGamePositions(subjectEntity, i);
                    itemList.add(legacyHomeItemData8);
                }
            }
            return;
        }
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_double_card")) {
            List<GameEntity> cardGames = subjectEntity.getGames();
            if (cardGames != null) {
                int size = cardGames.size();
                INSTANCE.assignGamePositions(subjectEntity, i);
                // One item per pair of games, framed by 12dp spacers
                for (int index = 0; index < size; index++) {
                    // Example: 5 games give rows with offsets 0, 2 and 4. The last row covers one
                    // game. The three rows sit between a leading and a trailing 12 spacer.
                    if (index % 2 == 0) {
                        if (index == 0) {
                            LegacyHomeItemData spacer = newItemInstance.invoke();
                            spacer.setSpacing(Float.valueOf(12.0f));
                            itemList.add(spacer);
                        }
                        LegacyHomeItemData legacyHomeItemData9 = newItemInstance.invoke();
                        legacyHomeItemData9.setViewType(i + 1);
                        legacyHomeItemData9.setSoltaVanSubject(subjectEntity);
                        legacyHomeItemData9.setOffset(index);
                        itemList.add(legacyHomeItemData9);
                    }
                }
                LegacyHomeItemData spacer = newItemInstance.invoke();
                spacer.setSpacing(Float.valueOf(12.0f));
                itemList.add(spacer);
            }
            return;
        }
        // Every game gets subject data and the callback, whatever its image. The sequences repeat
        // those from assignGamePositions.
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_video_horizontal_slide")) {
            LegacyHomeItemData legacyHomeItemData10 = newItemInstance.invoke();
            legacyHomeItemData10.setVideoSubject(subjectEntity);
            INSTANCE.assignGamePositions(subjectEntity, i);
            itemList.add(legacyHomeItemData10);
            int size = typeGames.size();
            for (int i6 = 0; i6 < size; i6++) {
                GameEntity gameEntity7 = typeGames.get(i6);
                CharSequence headImage = typeGames.get(0).getImage();
                int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                gameEntity7.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + i6), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                gameEntity7.setOuterSequence(i);
                gameEntity7.setSequence(i6);
                gameEntity7.setExposureSource(subjectEntity.getExposureSource());
                addGamePositionAndPackage.invoke(gameEntity7);
            }
            return;
        }
        // Default layout. Every game gets a sequence and outer position, but only games without an
        // image become rows. A leading 8 spacer is always added. The closing 8 spacer is added
        // only when the last game has no image.
        int size = typeGames.size();
        for (int i7 = 0; i7 < size; i7++) {
            GameEntity gameEntity8 = typeGames.get(i7);
            gameEntity8.setSequence(i7);
            gameEntity8.setOuterSequence(i);
            if (i7 == 0) {
                LegacyHomeItemData spacer = newItemInstance.invoke();
                spacer.setSpacing(Float.valueOf(8.0f));
                itemList.add(spacer);
            }
            CharSequence image = gameEntity8.getImage();
            if (image == null || image.length() == 0) {
                CharSequence headImage = typeGames.get(0).getImage();
                // Same 1-based shift as above when the first game has no image. Example: index 0
                // gets position 1.
                int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                gameEntity8.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + i7), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                LegacyHomeItemData legacyHomeItemData11 = newItemInstance.invoke();
                legacyHomeItemData11.setViewType(i + 1);
                legacyHomeItemData11.setGame(gameEntity8);
                itemList.add(legacyHomeItemData11);
                addGamePositionAndPackage.invoke(gameEntity8);
                if (i7 == typeGames.size() - 1) {
                    LegacyHomeItemData spacer = newItemInstance.invoke();
                    spacer.setSpacing(Float.valueOf(8.0f));
                    itemList.add(spacer);
                }
            }
        }
    }
}
