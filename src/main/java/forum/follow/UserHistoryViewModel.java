/*
 * Loads one user's dynamic feed page by page for a given bbs, publishing a load state paired with
 * a header flag alongside the accumulated item list. startLoading stores the ids, resets to page 1
 * and calls loadItems; reload calls loadItems again with the stored ids and the current page.
 * loadItems reports a loading state and requests the page. On a response it sets an empty, over or
 * loaded state, then replaces or appends items and advances page. On failure it sets a failed
 * state and passes the error body to ErrorHelper. postAnswer and postHistory only forward events
 * to observers.
 */
package forum.follow;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.fenrovio.assistant.HaloApp;

import app.event.Event;

import app.tracking.ExtensionsKt;

import okhttp3.ResponseBody;

import feed.items.FollowDynamicItem;

import java.io.IOException;
import java.util.List;

import app.paging.LoadState;

import follow2.FollowDynamicRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.ErrorHelper;

import retrofit2.HttpException;

import kotlin.TuplesKt;
import kotlin.Pair;

public final class UserHistoryViewModel extends ViewModel {

	@NotNull
	public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

	@NotNull
	public final FollowDynamicRepository repository;

	/**
	 * Next page to request. It advances only after a response, so after a failure reload asks for
	 * the same page again.
	 */
	public int page = 1;

	@NotNull
	public String userId = "";

	@NotNull
	public String bbsId = "";

	@NotNull
	public final MutableLiveData<Pair<LoadState, Boolean>> loadStateData;

	@NotNull
	public final LiveData<Pair<LoadState, Boolean>> loadState;

	@NotNull
	public final MutableLiveData<List<FollowDynamicItem>> itemsData;

	@NotNull
	public final LiveData<List<FollowDynamicItem>> items;

	@NotNull
	public final MutableLiveData<Event<Pair<PersonalHistoryEntity, Integer>>> historyEventData;

	@NotNull
	public final LiveData<Event<Pair<PersonalHistoryEntity, Integer>>> historyEvent;

	@NotNull
	public final MutableLiveData<Event<Pair<Integer, AnswerEntity>>> answerEventData;

	@NotNull
	public final LiveData<Event<Pair<Integer, AnswerEntity>>> answerEvent;

	public UserHistoryViewModel() {
		repository = FollowDynamicRepository.Companion.create();

		loadStateData = new MutableLiveData<>();
		loadState = loadStateData;

		itemsData = new MutableLiveData<>();
		items = itemsData;

		historyEventData = new MutableLiveData<>();
		historyEvent = historyEventData;

		answerEventData = new MutableLiveData<>();
		answerEvent = answerEventData;
	}

	public final void postAnswer(int position, @NotNull AnswerEntity answer) {
		answerEventData.setValue(new Event<>(TuplesKt.to(position, answer)));
	}

	public final void postHistory(@NotNull PersonalHistoryEntity history, int position) {
		historyEventData.setValue(new Event<>(TuplesKt.to(history, position)));
	}

	@NotNull
	public final String getBbsId() {
		return bbsId;
	}

	public final void setBbsId(@NotNull String bbsId) {
		this.bbsId = bbsId;
	}

	@Override
	public void onCleared() {
		super.onCleared();
		disposables.dispose();
	}

	/**
	 * Used for pages after the first: concatenates onto the held list, or uses newItems alone when
	 * none is held, then advances page.
	 */
	public final void appendItems(List<? extends FollowDynamicItem> newItems) {
		List list = items.getValue();
		if (list != null) {
			list = CollectionsKt.plus(list, newItems);
		} else {
			list = newItems;
		}
		itemsData.setValue(list);
		page++;
	}

	@NotNull
	public final LiveData<Event<Pair<Integer, AnswerEntity>>> getAnswerEvents() {
		return answerEvent;
	}

	@NotNull
	public final LiveData<List<FollowDynamicItem>> getItems() {
		return items;
	}

	@NotNull
	public final LiveData<Pair<LoadState, Boolean>> getLoadState() {
		return loadState;
	}

	@NotNull
	public final LiveData<Event<Pair<PersonalHistoryEntity, Integer>>> getHistoryEvents() {
		return historyEvent;
	}

