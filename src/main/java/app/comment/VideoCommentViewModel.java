/*
 * Loads a video's comments page by page and turns each loaded comment list into display rows.
 * fetchObservable sends the comment request with sort, reply-limit and optional top-comment
 * parameters, records the total from a response header and parses the body into comments.
 * initPaging wires the inherited listData into the inherited idList mediator, so each new list on
 * listData is rebuilt into DetailPayload rows. The inherited loadState chooses between an empty
 * row, a failed row, or comment rows plus a trailing row. onDataChanged lowers the held video's
 * comment count by one and signals countUpdated, and a nested factory builds instances from the
 * three ids.
 */
package app.comment;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.article.detail2.BaseCommentViewModel;
import app.utils.JsonUtils;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.google.gson.Gson;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.article.detail.DetailPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

import app.paging.LoadState;

/**
 * 用于获取视频评论。
 */
public final class VideoCommentViewModel extends BaseCommentViewModel {

    /**
     * 每条评论附带的回复数量上限。
     */
    public static final int ATTACHED_LIMIT = 2;
    public static final @NotNull Companion Companion = new Companion(null);

    /**
     * Posted true by onDataChanged after the comment count is lowered, and posted even when no
     * video is held.
     */
    public final @NotNull MutableLiveData<Boolean> countUpdated = new MutableLiveData<>();

    /**
     * Supplies the Count that onDataChanged lowers; while it is null, onDataChanged only posts
     * countUpdated.
     */
    public @Nullable ForumVideoEntity video = null;

    /**
     * 视频评论视图模型的构造子。
     * @param videoId     视频 id
     * @param bbsId       论坛 id
     * @param topCommentId 置顶评论 id
     */
    public VideoCommentViewModel(
            @NotNull Application application,
            @NotNull String videoId,
            @NotNull String bbsId,
            @NotNull String topCommentId
    ) {
        // videoId, bbsId and topCommentId fill the second, fourth and last base-constructor
        // arguments, and the other three receive empty strings.
        super(application, "", videoId, "", bbsId, "", topCommentId);
    }

    /**
     * Run this once per instance: MediatorLiveData.addSource rejects the same source added again
     * with a different observer, and each call makes a new lambda.
     */
    @Override
    public void initPaging() {
        // mediator and getMergedLiveData both refer to idList, so the merge step posts its rows
        // onto the same mediator that observes listData.
        MediatorLiveData<List<DetailPayload>> mediator = this.idList;
        MutableLiveData<List<CommentEntity>> listData = this.listData;

        /**
         * 将评论内容移交至评论列表中。
         */
        final class MergeListFunction extends Lambda implements Function1 {
            @Override public Object invoke(Object o) { invoke((List<CommentEntity>) o); return Unit.INSTANCE;
            }

            /**
             * Builds the whole row list from scratch on each emission. A null or empty list with
             * loadState INIT_EMPTY gives one row with TRUE in the eleventh argument. With
             * INIT_FAILED it gives one row with TRUE in the tenth. Anything else gives one row per
             * comment, with the comment in the seventh argument, followed by a trailing row with
             * TRUE in the twelfth, so three comments yield four rows.
             */
            public final void invoke(List<CommentEntity> it) {
                // 如果是初次加载，且加载结果为空，则将列表设置为空视图。
                List<DetailPayload> result = new ArrayList<>();
                // The load state is read when the list arrives. An empty list under any other
                // state skips both special rows and falls to the else branch, where a non-null
                // empty list yields only the trailing row.
                if ((it == null || it.isEmpty()) && getCommentsSource(VideoCommentViewModel.this).getValue() == app.paging.LoadState.INIT_EMPTY) {
                    result.add(
                        new DetailPayload(
                            null, null, null, null,
                            null, null, null, null,
                            null, null, Boolean.TRUE, null,
                            3071, null
                        )
                    );
                } else if ((it == null || it.isEmpty()) && getCommentsSource(VideoCommentViewModel.this).getValue() == app.paging.LoadState.INIT_FAILED) {
                    result.add(
                        new DetailPayload(
                            null, null, null, null,
                            null, null, null, null,
                            null, Boolean.TRUE, null, null,
                            3583, null
                        )
                    );
                } else {
                    // 得到结果，此处一般不会为 null。
                    Intrinsics.checkNotNull(it);
                    // Zero-based position handed to markTop, and canSetTop below accepts only
                    // position 0. If the list was null in this branch, the check just above throws
                    // a NullPointerException.
                    int index = 0;
                    for (CommentEntity entity : it) {
                        // Throws if the parsed list holds a null element, which stops the rebuild
                        // for that emission.
                        Intrinsics.checkNotNull(entity);
                        markTop(index, entity);
                        result.add(
                                new DetailPayload(
                                        null, null, null, null,
                                        null, null, entity, null,
                                        null, null, null, null,
                                        4031, null
                                )
                        );
                        index++;
                    }

                    // Appended after the comment rows, and also added on its own when the list is
                    // empty but neither initial state matched.
                    result.add(
                        new DetailPayload(
                            null, null, null, null,
                            null, null, null, null,
                            null, null, null, Boolean.TRUE,
                            2047, null
                        )
                    );
                }

                // postValue allows this to run off the main thread, and the new list replaces the
                // previous rows in one update.
                getMergedLiveData(VideoCommentViewModel.this).postValue(result);
            }

            public MergeListFunction() {
                super(1);
            }
        }

        // 开始监听数据源变化。
        Function1 mergeFunction = new MergeListFunction();
        // Each value posted to listData passes through consume to the merge step.
        mediator.addSource(listData, o -> consume(mergeFunction, o));
    }


