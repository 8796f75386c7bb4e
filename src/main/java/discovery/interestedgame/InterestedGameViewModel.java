/*
 * View model that loads interest data as soon as it is created. It keeps only the categories that
 * have tags and marks the tags whose IDs the server returned as already selected. It holds two
 * lists: selectedTags, the committed selection, and pendingTags, a working copy that the dialog
 * edits through applyPendingTags, clearPendingTags and commitPendingTags. selectedCount follows
 * the working selection and is published through selectedCountData. submit sends an
 * InterestedGamePostEntity as a JSON body and posts true or false to submitResult.
 */
package discovery.interestedgame;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.retrofit.ApiService;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.InterestedGameEntity;
import com.gh.gamecenter.entity.InterestedGamePostEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

public final class InterestedGameViewModel extends AndroidViewModel {
    /**
     * Fetched once from RetrofitManager in the constructor and shared by loadData and submit.
     */
    public final ApiService api;

    @NotNull
    public MutableLiveData<InterestedGameEntity> gameList;

    @NotNull
    public MutableLiveData<Boolean> submitResult;
    /**
     * Read and written only through getSubmitting and setSubmitting; submit itself does not change
     * it.
     */
    public boolean submitting;

    /**
     * Recomputed by applyPendingTags and restoreSelectedTags and reset to 0 by clearPendingTags.
     * decreaseSelectedCount never takes it below 0.
     */
    public int selectedCount;
    @NotNull
    public MutableLiveData<Integer> selectedCountData;

    /**
     * addSelectedTag skips tags already present by equals, whereas addPendingTag appends without
     * checking.
     */
    @NotNull
    public final ArrayList<InterestedGameEntity.TypeTag.Tag> selectedTags;
    /**
     * Empty until the first load succeeds, so restoreSelectedTags called before then marks
     * nothing.
     */
    @NotNull
    public List<InterestedGameEntity.TypeTag> typeTags;

    @NotNull
    public final ArrayList<InterestedGameEntity.TypeTag.Tag> pendingTags;

    @NotNull
    public MutableLiveData <ArrayList<InterestedGameEntity.TypeTag.Tag>> selectedTagsData;

    public InterestedGameViewModel(@NotNull Application application) {
        super(application);
        this.api = RetrofitManager.getInstance().getNewApi();
        this.typeTags = CollectionsKt.emptyList();
        this.selectedTags = new ArrayList<>();
        this.pendingTags = new ArrayList<>();
        this.gameList = new MutableLiveData<>();
        this.submitResult = new MutableLiveData<>();
        this.selectedCountData = new MutableLiveData<>();
        this.selectedTagsData = new MutableLiveData<>();
        // The request starts during construction, so observers attached later still receive the
        // posted gameList value.
        loadData();
    }

    public static final void assignTypeTags(InterestedGameViewModel viewModel, List<InterestedGameEntity.TypeTag> typeTags) {
        viewModel.typeTags = typeTags;
    }

    @NotNull
    public final List<InterestedGameEntity.TypeTag> getTypeTags() {
        return this.typeTags;
    }

    @NotNull
    public final ArrayList<InterestedGameEntity.TypeTag.Tag> getPendingTags() {
        return this.pendingTags;
    }

