package com.gh.gamecenter.qa.video.detail.comment;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import b40.s2_2;

import b50.l0_2;

import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity;
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel;
import com.google.gson.g_2;
import com.fenrovio.assistant.HaloApp;

import dd0.l_2;
import dd0.m_2;

import e40.w_2;

import app.paging.LoadState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.GsonHelper;

import n20.b0_2;

import p50.e0_2;

/**
 * Comment list for one video: turns pages of CommentEntity into ArticleCommentEntity rows and
 * keeps the video's comment count in step after deletions.
 */
public final class VideoCommentViewModel extends BaseCommentViewModel {
    @l_2
    public static final Companion Companion = new Companion((b50.w_2) null);
    /**
     * This value is sent as "attached_limit" with each page request, but provideDataObservable
     * writes the literal 2, so change both together.
     */
    public static final int ATTACHED_LIMIT = 2;
    @l_2
    public final MutableLiveData<Boolean> commentCountChanged;
    @m_2
    public ForumVideoEntity forumVideoEntity;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @l_2
        public final String bbsId;
        @l_2
        public final String topCommentId;
        @l_2
        public final String videoId;

        public Factory(@l_2 String videoId, @l_2 String bbsId, @l_2 String topCommentId) {
            l0_2.p(videoId, "videoId");
            l0_2.p(bbsId, "bbsId");
            l0_2.p(topCommentId, "topCommentId");
            this.videoId = videoId;
            this.bbsId = bbsId;
            this.topCommentId = topCommentId;
        }

        @Override
        @l_2
        public <T extends ViewModel> T create(@l_2 Class<T> modelClass) {
            l0_2.p(modelClass, "modelClass");
            Application application = HaloApp.getInstance().getApplication();
            l0_2.o(application, "getApplication(...)");
            // The application comes from HaloApp rather than from the caller, so the factory needs
            // only the three ids.
            return (T) new VideoCommentViewModel(application, this.videoId, this.bbsId, this.topCommentId);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(b50.w_2 marker) {
            this();
        }
    }

    public VideoCommentViewModel(@l_2 Application application, @l_2 String videoId, @l_2 String bbsId, @l_2 String topCommentId) {
        l0_2.p(application, "application");
        l0_2.p(videoId, "videoId");
        l0_2.p(bbsId, "bbsId");
        l0_2.p(topCommentId, "topCommentId");
        // Only the video, forum and top-comment ids are given; the other base fields stay empty
        // strings.
        super(application, "", videoId, "", bbsId, "", topCommentId);
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        this.commentCountChanged = mutableLiveData;
    }

    public static final List provideDataObservable$lambda$0(a50.l_2 function1, Object obj) {
        l0_2.p(function1, "$tmp0");
        l0_2.p(obj, "p0");
        return (List) function1.invoke(obj);
    }

