/*
 * Loads a subject and its content pages for one community column. initWithCommunity must run
 * first, because both the subject request and the page request read community and columnId. Pages
 * come back 20 at a time sorted by "recommend", and listData is forwarded into idList. Successful
 * subject results are kept in askSubject for the fragment's title logic.
 */
package qa.asksubject;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import androidx.annotation.NonNull;

import java.util.List;

import io.reactivex.Observable;

import app.paging.PagedRemoteViewModel;
import app.paging.LoadType;

import resource.Resource;
import resource.Status;

public class AskSubjectViewModel extends PagedRemoteViewModel<AnswerEntity, AnswerEntity, AskSubjectEntity> {
   /**
    * Null until a successful subject result arrives; the fragment checks it before using the
    * title.
    */
   public AskSubjectEntity askSubject;
   public CommunityEntity community;
   public String columnId;
   public MutableLiveData<Resource<AskSubjectEntity>> subjectLiveData = new MediatorLiveData<>();

   public AskSubjectViewModel(@NonNull Application application) {
      super(application);

      // Subject results reach onSubjectLoaded only while idList has an active observer.
      idList.addSource(subjectLiveData, this::onSubjectLoaded);
   }

   private void onSubjectLoaded(Resource<AskSubjectEntity> resource) {
      if (resource != null) {
         if (resource.status == Status.SUCCESS) {
            askSubject = resource.data;
         }
      }
   }

   @Override
   public void initPaging() {
      // Each value of listData is posted to idList unchanged.
      idList.addSource(listData, idList::postValue);
   }

   @NonNull
   @Override
   public Observable<AskSubjectEntity> createObservable() {
      return RetrofitManager.getInstance().getApi().getCommunityColumn(community.getId(), columnId);
   }

   @Override
   public Observable<List<AnswerEntity>> fetchObservable(int offset) {
      // Offset-based paging with a fixed page size of 20 and "recommend" ordering.
      return RetrofitManager.getInstance().getApi().getCommunityColumnContents(community.getId(), columnId, offset, "recommend", 20);
   }

   public void initWithCommunity(CommunityEntity community, String columnId) {
      this.community = community;
      this.columnId = columnId;

      // Starts a refresh straight away, using the values just stored.
      loadData(LoadType.REFRESH);
   }

   public AskSubjectEntity getAskSubject() {
      return askSubject;
   }

   public CommunityEntity getCommunity() {
      return community;
   }
}
