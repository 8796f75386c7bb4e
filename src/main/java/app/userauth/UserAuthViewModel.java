/*
 * Backs the badge list. fetchFlowable loads all of the signed-in user's authentications in one
 * request, and initPaging forwards each loaded list into idList while marking loading as finished.
 * wearBadge posts the chosen badge for the user. On success it reloads the list, revalidates the
 * account token, broadcasts a RefreshUserInfo event and shows a success toast; on failure it shows
 * a network error toast. The account manager is fetched lazily through RepositoryProvider.
 */
package app.userauth;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.UserAuthEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserAccountManager;
import account.UserSession;

import apiservice.ApiService2;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ToastUtils2;

public final class UserAuthViewModel extends BasePagedViewModel<UserAuthEntity, UserAuthEntity>
{
    @NotNull
    public final Lazy repositoryLazy;
    public final ApiService2 api;

    public UserAuthViewModel(@NotNull final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter((Object)application, "application");
        this.repositoryLazy = LazyKt.lazy((Function0)RepositoryProvider.INSTANCE);
        // The API client is taken once at construction and reused for every request.
        this.api = RetrofitManager.getInstance().getApi();
    }

    public final UserAccountManager getRepository() {
        return (UserAccountManager)this.repositoryLazy.getValue();
    }

    @SuppressLint({ "CheckResult" })
    public final void wearBadge(@NotNull final String id) {
        Intrinsics.checkNotNullParameter((Object)id, "id");
        // Uses whatever user id the session holds at call time; the disposable from subscribe is
        // discarded, which is what the CheckResult suppression covers.
        this.api.postUserAuthentication(UserSession.getInstance().getUserId(), id)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(@NotNull final ResponseBody data) {
                        Intrinsics.checkNotNullParameter((Object)data, "data");
                        // Reloads the list first, then refreshes account state and notifies
                        // EventBus subscribers of RefreshUserInfo.
                        UserAuthViewModel.this.loadData(LoadType.REFRESH);
                        UserAuthViewModel.this.getRepository().validateToken(null);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EBReuse("RefreshUserInfo"));
                        ToastUtils2.showToast(UserAuthViewModel.this.getApplication(), "徽章佩戴成功！");
                    }

                    @Override
                    public void onFailure(@NotNull final Exception ex) throws IOException {
                        Intrinsics.checkNotNullParameter((Object)ex, "exception");
                        // Base failure handling runs before the generic network toast.
                        super.onFailure(ex);
                        ToastUtils2.showToast(UserAuthViewModel.this.getApplication(), "网络异常");
                    }
                });
    }

    @Override
    @SuppressLint({ "CheckResult" })
    @NotNull
    public Single<List<UserAuthEntity>> fetchFlowable(final int page) {
        // page is ignored, so each load returns the complete list for the current user id.
        final Single<List<UserAuthEntity>> userAuthList = this.api.getUserAuthentications(UserSession.getInstance().getUserId(), true);
        Intrinsics.checkNotNullExpressionValue((Object)userAuthList, "getUserAuthList(...)");
        return userAuthList;
    }

    @Override
    @Nullable
    public Observable<List<UserAuthEntity>> fetchObservable(final int page) {
        // Supplies no observable source.
        return null;
    }

    @Override
    public void initPaging() {
        final MediatorLiveData<List<UserAuthEntity>> idList = this.idList;
        final MutableLiveData<List<UserAuthEntity>> listData = this.listData;
        final Function1<List<UserAuthEntity>, Unit> onListChanged = new Function1<List<UserAuthEntity>, Unit>() {
            @Override
            public Unit invoke(final List<UserAuthEntity> value) {
                // postValue delivers on the main thread, so this works whatever thread listData
                // was set from. The list is passed on unchanged, and every update sets INIT_OVER.
                UserAuthViewModel.this.idList.postValue(value);
                UserAuthViewModel.this.loadState.postValue(LoadState.INIT_OVER);
                return Unit.INSTANCE;
            }
        };
        // The mediator observes listData only while idList itself has active observers.
        idList.addSource(listData, o -> onListChanged.invoke(o));
    }
}
