/*
 * Holds, as LiveData, the current search keyword and type pair and the list of search navigation
 * tabs for an activity-level screen. updateSearchMeta publishes a key and type pair in which the
 * key may be null. loadNavigations reads the list from the navigation repository singleton in the
 * calling thread and publishes it, replacing any earlier list.
 */
package com.gh.gamecenter.search.viewmodel;

import repository.NavigationRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.feature.entity.SettingsEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class SearchTabActivityViewModel extends ViewModel {

    public final NavigationRepository repository = NavigationRepository.Companion.getInstance();

    /**
     * Pair of keyword (nullable) and type; it stays null until updateSearchMeta is first called.
     */
    public final MutableLiveData<Pair<String, String>> searchMeta = new MutableLiveData<>();

    public final LiveData<Pair<String, String>> searchMetaLive = searchMeta;

    public final MutableLiveData<List<SettingsEntity.Search.Navigation>> navigations = new MutableLiveData<>();

    public final LiveData<List<SettingsEntity.Search.Navigation>> navigationsLive = navigations;

    @NotNull
    public final LiveData<Pair<String, String>> getSearchMetaLive() {
        return searchMetaLive;
    }

    @NotNull
    public final LiveData<List<SettingsEntity.Search.Navigation>> getNavigationsLive() {
        return navigationsLive;
    }

    public final void updateSearchMeta(@Nullable String key, @NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        searchMeta.setValue(TuplesKt.to(key, type));
    }

    public final void loadNavigations() {
        // The repository result is set directly with setValue, so this must be called on the main
        // thread.
        navigations.setValue(repository.getNavigations());
    }
}
