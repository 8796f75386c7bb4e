/*
 * Fetches a list of hot columns from the new API as soon as the model is built and publishes the
 * result through subjectList, which observers read via getSubjectList.
 */
package app.gamecollection.choose;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public final class SubjectViewModel extends AndroidViewModel {
   @NotNull
   public final MutableLiveData<List<SubjectEntity>> subjectList = new MutableLiveData<>();
   public final ApiService2 api = RetrofitManager.getInstance().getNewApi();

   public SubjectViewModel(@NotNull Application application) {
      super(application);
      // The request starts in the constructor, so an observer that attaches later still receives
      // the last posted value.
      this.loadSubjects();
   }

   @NotNull
   public final MutableLiveData<List<SubjectEntity>> getSubjectList() {
      return this.subjectList;
   }

   /**
    * Each call starts a fresh request whose result replaces the current value; the subscription is
    * not kept.
    */
   @SuppressLint("CheckResult")
   public final void loadSubjects() {
      Single<List<SubjectEntity>> single = this.api.getHotColumns().compose(ExtensionsKt.toMainThreadTransformer());
      // A failed request publishes null
      single.subscribe(list -> getSubjectList().postValue(list), throwable -> getSubjectList().postValue(null));
   }
}