    @SuppressLint("CheckResult")
    public final void loadData(){
        this.api.getInterestedGame().compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<InterestedGameEntity>() {

            @Override
            public void onSuccess(@NotNull InterestedGameEntity data) {
                // 只保留含有标签的分类
                List<InterestedGameEntity.TypeTag> usableTypeTags = new ArrayList<>();
                // Example: category A with two tags and category B with none leaves only A in
                // usableTypeTags.
                for (InterestedGameEntity.TypeTag typeTag : data.getTypeTag()) {
                    if (!typeTag.getTags().isEmpty()) {
                        usableTypeTags.add(typeTag);
                    }
                }
                assignTypeTags(InterestedGameViewModel.this, usableTypeTags);
                // This runs after assignTypeTags because restoreSelectedTags walks the filtered
                // typeTags to find tags by ID.
                restoreSelectedTags(data.getTags());
                // Posted last, so observers find typeTags and the restored selection already in
                // place.
                getGameList().postValue(data);
            }
        });
    }



    @NotNull
    public final MutableLiveData < InterestedGameEntity > getGameList() {
        return this.gameList;
    }

    public final void setGameList(@NotNull MutableLiveData<InterestedGameEntity> gameList) {
        this.gameList = gameList;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSubmitResult() {
        return this.submitResult;
    }

    public final void setSubmitResult(@NotNull MutableLiveData<Boolean> submitResult) {
        this.submitResult = submitResult;
    }

    /**
     * 获取提交状态
     */
    public final boolean getSubmitting() {
        return this.submitting;
    }

    /**
     * 设置提交状态
     */
    public final void setSubmitting(boolean z) {
        this.submitting = z;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final void increaseSelectedCount() {
        this.selectedCount++;
        notifySelectedCount();
    }

    public final void decreaseSelectedCount() {
        // A decrement at 0 still posts 0, so observers get a value either way.
        if (this.selectedCount > 0) {
            this.selectedCount--;
        }
        notifySelectedCount();
    }

    @NotNull
    public final MutableLiveData<Integer> getSelectedCountData() {
        return this.selectedCountData;
    }

    public final void setSelectedCountData(@NotNull MutableLiveData<Integer> selectedCountData) {
        this.selectedCountData = selectedCountData;
    }

    @NotNull
    public final ArrayList<InterestedGameEntity.TypeTag.Tag> getSelectedTags() {
        return this.selectedTags;
    }

    /**
     * 获取已选择的标签ID列表
     */
    @NotNull
    public final List<String> getSelectedTagIds() {
        Iterable<InterestedGameEntity.TypeTag.Tag> selected = this.selectedTags;
        // The Kotlin helper returns the size for a Collection and 10 otherwise, so the list is
        // sized exactly here.
        ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
        for (InterestedGameEntity.TypeTag.Tag tag : selected) {
            ids.add(tag.getId());
        }
        return ids;
    }

    @NotNull
    public final MutableLiveData <ArrayList<InterestedGameEntity.TypeTag.Tag>> getSelectedTagsData() {
        return this.selectedTagsData;
    }

    public final void setSelectedTagsData(@NotNull MutableLiveData<ArrayList<InterestedGameEntity.TypeTag.Tag>> selectedTagsData) {
        this.selectedTagsData = selectedTagsData;
    }

    public final void notifySelectedTags() {
        // Posts the live list itself, so observers see it change with any later add, remove or
        // commit.
        this.selectedTagsData.postValue(this.selectedTags);
    }

    public final void addSelectedTag(@NotNull InterestedGameEntity.TypeTag.Tag tag) {
        if (this.selectedTags.contains(tag)) {
            return;
        }
        this.selectedTags.add(tag);
    }

    public final void addPendingTag(@NotNull InterestedGameEntity.TypeTag.Tag tag) {
        this.pendingTags.add(tag);
    }

    public final int indexOfSelectedTag(@NotNull InterestedGameEntity.TypeTag.Tag tag) {
        return this.selectedTags.indexOf(tag);
    }

    public final void removeSelectedTag(@NotNull InterestedGameEntity.TypeTag.Tag tag) {
        this.selectedTags.remove(tag);
    }

    public final void removePendingTag(@NotNull InterestedGameEntity.TypeTag.Tag tag) {
        this.pendingTags.remove(tag);
    }

    public final void clearPendingTags() {
        this.pendingTags.clear();
        this.selectedCount = 0;
        notifySelectedCount();
    }

    public final void notifySelectedCount() {
        this.selectedCountData.postValue(this.selectedCount);
    }

    /**
     * Example: IDs ["3","7"] with tags 3 and 7 present in typeTags adds both and sets the count to
     * 2. Existing entries are not cleared first, but the contains check in addSelectedTag blocks
     * repeats. The count is set here but not posted, and selectedTagsData is posted only when at
     * least one tag is selected.
     */
    public final void restoreSelectedTags(@NotNull List<String> tagIdList) {
        for (InterestedGameEntity.TypeTag typeTag : this.typeTags) {
            for (InterestedGameEntity.TypeTag.Tag tag : typeTag.getTags()) {
                if (tagIdList.contains(tag.getId())) {
                    addSelectedTag(tag);
                }
            }
        }
        this.selectedCount = this.selectedTags.size();
        if (!this.selectedTags.isEmpty()) {
            notifySelectedTags();
        }
    }

    /**
     * Takes a snapshot of the committed tags as the starting point for editing and posts their
     * number as the count.
     */
    public final void applyPendingTags() {
        this.pendingTags.clear();
        this.pendingTags.addAll(this.selectedTags);
        this.selectedCount = this.pendingTags.size();
        notifySelectedCount();
    }

    /**
     * The committed list is replaced in place, keeping the same instance that selectedTagsData
     * already holds, and is then reposted.
     */
    public final void commitPendingTags() {
        this.selectedTags.clear();
        this.selectedTags.addAll(this.pendingTags);
        notifySelectedTags();
    }

    @SuppressLint("CheckResult")
    public final void submit(@NotNull InterestedGamePostEntity data) {
        // The post entity is serialized to a JSON body and sent through deleteInterestedGame. Each
        // outcome posts a Boolean to submitResult, TRUE on success and FALSE on failure.
        this.api.deleteInterestedGame(ExtensionsKt.toJsonBody(data))
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull ResponseBody responseBody) {
                        InterestedGameViewModel.this.getSubmitResult().postValue(Boolean.TRUE);
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) {
                        InterestedGameViewModel.this.getSubmitResult().postValue(Boolean.FALSE);
                    }
                });
    }

}
