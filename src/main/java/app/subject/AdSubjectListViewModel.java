/*
 * Backs the ad-subject game list. provideDataSingle fetches one page of games for the subject's ad
 * id and code id and wraps them through GameUnionMapper. mergeResultLiveData relays each list from
 * listLiveData into resultLiveData, first giving each non-null game the subject's ad flag.
 * AdSubjectListViewModelFactory carries the subject, page location and exposure sources, and
 * builds the model with the application instance.
 */
package app.subject;

import com.gh.gamecenter.subject.SubjectListViewModel;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import io.reactivex.Single;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdSubjectListViewModel extends SubjectListViewModel {
   /**
    * Kept here as well as in the superclass because the ad id, code id and ad flag are read from
    * it.
    */
   public final SubjectData subjectData;

   // Default-argument constructor: bit 8 of mask leaves the exposure sources out.
   public AdSubjectListViewModel(Application application, SubjectData data, PageLocation location, List list, int mask, DefaultConstructorMarker marker) {
      this(application, data, location, (mask & 8) != 0 ? null : list);
   }

   @Override
   public void mergeResultLiveData() {
      // Games are changed in place and the same list is posted; entries without a game pass
      // through untouched. postValue lets the update arrive from any thread.
      this.resultLiveData.addSource(this.listLiveData, list -> {
         // Every game of an ad subject carries the subject's ad flag
         for (SubjectListGameUnionEntity item : list) {
            GameEntity entity = item.getGame();
            if (entity == null) {
               continue;
            }
            entity.setAdData(this.subjectData.isAdData());
         }
         this.resultLiveData.postValue(list);
      });
   }

   @Override
   public Single<List<SubjectListGameUnionEntity>> provideDataSingle(int page) {
      // The page parameter is the page number followed by a fixed size of 20, so page 3 sends
      // "3,20".
      Single games = RetrofitManager.getInstance().getNewApi()
              .getAdSpaceGames(this.subjectData.getAdId(), MapsKt.mapOf(TuplesKt.to("page", page + ",20"), TuplesKt.to("code_id", this.subjectData.getCodeId())));
      Single result = games.map(o -> GameUnionMapper.INSTANCE.invoke((List<GameEntity>) o));
      return result;
   }

   public AdSubjectListViewModel(Application application, SubjectData mSubjectData, PageLocation pageLocation, List<ExposureSource> list) {
      super(application, mSubjectData, pageLocation, list, null);
      this.subjectData = mSubjectData;
   }

   public static final class AdSubjectListViewModelFactory extends ViewModelProvider.NewInstanceFactory {
      public final SubjectData subjectData;
      public final PageLocation pageLocation;
      /**
       * May be null; it is passed on unchanged to the model.
       */
      public final List<ExposureSource> exposureSources;

      // Default-argument constructor: bit 4 of mask leaves the exposure sources out.
      public AdSubjectListViewModelFactory(SubjectData data, PageLocation location, List list, int mask, DefaultConstructorMarker marker) {
         this(data, location, (mask & 4) != 0 ? null : list);
      }

      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
         HaloApp app = HaloApp.getInstance();
         SubjectData subjectData = this.subjectData;
         PageLocation pageLocation = this.pageLocation;
         List<ExposureSource> exposureSources = this.exposureSources;
         return (T) new AdSubjectListViewModel(app, subjectData, pageLocation, exposureSources);
      }

      public AdSubjectListViewModelFactory(SubjectData mSubjectData, PageLocation mPageLocation, List<ExposureSource> exposureSources) {
         super();
         this.subjectData = mSubjectData;
         this.pageLocation = mPageLocation;
         this.exposureSources = exposureSources;
      }
   }
}
