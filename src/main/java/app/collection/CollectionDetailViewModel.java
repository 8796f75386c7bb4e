/*
 * Pages the rows of a collection detail screen, turning server data into CollectionDetailItem
 * objects whose kind depends on collectionType. Page 1 fetches the collection itself and may
 * replace collectionType with the server's layout value. It then posts the collection to
 * collectionLiveData and maps either its recommend cards or its content list. Later pages choose
 * their endpoint and mapper from collectionType as page 1 left it, so page 1 must complete before
 * page 2 is requested. initPaging reposts listData into idList, and Factory supplies the id and
 * the starting type.
 */
package app.collection;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.feed.CollectionDetailItem;
import app.feed.CommonContentCollectionDetailOldItem;
import app.feed.CommonContentCollectionDetailRecommendCardItem;

import app.paging.BasePagedViewModel;

import io.reactivex.Observable;

import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.SolvaTiaEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import home.custom.CustomPageModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionDetailViewModel extends BasePagedViewModel<CollectionDetailItem, CollectionDetailItem> {

    @NotNull
    public final String collectionId;

    /**
     * Public and mutable: it starts as the constructor value and is overwritten by page 1 unless
     * the server sends -1. It then picks the endpoint for page 2 onward. The value 12 selects
     * recommend-card items; any other value selects content-entity items.
     */
    public int collectionType;

    @NotNull
    public final MutableLiveData<SolvaTiaEntity> collectionLiveData;

    public CollectionDetailViewModel(@NotNull Application application, @NotNull String collectionId, int collectionType) {
        super(application);
        this.collectionId = collectionId;
        this.collectionType = collectionType;
        this.collectionLiveData = new MutableLiveData<>();
    }

    @Override
    public void initPaging() {
        // Each listData value is passed on to idList as is.
        idList.addSource(listData, value -> {
            idList.postValue(value);
        });
    }

    @NotNull
    public MutableLiveData<SolvaTiaEntity> getCollectionLiveData() {
        return collectionLiveData;
    }

    public int getCollectionType() {
        return collectionType;
    }

    /**
     * Returns the same field as getCollectionType; neither getter adds any logic.
     */
    public int getCurrentCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    @Nullable
    @Override
    public Observable<List<CollectionDetailItem>> fetchObservable(int page) {
        if (page == 1) {
            // The first page comes with the collection, which also tells the layout used by later pages
            return RetrofitManager.getInstance().getApi().getSolvaTia(collectionId).map(it -> {
                // Example: built with type 0, a server layout of 12 sets the type to 12, so page 1
                // yields recommend-card items and page 2 calls getSolvaTiaContentsList. A layout
                // of -1 keeps 0 and the entity path.
                if (it.getLayoutValue() != -1) {
                    setCollectionType(it.getLayoutValue());
                }

                getCollectionLiveData().postValue(it);

                List<CollectionDetailItem> list;
                // This decision uses collectionType after the update above, so a -1 response
                // gets the same item kind here as later pages.
                if (collectionType == 12) {
                    List<CustomPageModel.CardsItem> cards = it.getRecommendCardsOrEmpty();
                    // The capacity is the size of cards, or 10 when it isn't a Collection; it only
                    // presizes the list and never limits it.
                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
                    for (CustomPageModel.CardsItem card : cards) {
                        list.add(new CommonContentCollectionDetailRecommendCardItem(card));
                    }
                } else {
                    List<SolvaTiaContentEntity> entities = it.getCollectionList();
                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
                    for (SolvaTiaContentEntity entity : entities) {
                        list.add(new CommonContentCollectionDetailOldItem(entity));
                    }
                }
                return list;
            });
        } else if (collectionType == 12) {
            // Raw card lists from this endpoint go through NetworkItemMapper to become
            // recommend-card items.
            return RetrofitManager.getInstance().getApi().getSolvaTiaContentsList(collectionId, page).map(NetworkItemMapper.INSTANCE::invoke);
        } else {
            return RetrofitManager.getInstance().getApi().getSolvaTiaContents(collectionId, page).map(EntityItemMapper.INSTANCE::invoke);
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String collectionId;

        public final int collectionType;

        public Factory(@NotNull String collectionId, int collectionType) {
            this.collectionId = collectionId;
            this.collectionType = collectionType;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            var application = HaloApp.getInstance().getApplication();
            return (T) new CollectionDetailViewModel(application, collectionId, collectionType);
        }
    }
}
