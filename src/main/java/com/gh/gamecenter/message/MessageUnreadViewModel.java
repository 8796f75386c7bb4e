package com.gh.gamecenter.message;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.MessageUnreadEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unread message counts of the signed-in user (users/{user_id}/messages:unread_count), fetched
 * once when the view model is made; nothing is fetched while no one is signed in.
 */
public class MessageUnreadViewModel extends AndroidViewModel {

    private final MutableLiveData<MessageUnreadEntity> unreadLiveData = new MutableLiveData<>();

    public MessageUnreadViewModel(@NonNull Application application) {
        super(application);
        load();
    }

    public MutableLiveData<MessageUnreadEntity> getUnreadLiveData() {
        return unreadLiveData;
    }

    /**
     * Sets the count of one kind to 0 and takes it off the total, as its messages have been seen;
     * nothing changes before the counts have come.
     */
    public void clearUnreadByType(MessageUnreadType type) {
        MessageUnreadEntity unread = unreadLiveData.getValue();
        if (unread == null) return;
        if (type == MessageUnreadType.SERVICE) {
            unreadLiveData.setValue(new MessageUnreadEntity(unread.getTotal() - unread.getKefu(), unread.getFans(), unread.getComment(), 0));
        }
    }

    /** The kinds of unread messages a page clears: SERVICE is the customer-service (kefu) kind. */
    public enum MessageUnreadType {
        SERVICE
    }

    private void load() {
        UserSession session = UserSession.getInstance();
        if (!session.isLoggedIn()) return;
        RetrofitManager.getInstance().getApi().getMessagesUnreadCount(session.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<MessageUnreadEntity>() {
                    @Override
                    public void onResponse(MessageUnreadEntity response) {
                        unreadLiveData.setValue(response);
                    }
                });
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final Application application;

        public Factory(Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MessageUnreadViewModel(application);
        }
    }
}
