/*
 * Holds display texts for past, present and future time groups plus a list of game category
 * values, all non-null and final. When Gson builds it through the no-argument constructor, every
 * field first takes a default, and only keys present in the JSON replace them. The three texts
 * default to the RECENT, TODAY and FUTURE constants, and the categories to the values of four
 * server types. Changes are made by building a new instance through copy or
 * copyWithDefaults$default.
 */
package com.gh.gamecenter.entity;

import app.dalvolix.GameServerTestViewModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameServerTestDisplaySetting {
    /**
     * Default texts used by the mask constructor: RECENT for the past text, TODAY for the present
     * and FUTURE for the future.
     */
    @NotNull
    public static final String FUTURE = "预约";
    @NotNull
    public static final String RECENT = "近期";
    @NotNull
    public static final String TODAY = "今天";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Stores the caller's list reference; the class has no setter, but the list itself can still
     * be changed by whoever else holds it.
     */
    @SerializedName(value = "game_category")
    @NotNull
    private final List<String> gameCategory;

    @SerializedName(value = "time_text_future")
    @NotNull
    private final String timeTextFuture;

    @SerializedName(value = "time_text_past")
    @NotNull
    private final String timeTextPast;

    @SerializedName(value = "time_text_present")
    @NotNull
    private final String timeTextPresent;

    /**
     * Parameters run past, present, future, category, which differs from field declaration order;
     * equals, hashCode and toString follow this parameter order. Throws if any argument is null.
     */
    public GameServerTestDisplaySetting(@NotNull String timeTextPast, @NotNull String timeTextPresent, @NotNull String timeTextFuture, @NotNull List<String> gameCategory) {
        Intrinsics.checkNotNullParameter(timeTextPast, "timeTextPast");
        Intrinsics.checkNotNullParameter(timeTextPresent, "timeTextPresent");
        Intrinsics.checkNotNullParameter(timeTextFuture, "timeTextFuture");
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        this.timeTextPast = timeTextPast;
        this.timeTextPresent = timeTextPresent;
        this.timeTextFuture = timeTextFuture;
        this.gameCategory = gameCategory;
    }

    /**
     * Each text and the category list have two getters, such as getTimeTextPast and
     * getTimeTextPastValue, that return the same field.
     */
    @NotNull
    public final String getTimeTextPast() {
        return this.timeTextPast;
    }

    @NotNull
    public final String getTimeTextPastValue() {
        return this.timeTextPast;
    }

    @NotNull
    public final String getTimeTextPresent() {
        return this.timeTextPresent;
    }

    @NotNull
    public final String getTimeTextPresentValue() {
        return this.timeTextPresent;
    }

    @NotNull
    public final String getTimeTextFuture() {
        return this.timeTextFuture;
    }

    @NotNull
    public final String getTimeTextFutureValue() {
        return this.timeTextFuture;
    }

    @NotNull
    public final List<String> getGameCategory() {
        return this.gameCategory;
    }

    @NotNull
    public final List<String> getGameCategoryValue() {
        return this.gameCategory;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameServerTestDisplaySetting(String timeTextPast, String timeTextPresent, String timeTextFuture, List gameCategory, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map to parameters in order: 1 past, 2 present, 4 future, 8 category. With bit 8
        // set, the list is built from getValue() of the LocalServerType, OnlineServerType,
        // WelfareServerType and GjonlineServerType singletons in that order, so this line fixes
        // the default category order.
        this((mask & 1) != 0 ? RECENT : timeTextPast, (mask & 2) != 0 ? TODAY : timeTextPresent, (mask & 4) != 0 ? FUTURE : timeTextFuture, (mask & 8) != 0 ? kotlin.collections.CollectionsKt.listOf(new String[]{GameServerTestViewModel.ServerType.LocalServerType.INSTANCE.getValue(), GameServerTestViewModel.ServerType.OnlineServerType.INSTANCE.getValue(), GameServerTestViewModel.ServerType.WelfareServerType.INSTANCE.getValue(), GameServerTestViewModel.ServerType.GjonlineServerType.INSTANCE.getValue()}) : gameCategory);
    }

    public GameServerTestDisplaySetting() {
        // Mask 15 sets all four bits, so the instance starts with every default and the nulls
        // passed here are never checked.
        this(null, null, null, null, 15, null);
    }

    /**
     * Holds no members; FUTURE, RECENT and TODAY live on the outer class.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Set bits keep this instance's value; for example mask 7 keeps all three texts and takes only
     * the new category list, which copy then checks for null.
     */
    public static GameServerTestDisplaySetting copyWithDefaults$default(GameServerTestDisplaySetting gameServerTestDisplaySetting, String timeTextPast, String timeTextPresent, String timeTextFuture, List gameCategory, int mask, Object marker) {
        if ((mask & 1) != 0) {
            timeTextPast = gameServerTestDisplaySetting.timeTextPast;
        }
        if ((mask & 2) != 0) {
            timeTextPresent = gameServerTestDisplaySetting.timeTextPresent;
        }
        if ((mask & 4) != 0) {
            timeTextFuture = gameServerTestDisplaySetting.timeTextFuture;
        }
        if ((mask & 8) != 0) {
            gameCategory = gameServerTestDisplaySetting.gameCategory;
        }
        return gameServerTestDisplaySetting.copy(timeTextPast, timeTextPresent, timeTextFuture, gameCategory);
    }

    @NotNull
    public final GameServerTestDisplaySetting copy(@NotNull String timeTextPast, @NotNull String timeTextPresent, @NotNull String timeTextFuture, @NotNull List<String> gameCategory) {
        Intrinsics.checkNotNullParameter(timeTextPast, "timeTextPast");
        Intrinsics.checkNotNullParameter(timeTextPresent, "timeTextPresent");
        Intrinsics.checkNotNullParameter(timeTextFuture, "timeTextFuture");
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        // Builds a new instance; the category list is shared, not copied.
        return new GameServerTestDisplaySetting(timeTextPast, timeTextPresent, timeTextFuture, gameCategory);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameServerTestDisplaySetting)) {
            return false;
        }
        GameServerTestDisplaySetting gameServerTestDisplaySetting = (GameServerTestDisplaySetting) other;
        // Equal only when all three texts and the category list match, with the list compared
        // element by element in order.
        return Intrinsics.areEqual(this.timeTextPast, gameServerTestDisplaySetting.timeTextPast) && Intrinsics.areEqual(this.timeTextPresent, gameServerTestDisplaySetting.timeTextPresent) && Intrinsics.areEqual(this.timeTextFuture, gameServerTestDisplaySetting.timeTextFuture) && Intrinsics.areEqual(this.gameCategory, gameServerTestDisplaySetting.gameCategory);
    }

    @Override
    public int hashCode() {
        return (((((this.timeTextPast.hashCode() * 31) + this.timeTextPresent.hashCode()) * 31) + this.timeTextFuture.hashCode()) * 31) + this.gameCategory.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameServerTestDisplaySetting(timeTextPast=" + this.timeTextPast + ", timeTextPresent=" + this.timeTextPresent + ", timeTextFuture=" + this.timeTextFuture + ", gameCategory=" + this.gameCategory + ')';
    }
}
