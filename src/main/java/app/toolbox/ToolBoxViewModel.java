/*
 * Loads toolbox data for the screen and keeps the "recently used" history. loadBlocks and
 * loadToolBoxList fetch over Retrofit on the io scheduler, observe on the main thread, and post
 * results and load states to the LiveData fields. History is stored as JSON under the preference
 * key "toolbox_history". getHistory reads it and prunes it, saveHistory moves a tool to the front,
 * and prependHistoryBlock turns it into a "最近使用" block shown first. loadToolBoxes is a separate
 * fetch that returns its result through a callback instead of LiveData.
 */
package app.toolbox;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import app.paging.LoadState;
import app.utils.JsonUtils;
import app.utils.KeyValueJoiner;
import app.utils.SharedPrefsHelper;
import app.utils.TimeUtils;

import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ToolBoxBlockEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nToolBoxViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ToolBoxViewModel.kt\ncom/gh/gamecenter/toolbox/ToolBoxViewModel\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,146:1\n468#2:147\n468#2:149\n1#3:148\n*S KotlinDebug\n*F\n+ 1 ToolBoxViewModel.kt\ncom/gh/gamecenter/toolbox/ToolBoxViewModel\n*L\n90#1:147\n103#1:149\n*E\n")
public final class ToolBoxViewModel extends AndroidViewModel {
    /**
     * Read by loadToolBoxList, so it must be set before that call. loadToolBoxes takes its own id
     * instead.
     */
    @NotNull
    public String gameId = "";

    @NotNull
    public final MutableLiveData<List<ToolBoxBlockEntity>> blockLiveData = new MutableLiveData();

    @NotNull
    public final MutableLiveData<List<ToolBoxEntity>> toolBoxLiveData = new MutableLiveData();

    @NotNull
    public final MutableLiveData<LoadState> blockLoadState = new MutableLiveData();

    @NotNull
    public final MutableLiveData<LoadState> listLoadState = new MutableLiveData();

    public ToolBoxViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @NotNull
    public final String getGameId() {
        return gameId;
    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }
    @NotNull
    public final MutableLiveData<List<ToolBoxBlockEntity>> getBlockLiveData() {
        return this.blockLiveData;
    }

    @NotNull
    public final MutableLiveData<List<ToolBoxEntity>> getToolBoxLiveData() {
        return this.toolBoxLiveData;
    }

    @NotNull
    public final MutableLiveData<LoadState> getBlockLoadState() {
        return this.blockLoadState;
    }

    @NotNull
    public final MutableLiveData<LoadState> getListLoadState() {
        return this.listLoadState;
    }