	public final void loadItems(String userId, String bbsId, boolean isProfileHeaderNeeded) {
		// Page 1 means a fresh load, so the INIT_ states are used; later pages use the LIST_
		// states.
		if (page == 1) {
			loadStateData.setValue(TuplesKt.to(LoadState.INIT_LOADING, isProfileHeaderNeeded));
		} else {
			loadStateData.setValue(TuplesKt.to(LoadState.LIST_LOADING, isProfileHeaderNeeded));
		}

		// Captured so that a response can be matched against the page it was requested for.
		final int requestedPage = page;
		repository.loadDynamic(userId, bbsId, page)
				.compose(ExtensionsKt.toMainThreadFlowable())
				.doOnSubscribe(disposables::add)
				.subscribe(new Response<List<? extends FollowDynamicItem>>() {
					@Override
					public void onResponse(@Nullable List<? extends FollowDynamicItem> response) {
						// Example: page 3 is in flight when startLoading resets page to 1; the
						// late page-3 response then sees page 1 and is dropped.
						if (requestedPage != page) {
							return;
						}
						if (response == null || response.isEmpty()) {
							// An empty or null first page means there are no items at all
							// (INIT_EMPTY); an empty later page means the end was reached
							// (LIST_OVER).
							if (page == 1) {
								loadStateData.setValue(TuplesKt.to(LoadState.INIT_EMPTY, isProfileHeaderNeeded));
							} else {
								loadStateData.setValue(TuplesKt.to(LoadState.LIST_OVER, isProfileHeaderNeeded));
							}
						} else {
							if (page == 1) {
								loadStateData.setValue(TuplesKt.to(LoadState.INIT_LOADED, isProfileHeaderNeeded));
							} else {
								loadStateData.setValue(TuplesKt.to(LoadState.LIST_LOADED, isProfileHeaderNeeded));
							}
						}

						if (page == 1) {
							// The first page replaces whatever was held; even an empty or null
							// response clears the list and moves page to 2.
							itemsData.setValue(response == null ? CollectionsKt.emptyList() : (List<FollowDynamicItem>) response);
							page++;
						} else {
							appendItems(response == null ? CollectionsKt.emptyList() : response);
						}
					}

					@Override
					public void onFailure(@Nullable HttpException exception) {
						super.onFailure(exception);
						if (page == 1) {
							loadStateData.setValue(TuplesKt.to(LoadState.INIT_FAILED, isProfileHeaderNeeded));
						} else {
							loadStateData.setValue(TuplesKt.to(LoadState.LIST_FAILED, isProfileHeaderNeeded));
						}

						Application application = HaloApp.getInstance().asApplication();
						// Each step tolerates null: a null exception or response yields a null
						// message, which is still passed on.
						retrofit2.Response errorResponse = exception != null ? exception.response() : null;
						ResponseBody errorBody = errorResponse != null ? errorResponse.errorBody() : null;
						String errorMessage;
						try {
							errorMessage = errorBody != null ? errorBody.string() : null;
						} catch (IOException e) {
							// errorBody.string() can throw IOException, and rethrow passes it on
							// unwrapped. The throw keyword lets the compiler treat errorMessage as
							// assigned on every path.
							throw rethrow(e);
						}
						ErrorHelper.handleError(application, errorMessage, false, null, null, null, null, null, null, 508, null);
					}

					// rethrows a checked exception without wrapping it
					@SuppressWarnings("unchecked")
					private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
						// T is inferred as RuntimeException at the call, so no throws clause is
						// needed; the unchecked cast leaves the thrown object unchanged.
						throw (T) thrown;
					}
				});
	}

	public final void startLoading(@NotNull String userId, @NotNull String bbsId, boolean isProfileHeaderNeeded) {
		page = 1;
		this.userId = userId;
		this.bbsId = bbsId;

		loadItems(userId, bbsId, isProfileHeaderNeeded);
	}

	public final void reload() {
		// Uses the current page, so after page 1 has loaded this fetches page 2. The header flag
		// is always false here.
		loadItems(userId, bbsId, false);
	}
}
