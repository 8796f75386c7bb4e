/*
 * Holds the tabs a user has chosen for one column collection and publishes them through three
 * LiveData lists: the shown tabs, the followed tabs, and the subjects not chosen. The constructor
 * calls loadTabs right away. loadTabs rebuilds the lists from subject IDs saved as JSON in a
 * private preferences file, under the collection ID as key. saveFollowTabs writes that same key
 * back, so the next loadTabs returns the saved order. The preferences are opened lazily through
 * SharedPreferencesProvider. Factory passes the constructor arguments through when the view model
 * is created.
 */
package com.gh.gamecenter.subject.tab;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.entity.SubjectData;
import com.fenrovio.assistant.HaloApp;

import app.event.Event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import json.GsonHelper;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;
import utils.PreferenceHelper;

public final class ColumnCollectionTabViewModel extends AndroidViewModel {
    /**
     * Hard cap on how many tabs loadTabs shows from a saved selection.
     */
    public static final int MAX_COUNT = 15;// 最多15
    @NotNull
    public static final Companion Companion = new Companion();

    public final String columnCollectionId;
    public final int defaultCount;
    public final List<SubjectData> subjectDataList;
    /**
     * Resolved on the first getColumnCollectionSp call by SharedPreferencesProvider, so the
     * preferences file is not opened before it is needed.
     */
    public final Lazy preferencesLazy;

    public final MutableLiveData<List<SubjectData>> tabListLiveData;
    public final MutableLiveData<List<SubjectData>> followTabListLiveData;
    public final MutableLiveData<List<SubjectData>> remainingListLiveData;

    /**
     * Add and remove requests are only posted here for observers; nothing in this class changes
     * the tab lists in response.
     */
    public final MutableLiveData<Event<SubjectData>> subjectAddLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<SubjectData>> subjectRemoveLiveData = new MutableLiveData<>();

    public ColumnCollectionTabViewModel(@NotNull Application application,
                                        @NotNull String columnCollectionId,
                                        int defaultCount,
                                        @NotNull List<SubjectData> subjectDataList) {
        super(application);
        this.columnCollectionId = columnCollectionId;
        this.defaultCount = defaultCount;
        this.subjectDataList = subjectDataList;
        this.preferencesLazy = LazyKt.lazy(SharedPreferencesProvider.INSTANCE);
        tabListLiveData = new MutableLiveData<>();
        followTabListLiveData = new MutableLiveData<>();
        remainingListLiveData = new MutableLiveData<>();
        // All three lists are filled through postValue, so observers see them once the posts reach
        // the main thread, not during construction.
        loadTabs();
    }

    public void addSubject(@NotNull SubjectData subjectData) {
        subjectAddLiveData.postValue(new Event<>(subjectData));
    }

    public void removeSubject(@NotNull SubjectData subjectData) {
        subjectRemoveLiveData.postValue(new Event<>(subjectData));
    }

    public MutableLiveData<Event<SubjectData>> getSubjectAddLiveData() {
        return subjectAddLiveData;
    }

    public MutableLiveData<Event<SubjectData>> getSubjectRemoveLiveData() {
        return subjectRemoveLiveData;
    }

    public SharedPreferences getColumnCollectionSp() {
        return (SharedPreferences) preferencesLazy.getValue();
    }

    public MutableLiveData<List<SubjectData>> getFollowTabListLiveData() {
        return followTabListLiveData;
    }

    public MutableLiveData<List<SubjectData>> getRemainingListLiveData() {
        return remainingListLiveData;
    }

    public MutableLiveData<List<SubjectData>> getTabListLiveData() {
        return tabListLiveData;
    }

