/*
 * Holds the state of one answer detail screen and runs its network actions: loading the answer, up
 * and down votes, following the author, switching comments on or off, blocking, reporting,
 * thanking and collecting. Each action calls the API through RetrofitManager or CollectionManager,
 * and its callback hands a result to the matching LiveData field that the screen reads.
 * loadAnswerDetail caches the entity in answerDetail, and the vote, downvote, collect and
 * commentable callbacks change that cached copy in place. After any vote change, syncAnswerState
 * sends the count and voted flag to SyncManager. upvoteAnswer and cancelUpvoteAnswer need a cached
 * entity, because their success callbacks use it without a null check.
 */
package app.answer2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.entity.SpecialColumn;
import com.gh.gamecenter.entity.VoteEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.qa.entity.AnswerDetailEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import sync.SyncManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

import app.analytics.CollectionManager;
import app.analytics.CommonMeta;
import app.analytics.ErrorHelper;

import lombok.SneakyThrows;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import app.utils.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

public final class AnswerDetailViewModel extends AndroidViewModel {
	/**
	 * Each ApiResponse put here has either the entity or the HttpException set, never both.
	 */
	@NotNull
	public final MutableLiveData<ApiResponse<AnswerDetailEntity>> answerDetailLiveData;
	/**
	 * Shared by upvoteAnswer and cancelUpvoteAnswer; on success the cached count and voted flag
	 * are already updated before the value is handed over.
	 */
	@NotNull
	public final MutableLiveData<ApiResponse<VoteEntity>> voteLiveData;
	/**
	 * Gets the follow flag only after a successful request; a failure shows a toast and leaves it
	 * unchanged.
	 */
	@NotNull
	public final MutableLiveData<Boolean> followLiveData;
	/**
	 * Only ever given true, and only after a successful report.
	 */
	@NotNull
	public final MutableLiveData<Boolean> reportLiveData;
	@NotNull
	public final MutableLiveData<Boolean> thankLiveData;
	/**
	 * Only ever given true, and only after a successful block.
	 */
	@NotNull
	public final MutableLiveData<Boolean> blockLiveData;
	/**
	 * Gets the new commentable value only after the server accepts the update.
	 */
	@NotNull
	public final MutableLiveData<Boolean> commentableLiveData;
	/**
	 * True after a successful downvote, false after a successful cancel.
	 */
	@NotNull
	public final MutableLiveData<Boolean> downVoteLiveData;
	@NotNull
	public final MutableLiveData<Boolean> collectLiveData;
	/**
	 * Entity from the last successful load, or whatever setAnswerDetail was given; null until
	 * then, and also null if the load answers with null.
	 */
	@Nullable
	public AnswerDetailEntity answerDetail;

	/**
	 * Each LiveData starts without a value, so observers receive nothing until the first matching
	 * request finishes.
	 */
	public AnswerDetailViewModel(@NotNull Application application) {
		super(application);
		Intrinsics.p(application, "application");
		this.answerDetailLiveData = new MutableLiveData<ApiResponse<AnswerDetailEntity>>();
		this.voteLiveData = new MutableLiveData<ApiResponse<VoteEntity>>();
		this.followLiveData = new MutableLiveData<Boolean>();
		this.reportLiveData = new MutableLiveData<Boolean>();
		this.thankLiveData = new MutableLiveData<Boolean>();
		this.blockLiveData = new MutableLiveData<Boolean>();
		this.commentableLiveData = new MutableLiveData<Boolean>();
		this.downVoteLiveData = new MutableLiveData<Boolean>();
		this.collectLiveData = new MutableLiveData<Boolean>();
	}

	/**
	 * Chooses the follow or unfollow endpoint from the flag. On success it hands that same flag to
	 * followLiveData and sends an EBUserFollow with the id and flag through EventBus.
	 */
	public final void changeFollowState(final boolean follow, final String userId) {
		(follow ? RetrofitManager.getInstance().getApi().followUser(userId)
				: RetrofitManager.getInstance().getApi().unfollowUser(userId))
				.H5(oa0.b_2.d())
				.Z3(o90.a_2.c())
				.subscribe(new Response<ResponseBody>() {
					@Override
					public void onFailure(@Nullable HttpException exception) {
						super.onFailure(exception);
						ToastUtils.showToast(getApplication(), R.string.loading_failed_hint
						);          //联网失败提示
					}

					@Override
					public void onResponse(@Nullable ResponseBody response) {
						super.onResponse(response);
						//更新关注状态
						if (follow) {
							followLiveData.n(true);
						} else {
							followLiveData.n(false);
						}

						// The event goes out only on success, after followLiveData has been given
						// the new state.
						EventBus.f().o(new EBUserFollow(userId, follow));
					}
				});
	}

