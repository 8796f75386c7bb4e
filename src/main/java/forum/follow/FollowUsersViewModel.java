/*
 * Keeps a growing list of followed users, paired with a flag that tells observers whether the list
 * replaced or extended the previous one, and counts pages as they arrive. replaceUsers resets to
 * page 1 and replaces the list; appendUsers called directly with false extends it. markRefreshed
 * and notifyCompleted only post values for observers.
 */
package forum.follow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.entity.FollowUserEntity;

import app.event.Event;

import java.util.List;

import follow2.FollowDynamicRepository;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class FollowUsersViewModel extends ViewModel {

	/**
	 * Incremented by every appendUsers call, so right after replaceUsers it is 2.
	 */
	public int page = 1;

	@NotNull
	public final FollowDynamicRepository repository;

	@NotNull
	public final MutableLiveData<Pair<Boolean, List<FollowUserEntity>>> usersData;

	@NotNull
	public final LiveData<Pair<Boolean, List<FollowUserEntity>>> usersLiveData;

	@NotNull
	public final MutableLiveData<Boolean> refreshFlag;

	@NotNull
	public final LiveData<Boolean> refreshFlagLiveData;

	@NotNull
	public final MutableLiveData<Event<Unit>> completedEvent;

	@NotNull
	public final LiveData<Event<Unit>> completedEventLiveData;

	public FollowUsersViewModel() {
		repository = FollowDynamicRepository.Companion.create();
		usersData = new MutableLiveData<>();
		usersLiveData = usersData;
		refreshFlag = new MutableLiveData<>();
		refreshFlagLiveData = refreshFlag;
		completedEvent = new MutableLiveData<>();
		completedEventLiveData = completedEvent;
	}

	public final void appendUsers(List<FollowUserEntity> users, boolean refresh) {
		List<FollowUserEntity> currentUsers;
		Pair<Boolean, List<FollowUserEntity>> currentValue = usersLiveData.getValue();
		if (currentValue != null) {
			currentUsers = currentValue.getSecond();
		} else {
			currentUsers = null;
		}
		// When nothing is held yet, or on a replacement, the incoming list is used as-is.
		usersData.setValue(TuplesKt.to(refresh, !refresh && currentUsers != null ? CollectionsKt.plus(currentUsers, users) : users));
		page++;
	}

	public final void replaceUsers(@NotNull List<FollowUserEntity> users) {
		page = 1;
		appendUsers(users, true);
	}

	public final void notifyCompleted() {
		completedEvent.setValue(new Event<>(Unit.INSTANCE));
	}

	@NotNull
	public final LiveData<Event<Unit>> getCompletedEvent() {
		return completedEventLiveData;
	}

	@NotNull
	public final LiveData<Pair<Boolean, List<FollowUserEntity>>> getUsersState() {
		return usersLiveData;
	}

	@NotNull
	public final LiveData<Boolean> getRefreshFlag() {
		return refreshFlagLiveData;
	}

	public final void markRefreshed() {
		// Only true is written in this class; nothing here sets it back.
		refreshFlag.setValue(true);
	}

	@Override
	public void onCleared() {}
}
