/*
 * Flattens one home-feed subject and its games into LegacyHomeItemData rows appended to a caller's
 * list. It also stamps each game with tracking data: its sequence within the subject, an outer
 * sequence equal to the subject's position, and the subject's exposure source. addSubjectItems
 * first adds a leading spacer, an optional header for an imaged first game and an optional title
 * row, then branches on the subject type to add the content rows. Rows come from a caller-supplied
 * factory, and games that need per-game handling go to a caller callback. assignGamePositions is
 * the shared bulk stamping step that several branches use.
 */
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

public final class LegacyHomeSubjectTransformer {
    /**
     * Stateless singleton. addSubjectItems calls its own helpers through it.
     */
    @NotNull
    public static final LegacyHomeSubjectTransformer INSTANCE = new LegacyHomeSubjectTransformer();

    /**
     * Turns the item into a 16dp spacer by setting spacing, then returns the same instance so the
     * call can wrap a factory call inline.
     */
    @NotNull
    public final LegacyHomeItemData withDefaultSpacing(@NotNull LegacyHomeItemData item) {
        item.setSpacing(Float.valueOf(16.0f));
        return item;
    }

    /**
     * Sets the subject's position, and for each game sets sequence to its list index, outer
     * sequence to position and the subject's exposure source. A null game list sets only the
     * position. No per-game callback runs here.
     */
    public final void assignGamePositions(SubjectEntity subjectEntity, int position) {
        int counter = 0;
        subjectEntity.setPosition(position);

        List<GameEntity> gameList = subjectEntity.getGames();

        if (gameList != null) {
            for (GameEntity gameEntity : gameList) {
                // Example: three games get sequences 0, 1 and 2, and all three get an outer
                // sequence equal to position.
                int sequence = counter++;
                // Subjects of type "test" leave each game's subject id untouched. Every other type
                // overwrites it with the subject's id.
                if (!Intrinsics.areEqual(subjectEntity.getSubjectType(), "test")) {
                    gameEntity.setSubjectId(subjectEntity.getId());
                }
                gameEntity.setSequence(sequence);
                gameEntity.setOuterSequence(position);
                gameEntity.setExposureSource(subjectEntity.getExposureSource());
            }
        }
    }

