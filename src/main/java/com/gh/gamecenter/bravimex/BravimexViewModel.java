/*
 * Supplies a paged list of game comments mixed with subject cards, and keeps like state in that
 * list in step with like and unlike requests. Loading runs as a chain: loadComments may first
 * fetch the user's own comment, then loadTopComments fetches up to 100 comments into the comments
 * pool, then loadSubjectsFromNet fetches subject cards and requests a list refresh. The first page
 * is served from memory by emitComments as a random pick of at most 20 comments. setupSources
 * turns each posted comment list into items with subject cards at their configured positions.
 * Later pages come straight from the comment API, and like and unlike results patch the matching
 * item in place.
 */
package com.gh.gamecenter.bravimex;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import b40.Unit;

import b50.Intrinsics;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import dd0.NotNull;
import dd0.Nullable;

import h8.ErrorDialogs;
import helper.AnalyticsTracker;

import i50.Random;

import i9.ListStatus;
import app.paging.LoadType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kg0.HttpException;

import n20.Observable;
import n20.Single;
import n20.SingleEmitter;

import q20.AndroidSchedulers;

import q30.Schedulers;

import ua0.ResponseBody;

import ud.ListItem;
import ud.ItemBuilder;

import v8.BravimexItem;

import toast.ToastUtils;

import a50.Function0;
import a50.Function1;

import m8.DownloadManager;

public final class BravimexViewModel extends ListViewModel<BravimexCommentEntity, BravimexItem> {

    /**
     * Full pool from the last top-comments fetch, from which page one is drawn. It is replaced on
     * refresh or when empty, and otherwise only has ratings updated by mergeFetchedComments.
     */
    public ArrayList<BravimexCommentEntity> comments;
    /**
     * Set by a non-refresh merge so the next first-page request reuses shownComments instead of
     * drawing a new pick. It is cleared once that reuse happens.
     */
    public boolean mergePending;
    /**
     * Entry label. When it passes the check against one fixed label, subject games are preloaded
     * and likes are logged.
     */
    public String from;
    /**
     * When non-empty, loadComments fetches the user's own comment first so it can lead the next
     * random pick.
     */
    public String gameId;
    /**
     * The last list returned by pickRandomComments, kept so the same order can be served again
     * after a merge.
     */
    public ArrayList<BravimexCommentEntity> shownComments;
    public ArrayList<SubjectEntity> subjects;
    /**
     * Maps the concatenated package keys plus a list index to that index; saveGameIndex fills it.
     */
    public HashMap<String, Integer> positionMap;

    /**
     * Used by the next pickRandomComments call, which puts it first and then clears it.
     */
    public BravimexCommentEntity myComment;


    public BravimexViewModel(@NotNull Application application) {
        super(application);
        this.subjects = new ArrayList<>();
        this.comments = new ArrayList<>();
        this.shownComments = new ArrayList<>();
        this.positionMap = new HashMap<>();
    }

    /**
     * Bit 2 of mask forces a null emitter. Both callers pass mask 2, so these loads end in the
     * subject load and list refresh without emitting to a Single.
     */
    public static void loadTopCommentsWithDefaults(BravimexViewModel bravimexViewModel, boolean refresh, SingleEmitter singleEmitter, int mask, Object ignored) {
        if ((mask & 2) != 0) {
            singleEmitter = null;
        }
        bravimexViewModel.loadTopComments(refresh, singleEmitter);
    }

    /**
     * Backs the page-one Single. An empty pool starts a full load that emits to this emitter once
     * subjects arrive. After a pending merge, the previous pick is re-emitted unchanged and the
     * flag is cleared. In any other case a fresh random pick is emitted at once.
     */
    public static final void emitComments(BravimexViewModel bravimexViewModel, SingleEmitter emitter) {
        Intrinsics.p(emitter, "it");
        if (bravimexViewModel.comments.size() == 0) {
            bravimexViewModel.loadTopComments(true, emitter);
        } else if (bravimexViewModel.mergePending && !bravimexViewModel.shownComments.isEmpty()) {
            emitter.onSuccess(bravimexViewModel.shownComments);
            bravimexViewModel.mergePending = false;
        } else {
            emitter.onSuccess(bravimexViewModel.pickRandomComments());
        }
    }

