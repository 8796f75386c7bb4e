/*
 * Turns fetched comments and subject rows into one paged list of display items, using
 * RetrofitManager for requests and RxJava for threading. A refresh runs refreshComments, then
 * loadPinnedComment if a game id is set, then loadComments, then mergeComments and loadSubjects.
 * loadSubjects stores the subjects and calls loadData(REFRESH). fetchFlowable serves page 1 as a
 * random pick from the cached comments and asks the server directly for later pages. initPaging
 * rebuilds the item list from listData and places subject items at their set positions. The vote
 * methods change entities inside idList in place and post the list again.
 */
package bravimex;

import android.annotation.SuppressLint;
import android.app.Application;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.random.Random;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.analytics.CommonMeta;
import app.analytics.ErrorHelper;
import app.download4.DownloadManager;
import app.exposure.page.LegacyHomeItemData;
import app.exposure.page.LegacyHomeSubjectTransformer;
import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.utils.ToastUtils2;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

/**
 * The subscribe calls below drop the Disposable they return, and this annotation stops lint from
 * flagging that.
 */
@SuppressLint("CheckResult")
public final class BravimexViewModel extends BasePagedViewModel<BravimexCommentEntity, CommentItem> {
    /**
     * When this is null or empty, refreshComments skips the pinned-comment request.
     */
    @Nullable
    public String gameId;
    /**
     * When this equals a fixed source string, games in the subjects get welcome dialog info and
     * likes are logged through CommonMeta.
     */
    @Nullable
    public String sourceName;

    /**
     * loadSubjects replaces this on each success, and initPaging reads it to place subject rows.
     */
    @NotNull
    public ArrayList<SubjectEntity> subjectList = new ArrayList<>();

    /**
     * Holds the whole cache of up to 100 comments from the first request, and page 1 is drawn from
     * it at random.
     */
    @NotNull
    public ArrayList<BravimexCommentEntity> commentList = new ArrayList<>();

    /**
     * Holds the last random selection, which emitComments sends again once after a merge.
     */
    @NotNull
    public ArrayList<BravimexCommentEntity> displayCommentList = new ArrayList<>();

    /**
     * buildRandomCommentList puts this comment first and then clears it, so it heads only one
     * selection.
     */
    @Nullable
    public BravimexCommentEntity pinnedComment;
    /**
     * mergeComments sets this when it merges into a non-empty cache, and emitComments clears it
     * after reusing displayCommentList.
     */
    public boolean isMergePending;

    /**
     * Each key is the game's APK package names joined together plus the position, and it maps to
     * that position. For example, package a.b at position 3 gives key "a.b3" -> 3.
     */
    @NotNull
    public HashMap<String, Integer> positionMap = new HashMap<>();

    public BravimexViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void initPaging() {
        // The result goes out through postValue, so observers get it asynchronously and not inside
        // this callback.
        this.idList.addSource(this.listData, list -> {
            ArrayList itemDataList = new ArrayList<>();
            int size = list.size();
            // Counts the subjects inserted so far across the whole list and gives each one its
            // index.
            int subjectIndex = 0;
            int index = 0;
            while (index < size) {
                // Subjects placed at this position are inserted before the comment
                for (SubjectEntity subItem : this.subjectList) {
                    // A position of -1 means the subject is not placed. Matching uses the
                    // zero-based comment index, so position 0 comes before the first comment. A
                    // position at or beyond the list size is never inserted.
                    if (subItem.getPosition() != -1 && subItem.getPosition() == index) {
                        // The callback binds each game to the index of the item most recently
                        // added to itemDataList.
                        LegacyHomeSubjectTransformer.INSTANCE.addSubjectItems(itemDataList, subItem, subjectIndex, ItemFactory.INSTANCE, new GameEntityCallback(this, itemDataList));
                        subjectIndex++;
                    }
                }
                CommentItem itemData = new CommentItem(list.get(index));
                index++;
                // Positions are one-based because index is incremented first, so the comment at
                // index 0 gets position 1.
                itemData.setPosition(index);
                itemDataList.add(itemData);
            }
            this.idList.postValue(itemDataList);
        });
    }

