/*
 * Holds a related-games entry: a nullable score string and a nullable list of strings, each with a
 * getter and setter. It is made Parcelable through a hand-written CREATOR that delegates to the
 * Parcel constructor. writeToParcel writes score first and then the string list, and the Parcel
 * constructor reads them back in that same order.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameDetailRelatedGame implements Parcelable {

    /**
     * Companion holds no state or methods of its own.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    @JvmField
    public static final Parcelable.Creator<GameDetailRelatedGame> CREATOR = new Parcelable.Creator<GameDetailRelatedGame>() {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public GameDetailRelatedGame createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new GameDetailRelatedGame(parcel);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public GameDetailRelatedGame[] newArray(int size) {
            return new GameDetailRelatedGame[size];
        }
    };

    @Nullable
    private List<String> game;

    @Nullable
    private String score;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Leaves both fields null until the setters fill them.
     */
    public GameDetailRelatedGame() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final List<String> getGame() {
        return this.game;
    }

    @Nullable
    public final String getScore() {
        return this.score;
    }

    public final void setGame(@Nullable List<String> game) {
        this.game = game;
    }

    public final void setScore(@Nullable String score) {
        this.score = score;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Score followed by game is the parcel layout; swapping these writes without swapping the
        // reads in the Parcel constructor would misread both fields.
        dest.writeString(this.score);
        dest.writeStringList(this.game);
    }

    public GameDetailRelatedGame(@NotNull Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        this.score = in.readString();
        this.game = in.createStringArrayList();
    }
}
