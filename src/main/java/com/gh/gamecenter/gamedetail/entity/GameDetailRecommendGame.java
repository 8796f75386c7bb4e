package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import com.gh.gamecenter.entity.GameDetailRelatedGame;
import com.gh.gamecenter.entity.SubjectEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Related, downloaded and installed game data for a game detail page. Every field may be null, and
 * null is the only default.
 */
public final class GameDetailRecommendGame {

    @SerializedName("related_game")
    @Nullable
    private ArrayList<GameDetailRelatedGame> relatedGames;
    @SerializedName("download_game")
    @Nullable
    private ArrayList<String> downloadGames;
    @SerializedName("install_game")
    @Nullable
    private ArrayList<String> installGames;
    @Nullable
    private SubjectEntity recommendedGames;

    /**
     * Lists are stored as given, not copied, so later changes made by the caller show through.
     */
    public GameDetailRecommendGame(@Nullable ArrayList<GameDetailRelatedGame> arrayList, @Nullable ArrayList<String> arrayList2, @Nullable ArrayList<String> arrayList3, @Nullable SubjectEntity subjectEntity) {
        this.relatedGames = arrayList;
        this.downloadGames = arrayList2;
        this.installGames = arrayList3;
        this.recommendedGames = subjectEntity;
    }

    public GameDetailRecommendGame(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, SubjectEntity subjectEntity, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 of i replace the matching argument with null.
        this((i & 1) != 0 ? null : arrayList, (i & 2) != 0 ? null : arrayList2, (i & 4) != 0 ? null : arrayList3, (i & 8) != 0 ? null : subjectEntity);
    }

    public GameDetailRecommendGame() {
        // Mask 15 sets all four bits, so every field is null. Gson builds instances through this
        // constructor, so absent keys stay null.
        this((ArrayList) null, (ArrayList) null, (ArrayList) null, (SubjectEntity) null, 15, (DefaultConstructorMarker) null);
    }

    @Nullable
    public final ArrayList<String> getDownloadGames() {
        return this.downloadGames;
    }

    public final void setDownloadGames(@Nullable ArrayList<String> arrayList) {
        this.downloadGames = arrayList;
    }

    @Nullable
    public final ArrayList<String> getInstallGames() {
        return this.installGames;
    }

    public final void setInstallGames(@Nullable ArrayList<String> arrayList) {
        this.installGames = arrayList;
    }

    @Nullable
    public final SubjectEntity getRecommendedGames() {
        return this.recommendedGames;
    }

    public final void setRecommendedGames(@Nullable SubjectEntity subjectEntity) {
        this.recommendedGames = subjectEntity;
    }

    @Nullable
    public final ArrayList<GameDetailRelatedGame> getRelatedGames() {
        return this.relatedGames;
    }

    public final void setRelatedGames(@Nullable ArrayList<GameDetailRelatedGame> arrayList) {
        this.relatedGames = arrayList;
    }

    /**
     * A set bit keeps the source's field; mask 15 gives a shallow copy that shares the same lists.
     */
    public static /* synthetic */ GameDetailRecommendGame copy$default(GameDetailRecommendGame gameDetailRecommendGame, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, SubjectEntity subjectEntity, int i, Object obj) {
        if ((i & 1) != 0) {
            arrayList = gameDetailRecommendGame.relatedGames;
        }
        if ((i & 2) != 0) {
            arrayList2 = gameDetailRecommendGame.downloadGames;
        }
        if ((i & 4) != 0) {
            arrayList3 = gameDetailRecommendGame.installGames;
        }
        if ((i & 8) != 0) {
            subjectEntity = gameDetailRecommendGame.recommendedGames;
        }
        return gameDetailRecommendGame.copy(arrayList, arrayList2, arrayList3, subjectEntity);
    }

    @Nullable
    public final ArrayList<GameDetailRelatedGame> component1() {
        return this.relatedGames;
    }

    @Nullable
    public final ArrayList<String> component2() {
        return this.downloadGames;
    }

    @Nullable
    public final ArrayList<String> component3() {
        return this.installGames;
    }

    @Nullable
    public final SubjectEntity component4() {
        return this.recommendedGames;
    }

    @NotNull
    public final GameDetailRecommendGame copy(@Nullable ArrayList<GameDetailRelatedGame> arrayList, @Nullable ArrayList<String> arrayList2, @Nullable ArrayList<String> arrayList3, @Nullable SubjectEntity subjectEntity) {
        return new GameDetailRecommendGame(arrayList, arrayList2, arrayList3, subjectEntity);
    }

    @NotNull
    public String toString() {
        return "GameDetailRecommendGame(relatedGames=" + this.relatedGames + ", downloadGames=" + this.downloadGames + ", installGames=" + this.installGames + ", recommendedGames=" + this.recommendedGames + ')';
    }

    /**
     * Null fields count as 0. The hash follows list contents, so it changes when a list is
     * mutated.
     */
    public int hashCode() {
        ArrayList<GameDetailRelatedGame> arrayList = this.relatedGames;
        int i = 0;
        int hashCode = (arrayList == null ? 0 : arrayList.hashCode()) * 31;
        ArrayList<String> arrayList2 = this.downloadGames;
        int hashCode2 = (hashCode + (arrayList2 == null ? 0 : arrayList2.hashCode())) * 31;
        ArrayList<String> arrayList3 = this.installGames;
        int hashCode3 = (hashCode2 + (arrayList3 == null ? 0 : arrayList3.hashCode())) * 31;
        SubjectEntity subjectEntity = this.recommendedGames;
        if (subjectEntity != null) {
            i = subjectEntity.hashCode();
        }
        return hashCode3 + i;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameDetailRecommendGame)) {
            return false;
        }
        GameDetailRecommendGame gameDetailRecommendGame = (GameDetailRecommendGame) obj;
        return Intrinsics.areEqual(this.relatedGames, gameDetailRecommendGame.relatedGames) && Intrinsics.areEqual(this.downloadGames, gameDetailRecommendGame.downloadGames) && Intrinsics.areEqual(this.installGames, gameDetailRecommendGame.installGames) && Intrinsics.areEqual(this.recommendedGames, gameDetailRecommendGame.recommendedGames);
    }
}
