/*
 * An AndroidViewModel bound to one bbsId that reads and submits moderator applications over the
 * Retrofit API. loadApplyStatus fetches the status on an IO thread and posts the result, or null
 * on failure, into applyStatus for observers. applyModerator submits an application and reports
 * the outcome through an ApplyCallback. The nested factory supplies the application and bbsId so
 * the ViewModel can be built through ViewModelProvider.
 */
package moderator;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ApplyModeratorStatusEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class ModeratorViewModel extends AndroidViewModel {

    @NotNull
    public final String bbsId;

    @NotNull
    public final MutableLiveData<ApplyModeratorStatusEntity> applyStatus;

    public static final class BbsViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String bbsId;

        public BbsViewModelFactory(@NotNull String bbsId) {
            this.bbsId = bbsId;
        }

        @Override
        @NotNull
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            String bbsId = this.bbsId;
            return (T) new ModeratorViewModel(application, bbsId);
        }
    }

    public ModeratorViewModel(@NotNull Application application, @NotNull String bbsId) {
        super(application);
        this.bbsId = bbsId;
        this.applyStatus = new MutableLiveData();
    }

    public final void applyModerator(@Nullable final Function0<Unit> successCallback, @Nullable final Function0<Unit> failureCallback) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks may touch views.
        RetrofitManager.getInstance().getApi().applyModerator(this.bbsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApplyCallback(successCallback, failureCallback));
    }

    @NotNull
    public final String getBbsId() {
        return this.bbsId;
    }

    public final void loadApplyStatus() {
        RetrofitManager.getInstance().getApi().getModeratorApplyStatus(this.bbsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ApplyModeratorStatusEntity>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                // Observers get null on failure, which is the same value the LiveData holds before
                // any load.
                ModeratorViewModel.this.getApplyStatus().postValue(null);
            }

            @Override
            public void onResponse(@Nullable ApplyModeratorStatusEntity applyModeratorStatusEntity) {
                super.onResponse(applyModeratorStatusEntity);
                ModeratorViewModel.this.getApplyStatus().postValue(applyModeratorStatusEntity);
            }
        });
    }

    @NotNull
    public final MutableLiveData<ApplyModeratorStatusEntity> getApplyStatus() {
        return this.applyStatus;
    }
}
