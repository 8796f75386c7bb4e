/*
 * Loads "原创" news pages and adds view counts to them. A new raw page in listLiveData2 goes to
 * requestArticleVisits, which posts the display list right away and then requests visits for the
 * type-0 articles. The repository's answer goes to applyViewsCounts, which changes the counts in
 * place on those entities and posts the display list again. listLiveData merges both sources.
 */
package com.gh.gamecenter.info;

import android.app.Application;

import androidx.annotation.NonNull;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.entity.ViewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import news.ViewsRepository;

import utils.FilterQueryBuilder;

import io.reactivex.Observable;

public class OriginalViewModel extends ListViewModel<NewsEntity, NewsEntity> {

    public OriginalViewModel(@NonNull Application application) {
        super(application);
        viewsRepository = new ViewsRepository<>();
        // The counts source is wired in the constructor; setupSources wires the page source.
        listLiveData.addSource(viewsRepository.getLiveData(), this::applyViewsCounts);
    }

    public ViewsRepository<ViewsEntity> viewsRepository;

    private void requestArticleVisits(List<NewsEntity> articles) {
        if (articles == null) {
            return;
        }

        // Posting first lets the list render before the visit counts come back.
        listLiveData.postValue(NewsEntity.Companion.toDisplayList(articles));

        StringBuilder articleIdsBuilder = new StringBuilder();

        for (int i = 0; i < articles.size(); i++) {
            NewsEntity article = articles.get(i);
            // Items of any other type are left out of the visits query.
            if (article.getItemType() == 0) {
                articleIdsBuilder.append(article.getId());
                articleIdsBuilder.append("-");
            }
        }

        // Nothing is fetched when the page has no type-0 articles.
        if (articleIdsBuilder.length() > 0) {
            // Removes the final separator, so ids x, y and z yield "x-y-z".
            articleIdsBuilder.deleteCharAt(articleIdsBuilder.length() - 1);
            String articleIdGroup = articleIdsBuilder.toString();

            String articleIds = FilterQueryBuilder.build("article_ids", articleIdGroup);
            viewsRepository.fetch(RetrofitManager.getInstance().getApi().getArticlesVisits(articleIds));
        }
    }

    private void applyViewsCounts(List<ViewsEntity> viewsList) {
        List<NewsEntity> dataList = listLiveData2.getValue();
        if (dataList != null && viewsList != null) {
            for (ViewsEntity views : viewsList) {
                for (NewsEntity article : dataList) {
                    // Stops at the first article whose id equals the entry's id; later duplicates
                    // keep their old count.
                    if (views.getId().equals(article.getId())) {
                        article.setViewsCount(views.getViewsCount());
                        break;
                    }
                }
            }
        }

        // Posts after every counts result, whether or not any article was updated.
        listLiveData.postValue(NewsEntity.Companion.toDisplayList(dataList));
    }

    @Override
    public void setupSources() {
        listLiveData.addSource(listLiveData2, this::requestArticleVisits);
    }

    @Override
    public List<NewsEntity> transformList(@NonNull List<NewsEntity> data) {
        // Pages are used exactly as they arrive.
        return data;
    }

    @Override
    public Observable<List<NewsEntity>> requestPage(int page) {
        return RetrofitManager.getInstance().getApi().getNewsList(FilterQueryBuilder.build("type_group", "原创"), page);
    }
}