	/**
	 * Exposed as the read-only LiveData type, like the follow and vote getters; the other getters
	 * return MutableLiveData.
	 */
	@NotNull
	public final LiveData<ApiResponse<AnswerDetailEntity>> getAnswerDetailLiveData() {
		return this.answerDetailLiveData;
	}

	@NotNull
	public final MutableLiveData<Boolean> getCollectLiveData() {
		return this.collectLiveData;
	}

	@NotNull
	public final MutableLiveData<Boolean> getBlockLiveData() {
		return this.blockLiveData;
	}

	@Nullable
	public final AnswerDetailEntity getAnswerDetail() {
		return this.answerDetail;
	}

	//加载答案详情
	public final void loadAnswerDetail(@NotNull final String answerId) {
		// Sends the client info together with the id; the result replaces the cached entity.
		Intrinsics.p(answerId, "answerId");
		RetrofitManager.getInstance().getApi().getAnswerDetail(answerId,
						ToastUtils.getClientInfo(getApplication()))
				.H5(oa0.b_2.d())
				.subscribe(new Response<AnswerDetailEntity>() {
					@Override
					public void onResponse(@Nullable AnswerDetailEntity response) {
						ApiResponse<AnswerDetailEntity> apiResponse = new ApiResponse<>();
						// The cache is replaced before observers get the response, so they can
						// read getAnswerDetail(); a null response clears the cache.
						AnswerDetailViewModel.this.setAnswerDetail(response);
						apiResponse.setData(response);
						answerDetailLiveData.n(apiResponse);
					}

					@Override
					public void onFailure(@Nullable HttpException exception) {
						ApiResponse<AnswerDetailEntity> apiResponse = new
								ApiResponse<>();
						// On failure the earlier cached entity is kept, and only the exception
						// reaches observers.
						apiResponse.setHttpException(exception);
						answerDetailLiveData.n(apiResponse);
					}
				});
	}

	@NotNull
	public final MutableLiveData<Boolean> getCommentableLiveData() {
		return this.commentableLiveData;
	}

	@NotNull
	public final MutableLiveData<Boolean> getDownVoteLiveData() {
		return this.downVoteLiveData;
	}

	@NotNull
	public final LiveData<Boolean> getFollowLiveData() {
		return this.followLiveData;
	}

	@NotNull
	public final MutableLiveData<Boolean> getReportLiveData() {
		return this.reportLiveData;
	}

	@NotNull
	public final MutableLiveData<Boolean> getThankLiveData() {
		return this.thankLiveData;
	}

	@NotNull
	public final LiveData<ApiResponse<VoteEntity>> getVoteLiveData() {
		return this.voteLiveData;
	}

	public final void setAnswerDetail(@Nullable AnswerDetailEntity answerDetail) {
		this.answerDetail = answerDetail;
	}

	//同步answer点赞状态
	public final void syncAnswerState(String answerId) {
		// The vote count is synced only when answerDetail is loaded. The
		// count and the voted flag are synced as two separate entries.
		SyncManager syncManager = SyncManager.INSTANCE;
		// Both reads of answerDetail go through the field, so the count and voted entries come
		// from the same cached entity unless another thread replaces it in between.
		AnswerDetailEntity answerDetail = this.answerDetail;
		if (answerDetail != null) {
			Integer vote = answerDetail.getVote();
			syncManager.syncData(new SyncDataEntity(answerId,
					"ANSWER_VOTE_COUNT", vote, false, false,
					false, 56, null));
		}
		MeEntity me;
		Boolean voted;
		AnswerDetailEntity currentDetail = this.answerDetail;
		// voted stays null when there is no cached entity or it has no me block, and the
		// ANSWER_VOTE entry is still sent with that null.
		if (currentDetail != null && (me = currentDetail.getMe()) != null) {
			voted = me.isVoted();
		} else {
			voted = null;
		}

		syncManager.syncData(new SyncDataEntity(
				answerId, "ANSWER_VOTE", voted, false, false,
				true, 24, null));
	}