    /**
     * position is the subject's outer position, and rows use viewType position + 1.
     * newItemInstance must return a new item on each call, because every result is mutated and
     * added. A null subject or an empty game list adds nothing.
     */
    public final void addSubjectItems(@NotNull ArrayList<LegacyHomeItemData> itemList, @Nullable SubjectEntity subjectEntity, int position, @NotNull kotlin.jvm.functions.Function0<? extends LegacyHomeItemData> newItemInstance, @NotNull kotlin.jvm.functions.Function1<? super GameEntity, Unit> addGamePositionAndPackage) {
        List<GameEntity> typeGames;
        String subjectId;
        // These reads are null-safe. A null subject leaves typeGames null, so the method returns
        // at the emptiness check below, and later code can use subjectEntity without checks.
        if (subjectEntity != null) {
            typeGames = subjectEntity.getGames();
        } else {
            typeGames = null;
        }
        if (subjectEntity != null) {
            subjectId = subjectEntity.getId();
        } else {
            subjectId = null;
        }
        if (typeGames == null || typeGames.isEmpty()) {
            return;
        }
        // Leading 16dp spacer. It is removed again below if no title row follows.
        itemList.add(INSTANCE.withDefaultSpacing(newItemInstance.invoke()));
        boolean hasHeader;
        CharSequence firstImage = typeGames.get(0).getImage();
        // A first game with an image becomes a header item of its own
        if (!(firstImage == null || firstImage.length() == 0) && !Intrinsics.areEqual(subjectEntity.getType(), "column_collection")) {
            // The header takes the same viewType as the other rows, position + 1.
            // column_collection subjects never get a header.
            LegacyHomeItemData headerItem = newItemInstance.invoke();
            headerItem.setViewType(position + 1);
            GameEntity gameEntity = typeGames.get(0);
            // A missing or empty title falls back to the game's name, or to an empty string when
            // the name is null.
            if (gameEntity.getTitle() == null || gameEntity.getTitle().length() == 0) {
                String name = gameEntity.getName();
                gameEntity.setTitle(name == null ? "" : name);
            }
            gameEntity.setSubjectId(subjectId);
            gameEntity.setOuterSequence(position);
            gameEntity.setExposureSource(subjectEntity.getExposureSource());
            boolean isGame;
            // For an image_slide subject led by a "column" game, the sub-games are numbered 0..
            // with the subject's outer position. They are not passed to the callback.
            if (Intrinsics.areEqual(typeGames.get(0).getType(), "column") && Intrinsics.areEqual(subjectEntity.getType(), "image_slide")) {
                headerItem.setImageSlideGame(gameEntity);
                List<GameEntity> subGames = gameEntity.getGames();
                if (subGames != null) {
                    int index = 0;
                    for (GameEntity subGame : subGames) {
                        subGame.setSequence(index);
                        subGame.setOuterSequence(position);
                        subGame.setSubjectId(subjectId);
                        index++;
                    }
                }
                // A column game is not treated as a game, so the callback is skipped for it.
                isGame = false;
            } else {
                headerItem.setColumnGame(gameEntity);
                GameEntity columnGame = headerItem.getColumnGame();
                if (columnGame != null) {
                    // Gives the header game the subject's id and name as its subject data.
                    columnGame.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), null, null, false, null, 44, null));
                }
                // Only a header game of type "game" gets sequence 0 and goes through the callback,
                // and this happens after the header row is added.
                isGame = Intrinsics.areEqual(gameEntity.getType(), "game");
            }
            itemList.add(headerItem);
            if (isGame) {
                gameEntity.setSequence(0);
                addGamePositionAndPackage.invoke(gameEntity);
            }
            // A 16dp spacer follows every header. image and image_slide subjects stop here, so
            // their rows are only the leading spacer, the header and this spacer.
            itemList.add(INSTANCE.withDefaultSpacing(newItemInstance.invoke()));
            if (Intrinsics.areEqual(subjectEntity.getType(), "image") || Intrinsics.areEqual(subjectEntity.getType(), "image_slide")) {
                return;
            }
            hasHeader = true;
        } else {
            hasHeader = false;
        }
        // Adds a title row for any non-gallery subject that doesn't hide its title. If a header
        // came before it, an extra 16dp spacer is added, which puts two spacers in a row.
        if (!Intrinsics.areEqual(subjectEntity.getType(), "gallery") && !subjectEntity.isHideTitle()) {
            LegacyHomeItemData titleItem = newItemInstance.invoke();
            titleItem.setViewType(position + 1);
            titleItem.setSubject(subjectEntity);
            if (hasHeader) {
                itemList.add(INSTANCE.withDefaultSpacing(newItemInstance.invoke()));
            }
            itemList.add(titleItem);
        } else {
            // With no title row, the last row is removed if it is a spacer. Without a header, that
            // removes the leading spacer, and the list ends as it was before this call.
            LegacyHomeItemData lastItem = CollectionsKt.lastOrNull(itemList);
            if ((lastItem != null ? lastItem.getSpacing() : null) != null) {
                CollectionsKt.removeLast(itemList);
            }
        }
        // Adds one row for the whole subject. Only games without an image are stamped and passed
        // to the callback, with shift + index in their subject data: if game 0 has an image, index
        // 1 gets 1, and if it doesn't, index 0 gets 1.
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_vertical_slide")) {
            LegacyHomeItemData item = newItemInstance.invoke();
            item.setViewType(position + 1);
            item.setVerticalSubject(subjectEntity);
            itemList.add(item);
            int size = typeGames.size();
            for (int index = 0; index < size; index++) {
                GameEntity game = typeGames.get(index);
                CharSequence image = game.getImage();
                if (image == null || image.length() == 0) {
                    // Positions shift by one when the first game has no image
                    CharSequence headImage = typeGames.get(0).getImage();
                    int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                    game.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + index), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                    game.setOuterSequence(position);
                    game.setSequence(index);
                    game.setExposureSource(subjectEntity.getExposureSource());
                    addGamePositionAndPackage.invoke(game);
                }
            }
            return;
        }
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_horizontal_slide")) {
            LegacyHomeItemData item = newItemInstance.invoke();
            item.setViewType(position + 1);
            item.setHorizontalSlideSubject(subjectEntity);
            // A moreType of "all" gives the subject a moreLink whose link is the subject id, whose
            // type is "column_test" and whose text is the subject name.
            if (Intrinsics.areEqual(subjectEntity.getMoreType(), "all")) {
                String name = subjectEntity.getName();
                String id = subjectEntity.getId();
                LinkEntity moreLink = new LinkEntity();
                moreLink.setLink(id);
                moreLink.setType("column_test");
                moreLink.setText(name);
                subjectEntity.setMoreLink(moreLink);
            }
            itemList.add(item);
            // Without detailed exposure, all games are stamped in bulk and none reach the
            // callback. With detailed exposure, only games without an image are stamped one by one
            // and passed on.
            if (!subjectEntity.isDetailedExposure()) {
                INSTANCE.assignGamePositions(subjectEntity, position);
            } else {
                int size = typeGames.size();
                for (int index = 0; index < size; index++) {
                    GameEntity game = typeGames.get(index);
                    CharSequence image = game.getImage();
                    if (image == null || image.length() == 0) {
                        CharSequence headImage = typeGames.get(0).getImage();
                        int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                        game.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + index), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                        game.setOuterSequence(position);
                        game.setSequence(index);
                        game.setExposureSource(subjectEntity.getExposureSource());
                        addGamePositionAndPackage.invoke(game);
                    }
                }
            }
            return;
        }
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_horizontal")) {
            LegacyHomeItemData item = newItemInstance.invoke();
            item.setViewType(position + 1);
            item.setHorizontalSubject(subjectEntity);
            itemList.add(item);
            // Same split as game_horizontal_slide, but with no more link.
            if (!subjectEntity.isDetailedExposure()) {
                INSTANCE.assignGamePositions(subjectEntity, position);
            } else {
                int size = typeGames.size();
                for (int index = 0; index < size; index++) {
                    GameEntity game = typeGames.get(index);
                    CharSequence image = game.getImage();
                    if (image == null || image.length() == 0) {
                        CharSequence headImage = typeGames.get(0).getImage();
                        int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                        game.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + index), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                        game.setOuterSequence(position);
                        game.setSequence(index);
                        game.setExposureSource(subjectEntity.getExposureSource());
                        addGamePositionAndPackage.invoke(game);
                    }
                }
            }
            return;
        }
        // The whole subject becomes one row. The header step above is skipped for this type, and
        // no game reaches the callback.
        if (Intrinsics.areEqual(subjectEntity.getType(), "column_collection")) {
            LegacyHomeItemData item = newItemInstance.invoke();
            item.setViewType(position + 1);
            item.setColumnCollection(subjectEntity);
            INSTANCE.assignGamePositions(subjectEntity, position);
            itemList.add(item);
            return;
        }
        // Gallery rows need at least 7 games; with fewer, nothing is added here. The title step
        // has already removed the leading spacer, because galleries never get a title.
        if (Intrinsics.areEqual(subjectEntity.getType(), "gallery")) {
            LegacyHomeItemData item = newItemInstance.invoke();
            item.setGallerySubject(subjectEntity);
            item.setViewType(position + 1);
            if (subjectEntity.getGames() != null) {
                List<GameEntity> galleryGames = subjectEntity.getGames();
                if (galleryGames.size() >= 7) {
                    INSTANCE.assignGamePositions(subjectEntity, position);
                    itemList.add(item);
                }
            }
            return;
        }
        // Needs more than 3 games. Unlike most branches, it sets no viewType on its row.
        if (Intrinsics.areEqual(subjectEntity.getType(), "gallery_slide")) {
            LegacyHomeItemData item = newItemInstance.invoke();
            item.setGallerySlideSubject(subjectEntity);
            if (subjectEntity.getGames() != null) {
                List<GameEntity> slideGames = subjectEntity.getGames();
                if (slideGames.size() > 3) {
                    INSTANCE.assignGamePositions(subjectEntity, position);
                    itemList.add(item);
                }
            }
            return;
        }
        // Example: 5 games give a 12dp spacer, rows with offsets 0, 2 and 4, and a closing 12dp
        // spacer. Odd indexes add no row.
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_double_card")) {
            List<GameEntity> cardGames = subjectEntity.getGames();
            if (cardGames != null) {
                int size = cardGames.size();
                INSTANCE.assignGamePositions(subjectEntity, position);
                // One item per pair of games, framed by 12dp spacers
                for (int index = 0; index < size; index++) {
                    if (index % 2 == 0) {
                        if (index == 0) {
                            LegacyHomeItemData spacer = newItemInstance.invoke();
                            spacer.setSpacing(Float.valueOf(12.0f));
                            itemList.add(spacer);
                        }
                        LegacyHomeItemData item = newItemInstance.invoke();
                        item.setViewType(position + 1);
                        item.setSoltaVanSubject(subjectEntity);
                        item.setOffset(index);
                        itemList.add(item);
                    }
                }
                LegacyHomeItemData spacer = newItemInstance.invoke();
                spacer.setSpacing(Float.valueOf(12.0f));
                itemList.add(spacer);
            }
            return;
        }
        // Every game, with or without an image, gets subject data and goes through the callback.
        // assignGamePositions has already set the same sequence and outer sequence values, and the
        // row gets no viewType.
        if (Intrinsics.areEqual(subjectEntity.getType(), "game_video_horizontal_slide")) {
            LegacyHomeItemData item = newItemInstance.invoke();
            item.setVideoSubject(subjectEntity);
            INSTANCE.assignGamePositions(subjectEntity, position);
            itemList.add(item);
            int size = typeGames.size();
            for (int index = 0; index < size; index++) {
                GameEntity game = typeGames.get(index);
                CharSequence headImage = typeGames.get(0).getImage();
                int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                game.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + index), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                game.setOuterSequence(position);
                game.setSequence(index);
                game.setExposureSource(subjectEntity.getExposureSource());
                addGamePositionAndPackage.invoke(game);
            }
            return;
        }
        // Default for any other type: one row per game without an image, bracketed by 8dp spacers.
        // Example: games [imaged, a, b] give spacer, a, b, spacer. When the last game has an
        // image, the closing spacer is not added.
        int size = typeGames.size();
        for (int index = 0; index < size; index++) {
            GameEntity game = typeGames.get(index);
            game.setSequence(index);
            game.setOuterSequence(position);
            // The opening spacer goes in at index 0 whether or not that game has an image.
            if (index == 0) {
                LegacyHomeItemData spacer = newItemInstance.invoke();
                spacer.setSpacing(Float.valueOf(8.0f));
                itemList.add(spacer);
            }
            CharSequence image = game.getImage();
            if (image == null || image.length() == 0) {
                CharSequence headImage = typeGames.get(0).getImage();
                int shift = headImage != null && headImage.length() != 0 ? 0 : 1;
                game.setSubjectData(new GameSubjectData(subjectEntity.getId(), subjectEntity.getName(), subjectEntity.getTag(), Integer.valueOf(shift + index), Boolean.valueOf(subjectEntity.isOrder()), subjectEntity.getBriefStyle()));
                LegacyHomeItemData item = newItemInstance.invoke();
                item.setViewType(position + 1);
                item.setGame(game);
                itemList.add(item);
                // The callback runs after the game's row is already in the list.
                addGamePositionAndPackage.invoke(game);
                if (index == typeGames.size() - 1) {
                    LegacyHomeItemData spacer = newItemInstance.invoke();
                    spacer.setSpacing(Float.valueOf(8.0f));
                    itemList.add(spacer);
                }
            }
        }
    }
}
