/*
 * Fetches the activity labels from the API once, when the view model is built, and exposes them
 * through activityLabelList. The request runs on the RxJava io scheduler and its result arrives on
 * the Android main thread, so setValue is called on the main thread as LiveData requires.
 */
package app.gamecollection;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

public final class ActivityLabelListViewModel extends AndroidViewModel {
    public ActivityLabelListViewModel(@NotNull Application application) {
        super(application);
        // Loading starts here, so observers attached later receive the stored result; calling
        // loadActivityLabels again sends a new request and replaces the value.
        loadActivityLabels();
    }

    @NotNull
    public final MutableLiveData<ArrayList<ActivityLabelEntity>> activityLabelList = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<ArrayList<ActivityLabelEntity>> getActivityLabelList() {
        return activityLabelList;
    }

    @SuppressLint("CheckResult")
    public final void loadActivityLabels() {
        RetrofitManager.getInstance().getApi()
            .getActivityTags()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BiResponse<ArrayList<ActivityLabelEntity>>() {
                @Override
                public void onSuccess(@NotNull ArrayList<ActivityLabelEntity> entities) {
                    activityLabelList.setValue(entities);
                }

                @Override
                public void onFailure(@NotNull Exception exception) throws IOException {
                    super.onFailure(exception);
                    // After the base failure handling, observers are notified with null, so they
                    // must treat a null list as a failed load.
                    activityLabelList.setValue(null);
                }
            });
    }
}