    /**
     * Builds the tab list from the saved IDs, then posts it as both the shown list and the
     * followed list, and posts every other subject as the remaining list.
     */
    public void loadTabs() {
        SharedPreferences columnCollectionSp = getColumnCollectionSp();
        String jsonList = SharedPrefsHelper.getStringFrom(columnCollectionSp, columnCollectionId, null);
        List<String> defaultTabIdList = JsonUtils.parseList(jsonList);
        // If the parsed ID list is empty, the first defaultCount subjects are used.
        boolean initFirst = defaultTabIdList.isEmpty();
        if (initFirst) {// 初始化选择，使用前几个专题
            List<SubjectData> tabList = CollectionsKt.take(subjectDataList, defaultCount);
            tabListLiveData.postValue(tabList);
            followTabListLiveData.postValue(tabList);
            // minus keeps subjectDataList order and matches by SubjectData equality through the
            // HashSet.
            remainingListLiveData.postValue(CollectionsKt.minus(subjectDataList, new HashSet<>(tabList)));
        } else {
            // Subjects whose isForbidden() is true and whose ID is not saved are put ahead of the
            // saved ones.
            List<SubjectData> title_first_cards = subjectDataList.stream()
                    .filter(f ->
                            f.isForbidden() && !CollectionsKt.contains(defaultTabIdList, f.getSubjectId())
                    ).collect(Collectors.toList());
            List<SubjectData> tabList = new ArrayList<>(title_first_cards);
            // Saved IDs with no matching subject are skipped. For example, saved ["b","a","z"]
            // over subjects [a,b,c], none forbidden, gives tabs [b,a] and remaining [c].
            for (String tmpType : defaultTabIdList) {//按照用户选择顺序展示Tab
                SubjectData tmpTypeData = subjectDataList.stream()
                        .filter(data -> Intrinsics.areEqual(tmpType, data.getSubjectId()))
                        .findFirst()
                        .orElse(null);
                if (tmpTypeData != null) {
                    tabList.add(tmpTypeData);
                }
            }
            // The cap applies after the isForbidden() subjects are placed first, so those subjects
            // are kept before saved ones.
            tabList = CollectionsKt.take(tabList, MAX_COUNT);
            // An empty result here means no saved ID matched a current subject and no subject had
            // isForbidden() true.
            if (tabList.isEmpty()) {// 没有可展示的Tab时，使用默认的前几个
                tabList = CollectionsKt.take(subjectDataList, defaultCount);
            }
            tabListLiveData.postValue(tabList);
            followTabListLiveData.postValue(tabList);
            remainingListLiveData.postValue(CollectionsKt.minus(subjectDataList, new HashSet<>(tabList)));
        }
    }

    /**
     * Publishes the given list unchanged, but stores only its IDs. A null ID is stored as "", and
     * repeated IDs keep only their first occurrence, in list order.
     */
    public void saveFollowTabs(@NotNull List<SubjectData> followTabList) {
        tabListLiveData.postValue(followTabList);
        followTabListLiveData.postValue(followTabList);
        remainingListLiveData.postValue(CollectionsKt.minus(subjectDataList, new HashSet<>(followTabList)));
        List<String> followTabIdList = new ArrayList<>(followTabList.size());
        for (SubjectData subjectData : followTabList) {
            followTabIdList.add(subjectData.getSubjectId() == null ? "" : subjectData.getSubjectId());
        }
        List<String> distinctIdList = CollectionsKt.distinct(followTabIdList);
        SharedPreferences columnCollectionSp = getColumnCollectionSp();
        PreferenceHelper.putString(columnCollectionSp, columnCollectionId, GsonHelper.toJson(distinctIdList));
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Keeps the constructor arguments so a ViewModelProvider can build the view model. create
     * builds a ColumnCollectionTabViewModel whatever class is requested, using the application
     * from HaloApp.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final String columnCollectionId;
        public final int defaultCount;
        public final List<SubjectData> subjectDataList;

        public Factory(@NotNull String columnCollectionId,
                       int defaultCount,
                       @NotNull List<SubjectData> subjectDataList) {
            this.columnCollectionId = columnCollectionId;
            this.defaultCount = defaultCount;
            this.subjectDataList = subjectDataList;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            String columnCollectionId = this.columnCollectionId;
            int defaultCount = this.defaultCount;
            List<SubjectData> subjectDataList = this.subjectDataList;
            //noinspection unchecked
            return (T) new ColumnCollectionTabViewModel(application, columnCollectionId, defaultCount, subjectDataList);
        }
    }
}
