/*
 * Pages the 原创 digest articles and fills in their read counts. Each page list in listData goes to
 * idList, and articles whose views are 0 have their ids joined into one visits request. The reply
 * arrives through viewsData, is written onto the matching entities and is posted to idList again.
 * The constructor attaches the visits source, and initPaging attaches the page source.
 */
package app.news;

import android.app.Application;

import androidx.annotation.NonNull;

import app.paging.BasePagedViewModel;
import app.utils.KeyValueJoiner;

import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.entity.ViewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

public class OriginalListViewModel extends BasePagedViewModel<NewsEntity, NewsEntity> {
  public OriginalListViewModel(@NonNull Application application) {
    super(application);

    // Visit results may land at any time. applyVisits works on listData as it is at that moment.
    idList.addSource(viewsData.getLiveData(), this::applyVisits);
  }

  /**
   * The page is posted right away, and counts are then requested only for zero-view items. For
   * views 0, 5, 0 on ids a, b, c the builder becomes "a-c-" and then "a-c".
   */
  private void requestArticleVisits(List<NewsEntity> news) {
    if (news == null) {
      return;
    }

    idList.postValue(NewsEntity.Companion.cloneList(news));

    // 只查询浏览数为 0 的资讯，id 之间用 "-" 连接
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < news.size(); i++) {
      NewsEntity newsItem = news.get(i);
      if (newsItem.getViews() == 0) {
        builder.append(newsItem.getId()).append("-");
      }
    }
    // When every item already has a count, no request goes out.
    if (builder.length() > 0) {
      builder.deleteCharAt(builder.length() - 1);
      String articleIds = builder.toString();
      Observable<List<ViewsEntity>> observable = RetrofitManager.getInstance().getApi().getArticlesVisits(KeyValueJoiner.join("article_ids", articleIds));
      viewsData.fetch(observable);
    }
  }

  /**
   * Each returned id updates the first list entity with that id. The post happens even when views
   * is null, which is the result of a failed fetch.
   */
  private void applyVisits(List<ViewsEntity> views) {
    List<NewsEntity> news = listData.getValue();
    if (news != null && views != null) {
      for (ViewsEntity view : views) {
        for (NewsEntity newsItem : news) {
          if (view.getId().equals(newsItem.getId())) {
            newsItem.setViews(view.getViews());
            break;
          }
        }
      }
    }

    idList.postValue(NewsEntity.Companion.cloneList(news));
  }

  @Override public void initPaging() {
    // Every change to listData runs requestArticleVisits.
    idList.addSource(listData, this::requestArticleVisits);
  }

  public ResponseLiveData<ViewsEntity> viewsData = new ResponseLiveData<>();

  @Override public List<NewsEntity> transform(@NonNull List<NewsEntity> result) {
    return result;
  }

  @Override
  public Observable<List<NewsEntity>> fetchObservable(int page) {
    // Same request as the 资讯 list, but with type_group 原创.
    return RetrofitManager.getInstance().getApi().getDigestArticles(KeyValueJoiner.join("type_group", "原创"), page);
  }
}
