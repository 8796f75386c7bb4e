/*
 * Loads pages of answers for the session user, either the user's own or the user's favorites
 * depending on answerType, and publishes them through the paged base class. For each page,
 * fetchObservable picks the endpoint, and transform drops inactive entries and, for own answers,
 * stamps the session user as author. initPaging links listData into idList, so observers of idList
 * get each list the base class puts into listData. The nested factory builds instances with the
 * app-wide Application and a fixed answerType.
 */
package com.gh.gamecenter.qa.editor;

import com.gh.common.util.Utils;
import account.UserSession;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.paging.BasePagedViewModel;

import app.utils.ToastUtils2;

@SourceDebugExtension({"SMAP\nAnswerViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AnswerViewModel.kt\ncom/gh/gamecenter/qa/editor/AnswerViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,65:1\n1855#2,2:66\n*S KotlinDebug\n*F\n+ 1 AnswerViewModel.kt\ncom/gh/gamecenter/qa/editor/AnswerViewModel\n*L\n47#1:66,2\n*E\n"})
public final class AnswerViewModel extends BasePagedViewModel<AnswerEntity, AnswerEntity> {
    // Fixed at construction. MINE_ANSWER selects the own-answers endpoint and author stamping, and
    // every other value takes the favorites endpoint with authors left as the server sent them.
    @NotNull
    public final InsertAnswerWrapperActivity.AnswerType answerType;

    // Static accessor the initPaging lambda goes through to reach idList; it returns the same
    // mediator that initPaging registers the source on.
    public static final MediatorLiveData getMediatorData(AnswerViewModel viewModel) {
        return viewModel.idList;
    }

    // Adapts a Kotlin function to the Observer shape addSource expects, and throws at once if the
    // function is null.
    public static final void invokeCallback(Function1 callback, Object o) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(o);
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<AnswerEntity>> mediatorData = this.idList;
        MutableLiveData<List<AnswerEntity>> listLiveData = this.listData;
        // Forwards every new page list from the source to the mediator
        Function1<List<AnswerEntity>, Unit> onListChanged = list -> {
            // postValue may be called from any thread; lists posted faster than the main thread
            // dispatches them collapse to the last one.
            getMediatorData(this).postValue(list);
            return Unit.INSTANCE;
        };
        // A MediatorLiveData only pulls from its sources while it has active observers.
        // Registering the same listData again with a new observer object, as a second initPaging
        // call would, makes addSource throw.
        mediatorData.addSource(listLiveData, o -> invokeCallback(onListChanged, o));
    }

    @Override
    @NotNull
    public Observable<List<AnswerEntity>> fetchObservable(int page) {
        Observable<List<AnswerEntity>> result;
        // Only MINE_ANSWER reaches the own-answers call; every other type falls into the favorites
        // branch.
        if (this.answerType == InsertAnswerWrapperActivity.AnswerType.MINE_ANSWER) {
            // The own-answers request also carries the app channel and the server time read
            // through the Application, besides user id and page.
            result = RetrofitManager.getInstance().getApi().getAnswers(UserSession.getInstance().getUserId(), page, HaloApp.getInstance().getChannel(), Utils.getServerTime(getApplication()));
            Intrinsics.checkNotNull(result);
        } else {
            // Favorites need only the user id and page number.
            result = RetrofitManager.getInstance().getApi().getFavoriteAnswers(UserSession.getInstance().getUserId(), page);
            Intrinsics.checkNotNull(result);
        }
        return result;
    }

    @Override
    @NotNull
    public List<AnswerEntity> transform(@NotNull List<AnswerEntity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        int i = 0;
        // Filters in place by index. After a removal, i-- cancels the following i++ so the element
        // that slid into slot i is checked next. Example: [A active, B inactive, C inactive] gives
        // i=1 removes B, leaving [A, C] with i still 1, so C is checked and removed, ending with
        // [A].
        while (i < list.size()) {
            AnswerEntity answerEntity = list.get(i);
            if (!answerEntity.isActive()) {
                // Removes by object, not by index, so it takes out the first entry equal to
                // answerEntity.
                list.remove(answerEntity);
                i--;
            }
            i++;
        }
        // The user's own answers get the current user attached as author
        if (this.answerType == InsertAnswerWrapperActivity.AnswerType.MINE_ANSWER) {
            // Replaces whatever user object came from the server. Session info is re-read for
            // every entry; when it is null, every copied field is null.
            for (AnswerEntity answerEntity2 : list) {
                UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
                answerEntity2.setUser(new UserEntity(userInfo != null ? userInfo.getIcon() : null, userInfo != null ? userInfo.getName() : null, userInfo != null ? userInfo.getUserId() : null, null, userInfo != null ? userInfo.getAuth() : null, userInfo != null ? userInfo.getBadge() : null, null, null, null, 456, null));
            }
        }
        // Returns the same list instance it received, now mutated, so the argument must be a
        // modifiable list.
        return list;
    }

    // Both arguments must be non-null. The null checks follow super(application) because Java
    // requires the super call first.
    public AnswerViewModel(@NotNull Application application, @NotNull InsertAnswerWrapperActivity.AnswerType answerType) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(answerType, "answerType");
        this.answerType = answerType;
    }

    // Lets ViewModelProvider create the model with an answerType argument, since the default
    // factory only supports no-argument constructors.
    public static final class AnswerViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final InsertAnswerWrapperActivity.AnswerType answerType;

        public AnswerViewModelFactory(@NotNull InsertAnswerWrapperActivity.AnswerType answerType) {
            Intrinsics.checkNotNullParameter(answerType, "answerType");
            this.answerType = answerType;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            // modelClass is not consulted. The unchecked cast holds only when the caller asked for
            // AnswerViewModel or a supertype of it.
            return (T) new AnswerViewModel(application, this.answerType);
        }
    }
}