    /**
     * Records where the game sits in positionMap, sets its location to INDEX and attaches the
     * download entries found by its name. With no APKs the key is just the position's digits.
     */
    public final void bindGameEntity(int position, GameEntity gameEntity) {
        StringBuilder packageNameBuilder = new StringBuilder();
        for (ApkEntity it : gameEntity.getApk()) {
            packageNameBuilder.append(it.getPackageNameText());
        }
        String packageName = packageNameBuilder.toString();
        HashMap<String, Integer> hashMap = this.positionMap;
        hashMap.put(packageName + position, Integer.valueOf(position));
        gameEntity.setGameLocation(GameEntity.GameLocation.INDEX);
        gameEntity.setEntryMap(DownloadManager.getManager().getDownloadsByName(gameEntity.getName()));
    }

    @Nullable
    public final String getGameId() {
        return this.gameId;
    }

    public final void setGameId(@Nullable String gameId) {
        this.gameId = gameId;
    }

    /**
     * Fetches subjects on the IO scheduler and handles the result on the main thread. On success
     * it replaces subjectList, asks for a refresh and, if an emitter was given, sends it a new
     * random comment selection. On failure it posts INIT_FAILED.
     */
    public final void loadSubjects(@Nullable SingleEmitter<List<BravimexCommentEntity>> singleEmitter) {
        RetrofitManager.getInstance().getApi().getAnliwallColumns().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<List<SubjectEntity>>() {
            @Override
            public void onSuccess(@NotNull List<SubjectEntity> data) {
                // Only the matching source name gets welcome dialog info, and subjects whose game
                // list is null are skipped.
                if (Intrinsics.areEqual(BravimexViewModel.this.getSourceName(), "(\u542f\u52a8\u5f39\u7a97)")) {
                    for (SubjectEntity subject : data) {
                        List<GameEntity> games = subject.getData();
                        if (games != null) {
                            for (GameEntity game : games) {
                                game.setWelcomeDialogInfoIfAvailable();
                            }
                        }
                    }
                }
                // Copies the data into a new list so that later changes to the response list don't
                // reach subjectList.
                BravimexViewModel.this.subjectList = new ArrayList<>(data);
                BravimexViewModel.this.loadData(LoadType.REFRESH);
                if (singleEmitter != null) {
                    singleEmitter.onSuccess(BravimexViewModel.this.buildRandomCommentList());
                }
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                BravimexViewModel.this.loadState.postValue(LoadState.INIT_FAILED);
            }
        });
    }

    @Nullable
    public final String getSourceName() {
        return this.sourceName;
    }

    public final void setSourceName(@Nullable String sourceName) {
        this.sourceName = sourceName;
    }

    public final void loadComments(boolean onceOnly, SingleEmitter<List<BravimexCommentEntity>> next) {
        // Requests page 1 with 100 entries. No observeOn is applied, so these callbacks are not
        // moved to the main thread. On success the subjects load next and receive the emitter, so
        // page 1 is sent only after subjectList is stored.
        RetrofitManager.getInstance().getApi().getAnliwallComments(1, 100).subscribeOn(Schedulers.io()).subscribe(new BiResponse<List<BravimexCommentEntity>>() {
            @Override
            public void onSuccess(@NotNull List<BravimexCommentEntity> data) {
                BravimexViewModel.this.mergeComments(new ArrayList<>(data), onceOnly);
                BravimexViewModel.this.loadSubjects(next);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                // On failure, subjects are not requested and next, if given, gets the error.
                BravimexViewModel.this.loadState.postValue(LoadState.INIT_FAILED);
                if (next != null) {
                    next.onError(exception);
                }
            }
        });
    }

    /**
     * If onceOnly is true or the cache is empty, the new list replaces commentList outright.
     * Otherwise only the comment text of cached entries with a matching id is updated, and new ids
     * are not added. For example, cached ids [1,2] with incoming [2,3] update entry 2 and ignore
     * 3.
     */
    public final void mergeComments(ArrayList<BravimexCommentEntity> comments, boolean onceOnly) {
        if (onceOnly || this.commentList.isEmpty()) {
            this.commentList = comments;
            return;
        }
        // Set before updating so that the next page-1 emission reuses the current selection.
        this.isMergePending = true;
        Iterable<BravimexCommentEntity> newComments = comments;
        for (BravimexCommentEntity it : newComments) {
            Iterable<BravimexCommentEntity> existingComments = this.commentList;
            Iterator<BravimexCommentEntity> iterator = existingComments.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    BravimexCommentEntity existing = iterator.next();
                    if (Intrinsics.areEqual(it.getId(), existing.getId())) {
                        existing.setComment(it.getComment());
                        break;
                    }
                } else {
                    break;
                }
            }
        }
    }

    public final void loadPinnedComment() {
        // Both outcomes go on to loadComments with onceOnly true and no emitter. A failed request
        // therefore only leaves pinnedComment as it was.
        RetrofitManager.getInstance().getApi().getAnliwallComment(this.gameId).subscribeOn(Schedulers.io()).subscribe(new BiResponse<BravimexCommentEntity>() {
            @Override
            public void onSuccess(@NotNull BravimexCommentEntity data) {
                BravimexViewModel.this.pinnedComment = data;
                loadComments$default(BravimexViewModel.this, true, null, 2, null);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                super.onFailure(exception);
                loadComments$default(BravimexViewModel.this, true, null, 2, null);
            }
        });
    }

    @NotNull
    public final HashMap<String, Integer> getPositionMap() {
        return this.positionMap;
    }

    public final void setPositionMap(@NotNull HashMap<String, Integer> hashMap) {
        this.positionMap = hashMap;
    }

    @Override
    @NotNull
    public Single<List<BravimexCommentEntity>> fetchFlowable(int page) {
        // Page 1 comes from the local cache and not from this request.
        if (page == 1) {
            return createCommentsObservable();
        }
        // Later pages are sent as page+4 with 20 entries, so page 2 requests server page 6. At 20
        // per page, server pages 1 to 5 hold as many entries as the single 100-entry request in
        // loadComments.
        return RetrofitManager.getInstance().getApi().getAnliwallComments(page + 4, 20);
    }

    @Override
    @Nullable
    public Observable<List<BravimexCommentEntity>> fetchObservable(int page) {
        // Always returns null; the data comes through the Single from fetchFlowable.
        return null;
    }

    public final Single<List<BravimexCommentEntity>> createCommentsObservable() {
        // Single.create runs emitComments again on each subscription, so the cache is read when
        // subscribed and not when created.
        Single<List<BravimexCommentEntity>> observable = Single.create(emitter -> emitComments(this, emitter));
        return observable;
    }

    // Serves the first page from the cached comments, loading them first when none are cached
    public static final void emitComments(BravimexViewModel viewModel, SingleEmitter<List<BravimexCommentEntity>> emitter) {
        if (viewModel.commentList.size() == 0) {
            // With an empty cache, loadComments fetches comments and emits later through
            // loadSubjects, which also asks for another refresh.
            viewModel.loadComments(true, emitter);
        } else if (!viewModel.isMergePending || !(!viewModel.displayCommentList.isEmpty())) {
            emitter.onSuccess(viewModel.buildRandomCommentList());
        } else {
            // After a merge the previous selection is sent again with its updated text, and the
            // flag is cleared so the next emission picks anew.
            emitter.onSuccess(viewModel.displayCommentList);
            viewModel.isMergePending = false;
        }
    }

    // Picks up to 20 random comments, at most one per user, with the pinned comment first
    @NotNull
    public final ArrayList<BravimexCommentEntity> buildRandomCommentList() {
        ArrayList picked = new ArrayList();
        ArrayList sourceList = new ArrayList();
        sourceList.addAll(this.commentList);
        HashSet uniqueUsers = new HashSet();
        // The pinned comment's user id is reserved, so no other comment by that user is picked.
        if (this.pinnedComment != null) {
            BravimexCommentEntity bravimexCommentEntity = this.pinnedComment;
            picked.add(bravimexCommentEntity);
            BravimexCommentEntity bravimexCommentEntity2 = this.pinnedComment;
            uniqueUsers.add(bravimexCommentEntity2.getComment().getUser().getId());
            // Cleared so that later selections don't put it first again.
            this.pinnedComment = null;
        }
        // Each draw removes the drawn entry whether or not it was picked, so there are at most
        // commentList.size() draws. For example, 30 cached comments from 5 distinct users give at
        // most 5 picks.
        while (picked.size() < 20 && sourceList.size() != 0) {
            int index = Random.Default.nextInt(sourceList.size());
            Object item = sourceList.get(index);
            BravimexCommentEntity comment = (BravimexCommentEntity) item;
            if (!uniqueUsers.contains(comment.getComment().getUser().getId())) {
                uniqueUsers.add(comment.getComment().getUser().getId());
                picked.add(comment);
            }
            sourceList.remove(index);
        }
        // Stored so emitComments can reuse this exact selection after a merge.
        this.displayCommentList = picked;
        return picked;
    }

    /**
     * Bit 1 of mask sets the emitter to null, and marker is ignored.
     */
    public static void loadSubjects$default(BravimexViewModel bravimexViewModel, SingleEmitter singleEmitter, int mask, Object marker) {
        if ((mask & 1) != 0) {
            singleEmitter = null;
        }
        bravimexViewModel.loadSubjects(singleEmitter);
    }

    /**
     * Bit 2 of mask sets the emitter to null, so callers that pass mask 2 continue without one.
     */
    public static void loadComments$default(BravimexViewModel bravimexViewModel, boolean onceOnly, SingleEmitter singleEmitter, int mask, Object marker) {
        if ((mask & 2) != 0) {
            singleEmitter = null;
        }
        bravimexViewModel.loadComments(onceOnly, singleEmitter);
    }

    /**
     * Starts the refresh chain. With no game id, comments load directly using onceOnly. With a
     * game id, loadPinnedComment always loads with onceOnly true, whatever this argument is.
     */
    public final void refreshComments(boolean onceOnly) {
        boolean isEmpty;
        String gameId = this.gameId;
        if (gameId == null || gameId.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            loadComments$default(this, onceOnly, null, 2, null);
            return;
        }
        loadPinnedComment();
    }

    /**
     * Bit 1 of mask sets onceOnly to true.
     */
    public static void refreshComments$default(BravimexViewModel bravimexViewModel, boolean onceOnly, int mask, Object marker) {
        if ((mask & 1) != 0) {
            onceOnly = true;
        }
        bravimexViewModel.refreshComments(onceOnly);
    }

    /**
     * Finds the first item whose comment id equals commentId and changes that entity's vote state.
     * It then swaps in a new CommentItem wrapping the same entity. The list is posted again even
     * when nothing matched, and a null list does nothing.
     */
    public final void updateItemState(String commentId, boolean increaseVote, boolean decreaseVote, boolean liked, int voteCount) {
        List<CommentItem> data = this.idList.getValue();
        if (data != null) {
            int position = 0;
            Iterator<CommentItem> iterator = data.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                CommentItem commentItem = iterator.next();
                int nextPosition = position + 1;
                CommentItem find = commentItem;
                // Items with no comment entity are skipped.
                if (find.getBravimex() != null) {
                    BravimexCommentEntity entity = find.getBravimex();
                    if (Intrinsics.areEqual(entity.getComment().getId(), commentId)) {
                        // increaseVote and decreaseVote each change the count by one and set the
                        // voted flag to match.
                        if (increaseVote) {
                            entity.getComment().getMe().setVoted(true);
                            entity.getComment().setVote(entity.getComment().getVote() + 1);
                        }
                        if (decreaseVote) {
                            entity.getComment().getMe().setVoted(false);
                            entity.getComment().setVote(entity.getComment().getVote() - 1);
                        }
                        // Applied last, so an explicit count and liked flag override the one-step
                        // changes.
                        if (voteCount != -1) {
                            entity.getComment().getMe().setVoted(liked);
                            entity.getComment().setVote(voteCount);
                        }
                        // position tracks the iterator's index, so set replaces exactly the
                        // matched entry.
                        data.set(position, new CommentItem(entity));
                        break;
                    }
                }
                position = nextPosition;
            }
            this.idList.postValue(data);
        }
    }

    /**
     * Mask bits 2, 4 and 8 set the increase, decrease and liked flags to false, and bit 16 sets
     * voteCount to -1. For example, mask 20 (4+16) keeps the passed increase and liked values.
     */
    public static void updateItemState$default(BravimexViewModel bravimexViewModel, String str, boolean z, boolean z2, boolean z3, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            z = false;
        }
        if ((i2 & 4) != 0) {
            z2 = false;
        }
        if ((i2 & 8) != 0) {
            z3 = false;
        }
        if ((i2 & 16) != 0) {
            i = -1;
        }
        bravimexViewModel.updateItemState(str, z, z2, z3, i);
    }

    public final void likeComment(@NotNull String gameId, @NotNull String commentId) {
        if (Intrinsics.areEqual(this.sourceName, "(\u542f\u52a8\u5f39\u7a97)")) {
            // Likes are logged only for the matching source name.
            CommonMeta.logLaunchDialogLike();
        }
        RetrofitManager.getInstance().getApi().voteGameComment(gameId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                ToastUtils2.showToast(BravimexViewModel.this.getApplication(), "\u70b9\u8d5e\u6210\u529f");
                // Mask 20 sets decrease to false and count to -1, so the vote is incremented by
                // one and voted is set to true.
                updateItemState$default(BravimexViewModel.this, commentId, true, false, true, 0, 20, null);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                try {
                    Application application = BravimexViewModel.this.getApplication();
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorJson;
                    // Reads the server's error body when there is one; otherwise ErrorHelper gets
                    // null.
                    if (exception != null && (response = exception.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorJson = errorBody.string();
                    } else {
                        errorJson = null;
                    }
                    ErrorHelper.handleError(application, errorJson, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    // errorBody.string() can throw IOException. rethrow passes it on unwrapped,
                    // even though onFailure declares no checked exceptions.
                    throw rethrow(throwable);
                }
            }

            // Passes checked exceptions on unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The unchecked cast to T lets the compiler accept a checked throwable here.
                throw (T) thrown;
            }
        });
    }

    public final void unlikeComment(@NotNull String gameId, @NotNull String commentId) {
        RetrofitManager.getInstance().getApi().unvoteGameComment(gameId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                ToastUtils2.showToast(BravimexViewModel.this.getApplication(), "\u53d6\u6d88\u70b9\u8d5e");
                // Mask 18 (2+16) sets increase to false and count to -1, so the vote drops by one
                // and voted becomes false.
                updateItemState$default(BravimexViewModel.this, commentId, false, true, false, 0, 18, null);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                try {
                    Application application = BravimexViewModel.this.getApplication();
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorJson;
                    if (exception != null && (response = exception.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorJson = errorBody.string();
                    } else {
                        errorJson = null;
                    }
                    ErrorHelper.handleError(application, errorJson, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    // Same unwrapped rethrow as in likeComment.
                    throw rethrow(throwable);
                }
            }

            // Passes checked exceptions on unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void updateRatingComment(@NotNull RatingComment comment) {
        // Mask 6 sets both step flags to false, so only the server's voted flag and count are
        // applied. If getVote() is -1, the entity is left unchanged and the list is still posted
        // again.
        updateItemState$default(this, comment.getId(), false, false, comment.getMe().isVoted(), comment.getVote(), 6, null);
    }
}