    public final void loadBlocks() {
        // On failure only the block load state changes, to INIT_FAILED, and blockLiveData keeps
        // its last value.
        RetrofitManager.getInstance().getNewApi().getToolkitBlocks().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new Response<List<ToolBoxBlockEntity>>() {
                    @Override
                    public void onFailure(@Nullable retrofit2.HttpException error) {
                        super.onFailure(error);
                        blockLoadState.postValue(LoadState.INIT_FAILED);
                    }

                    @Override
                    public void onResponse(@Nullable List<ToolBoxBlockEntity> list) {
                        super.onResponse(list);
                        // A null body posts no blocks but still reports INIT_EMPTY, while an empty
                        // list is posted and also reports INIT_EMPTY.
                        boolean isEmpty = list == null || list.isEmpty();
                        if (list != null) {
                            ToolBoxViewModel viewModel = ToolBoxViewModel.this;

                            // The raw preference is only checked for being non-empty. If every
                            // stored entry has expired, prependHistoryBlock gets an empty history
                            // and returns the list unchanged.
                            if (!Intrinsics.areEqual(SharedPrefsHelper.getString2("toolbox_history"), "")) {
                                viewModel.getBlockLiveData().postValue(viewModel.prependHistoryBlock(list));
                            } else {
                                viewModel.getBlockLiveData().postValue(list);
                            }
                        }

                        ToolBoxViewModel viewModel = ToolBoxViewModel.this;
                        LoadState state = isEmpty ? LoadState.INIT_EMPTY : LoadState.INIT_LOADED;
                        viewModel.getBlockLoadState().postValue(state);
                    }});
    }

    public final void loadToolBoxList() {
        // The query is built from the gameId field as the "game_id" key, and the first argument is
        // fixed at 1.
        RetrofitManager.getInstance().getApi().getToolkits(1, KeyValueJoiner.join("game_id", gameId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<List<ToolBoxEntity>>() {
            @Override
            public void onResponse(@Nullable List<ToolBoxEntity> list) {
                super.onResponse(list);
                if (list != null) {
                    ToolBoxViewModel viewModel = ToolBoxViewModel.this;
                    ToolBoxViewModel toolBoxViewModel = viewModel;
                    // An empty result posts only INIT_EMPTY and leaves toolBoxLiveData as it was.
                    // A null body posts nothing at all.
                    if (list.isEmpty()) {
                        toolBoxViewModel.getListLoadState().postValue(LoadState.INIT_EMPTY);
                    } else {
                        toolBoxViewModel.getListLoadState().postValue(LoadState.INIT_LOADED);
                        toolBoxViewModel.getToolBoxLiveData().postValue(list);
                    }
                }
            }

            @Override
            public void onFailure(@Nullable retrofit2.HttpException error) {
                super.onFailure(error);
                listLoadState.postValue(LoadState.INIT_FAILED);
            }
        });
    }

    /**
     * Returns the input list itself when there is no history. Otherwise it returns a new mutable
     * list with a collapsed history block first, followed by all the input blocks.
     */
    @NotNull
    public final List<ToolBoxBlockEntity> prependHistoryBlock(@NotNull List<ToolBoxBlockEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        List<ToolBoxEntity> history = this.getHistory();
        List<ToolBoxBlockEntity> newList = list;
        if (!history.isEmpty()) {
            ToolBoxBlockEntity entity = new ToolBoxBlockEntity("", "最近使用", 0, history, false);
            newList = CollectionsKt.mutableListOf(new ToolBoxBlockEntity[]{entity});
            newList.addAll(list);
        }
        return newList;
    }

    /**
     * Reads stored history and drops entries last opened more than 30 days ago. It fills in empty
     * link fields from the url and writes the list passed through CollectionsKt.take with 4 back, so every read
     * also prunes what is stored.
     */
    @NotNull
    public final List<ToolBoxEntity> getHistory() {
        if (Intrinsics.areEqual(SharedPrefsHelper.getString2("toolbox_history"), "")) {
            return CollectionsKt.emptyList();
        }

        List<ToolBoxEntity> history;
        try {
            Object fromJson = JsonUtils.getGson().fromJson(SharedPrefsHelper.getString2("toolbox_history"), (new ToolBoxHistoryType()).getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            List<ToolBoxEntity> historyList = (List)fromJson;
            List<ToolBoxEntity> dataList = new ArrayList<>();
            for (ToolBoxEntity entity : historyList) {
                // lastOpenTime is stored in milliseconds by saveHistory, so it is divided by 1000
                // before getDaysAgo. An entry opened exactly 30 days ago is still kept.
                if (TimeUtils.INSTANCE.getDaysAgo(entity.getLastOpenTime() / 1000) <= 30) {
                    // An entry with a url but any empty link field is turned into a web link whose
                    // id and text are both the url. toLinkEntity can then route it through the web
                    // branch of ToolAdapter.onItemClick.
                    if (entity.getUrl() != null && (Intrinsics.areEqual(entity.getLinkId(), "") || Intrinsics.areEqual(entity.getLinkType(), "") || Intrinsics.areEqual(entity.getLinkText(), ""))) {
                        entity.setLinkType("web");
                        String url = entity.getUrl();
                        Intrinsics.checkNotNull(url);
                        entity.setLinkId(url);
                        url = entity.getUrl();
                        Intrinsics.checkNotNull(url);
                        entity.setLinkText(url);
                    }
                    dataList.add(entity);
                }
            }
            // The kept entries stay in stored order, and the first 4 are both stored and returned.
            SharedPrefsHelper.putString2("toolbox_history", JsonUtils.toJson(CollectionsKt.take(dataList,4)));
            history = CollectionsKt.take(dataList,4);

        } catch (Exception e) {
            // Any parse failure yields an empty history and leaves the stored string unchanged, so
            // the same failure recurs on the next read.
            history = CollectionsKt.emptyList();
        }

        return history;
    }
    /**
     * Moves the tool to the front. An equal entry is removed first so the tool appears once, its
     * open time is set to now, and the list passed through CollectionsKt.take with 4 is stored.
     */
    public final void saveHistory(@NotNull ToolBoxEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Going through getHistory means a save also drops expired entries before the new one is
        // added. Duplicate detection uses ToolBoxEntity's equals.
        List history = new ArrayList(this.getHistory());
        if (history.contains(entity)) {
            history.remove(entity);
        }

        // The time is set on the caller's entity object, not on a copy.
        entity.setLastOpenTime(System.currentTimeMillis());
        Unit unit = Unit.INSTANCE;
        history.add(0, entity);
        SharedPrefsHelper.putString2("toolbox_history", JsonUtils.toJson(CollectionsKt.take(history, 4)));
    }

    public final void loadToolBoxes(@NotNull String gameId, @NotNull Function1<? super List<ToolBoxEntity>, Unit> callback) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Errors reach only the Response base class, since ToolBoxCallback handles just the
        // success case.
        RetrofitManager.getInstance().getApi().getToolkits(1, KeyValueJoiner.join("game_id", gameId)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ToolBoxCallback(callback));
    }
}
