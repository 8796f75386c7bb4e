/*
 * Holds the inputs for a dialog and turns them into an ordered list of content rows, exposed as
 * LiveData. Factory carries a game, an optional label, an optional DorsaniaEntity list and an
 * optional GameDetailServer into the constructor. Nothing is emitted until buildItems is called
 * with a Context, and each call replaces the whole list. Every row that buildItems creates fills
 * exactly one of ContentItem's four fields, and that field shows what kind of row it is.
 */
package com.gh.gamecenter.gamedetail.dialog;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ellelio.NDownloadElleLioHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpecialDownloadDialogViewModel extends ViewModel {
    /**
     * mutableItems and items are the same object: items is the read-only view for observers, and
     * only buildItems writes to it.
     */
    @NotNull
    public final MutableLiveData<ArrayList<ContentItem>> mutableItems;
    @NotNull
    public final LiveData<ArrayList<ContentItem>> items;
    @NotNull
    public final GameEntity gameEntity;
    @Nullable
    public final ArrayList<DorsaniaEntity> libaos;
    @Nullable
    public final GameDetailServer server;
    @Nullable
    public final String label;

    /**
     * The view model's constructor takes arguments, so it has to be built through this factory.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final GameEntity gameEntity;
        @Nullable
        public final String label;
        @Nullable
        public final ArrayList<DorsaniaEntity> libaos;
        @Nullable
        public final GameDetailServer server;

        public Factory(@NotNull GameEntity gameEntity, @Nullable String label, @Nullable ArrayList<DorsaniaEntity> libaos, @Nullable GameDetailServer server) {
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            this.gameEntity = gameEntity;
            this.label = label;
            this.libaos = libaos;
            this.server = server;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> cls) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new SpecialDownloadDialogViewModel(this.gameEntity, this.label, this.libaos, this.server);
        }
    }

    public static final class ContentItem {
        @Nullable
        public final ArrayList<DorsaniaEntity> libaos;
        @Nullable
        public final GameDetailServer server;
        @Nullable
        public final String title;
        @Nullable
        public final Boolean networkError;

        /**
         * Mask 15 sets bits 1, 2, 4 and 8, so all four fields end up null.
         */
        public ContentItem() {
            this(null, null, null, null, 15, null);
        }

        public ContentItem(@Nullable String title, @Nullable ArrayList<DorsaniaEntity> libaos, @Nullable GameDetailServer server, @Nullable Boolean networkError) {
            this.title = title;
            this.libaos = libaos;
            this.server = server;
            this.networkError = networkError;
        }

        @Nullable
        public final Boolean getNetworkError() {
            return this.networkError;
        }

        @Nullable
        public final ArrayList<DorsaniaEntity> getLibaos() {
            return this.libaos;
        }

        @Nullable
        public final GameDetailServer getServer() {
            return this.server;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        /**
         * Each set bit in mask turns one argument into null: bit 1 is title, 2 is libaos, 4 is
         * server and 8 is networkError. For example, mask 13 is 8+4+1, so title, server and
         * networkError become null and only libaos is kept.
         */
        public ContentItem(String title, ArrayList libaos, GameDetailServer server, Boolean networkError, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : libaos, (mask & 4) != 0 ? null : server, (mask & 8) != 0 ? null : networkError);
        }
    }

    public SpecialDownloadDialogViewModel(@NotNull GameEntity gameEntity, @Nullable String label, @Nullable ArrayList<DorsaniaEntity> libaos, @Nullable GameDetailServer server) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        this.gameEntity = gameEntity;
        this.label = label;
        this.libaos = libaos;
        this.server = server;
        MutableLiveData<ArrayList<ContentItem>> mutableLiveData = new MutableLiveData<>();
        this.mutableItems = mutableLiveData;
        this.items = mutableLiveData;
    }

    @NotNull
    public final LiveData<ArrayList<ContentItem>> getItems() {
        return this.items;
    }

    @NotNull
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    @Nullable
    public final ArrayList<DorsaniaEntity> getLibaos() {
        return this.libaos;
    }

    @Nullable
    public final GameDetailServer getServer() {
        return this.server;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    /**
     * Rows are appended in a fixed order (label, libaos, server, then the networkError row), and
     * the list is published with setValue, so this must run on the main thread.
     */
    public final void buildItems(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<ContentItem> arrayList = new ArrayList<>();
        String label = this.label;
        boolean labelEmpty = false;
        // A null or empty label adds no row. A non-empty label adds a row that keeps only the
        // title, because mask 14 nulls the other three fields.
        if (label == null || label.length() == 0) {
            labelEmpty = true;
        }
        if (!labelEmpty) {
            arrayList.add(new ContentItem(this.label, null, null, null, 14, null));
        }
        ArrayList<DorsaniaEntity> libaos = this.libaos;
        // A non-null list adds a row even when the list is empty, and mask 13 keeps only libaos.
        if (libaos != null) {
            arrayList.add(new ContentItem(null, libaos, null, null, 13, null));
        }
        GameDetailServer gameDetailServer = this.server;
        // Mask 11 is 8+2+1, so this row keeps only the server.
        if (gameDetailServer != null) {
            arrayList.add(new ContentItem(null, null, gameDetailServer, null, 11, null));
        }
        // The last row has networkError set to FALSE and is added only when canDrawOverlays
        // returns false for this context.
        if (!NDownloadElleLioHelper.canDrawOverlays(context)) {
            arrayList.add(new ContentItem(null, null, null, Boolean.FALSE, 7, null));
        }
        this.mutableItems.setValue(arrayList);
    }
}