    /**
     * Bit 1 of mask forces refresh to true, whatever value was passed.
     */
    public static void loadCommentsWithDefaults(BravimexViewModel bravimexViewModel, boolean refresh, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            refresh = true;
        }
        bravimexViewModel.loadComments(refresh);
    }

    /**
     * Forwards each value observed on listLiveData2 to the item-building callback made in
     * setupSources.
     */
    public static final void setupSources$lambda$2(Function1 function, Object value) {
        Intrinsics.p(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Each mask bit resets one argument to its default: 2 resets like, 4 unlike, 8 liked, and 16
     * sets likeCount to -1. Mask 20, for example, resets unlike and likeCount, so only the like
     * branch of updateLikeInList runs.
     */
    public static void updateLikeInListWithDefaults(BravimexViewModel bravimexViewModel, String commentId, boolean like, boolean unlike, boolean liked, int likeCount, int mask, Object ignored) {
        if ((mask & 2) != 0) {
            like = false;
        }
        if ((mask & 4) != 0) {
            unlike = false;
        }
        if ((mask & 8) != 0) {
            liked = false;
        }
        if ((mask & 16) != 0) {
            likeCount = -1;
        }
        bravimexViewModel.updateLikeInList(commentId, like, unlike, liked, likeCount);
    }

    /**
     * Called for a subject game with an item index, which is registered in positionMap.
     */
    public static final void updateLikeInListWithDefaults$lambda$0(BravimexViewModel bravimexViewModel, int position, GameEntity it) {
        bravimexViewModel.saveGameIndex(position, it);
    }

    public static final void loadSubjects(BravimexViewModel bravimexViewModel, SingleEmitter singleEmitter) {
        bravimexViewModel.loadSubjectsFromNet(singleEmitter);
    }

    /**
     * These static accessors give the anonymous callbacks access to fields and methods.
     * getInitFailedLiveData hands out stateLiveData, and getResultLiveData hands out listLiveData.
     */
    public static final ArrayList getSubjects(BravimexViewModel bravimexViewModel) {
        return bravimexViewModel.subjects;
    }

    public static final MutableLiveData getInitFailedLiveData(BravimexViewModel bravimexViewModel) {
        return bravimexViewModel.stateLiveData;
    }

    public static final MediatorLiveData getResultLiveData(BravimexViewModel bravimexViewModel) {
        return bravimexViewModel.listLiveData;
    }

    public static final ArrayList getShuffledComments(BravimexViewModel bravimexViewModel) {
        return bravimexViewModel.pickRandomComments();
    }

    public static final void setSubjects(BravimexViewModel bravimexViewModel, ArrayList arrayList) {
        bravimexViewModel.subjects = arrayList;
    }

    public static final void setMyComment(BravimexViewModel bravimexViewModel, BravimexCommentEntity bravimexCommentEntity) {
        bravimexViewModel.myComment = bravimexCommentEntity;
    }

    public static final void mergeComments(BravimexViewModel bravimexViewModel, ArrayList arrayList, boolean refresh) {
        bravimexViewModel.mergeFetchedComments(arrayList, refresh);
    }

    public static void loadSubjectsFromNetWithDefaults(BravimexViewModel bravimexViewModel, SingleEmitter singleEmitter, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            singleEmitter = null;
        }
        bravimexViewModel.loadSubjectsFromNet(singleEmitter);
    }

    /**
     * Whether the own-comment request succeeds or fails, the top comments load next with refresh
     * forced to true, so the pool is replaced rather than merged. On success the comment is stored
     * first, so the next pick leads with it.
     */
    @SuppressLint({"CheckResult"})
    public final void loadMyComment() {
        RetrofitManager.getInstance().getApi().getMyComment(gameId).c1(Schedulers.d()).Y0(new BiResponse<BravimexCommentEntity>() {

            @Override
            public void onSuccess(@NotNull BravimexCommentEntity data) {
                Intrinsics.p(data, "data");
                setMyComment(BravimexViewModel.this, data);
                loadTopCommentsWithDefaults(BravimexViewModel.this, true, null, 2, null);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.p(exception, "exception");
                super.onFailure(exception);
                loadTopCommentsWithDefaults(BravimexViewModel.this, true,null,2,null);
            }
        });
    }

    public final Single<List<BravimexCommentEntity>> getCommentsSingle() {
        // Single.create defers work until subscription, so emitComments runs on each subscribe and
        // reads the pool as it is at that moment.
        Single<List<BravimexCommentEntity>> single = Single.create(emitter -> emitComments(BravimexViewModel.this, emitter));
        Intrinsics.o(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public Single<List<BravimexCommentEntity>> getBiPageData(int page) {
        Single<List<BravimexCommentEntity>> single;
        // Page 1 comes from memory. Any later page n asks the API for page n + 4 with 20 items, so
        // page 2 requests page 6.
        if (page == 1) {
            single = getCommentsSingle();
        } else {
            Single<List<BravimexCommentEntity>> biComments = RetrofitManager.getInstance().getApi().getComments(page + 4, 20);
            Intrinsics.m(biComments);
            single = biComments;
        }
        return single;
    }

    @Nullable
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final HashMap<String, Integer> getPositionMap() {
        return this.positionMap;
    }

    @Override
    public void setupSources() {
        MediatorLiveData<List<BravimexItem>> mediatorLiveData = this.listLiveData;
        MutableLiveData<List<BravimexCommentEntity>> mutableLiveData = this.listLiveData2;
        // Subject cards are inserted before the comment at their configured position
        Function1<List<BravimexCommentEntity>, Unit> callback = (comments) -> {
            ArrayList<ListItem> itemDataList = new ArrayList<>();
            int subjectCount = 0;
            int commentPosition = 0;

            // Worked case: comments C0, C1, C2 and subjects at positions 0 and 2 give S0, C0, C1,
            // S2, C2, with the comments numbered 1 to 3. A subject at position -1, or at a
            // position not below the comment count, never appears. An empty comment list posts an
            // empty item list.
            for (int commentsSize = comments.size(); commentPosition < commentsSize; ) {
                Iterator<SubjectEntity> subjectIterator = BravimexViewModel.getSubjects(BravimexViewModel.this).iterator();

                while (subjectIterator.hasNext()) {
                    SubjectEntity subject = subjectIterator.next();
                    if (subject.getPosition() != -1 && subject.getPosition() == commentPosition) {

                        // subjectCount counts the subjects placed so far and is passed as the
                        // subject's ordinal. The game callback records itemDataList.size() - 1 as
                        // it reads at the time the callback runs.
                        ItemBuilder.INSTANCE.addSubjectItem(itemDataList, subject, subjectCount, new Function0<BravimexItem>() {
                            @NotNull
                            @Override
                            public BravimexItem invoke() {
                                return new BravimexItem(null, 1, null);
                            }
                        },  new Function1() {
                            @Override
                            public Object invoke(Object argument) {
                                invoke((GameEntity) argument);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(@NotNull GameEntity gameEntity) {
                                Intrinsics.p(gameEntity, "it");
                                BravimexViewModel.updateLikeInListWithDefaults$lambda$0(BravimexViewModel.this, itemDataList.size() - 1, gameEntity);
                            }
                        });
                        ++subjectCount;
                    }
                }

                ListItem comment = new BravimexItem(comments.get(commentPosition));
                ++commentPosition;
                // The position is set after the increment, so comment positions are 1-based, while
                // subject positions are matched against the 0-based index.
                comment.setPosition(commentPosition);
                itemDataList.add(comment);
            }

            BravimexViewModel.getResultLiveData(BravimexViewModel.this).postValue(itemDataList);
            return Unit.INSTANCE;
        };

        // Each new comment list posted to listLiveData2 rebuilds the whole item list from scratch.
        mediatorLiveData.addSource(mutableLiveData, (value) -> {
            setupSources$lambda$2(callback, value);
        });
    }

    @Nullable
    @Override
    public Observable<List<BravimexCommentEntity>> createFallbackSource(int page) {
        return null;
    }

    /**
     * The key joins every APK package key in list order with the index. For example, keys "a" and
     * "b" at index 3 give "ab3" mapped to 3, and a game with no APKs uses only the index. The game
     * is also given the INDEX location and its current download entity from DownloadManager.
     */
    public final void saveGameIndex(int position, GameEntity gameEntity) {
        Iterator<ApkEntity> it = gameEntity.getApkList().iterator();
        String packageKeys = "";
        while (it.hasNext()) {
            packageKeys = packageKeys + it.next().getPackageKey();
        }
        this.positionMap.put(packageKeys + position, Integer.valueOf(position));
        gameEntity.setLocation(GameEntity.GameLocation.INDEX);
        gameEntity.setDownloadEntity( DownloadManager.getInstance().getDownloadEntity(gameEntity.getId()));
    }

    /**
     * On success the subject list is copied into a new ArrayList before it replaces subjects.
     * loadData(LoadType.REFRESH) is requested before any waiting emitter receives its random pick.
     * On failure the init-failed state is posted and the emitter gets no call here.
     */
    @SuppressLint({"CheckResult"})
    public final void loadSubjectsFromNet(final SingleEmitter<List<BravimexCommentEntity>> emitter) {
        RetrofitManager.getInstance().getApi().getAnliwallColumns().c1(Schedulers.d()).
                H0(AndroidSchedulers.c()).
                Y0(new BiResponse<List<SubjectEntity>>() {
            @Override
            public void onSuccess(@NotNull List<SubjectEntity> data) {
                Intrinsics.p(data, "data");
                // Games are preloaded only for the one entry label checked here, the same one that
                // turns on like logging in likeComment. A subject without a game list is skipped.
                if (Intrinsics.g(getFrom(), "(启动弹窗)")) {
                    Iterator<SubjectEntity> subjectIterator = data.iterator();
                    while (subjectIterator.hasNext()) {
                        SubjectEntity subject = subjectIterator.next();
                        List<GameEntity> games = subject.getGames();
                        if (games != null) {
                            Iterator<GameEntity> gameIterator = games.iterator();
                            while (gameIterator.hasNext()) {
                                gameIterator.next().preload();
                            }
                        }
                    }
                }
                setSubjects(BravimexViewModel.this, new ArrayList<>(data));
                loadData(LoadType.REFRESH);
                if (emitter != null) {
                    emitter.onSuccess(getShuffledComments(BravimexViewModel.this));
                }
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.p(exception, "exception");
                super.onFailure(exception);
                getInitFailedLiveData(BravimexViewModel.this).postValue(ListStatus.INIT_FAILED);
            }
        });
    }

    /**
     * A non-empty gameId goes through loadMyComment, which later loads top comments with refresh
     * true whatever the argument was. Otherwise refresh is passed straight on, with no emitter.
     */
    public final void loadComments(boolean refresh) {
            if (gameId != null && ((CharSequence) gameId).length() != 0) {
                loadMyComment();
            } else {
                loadTopCommentsWithDefaults(this, refresh, null, 2, null);
            }
    }

    public final void setGameId(@Nullable String gameId) {
        this.gameId = gameId;
    }

    public final void setPositionMap(@NotNull HashMap<String, Integer> hashMap) {
        Intrinsics.p(hashMap, "<set-?>");
        this.positionMap = hashMap;
    }

    /**
     * Fetches page 1 with 100 items as the pool. On success a copy is merged and the subject load
     * continues with the same emitter, which is where emission happens. On failure the init-failed
     * state is posted and a waiting emitter receives the error.
     */
    @SuppressLint("CheckResult")
    public final void loadTopComments(final boolean refresh, final SingleEmitter<List<BravimexCommentEntity>> emitter) {
        RetrofitManager.getInstance().getApi().getComments(1, 100).c1(Schedulers.d()).Y0(new BiResponse<List<BravimexCommentEntity>>() {
            @Override
            public void onSuccess(@NotNull List<BravimexCommentEntity> data) {
                Intrinsics.p(data, "data");
                mergeComments(BravimexViewModel.this, new ArrayList<>(data), refresh);
                loadSubjects(BravimexViewModel.this, emitter);
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
                Intrinsics.p(exception, "exception");
                super.onFailure(exception);
                getInitFailedLiveData(BravimexViewModel.this).postValue(ListStatus.INIT_FAILED);
                if (emitter != null) {
                    emitter.onError(exception);
                }
            }
        });
    }

    // Picks up to 20 random comments, at most one per user; the user's own comment comes first
    public final ArrayList<BravimexCommentEntity> pickRandomComments() {
        ArrayList picked = new ArrayList();
        ArrayList candidates = new ArrayList();
        candidates.addAll(this.comments);
        HashSet<String> userIds = new HashSet<>();
        BravimexCommentEntity ownComment = this.myComment;
        if (ownComment != null) {
            picked.add(ownComment);
            userIds.add(ownComment.getUser().getId());
            // Clearing it here means the own comment leads only the first pick made after it is
            // loaded.
            this.myComment = null;
        }
        // Each draw removes the candidate whether or not it was taken, so the loop ends after at
        // most pool-size draws. Example: an own comment by user A and a pool of comments by A, B
        // and B give the own comment plus one of B's. A is already used, and the second B is
        // skipped.
        while (picked.size() < 20 && candidates.size() != 0) {
            int nextInt = Random.Default.nextInt(candidates.size());
            Object item = candidates.get(nextInt);
            Intrinsics.o(item, "get(...)");
            BravimexCommentEntity candidate = (BravimexCommentEntity) item;
            if (!userIds.contains(candidate.getUser().getId())) {
                userIds.add(candidate.getUser().getId());
                picked.add(candidate);
            }
            candidates.remove(nextInt);
        }
        // Stored so emitComments can repeat this exact list after a merge.
        this.shownComments = picked;
        return picked;
    }

    public final void mergeFetchedComments(ArrayList<BravimexCommentEntity> fetched, boolean refresh) {
        // A refresh or an empty pool replaces the pool outright. Otherwise no comment is added or
        // removed: each fetched comment's rating goes onto the first pool entry paired with it by
        // the comment-key check. mergePending is then set so the next first page reuses the
        // previous pick.
        if (refresh || this.comments.isEmpty()) {
            this.comments = fetched;
            return;
        }
        this.mergePending = true;
        for (BravimexCommentEntity fetchedComment : fetched) {
            Iterator<BravimexCommentEntity> it = this.comments.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BravimexCommentEntity next = it.next();
                if (Intrinsics.g(fetchedComment.getCommentKey(), next.getCommentKey())) {
                    next.setRating(fetchedComment.getRatingComment());
                    break;
                }
            }
        }
    }

    public final void setFrom(@Nullable String from) {
        this.from = from;
    }

    /**
     * Mask 6 resets like and unlike, so only the given liked flag and count are applied,
     * overwriting the item's values with those of the passed comment.
     */
    public final void updateLikeState(@NotNull RatingComment comment) {
        Intrinsics.p(comment, "comment");
        updateLikeInListWithDefaults(this, comment.getId(), false, false, comment.getLikeInfo().isLiked(), comment.getLikeCount(), 6, null);
    }

    public final void likeComment(@NotNull String gameId, @NotNull final String commentId) {
        Intrinsics.p(gameId, "gameId");
        Intrinsics.p(commentId, "commentId");

        // Like logging happens only for the same entry label that enables preloading; the vote
        // request is sent either way.
        if (Intrinsics.g(from, "(启动弹窗)")) {
            AnalyticsTracker.logLaunchDialogLike();
        }
        RetrofitManager.getInstance().getApi().voteGameComment(gameId, commentId).H5(Schedulers.d()).
                Z3(AndroidSchedulers.c()).
                subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException e) {
                // Any Throwable raised while reading the error body is rethrown through rethrow's
                // generic cast, so it leaves onFailure without being wrapped or declared.
                try {
                    Application application = getApplication();
                    Intrinsics.o(application, "getApplication(...)");
                    String errorText = null;
                    kg0.Response response = e != null ? e.response() : null;
                    if (response != null) {
                        ResponseBody errorBody = response.e();
                        if (errorBody != null) {
                            errorText = errorBody.string();
                        }
                    }
                    // A null exception, response or body leaves errorText null, and the dialog is
                    // still shown.
                    ErrorDialogs.showErrorMessage( application, errorText, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                ToastUtils.showToast(getApplication(), "点赞成功");
                // Mask 20 resets unlike and likeCount, so the item becomes liked and its count
                // rises by one; the 0 passed for likeCount is ignored.
                updateLikeInListWithDefaults(BravimexViewModel.this, commentId, true, false, true, 0, 20, null);
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void unlikeComment(@NotNull String gameId, @NotNull final String commentId) {
        Intrinsics.p(gameId, "gameId");
        Intrinsics.p(commentId, "commentId");
        RetrofitManager.getInstance().getApi().unlikeComment(gameId, commentId).H5(Schedulers.d()).
                Z3(AndroidSchedulers.c()).
                subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException e) {
                try {
                    Application application = getApplication();
                    Intrinsics.o(application, "getApplication(...)");
                    String errorText = null;
                    kg0.Response response = e != null ? e.response() : null;
                    if (response != null) {
                        ResponseBody errorBody = response.e();
                        if (errorBody != null) {
                            errorText = errorBody.string();
                        }
                    }
                    ErrorDialogs.showErrorMessage(application, errorText, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                ToastUtils.showToast(getApplication(), "取消点赞");
                // Mask 18 resets like and likeCount, so the item becomes not liked and its count
                // drops by one.
                updateLikeInListWithDefaults(BravimexViewModel.this, commentId, false, true, false, 0, 18, null);
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }


    public final void updateLikeInList(String commentId, boolean like, boolean unlike, boolean liked, int likeCount) {
        // Only the first item whose rating id passes the id check is changed, and items without a
        // comment, such as subject cards, are skipped. The list is posted again even when nothing
        // matched. Nothing happens while listLiveData holds no value.
        List<BravimexItem> value = this.listLiveData.getValue();
        if (value != null) {
            Iterator<BravimexItem> it = value.iterator();
            int index = 0;
            while (it.hasNext()) {
                int nextIndex = index + 1;
                final BravimexItem item = it.next();
                if (item.getComment() != null) {
                    BravimexCommentEntity comment = item.getComment();
                    Intrinsics.m(comment);
                    RatingComment ratingComment = comment.getRatingComment();
                    if (Intrinsics.g(ratingComment.getId(), commentId)) {
                        if (like) {
                            ratingComment.getLikeInfo().setLiked(true);
                            ratingComment.setLikeCount(ratingComment.getLikeCount() + 1);
                        }
                        if (unlike) {
                            ratingComment.getLikeInfo().setLiked(false);
                            ratingComment.setLikeCount(ratingComment.getLikeCount() - 1);
                        }
                        // This runs after the like and unlike branches, so an explicit count
                        // overrides any step of one; -1 means no explicit count was given.
                        if (likeCount != -1) {
                            ratingComment.getLikeInfo().setLiked(liked);
                            ratingComment.setLikeCount(likeCount);
                        }
                        // The RatingComment is changed in place, then wrapped in a new BravimexItem,
                        // so that index holds a different item object.
                        value.set(index, new BravimexItem(comment));
                        break;
                    }
                }
                index = nextIndex;
            }
            this.listLiveData.postValue(value);
        }
    }

    @Nullable
    public final String getFrom() {
        return this.from;
    }
}