	//设置是否允许评论
	public final void setCommentable(@NotNull final String answerId, final boolean commentable) {
		Intrinsics.p(answerId, "answerId");
		// Body is a JSON object with the one key, e.g. {"commentable":false} when commentable is
		// false.
		Map params = new HashMap();
		params.put("commentable", commentable);
		RequestBody body = RequestBody.Companion.create(
				new JSONObject(params).toString(),
				MediaType.e.d("application/json"));

		RetrofitManager.getInstance().getApi().updateAnswer(
						answerId, body)
				.H5(oa0.b_2.d())
				.subscribe(new Response<ResponseBody>() {

					@Override
					public void onFailure(@Nullable HttpException exception) {
						// Failure shows the exception's localized message, or passes null when
						// there is no exception; cache and LiveData stay unchanged.
						ToastUtils.showToastMessage(getApplication(),
								exception != null ? exception.getLocalizedMessage() :
										null);
					}


					@Override
					public void onResponse(@Nullable ResponseBody response) {
						// The cached entity is updated only when one exists, but the LiveData gets
						// the new value either way.
						AnswerDetailEntity entity = getAnswerDetail();
						if (entity != null) {
							entity.setCommentable(commentable);
						}
						getCommentableLiveData().n(commentable);
					}
				});
	}

	//记录answer浏览记录
	public final void recordAnswerView(@NotNull final String answerId,
									   @NotNull AnswerDetailEntity answerDetailEntity,
									   int position,
									   @NotNull String entrance,
									   @NotNull String path,
									   @Nullable SpecialColumn column) {
		Intrinsics.p(answerId, "answerId");
		Intrinsics.p(answerDetailEntity,
				"answerDetailEntity");
		Intrinsics.p(entrance, "entrance");
		Intrinsics.p(path, "path");
		StringUtils.handleContent(answerDetailEntity.getContent(),
				answerId);
		answerDetailEntity.getCommunity().getName();
		answerDetailEntity.getCommunity().getName();
		// getCommunity() is dereferenced here, so the entity must carry a community. The column
		// may be null.
		CommonMeta.logAnswerView(entrance, position, answerId, answerDetailEntity.getQuestion(), answerDetailEntity.getCommunity().getId(), answerDetailEntity.getCommunity().getName(), column);
		// The whole entity is stored in browsing history after the view is logged.
		HistoryHelper.INSTANCE.insertAnswerEntity(answerDetailEntity);
	}

