package app.subject;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.dsp.DspGameRepository;

import app.home.recent.JaltaLorSubjectListRepository;

import apiservice.ApiService2;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The plain game subject list: the column settings and the column's union games, a page at a time,
 * from the same requests the subject list screen makes. The query is the column query of the
 * mini-game twins (JaltaLorSubjectListRepository.ColumnQuery); any other params give an empty list.
 */
public final class DefaultSubjectListRepository implements SubjectDataSource {
   public final ApiService2 api;
   public final DspGameRepository dspGameRepository;

   public DefaultSubjectListRepository(ApiService2 api, DspGameRepository dspGameRepository) {
      this.api = api;
      this.dspGameRepository = dspGameRepository;
   }

   // Default-argument constructor: bit 1 of mask uses the shared retrofit api.
   public DefaultSubjectListRepository(ApiService2 api, DspGameRepository dspGameRepository, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? RetrofitManager.getInstance().getApi() : api, dspGameRepository);
   }

   @Override
   public Observable<SubjectSettingEntity> getSubjectSetting(String subjectId) {
      return this.api.getColumnSetting(subjectId);
   }

   @Override
   public Single<List<SubjectListGameUnionEntity>> getUnionGames(SubjectDataSource.UnionParams p) {
      if (!(p instanceof JaltaLorSubjectListRepository.ColumnQuery)) {
         return Single.just(new ArrayList<>());
      }
      JaltaLorSubjectListRepository.ColumnQuery query = (JaltaLorSubjectListRepository.ColumnQuery) p;
      // No filter, ad type or collection: null leaves those query parameters out.
      return this.api.getColumnGames(query.getColumnId(), query.getSortKey(), null, null, null, query.getPage(), null);
   }
}
