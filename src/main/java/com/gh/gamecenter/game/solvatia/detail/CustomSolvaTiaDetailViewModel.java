/*
 * currentType decides both how each page is fetched and how its answer is turned into items. Page
 * 1 fetches the collection detail, may reset currentType from it, posts the detail to
 * collectionLiveData and builds its items by the resulting layout. Later pages read currentType
 * when they are requested, so the server's layout governs them only once page 1 has come back.
 * Factory supplies the id and starting layout, and getCurrentType lets the view read the layout
 * now in effect.
 */
package com.gh.gamecenter.game.solvatia.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.SolvaTiaEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import app.collection.EntityItemMapper;
import app.feed.CollectionDetailItem;
import app.feed.CommonContentCollectionDetailOldItem;
import app.feed.CommonContentCollectionDetailRecommendCardItem;
import home.custom.CustomPageModel;
import io.reactivex.Observable;

/**
 * Pages one common content collection as detail items: recommend cards when its layout is 12,
 * content entries otherwise. Page 1 comes from the collection detail, which is also published
 * through collectionLiveData and may replace the layout passed in.
 */
public class CustomSolvaTiaDetailViewModel extends ListViewModel<CollectionDetailItem, CollectionDetailItem> {

    private final String collectionId;

    /**
     * Starts as the layout passed in and can be replaced by page 1's answer.
     */
    private int currentType;

    private final MutableLiveData<SolvaTiaEntity> collectionLiveData = new MutableLiveData<>();

    public CustomSolvaTiaDetailViewModel(@NonNull Application application, @NonNull String collectionId, int layoutType) {
        super(application);
        this.collectionId = collectionId;
        this.currentType = layoutType;
    }

    public int getCurrentType() {
        return currentType;
    }

    public MutableLiveData<SolvaTiaEntity> getCollectionLiveData() {
        return collectionLiveData;
    }

    @Override
    protected void mergeResultLiveData() {
        // Loaded items reach listLiveData exactly as they come, with no extra merging step.
        listLiveData.addSource(mListLiveData, listLiveData::setValue);
    }

    @Override
    public Observable<List<CollectionDetailItem>> provideDataObservable(int page) {
        if (page == 1) {
            return RetrofitManager.getInstance().getApi().getSolvaTia(collectionId).map(it -> {
                // -1: the collection names no layout, the one passed in stays
                if (it.getLayoutValue() != -1) {
                    // Example: a layout of 3 is passed and the detail says 12, so page 1 builds
                    // recommend cards and page 2 calls getSolvaTiaContentsList; if the detail says
                    // -1, the 3 stays and both pages give content entries.
                    currentType = it.getLayoutValue();
                }
                // postValue rather than setValue, so the detail can be published from whichever
                // thread maps the response.
                collectionLiveData.postValue(it);
                List<CollectionDetailItem> list = new ArrayList<>();
                if (currentType == 12) {
                    for (CustomPageModel.RecommendCard card : it.getRecommendCardsOrEmpty()) {
                        list.add(new CommonContentCollectionDetailRecommendCardItem(card));
                    }
                } else {
                    for (SolvaTiaContentEntity entity : it.getCollectionList()) {
                        list.add(new CommonContentCollectionDetailOldItem(entity));
                    }
                }
                return list;
            });
        } else if (currentType == 12) {
            return RetrofitManager.getInstance().getApi().getSolvaTiaContentsList(collectionId, page).map(cards -> {
                List<CollectionDetailItem> list = new ArrayList<>();
                for (CustomPageModel.RecommendCard card : cards) {
                    list.add(new CommonContentCollectionDetailRecommendCardItem(card));
                }
                return list;
            });
        }
        // Pages after the first with any layout other than 12 fetch content entries and turn them
        // into items with EntityItemMapper instead of the loop used on page 1.
        return RetrofitManager.getInstance().getApi().getSolvaTiaContents(collectionId, page).map(EntityItemMapper.INSTANCE::invoke);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final String collectionId;

        private final int layoutType;

        public Factory(@NonNull String collectionId, int layoutType) {
            this.collectionId = collectionId;
            this.layoutType = layoutType;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked: whatever class is asked for, this view model is built,
            // with the application taken from HaloApp.
            return (T) new CustomSolvaTiaDetailViewModel(HaloApp.getInstance().getApplication(), collectionId, layoutType);
        }
    }
}