	//取消踩一踩
	public final void cancelDislikeAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		RetrofitManager.getInstance().getApi()
				.cancelDownvoteAnswer(answerId)
				.H5(oa0.b_2.d())
				.subscribe(new Response<ResponseBody>() {
					// @SneakyThrows lets a checked exception from reading the error body propagate
					// without a throws clause; the same pattern repeats in the handlers below.
					@SneakyThrows
					@Override
					public void onFailure(@Nullable HttpException exception) {
						// The error body text is passed only when the exception, its response and
						// the body are all present; otherwise null goes in with the same fixed
						// arguments.
						ErrorHelper.handleError(getApplication(),
								exception != null && exception.response() != null && exception.response().e() != null
										? exception.response().e().string() : null, false, null,
								null, null,
								null, null, null,
								508, null);
					}

					@Override
					public void onResponse(@Nullable ResponseBody response) {
						MeEntity me;
						AnswerDetailEntity entity = getAnswerDetail();

						if (entity != null) {
							me = entity.getMe();
						} else {
							me = null;
						}
						// With no cached entity or me block, the flag change is skipped but
						// observers are still told false.
						if (me != null) {
							me.setDownvoted(false);
						}

						getDownVoteLiveData().n(false);
						// syncAnswerState sends only the vote count and the voted flag, not the
						// downvote state changed above.
						syncAnswerState(answerId);
					}
				});
	}

	//取消赞
	public final void cancelUpvoteAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		RetrofitManager.getInstance().getApi()
				.cancelVoteAnswer(answerId)
				.H5(oa0.b_2.d())
				.subscribe(new Response<VoteEntity>() {
					@Override
					public void onFailure(@Nullable HttpException exception) {
						// On failure the cached flag and count stay as they were; only the
						// exception reaches observers.
						ApiResponse<VoteEntity> apiResponse = new ApiResponse<>();
						apiResponse.setHttpException(exception);
						voteLiveData.n(apiResponse);
					}

					@Override
					public void onResponse(@Nullable VoteEntity response) {
						MeEntity me;
						AnswerDetailEntity entity = getAnswerDetail();

						if (entity != null) {
							me = entity.getMe();
						} else {
							me = null;
						}
						if (me != null) {
							me.setVoted(false);
						}
						// This step needs a cached entity. For example, a count of 10 becomes 9
						// before voteLiveData receives the response.
						AnswerDetailEntity detailEntity = getAnswerDetail();

						int vote =              //点赞 -1
								detailEntity.getVote() - 1;
						detailEntity.setVote(vote);

						ApiResponse<VoteEntity> apiResponse =
								new ApiResponse<>();
						apiResponse.setData(response);
						voteLiveData.n(apiResponse);
						// Sync runs last, so it sends the decreased count and voted false.
						syncAnswerState(answerId);
					}
				});
	}

	//关注用户
	public final void followUser(@NotNull final String userId) {
		Intrinsics.p(userId, "userId");
		// Both follow wrappers share changeFollowState, so their success and failure handling
		// differ only in the flag.
		changeFollowState(true, userId);
	}

	//取消关注用户
	public final void unfollowUser(@NotNull final String userId) {
		Intrinsics.p(userId, "userId");
		changeFollowState(false, userId);
	}

	public final void blockAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		RetrofitManager.getInstance().getApi()
				.blockAnswer(answerId)
				.H5(oa0.b_2.d())
				.subscribe(new Response<ResponseBody>() {
					@SneakyThrows
					@Override
					public void onFailure(@Nullable HttpException exception) {
						// super.onFailure runs before the error handling, as in reportAnswer and
						// thankAnswer.
						super.onFailure(exception);
						ErrorHelper.handleError(getApplication(),
								exception != null && exception.response() != null && exception.response().e() != null
										? exception.response().e().string() : null, false, null,
								null, null,
								null, null, null,
								508, null);
					}


					@Override
					public void onResponse(@Nullable ResponseBody response) {
						super.onResponse(response);
						// The cached entity is not changed on success; observers only get true.
						getBlockLiveData().n(true);
					}
				});
	}


	public final void collectAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		// Collection goes through CollectionManager rather than the API object, with a listener
		// instead of a Response subscriber.
		CollectionManager.INSTANCE.collect(answerId, CollectionManager.CollectionType.ANSWER,
				new CollectionManager.CollectionListener() {

					@Override
					public void onSuccess() {
						// Here the LiveData is given true before the cached collected flag is set,
						// which is the reverse of the order in the vote callbacks.
						getCollectLiveData().n(Boolean.valueOf(true));
						MeEntity me;
						AnswerDetailEntity answerDetailEntity =
								getAnswerDetail();
						if (answerDetailEntity != null) {
							me = answerDetailEntity.getMe();
						} else {
							me = null;
						}
						if (me != null) {
							me.setCollected(true);
						}
					}

					@Override
					public void onError() {
						// A failure only shows a toast; neither the LiveData nor the cached entity
						// changes.
						ToastUtils.showToast(getApplication(),
								R.string.collection_failure);
					}
				});
	}

	//取消收藏
	public final void cancelCollectAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		CollectionManager.INSTANCE.cancelCollection(answerId,
				CollectionManager.CollectionType.ANSWER, new CollectionManager.CollectionListener() {
					@Override
					public void onSuccess() {
						// Mirrors collectAnswer with false, again handing the LiveData its value
						// before the cached flag is changed.
						getCollectLiveData().n(Boolean.valueOf(false));
						AnswerDetailEntity answerDetailEntity =
								getAnswerDetail();

						MeEntity me;
						if (answerDetailEntity != null) {
							me = answerDetailEntity.getMe();
						} else {
							me = null;
						}
						if (me != null) {
							me.setCollected(false);
						}
					}

					@Override
					public void onError() {
						ToastUtils.showToast(getApplication(), R.string.collection_cancel_failure);
					}
				});
	}


	public final void downvoteAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		RetrofitManager.getInstance().getApi()
				.downvoteAnswer(answerId)
				.H5(oa0.b_2.d())
				.subscribe(new Response<ResponseBody>() {
					@SneakyThrows
					@Override
					public void onFailure(@Nullable HttpException exception) {
						ErrorHelper.handleError(getApplication(),
								exception != null && exception.response() != null && exception.response().e() != null
										? exception.response().e().string() : null, false, null,
								null, null,
								null, null, null,
								508, null);
					}

					@Override
					public void onResponse(@Nullable ResponseBody response) {
						AnswerDetailEntity entity;
						AnswerDetailEntity detailEntity;
						MeEntity meEntity;

						detailEntity = getAnswerDetail();
						boolean voted;

						MeEntity entity1;
						if (detailEntity != null) {
							entity1 = detailEntity.getMe();
						} else {
							entity1 = null;
						}

						// voted is true only when a cached me block says the user has already
						// upvoted.
						if (entity1 != null && entity1.isVoted()) {
							voted = true;
						} else {
							voted = false;
						}

						//已点赞时先扣除点赞数
						if (voted) {
							entity = getAnswerDetail();
							// voted being true means an entity was cached when voted was computed.
							// For example, a voted answer at 10 drops to 9, while an unvoted one
							// keeps its count.
							Intrinsics.checkNotNull(entity);
							entity.setVote(entity.getVote() - 1);
						}

						entity = getAnswerDetail();
						MeEntity me;
						if (entity != null) {
							me = entity.getMe();
						} else {
							me = null;
						}

						if (me != null) {
							// Downvoted is set and voted cleared, so after this call the cached me
							// block never holds both flags as true.
							me.setDownvoted(true);
						}

						AnswerDetailEntity currentEntity;
						currentEntity = getAnswerDetail();
						if (currentEntity != null) {
							meEntity = currentEntity.getMe();
						} else {
							meEntity = null;
						}

						if (meEntity != null) {
							meEntity.setVoted(false);
						}

						// Observers get true after the cache is adjusted; the sync then sends the
						// possibly reduced count and voted false.
						getDownVoteLiveData().n(true);
						syncAnswerState(answerId);
					}
				});
	}


	//为answer点赞
	public final void upvoteAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		RetrofitManager.getInstance().getApi()
				.voteAnswer(answerId)
				.H5(oa0.b_2.d())
				.Z3(o90.a_2.c()).subscribe(new Response<VoteEntity>() {
					@Override
					public void onResponse(@Nullable VoteEntity response) {
						AnswerDetailEntity entity;
						MeEntity me;
						entity = getAnswerDetail();
						if (entity != null) {
							me = entity.getMe();
						} else {
							me = null;
						}
						if (me != null) {
							// Sets voted, adds one, then clears downvoted, which reverses the
							// steps of downvoteAnswer. The count is not corrected for a prior
							// downvote.
							me.setVoted(true);
						}

						entity = getAnswerDetail();
						// Throws if no entity is cached. For example, 9 becomes 10.
						Intrinsics.checkNotNull(entity);
						entity.setVote(entity.getVote() + 1);

						entity = getAnswerDetail();
						if (entity != null) {
							me = entity.getMe();
						} else {
							me = null;
						}
						if (me != null) {
							me.setDownvoted(false);
						}

						ApiResponse<VoteEntity> apiResponse =
								new ApiResponse<>();
						apiResponse.setData(response);
						voteLiveData.n(apiResponse);
						syncAnswerState(answerId);
					}

					@Override
					public void onFailure(@Nullable HttpException exception) {
						// On failure the cache and count stay as they were, and the vote sync is
						// not run.
						ApiResponse<VoteEntity> apiResponse = new ApiResponse<>();
						apiResponse.setHttpException(exception);
						voteLiveData.n(apiResponse);
					}
				});
	}


	public final void reportAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		RetrofitManager.getInstance().getApi()
				.reportAnswer(answerId)
				.H5(oa0.b_2.d())
				.subscribe(new Response<ResponseBody>() {
					@SneakyThrows
					@Override
					public void onFailure(@Nullable HttpException exception) {
						super.onFailure(exception);
						// Same error handling as blockAnswer: the error body text when available,
						// otherwise null.
						ErrorHelper.handleError(getApplication(),
								exception != null && exception.response() != null && exception.response().e() != null
										? exception.response().e().string() : null, false, null,
								null, null,
								null, null, null,
								508, null);
					}


					@Override
					public void onResponse(@Nullable ResponseBody response) {
						super.onResponse(response);
						// Only success reaches reportLiveData, always with true.
						getReportLiveData().n(true);
					}
				});
	}

	public final void thankAnswer(@NotNull final String answerId) {
		Intrinsics.p(answerId, "answerId");
		RetrofitManager.getInstance().getApi()
				.thankAnswer(answerId)
				.H5(oa0.b_2.d())
				.subscribe(new Response<ResponseBody>() {
					@SneakyThrows
					@Override
					public void onFailure(@Nullable HttpException exception) {
						super.onFailure(exception);
						ErrorHelper.handleError(getApplication(),
								exception != null && exception.response() != null && exception.response().e() != null
										? exception.response().e().string() : null, false, null,
								null, null,
								null, null, null,
								508, null);
					}


					@Override
					public void onResponse(@Nullable ResponseBody response) {
						super.onResponse(response);
						// Only success reaches thankLiveData, always with true; nothing cached is
						// changed.
						getThankLiveData().n(true);
					}
				});
	}
}
