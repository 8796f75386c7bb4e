/*
 * Holds the interest-tag state for the tag dialog and its host screen, and loads the tag catalog
 * as soon as it is created. Tags live in two lists: a committed selection and a pending copy the
 * dialog edits. resetPendingFromSelected copies committed into pending, and commitPendingTags
 * copies the other way. A separate selectedCount is published through its own LiveData, while
 * committed changes are published as the list itself. Loading drops empty groups and then selects
 * the tags whose ids the server returned; submission reports only success or failure as a Boolean.
 */
package com.gh.gamecenter.discovery.interestedgame;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.InterestedGameEntity;
import com.gh.gamecenter.entity.InterestedGamePostEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

public final class InterestedGameViewModel extends AndroidViewModel {
    public final ApiService2 api;
    public boolean loaded;

    public MutableLiveData<InterestedGameEntity> gameData;

    public MutableLiveData<Boolean> submitResult;

    /**
     * Committed selection; addSelectedTag keeps it free of duplicates by equality.
     */
    public final ArrayList<InterestedGameEntity.TypeTag.Tag> selectedTags;

    // Working copy edited in the dialog; copied into selectedTags on confirm
    public final ArrayList<InterestedGameEntity.TypeTag.Tag> pendingTags;

    public MutableLiveData<Integer> selectedCountLiveData;

    public MutableLiveData<ArrayList<InterestedGameEntity.TypeTag.Tag>> selectedTagsLiveData;

    /**
     * Empty until a load succeeds, then only the groups that hold at least one tag.
     */
    public List<InterestedGameEntity.TypeTag> tagGroups;
    /**
     * Kept apart from both lists: adding or removing a tag does not change it, so callers must
     * pair those calls with the increment or decrement methods.
     */
    public int selectedCount;

    public static final void assignTagGroups(InterestedGameViewModel interestedGameViewModel, List list) {
        interestedGameViewModel.tagGroups = list;
    }

    public final void addSelectedTag(InterestedGameEntity.TypeTag.Tag tag) {
        if (this.selectedTags.contains(tag)) {
            return;
        }
        this.selectedTags.add(tag);
    }

    public final void addPendingTag(InterestedGameEntity.TypeTag.Tag pendingTag) {
        // Unlike addSelectedTag, this does not check for duplicates.
        this.pendingTags.add(pendingTag);
    }

    public final void clearPendingTags() {
        this.pendingTags.clear();
        // Resets the count along with the list so the dialog's label falls back to its bare form.
        this.selectedCount = 0;
        notifySelectedCount();
    }

    public final void commitPendingTags() {
        // Replaces the committed list rather than merging into it; the count is left unchanged.
        this.selectedTags.clear();
        this.selectedTags.addAll(this.pendingTags);
        notifySelectedTags();
    }

