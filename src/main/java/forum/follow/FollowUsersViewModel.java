package forum.follow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import cb0.e0;

import com.gh.gamecenter.entity.FollowUserEntity;

import app.event.Event;

import java.util.List;

import follow2.FollowDynamicRepository;

import annotations3.l_2;

import za0.m2_2;
import za0.q1_2;
import za0.u0_2;

/**
 * Accumulates followed users across pages; the pair's Boolean tells observers whether this was a
 * replacement.
 */
public final class FollowUsersViewModel extends ViewModel {

	public int page = 1;

	@l_2
	public final FollowDynamicRepository repository;

	@l_2
	public final q0_2<u0_2<Boolean, List<FollowUserEntity>>> usersData;

	@l_2
	public final LiveData<u0_2<Boolean, List<FollowUserEntity>>> usersLiveData;

	@l_2
	public final q0_2<Boolean> refreshFlag;

	@l_2
	public final LiveData<Boolean> refreshFlagLiveData;

	@l_2
	public final q0_2<Event<m2_2>> completedEvent;

	@l_2
	public final LiveData<Event<m2_2>> completedEventLiveData;

	public FollowUsersViewModel() {
		repository = FollowDynamicRepository.Companion.getInstance();
		usersData = new q0_2<>();
		usersLiveData = usersData;
		refreshFlag = new q0_2<>();
		refreshFlagLiveData = refreshFlag;
		completedEvent = new q0_2<>();
		completedEventLiveData = completedEvent;
	}

	public final void appendUsers(List<FollowUserEntity> users, boolean refresh) {
		List<FollowUserEntity> currentUsers;
		u0_2<Boolean, List<FollowUserEntity>> currentValue = usersLiveData.f();
		if (currentValue != null) {
			currentUsers = currentValue.getSecond();
		} else {
			currentUsers = null;
		}
		// When nothing is held yet, the incoming list is used as-is.
		usersData.q(q1_2.a(refresh, currentUsers != null ? e0.D4(currentUsers, users) : users));
		// page advances on every call, including when users is empty.
		page++;
	}

	public final void replaceUsers(@l_2 List<FollowUserEntity> users) {
		// page is set to 1 and appendUsers then advances it to 2; the posted pair carries true.
		page = 1;
		appendUsers(users, true);
	}

	public final void notifyCompleted() {
		completedEvent.q(new Event<>(m2_2.a));
	}

	@l_2
	public final LiveData<Event<m2_2>> getCompletedEvent() {
		return completedEventLiveData;
	}

	@l_2
	public final LiveData<u0_2<Boolean, List<FollowUserEntity>>> getUsersState() {
		return usersLiveData;
	}

	@l_2
	public final LiveData<Boolean> getRefreshFlag() {
		return refreshFlagLiveData;
	}

	public final void markRefreshed() {
		// Only true is ever posted from here.
		refreshFlag.q(true);
	}

	@Override
	public void onCleared() {}
}
