/*
 * Subject data source for DSP columns. getUnionGames loads the column config for the subject, then
 * hands it to a ColumnLoader that fetches and filters the DSP games. Any params other than
 * ColumnParams give an empty list. Settings are a fixed default entity, so nothing is fetched for
 * them. ColumnParams carries the tab index, subject and exposure sources that ColumnLoader reads.
 */
package app.subject;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.dsp.DspGameRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameSubjectDspListRepository implements SubjectDataSource {
   public final DspGameRepository dspGameRepository;

   public GameSubjectDspListRepository(DspGameRepository dspGameRepository) {
      this.dspGameRepository = dspGameRepository;
   }

   @Override
   public Observable<SubjectSettingEntity> getSubjectSetting(String subjectId) {
      // Emits one default SubjectSettingEntity at once, with no request.
      return Observable.just(new SubjectSettingEntity(null, null, null, false, null, null, null, false, null, null, null, null, 4095, null));
   }

   @Override
   public Single<List<SubjectListGameUnionEntity>> getUnionGames(SubjectDataSource.UnionParams params) {
      Single<List<SubjectListGameUnionEntity>> result;
      if (params instanceof ColumnParams) {
         SubjectData subjectData = ((ColumnParams) params).getSubjectData();
         DspGameRepository repository = this.dspGameRepository;
         String subjectId = subjectData.getSubjectId();
         // A null subject id is sent as an empty string.
         Single columnGames = repository.loadColumnGames(subjectId == null ? "" : subjectId);
         // The loader gets this repository to reach dspGameRepository, and gets the params to read
         // the tab index and exposure sources.
         ColumnLoader loader = new ColumnLoader(params, subjectData, this);
         result = columnGames.flatMap(o -> loader.invoke((BaseEntity<List<GameEntity>>) o));
      } else {
         // Other params complete at once with an empty, mutable list.
         result = Single.just(new ArrayList<>());
      }

      return result;
   }

   // Default-argument constructor: bit 1 of mask uses the shared DSP repository.
   public GameSubjectDspListRepository(DspGameRepository dspGameRepository, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? DspGameRepository.COMPANION.create() : dspGameRepository);
   }

   public GameSubjectDspListRepository() {
      this(null, 1, null);
   }

   public static final class ColumnParams extends SubjectDataSource.UnionParams {
      public final int tabIndex;
      public final SubjectData subjectData;
      /**
       * Must not be null, since ColumnLoader adds all of them to its exposure sources.
       */
      public final List<ExposureSource> exposureSources;

      public ColumnParams(int tabIndex, SubjectData subjectData, List<ExposureSource> exposureSourceList) {
         super();
         this.tabIndex = tabIndex;
         this.subjectData = subjectData;
         this.exposureSources = exposureSourceList;
      }

      public final List<ExposureSource> getExposureSources() {
         return this.exposureSources;
      }

      public final int getTabIndex() {
         return this.tabIndex;
      }

      public final SubjectData getSubjectData() {
         return this.subjectData;
      }
   }
}