    public InterestedGameViewModel(Application application) {
        super(application);
        // The catalog request starts in the constructor, so gameData fills without any call from
        // the screen.
        this.api = RetrofitManager.getInstance().getNewApi();
        this.tagGroups = CollectionsKt.emptyList();
        this.selectedTags = new ArrayList<>();
        this.pendingTags = new ArrayList<>();
        this.gameData = new MutableLiveData<>();
        this.submitResult = new MutableLiveData<>();
        this.selectedCountLiveData = new MutableLiveData<>();
        this.selectedTagsLiveData = new MutableLiveData<>();
        loadTypeTags();
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final int indexOfTag(InterestedGameEntity.TypeTag.Tag tag) {
        return this.selectedTags.indexOf(tag);
    }

    public final void incrementSelectedCount() {
        this.selectedCount++;
        notifySelectedCount();
    }

    public final void decrementSelectedCount() {
        // Never goes below zero: at 0 the count stays 0 but is still posted.
        int count = this.selectedCount;
        if (count > 0) {
            this.selectedCount = count - 1;
        }
        notifySelectedCount();
    }

    public final List<InterestedGameEntity.TypeTag> getTagGroups() {
        return this.tagGroups;
    }

    public final ArrayList<InterestedGameEntity.TypeTag.Tag> getSelectedTags() {
        return this.selectedTags;
    }

    public final ArrayList<InterestedGameEntity.TypeTag.Tag> getPendingTags() {
        return this.pendingTags;
    }

    public final MutableLiveData<Integer> getSelectedCountLiveData() {
        return this.selectedCountLiveData;
    }

    public final MutableLiveData<ArrayList<InterestedGameEntity.TypeTag.Tag>> getSelectedTagsLiveData() {
        return this.selectedTagsLiveData;
    }

    public final MutableLiveData<InterestedGameEntity> getGameData() {
        return this.gameData;
    }

    public final void setGameData(MutableLiveData<InterestedGameEntity> mutableLiveData) {
        this.gameData = mutableLiveData;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @SuppressLint({"CheckResult"})
    public final void loadTypeTags() {
        // Only onSuccess is overridden here; it filters the groups, restores the selection, and
        // then publishes the response.
        this.api.getInterestedGame().compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(new BiResponse<InterestedGameEntity>() {
            @Override
            public void onSuccess(InterestedGameEntity data) {
                InterestedGameViewModel interestedGameViewModel = InterestedGameViewModel.this;
                List<InterestedGameEntity.TypeTag> listG = data.getTypeTag();
                ArrayList nonEmptyGroups = new ArrayList();
                // Groups without any tag are skipped
                for (Object group : listG) {
                    if (!((InterestedGameEntity.TypeTag) group).getTags().isEmpty()) {
                        nonEmptyGroups.add(group);
                    }
                }
                // Order matters: restoreSelectedTags walks tagGroups, so the groups are assigned
                // first, and gameData is posted last, once groups and selection are ready.
                InterestedGameViewModel.assignTagGroups(interestedGameViewModel, nonEmptyGroups);
                InterestedGameViewModel.this.restoreSelectedTags(data.getTags());
                InterestedGameViewModel.this.getGameData().postValue(data);
            }
        });
    }

    public final MutableLiveData<Boolean> getSubmitResult() {
        return this.submitResult;
    }

    public final void setSubmitResult(MutableLiveData<Boolean> submitResult) {
        this.submitResult = submitResult;
    }

    public final void removeSelectedTag(InterestedGameEntity.TypeTag.Tag tag) {
        this.selectedTags.remove(tag);
    }

    public final void removePendingTag(InterestedGameEntity.TypeTag.Tag tag) {
        this.pendingTags.remove(tag);
    }

    /**
     * Matches the given ids against tags in the filtered groups only, so ids with no tag there are
     * ignored; e.g. ids "a" and "b" with one group holding tags a and c select only a and set the
     * count to 1.
     */
    public final void restoreSelectedTags(List<String> tagIdList) {
        for (InterestedGameEntity.TypeTag typeTag : this.tagGroups) {
            for (InterestedGameEntity.TypeTag.Tag tag : typeTag.getTags()) {
                if (tagIdList.contains(tag.getId())) {
                    addSelectedTag(tag);
                }
            }
        }
        // The count is set directly and not posted here.
        this.selectedCount = this.selectedTags.size();
        // An empty selection posts nothing, so selectedTagsLiveData gets no value in that case.
        if (!this.selectedTags.isEmpty()) {
            notifySelectedTags();
        }
    }

    public final void resetPendingFromSelected() {
        this.pendingTags.clear();
        this.pendingTags.addAll(this.selectedTags);
        // The count follows the copied list, e.g. 3 committed tags give a count of 3.
        this.selectedCount = this.pendingTags.size();
        notifySelectedCount();
    }

    public final List<String> getSelectedTagNames() {
        ArrayList<InterestedGameEntity.TypeTag.Tag> arrayList = this.selectedTags;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator<InterestedGameEntity.TypeTag.Tag> it = arrayList.iterator();
        while (it.hasNext()) {
            // Collects each committed tag's id in selection order into a new list sized to the
            // selection.
            arrayList2.add(it.next().getId());
        }
        return arrayList2;
    }

    public final void setSelectedCountLiveData(MutableLiveData<Integer> mutableLiveData) {
        this.selectedCountLiveData = mutableLiveData;
    }

    public final void setSelectedTagsLiveData(MutableLiveData<ArrayList<InterestedGameEntity.TypeTag.Tag>> mutableLiveData) {
        this.selectedTagsLiveData = mutableLiveData;
    }

    public final void notifySelectedCount() {
        // postValue delivers on the main thread, and several posts made before delivery collapse
        // into the last value.
        this.selectedCountLiveData.postValue(Integer.valueOf(this.selectedCount));
    }

    public final void notifySelectedTags() {
        // Posts the same list instance, so observers read its contents at the time they look, not
        // a snapshot.
        this.selectedTagsLiveData.postValue(this.selectedTags);
    }

    @SuppressLint({"CheckResult"})
    public final void submitInterest(InterestedGamePostEntity data) {
        // Sends data as a JSON request body through the api's deleteInterestedGame call; success
        // posts true and any failure posts false to submitResult, whatever the response body
        // holds.
        this.api.deleteInterestedGame(ExtensionsKt.toJsonRequestBodyObject(data)).compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody data2) {
                InterestedGameViewModel.this.getSubmitResult().postValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(Exception exception) {
                InterestedGameViewModel.this.getSubmitResult().postValue(Boolean.FALSE);
            }
        });
    }
}
