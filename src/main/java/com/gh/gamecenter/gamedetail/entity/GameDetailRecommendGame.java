/*
 * Holds the related-game data for a game detail page, which Gson reads from the related_game,
 * download_game and install_game keys, plus a recommendedGames SubjectEntity that carries no
 * @SerializedName. All four fields are nullable and can be changed through setters. The getters
 * return the stored objects by reference, with no copy and no fallback. The no-arg constructor
 * passes mask 15 to the mask constructor, which leaves every field null, and copy$default uses the
 * same four bits to keep fields from an existing instance.
 */
package com.gh.gamecenter.gamedetail.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import com.gh.gamecenter.entity.GameDetailRelatedGame;
import com.gh.gamecenter.entity.SubjectEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GameDetailRecommendGame {

    @SerializedName("related_game")
    @Nullable
    private ArrayList<GameDetailRelatedGame> relatedGames;
    /**
     * These two lists hold plain strings; null here means the key was absent or null, which is not
     * the same as an empty list.
     */
    @SerializedName("download_game")
    @Nullable
    private ArrayList<String> downloadGames;
    @SerializedName("install_game")
    @Nullable
    private ArrayList<String> installGames;
    @Nullable
    private SubjectEntity recommendedGames;

    /**
     * Performs no null checks, so any argument may be null.
     */
    public GameDetailRecommendGame(@Nullable ArrayList<GameDetailRelatedGame> relatedGames, @Nullable ArrayList<String> downloadGames, @Nullable ArrayList<String> installGames, @Nullable SubjectEntity recommendedGames) {
        this.relatedGames = relatedGames;
        this.downloadGames = downloadGames;
        this.installGames = installGames;
        this.recommendedGames = recommendedGames;
    }

    public GameDetailRecommendGame(ArrayList relatedGames, ArrayList downloadGames, ArrayList installGames, SubjectEntity recommendedGames, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 of mask replace the matching argument with null.
        this((mask & 1) != 0 ? null : relatedGames, (mask & 2) != 0 ? null : downloadGames, (mask & 4) != 0 ? null : installGames, (mask & 8) != 0 ? null : recommendedGames);
    }

    public GameDetailRecommendGame() {
        // 15 is 1 + 2 + 4 + 8, so all four bits are set and every field starts as null.
        this((ArrayList) null, (ArrayList) null, (ArrayList) null, (SubjectEntity) null, 15, (DefaultConstructorMarker) null);
    }

    @Nullable
    public final ArrayList<String> getDownloadGames() {
        return this.downloadGames;
    }

    public final void setDownloadGames(@Nullable ArrayList<String> downloadGames) {
        this.downloadGames = downloadGames;
    }

    @Nullable
    public final ArrayList<String> getInstallGames() {
        return this.installGames;
    }

    public final void setInstallGames(@Nullable ArrayList<String> installGames) {
        this.installGames = installGames;
    }

    @Nullable
    public final SubjectEntity getRecommendedGames() {
        return this.recommendedGames;
    }

    public final void setRecommendedGames(@Nullable SubjectEntity recommendedGames) {
        this.recommendedGames = recommendedGames;
    }

    @Nullable
    public final ArrayList<GameDetailRelatedGame> getRelatedGames() {
        return this.relatedGames;
    }

    public final void setRelatedGames(@Nullable ArrayList<GameDetailRelatedGame> relatedGames) {
        this.relatedGames = relatedGames;
    }

    /**
     * A set bit keeps the current value: 1 for relatedGames, 2 for downloadGames, 4 for
     * installGames and 8 for recommendedGames. For example mask 14 replaces only relatedGames with
     * the passed list. The marker is never read.
     */
    public static /* synthetic */ GameDetailRecommendGame copy$default(GameDetailRecommendGame gameDetailRecommendGame, ArrayList relatedGames, ArrayList downloadGames, ArrayList installGames, SubjectEntity recommendedGames, int mask, Object marker) {
        if ((mask & 1) != 0) {
            relatedGames = gameDetailRecommendGame.relatedGames;
        }
        if ((mask & 2) != 0) {
            downloadGames = gameDetailRecommendGame.downloadGames;
        }
        if ((mask & 4) != 0) {
            installGames = gameDetailRecommendGame.installGames;
        }
        if ((mask & 8) != 0) {
            recommendedGames = gameDetailRecommendGame.recommendedGames;
        }
        return gameDetailRecommendGame.copy(relatedGames, downloadGames, installGames, recommendedGames);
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

    /**
     * The new instance shares the passed lists and subject by reference.
     */
    @NotNull
    public final GameDetailRecommendGame copy(@Nullable ArrayList<GameDetailRelatedGame> relatedGames, @Nullable ArrayList<String> downloadGames, @Nullable ArrayList<String> installGames, @Nullable SubjectEntity recommendedGames) {
        return new GameDetailRecommendGame(relatedGames, downloadGames, installGames, recommendedGames);
    }

    @NotNull
    public String toString() {
        return "GameDetailRecommendGame(relatedGames=" + this.relatedGames + ", downloadGames=" + this.downloadGames + ", installGames=" + this.installGames + ", recommendedGames=" + this.recommendedGames + ')';
    }

    /**
     * Computes ((r * 31 + d) * 31 + i) * 31 + s, where each null part counts as 0, so an instance
     * with every field null hashes to 0.
     */
    public int hashCode() {
        ArrayList<GameDetailRelatedGame> relatedGames = this.relatedGames;
        int i = 0;
        int hashCode = (relatedGames == null ? 0 : relatedGames.hashCode()) * 31;
        ArrayList<String> downloadGames = this.downloadGames;
        int hashCode2 = (hashCode + (downloadGames == null ? 0 : downloadGames.hashCode())) * 31;
        ArrayList<String> installGames = this.installGames;
        int hashCode3 = (hashCode2 + (installGames == null ? 0 : installGames.hashCode())) * 31;
        SubjectEntity recommendedGames = this.recommendedGames;
        if (recommendedGames != null) {
            i = recommendedGames.hashCode();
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
        // Null-aware comparison of all four fields, under which an empty list and null are
        // unequal.
        return Intrinsics.areEqual(this.relatedGames, gameDetailRecommendGame.relatedGames) && Intrinsics.areEqual(this.downloadGames, gameDetailRecommendGame.downloadGames) && Intrinsics.areEqual(this.installGames, gameDetailRecommendGame.installGames) && Intrinsics.areEqual(this.recommendedGames, gameDetailRecommendGame.recommendedGames);
    }
}