    public final @NotNull MutableLiveData<Boolean> getCountUpdated() {
        return this.countUpdated;
    }

    public final @Nullable ForumVideoEntity getVideo() {
        return this.video;
    }

    public final void setVideo(@Nullable ForumVideoEntity entity) {
        this.video = entity;
    }

    /**
     * True only for the first position, while no top comment is held, and when StringsKt.isBlank rejects the
     * top-comment id.
     */
    @Override public boolean canSetTop(int index) {
        return !hasTopComment && !StringsKt.isBlank(getTopCommentId()) && index == 0;
    }

    /**
     * Lowers the held video's comment count by one, for example from 10 to 9.
     */
    @Override public void onDataChanged() {
        Count count = null;
        if (video != null) {
            count = video.getCount();
        }

        if (count != null) {
            // Re-reads the Count found above, so b1 holds the current comment total that is then
            // reduced by one.
            int b1 = 0;
            if (video != null) {
                Count count1 = video.getCount();
                if (count1 != null) {
                    b1 = count1.getComment();
                }
            }

            count.setComment(b1 - 1);
        }

        countUpdated.postValue(true);
    }

    /**
     * Builds the request for one page. sort comes from the current sort type, and attached_limit
     * caps the replies attached to each comment at ATTACHED_LIMIT.
     */
    @Override
    public @Nullable Observable<List<CommentEntity>> fetchObservable(int page) {
        // 额外的评论请求参数。
        Map<String, Object> params = new HashMap<>();
        params.put("sort", getSortType().getValue());
        params.put("attached_limit", ATTACHED_LIMIT);
        // top_comment_id is sent only while no top comment is held. This tests length, not
        // blankness as canSetTop does, so an id made only of spaces is still sent.
        if (!hasTopComment && getTopCommentId().length() > 0) {
            params.put("top_comment_id", getTopCommentId());
        }

        // 发送请求并解析结果。
        Observable b0 = getApi3().getComments(getVideoId(), page, params);
        // Maps one HTTP response to the comment list. The total header sets the total count, then
        // the JSON array body is written back to a string and parsed with Gson as CommentListType.
        final class CommentListMapper extends Lambda<List<CommentEntity>> implements Function1<retrofit2.Response<com.google.gson.JsonArray>, List<CommentEntity>> {
            @Override public final @NotNull List<CommentEntity> invoke(@NotNull retrofit2.Response<com.google.gson.JsonArray> it) {
                String total = it.headers().get("total");
                // A header of 37 sets the total to 37 and a missing header sets 0. A non-numeric
                // value makes Integer.parseInt throw, which errors the observable.
                setTotalCount(VideoCommentViewModel.this, total != null ? Integer.parseInt(total) : 0);

                Type t = new CommentListType().getType();
                Gson gson = JsonUtils.getGson();
                com.google.gson.JsonArray body = it.body();
                String json;
                // An absent body, or a null result from JsonUtils.toJson, leaves json empty.
                if (body == null || (json = JsonUtils.toJson(body)) == null) {
                    json = "";
                }
                // Cast to a raw List because CommentListType describes a List of CommentEntity
                // subtypes rather than a List of CommentEntity.
                return (List) gson.fromJson(json, t);
            }

            public CommentListMapper() {
                super(1);
            }
        }
        Function1<retrofit2.Response<com.google.gson.JsonArray>, List<CommentEntity>> mapper = new CommentListMapper();
        // Each response from the request goes through mapList to the mapper, so subscribers
        // receive parsed lists.
        return b0.map(o3 -> mapList(mapper, o3));
    }

    /**
     * Static bridges used by the local classes. setTotalCount, consume and mapList forward to the
     * instance method or function, getCommentsSource returns loadState and getMergedLiveData
     * returns idList.
     */
    public static final void setTotalCount(VideoCommentViewModel viewModel, int count) {
        viewModel.setTotalCount(count);
    }

    public static final void consume(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final List mapList(Function1 function, Object value) {
        return (List) function.invoke(value);
    }

    public static final MutableLiveData getCommentsSource(VideoCommentViewModel viewModel) {
        return viewModel.loadState;
    }

    public static final MediatorLiveData getMergedLiveData(VideoCommentViewModel viewModel) {
        return viewModel.idList;
    }

    /**
     * Carries the three ids into new instances and takes the Application from HaloApp. Because of
     * the unchecked cast, it returns a VideoCommentViewModel whatever modelClass is requested.
     */
    public static final class VideoCommentViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NotNull public final String videoId;
        @NotNull
        public final String bbsId;
        @NotNull
        public final String topCommentId;

        public VideoCommentViewModelFactory(@NotNull String videoId, @NotNull String bbsId, @NotNull String topCommentId) {
            super();
            this.videoId = videoId;
            this.bbsId = bbsId;
            this.topCommentId = topCommentId;
        }

        @Override @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application app = HaloApp.getInstance().getApplication();
            String e = this.videoId;
            String f = this.bbsId;
            String g = this.topCommentId;
            return (T)(new VideoCommentViewModel(app, e, f, g));
        }
    }

    /**
     * Holds no state or methods. The marker constructor only delegates to the no-argument one, and
     * the one instance is the static Companion field.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
