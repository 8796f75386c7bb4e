/*
 * Prepares game lists from a response before display. Both methods drop games that
 * RegionSettingHelper filters out, attach download entries looked up by game name, call
 * setWelcomeDialogInfoIfAvailable when the entrance holds the parenthesized marker text with at
 * most one '+', and run GameEntityFilter.filterApks on each remaining game. filterGameResponses
 * handles any item type through the getGame accessor. handleGameResponses acts only on lists whose
 * first element is a GameEntity.
 */
package app.bridge;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.feature.entity.GameEntity;
import gamehelper.GameEntityFilter;

import app.bridge2.GameResponseProvider;
import app.download4.DownloadManager;
import app.extensions.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

@com.therouter.inject.ServiceProvider
@SourceDebugExtension("SMAP\nHandleGameResponseProviderImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HandleGameResponseProviderImpl.kt\ncom/gh/common/provider/HandleGameResponseProviderImpl\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,62:1\n766#2:63\n857#2,2:64\n*S KotlinDebug\n*F\n+ 1 HandleGameResponseProviderImpl.kt\ncom/gh/common/provider/HandleGameResponseProviderImpl\n*L\n38#1:63\n38#1:64,2\n*E\n")
public final class HandleGameResponseProviderImpl implements GameResponseProvider {
    @org.jetbrains.annotations.NotNull
    @Override
    public <T> List<T> filterGameResponses(@org.jetbrains.annotations.NotNull List<? extends T> response, @org.jetbrains.annotations.NotNull String entrance, @org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<? super T, ? extends Object> getGame) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entrance, "entrance");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getGame, "getGame");

        // The loop iterates over a copy of the caller's list. The result is always a new list,
        // even when nothing is removed.
        Iterable responseCopy = new ArrayList(response);
        ArrayList filtered = new ArrayList();

        for (Object item : responseCopy) {
            Object game = getGame.invoke((T) item);
            boolean keep;
            GameEntity gameEntity = game instanceof GameEntity ? (GameEntity) game : null;
            // An item whose accessor returns null or a non-GameEntity is kept unchanged.
            if (gameEntity == null) {
                keep = true;
            } else if (RegionSettingHelper.isGameInFilterSet(gameEntity.getId())) {
                keep = false;
            } else {
                // Entries are matched by game name, not id, and are set on the GameEntity in
                // place, so the caller's objects are modified as well as filtered.
                gameEntity.setEntryMap(DownloadManager.getManager().getDownloadsByName(gameEntity.getName()));
                // For example, an entrance with one '+' before the marker text qualifies. One with
                // two '+' signs, or one without the marker, skips the welcome-dialog step.
                if (kotlin.text.StringsKt.contains(entrance, "(启动弹窗)", false) && ExtensionsKt.countOccurrences(entrance, "+") <= 1) {
                    gameEntity.setWelcomeDialogInfoIfAvailable();
                }

                GameEntityFilter.filterApks(gameEntity);
                keep = true;
            }

            if (keep) {
                filtered.add(item);
            }
        }

        return (List<T>) filtered;

    }

    @org.jetbrains.annotations.NotNull
    @Override
    public List<Object> handleGameResponses(@org.jetbrains.annotations.NotNull List<? extends Object> response, @org.jetbrains.annotations.NotNull String entrance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entrance, "entrance");

        // Only the first element is checked. An empty list, or one whose first element is not a
        // GameEntity, is returned as the same instance without changes.
        if (!response.isEmpty() && response.get(0) instanceof GameEntity) {
            ArrayList<GameEntity> filteredList = RegionSettingHelper.filterGameEntities((List<GameEntity>) response);
            response = filteredList;

            if (!response.isEmpty()) {

                for (GameEntity gameEntity : filteredList) {

                    // Throws NullPointerException if filterGameEntities produced a null element.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(gameEntity);
                    gameEntity.setEntryMap(DownloadManager.getManager().getDownloadsByName(gameEntity.getName()));

                    if (kotlin.text.StringsKt.contains(entrance, "(启动弹窗)", false) && ExtensionsKt.countOccurrences(entrance, "+") <= 1) {
                        gameEntity.setWelcomeDialogInfoIfAvailable();
                    }

                    GameEntityFilter.filterApks(gameEntity);
                }
            }
        }

        return (List<Object>) response;
    }
}