    public static final void setupSources$lambda$1(a50.l_2 function1, Object obj) {
        l0_2.p(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void onDeleteSuccess() {
        // Lowers the cached comment count by one per deletion, with no lower bound. If there is no
        // entity or count, nothing changes, but commentCountChanged still fires.
        Count count;
        ForumVideoEntity entity = this.forumVideoEntity;
        if (!(entity == null || (count = entity.getCount()) == null)) {
            ForumVideoEntity latestEntity = this.forumVideoEntity;
            Count latestCount;
            count.setComment(((latestEntity != null && (latestCount = latestEntity.getCount()) != null) ? latestCount.getComment() : 0) - 1);
        }
        this.commentCountChanged.postValue(Boolean.TRUE);
    }

    @Override
    public void setupSources() {
        MediatorLiveData<List<ArticleCommentEntity>> mediatorLiveData = this.mergeResultLiveData;
        MutableLiveData<List<CommentEntity>> mutableLiveData = this.resultLiveData;

        a50.l_2 mergeFunction = new a50.l_2() {
            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return s2_2.a;
            }

            public final void invoke(List<CommentEntity> list) {
                List arrayList = new ArrayList();
                // An empty first load gives one placeholder row, and an empty failed load gives
                // one error row. Anything else gives the comment rows followed by one trailing
                // row.
                if ((list == null || list.isEmpty()) && VideoCommentViewModel.this.initStateLiveData.getValue() == LoadState.INIT_EMPTY) {
                    arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, 3071, null));
                } else if (!(list == null || list.isEmpty()) || VideoCommentViewModel.this.initStateLiveData.getValue() != LoadState.INIT_FAILED) {
                    BaseCommentViewModel viewModel = VideoCommentViewModel.this;
                    l0_2.m(list);
                    int index = 0;
                    for (Object next : list) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            w_2.Z();
                        }
                        CommentEntity commentEntity = (CommentEntity) next;
                        l0_2.m(commentEntity);
                        // Passes the item's position within this page; canSetTop accepts only
                        // position 0.
                        viewModel.markTopComment(index, commentEntity);
                        arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, commentEntity, null, null, null, null, null, 4031, null));
                        index = nextIndex;
                    }
                    // The trailing row is added after every page that did not fail, even an empty
                    // one.
                    arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, 2047, null));
                } else {
                    Boolean bool = Boolean.TRUE;
                    arrayList.add(new ArticleCommentEntity(null, null, null, null, null, null, null, null, null, bool, null, null, 3583, null));
                }
                VideoCommentViewModel.this.mergeResultLiveData.postValue(arrayList);
            }
        };
        mediatorLiveData.addSource(mutableLiveData, obj -> setupSources$lambda$1(mergeFunction, obj));
    }

    @l_2
    public final MutableLiveData<Boolean> getCommentCountChanged() {
        return this.commentCountChanged;
    }

    @m_2
    public final ForumVideoEntity getForumVideoEntity() {
        return this.forumVideoEntity;
    }

    public final void setForumVideoEntity(@m_2 ForumVideoEntity forumVideoEntity) {
        this.forumVideoEntity = forumVideoEntity;
    }

    @Override
    @m_2
    public b0_2<List<CommentEntity>> provideDataObservable(int page) {
        Map hashMap = new HashMap();
        hashMap.put("sort", getSortTypeLiveData().getValue());
        hashMap.put("attached_limit", 2);
        // The top comment is requested only while none is set yet and an id was given, so later
        // pages leave it out.
        if (!isTopSet() && getTopCommentId().length() > 0) {
            hashMap.put("top_comment_id", getTopCommentId());
        }
        b0_2 observable = getApi3().getVideoComments(getVideoId(), page, hashMap);
        final a50.l_2 parseFunction = new a50.l_2<kg0.m_2<g_2>, List<CommentEntity>>() {
            @Override
            public final List<CommentEntity> invoke(@l_2 kg0.m_2<g_2> response) {
                l0_2.p(response, "it");
                VideoCommentViewModel videoCommentViewModel = VideoCommentViewModel.this;
                String total = response.f().d("total");
                // A missing total counts as 0; a non-numeric one throws NumberFormatException.
                videoCommentViewModel.setLoadedCount(total != null ? Integer.parseInt(total) : 0);
                // A missing body is parsed as an empty string
                g_2 body = response.a();
                String json;
                if (body == null || (json = GsonHelper.toJson(body)) == null) {
                    json = "";
                }
                // For an empty string Gson returns null, not an empty list, and the merge function
                // treats null like an empty page.
                return (List) GsonHelper.getGson().fromJson(json, new CommentListTypeToken().getType());
            }
        };
        return observable.y3(response -> provideDataObservable$lambda$0(parseFunction, response));
    }

    @Override
    public boolean canSetTop(int position) {
        // Only the first row can be pinned, and only while nothing is pinned yet and topCommentId
        // passes the S1 check.
        return !isTopSet() && !e0_2.S1(getTopCommentId()) && position == 0;
    }
}
