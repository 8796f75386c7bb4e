/*
 * Serves subject settings and raw subject JSON by forwarding the id to the column endpoints of
 * ApiService2, returning each Observable as given.
 */
package app.subject;

import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import apiservice.ApiService2;

import okhttp3.ResponseBody;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameSubjectApiRepository implements SubjectApi {
   public final ApiService2 api;

   public GameSubjectApiRepository(ApiService2 api) {
      this.api = api;
   }

   @Override
   public Observable<SubjectSettingEntity> getSubjectSetting(String id) {
      // Settings go to getColumnSetting with no caching or mapping here.
      Observable<SubjectSettingEntity> settings = this.api.getColumnSetting(id);
      return settings;
   }

   @Override
   public Observable<ResponseBody> getMockSubjectJson(String id) {
      Observable<ResponseBody> subject = this.api.getColumnName(id);
      return subject;
   }

   // Default-argument constructor: bit 1 of mask uses the shared retrofit api.
   public GameSubjectApiRepository(ApiService2 api, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? RetrofitManager.getInstance().getApi() : api);
   }

   public GameSubjectApiRepository() {
      // Mask 1 makes the null argument irrelevant.
      this(null, 1, null);
   }
}
