package forum.follow;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import cb0.e0;
import cb0.w_2;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.fenrovio.assistant.HaloApp;

import app.event.Event;

import app.tracking.ExtensionsKt;

import ih0.g0_2;

import feed.items.FollowDynamicItem;

import java.io.IOException;
import java.util.List;

import app.paging.LoadState;

import follow2.FollowDynamicRepository;

import annotations3.l_2;
import annotations3.m_2;

import app.analytics.ErrorHelper;

import vj0.h_2;

import za0.q1_2;
import za0.u0_2;

/**
 * Pages a user's activity feed; page 1 replaces the items, later pages append, and each load state
 * is paired with the header flag.
 */
public final class UserHistoryViewModel extends ViewModel {

	@l_2
	public final q90.b_2 disposables = new q90.b_2();

	@l_2
	public final FollowDynamicRepository repository;

	/**
	 * Next page to request; startLoading resets it to 1.
	 */
	public int page = 1;

	@l_2
	public String userId = "";

	@l_2
	public String bbsId = "";

	@l_2
	public final q0_2<u0_2<LoadState, Boolean>> loadStateData;

	@l_2
	public final LiveData<u0_2<LoadState, Boolean>> loadState;

	@l_2
	public final q0_2<List<FollowDynamicItem>> itemsData;

	@l_2
	public final LiveData<List<FollowDynamicItem>> items;

	@l_2
	public final q0_2<Event<u0_2<PersonalHistoryEntity, Integer>>> historyEventData;

	@l_2
	public final LiveData<Event<u0_2<PersonalHistoryEntity, Integer>>> historyEvent;

	@l_2
	public final q0_2<Event<u0_2<Integer, AnswerEntity>>> answerEventData;

	@l_2
	public final LiveData<Event<u0_2<Integer, AnswerEntity>>> answerEvent;

	public UserHistoryViewModel() {
		repository = FollowDynamicRepository.Companion.getInstance();

		loadStateData = new q0_2<>();
		loadState = loadStateData;

		itemsData = new q0_2<>();
		items = itemsData;

		historyEventData = new q0_2<>();
		historyEvent = historyEventData;

		answerEventData = new q0_2<>();
		answerEvent = answerEventData;
	}

	/**
	 * Pairs here are position-first, but postHistory pairs history-first; observers must read them
	 * in that order.
	 */
	public final void postAnswer(int position, @l_2 AnswerEntity answer) {
		answerEventData.q(new Event<>(q1_2.a(position, answer)));
	}

	public final void postHistory(@l_2 PersonalHistoryEntity history, int position) {
		historyEventData.q(new Event<>(q1_2.a(history, position)));
	}

	@l_2
	public final String getBbsId() {
		return bbsId;
	}

	public final void setBbsId(@l_2 String bbsId) {
		this.bbsId = bbsId;
	}

	@Override
	public void onCleared() {
		super.onCleared();
		disposables.e();
	}

	/**
	 * When nothing is held yet, the incoming list is used as-is; page advances after posting.
	 */
	public final void appendItems(List<? extends FollowDynamicItem> newItems) {
		List list = items.f();
		if (list != null) {
			list = e0.D4(list, newItems);
		} else {
			list = newItems;
		}
		itemsData.q(list);
		page++;
	}

	@l_2
	public final LiveData<Event<u0_2<Integer, AnswerEntity>>> getAnswerEvents() {
		return answerEvent;
	}

	@l_2
	public final LiveData<List<FollowDynamicItem>> getItems() {
		return items;
	}

	@l_2
	public final LiveData<u0_2<LoadState, Boolean>> getLoadState() {
		return loadState;
	}

	@l_2
	public final LiveData<Event<u0_2<PersonalHistoryEntity, Integer>>> getHistoryEvents() {
		return historyEvent;
	}

	public final void loadItems(String userId, String bbsId, boolean isProfileHeaderNeeded) {
		if (page == 1) {
			loadStateData.q(q1_2.a(LoadState.INIT_LOADING, isProfileHeaderNeeded));
		} else {
			loadStateData.q(q1_2.a(LoadState.LIST_LOADING, isProfileHeaderNeeded));
		}

		repository.loadDynamic(userId, bbsId, page)
				.q0(ExtensionsKt.toMainThreadFlowable())
				.subscribe(new Response<List<? extends FollowDynamicItem>>() {
					@Override
					public void onResponse(@m_2 List<? extends FollowDynamicItem> response) {
						// Null and empty responses are treated alike: empty on page 1, end of list
						// after that.
						if (response == null || response.isEmpty()) {
							if (page == 1) {
								loadStateData.q(q1_2.a(LoadState.INIT_EMPTY, isProfileHeaderNeeded));
							} else {
								loadStateData.q(q1_2.a(LoadState.LIST_OVER, isProfileHeaderNeeded));
							}
						} else {
							if (page == 1) {
								loadStateData.q(q1_2.a(LoadState.INIT_LOADED, isProfileHeaderNeeded));
							} else {
								loadStateData.q(q1_2.a(LoadState.LIST_LOADED, isProfileHeaderNeeded));
							}
						}

						// Page 1 replaces the items and advances page here; later pages advance it
						// through appendItems. An empty page still advances it.
						if (page == 1) {
							itemsData.q(response == null ? w_2.H() : (List<FollowDynamicItem>) response);
							page++;
						} else {
							appendItems(response == null ? w_2.H() : response);
						}
					}

					@Override
					public void onFailure(@m_2 h_2 exception) {
						super.onFailure(exception);
						// A failure leaves page unchanged, so reload retries the same page.
						if (page == 1) {
							loadStateData.q(q1_2.a(LoadState.INIT_FAILED, isProfileHeaderNeeded));
						} else {
							loadStateData.q(q1_2.a(LoadState.LIST_FAILED, isProfileHeaderNeeded));
						}

						Application application = HaloApp.getInstance().asApplication();
						// Passes the error body text, or null when there is no response or body,
						// to ErrorHelper.
						vj0.m_2 errorResponse = exception != null ? exception.response() : null;
						g0_2 errorBody = errorResponse != null ? errorResponse.e() : null;
						String errorMessage;
						try {
							errorMessage = errorBody != null ? errorBody.string() : null;
						} catch (IOException e) {
							// An IOException while reading the body propagates unwrapped.
							throw rethrow(e);
						}
						ErrorHelper.handleError(application, errorMessage, false, null, null, null, null, null, null, 508, null);
					}

					// rethrows a checked exception without wrapping it
					@SuppressWarnings("unchecked")
					private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
						// The cast is unchecked, so the original exception keeps its own type.
						throw (T) thrown;
					}
				});
	}

	public final void startLoading(@l_2 String userId, @l_2 String bbsId, boolean isProfileHeaderNeeded) {
		// Paging restarts, and the ids are kept so reload can repeat the query.
		page = 1;
		this.userId = userId;
		this.bbsId = bbsId;

		loadItems(userId, bbsId, isProfileHeaderNeeded);
	}

	public final void reload() {
		// Reuses the last ids and the current page; the header flag is always false here.
		loadItems(userId, bbsId, false);
	}
}
