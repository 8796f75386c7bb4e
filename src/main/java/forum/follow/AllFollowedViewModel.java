/*
 * Holds a paged list of followed entries for observers, plus a set of ids and one-shot results for
 * follow and put-on-top requests. loadPage asks the repository for the current page, and on
 * success appendItems either replaces or extends the list and advances page; refresh resets page
 * to 1 first. followItem publishes the tapped entity. For entities with unread content it also
 * sends a request, and when that succeeds it records the id and rewrites that entry through
 * replaceFollowedItem. setTopItems sends put-on-top requests and signals success through
 * operationResult. All subscriptions go into one CompositeDisposable, which onCleared disposes.
 */
package forum.follow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.FollowOperateTopRequest;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.event.Event;

import app.tracking.ExtensionsKt;

import okhttp3.ResponseBody;

import feed.items.AllFollowedNormalItem;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import follow2.AllFollowRepository;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class AllFollowedViewModel extends ViewModel {
    @NotNull
    public final AllFollowRepository repository;
    @NotNull
    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Next page to request. It starts at 1 and only appendItems advances it, so a failed load
     * leaves it unchanged and the next call asks for the same page again.
     */
    public int page;
    @NotNull
    public final MutableLiveData<List<AllFollowedNormalItem>> followList;
    @NotNull
    public final LiveData<List<AllFollowedNormalItem>> followListData;
    /**
     * Insertion-ordered set of ids whose follow request succeeded; adding an id that is already
     * present leaves the set unchanged.
     */
    @NotNull
    public final Set<String> followUserIds;
    @NotNull
    public final MutableLiveData<Event<Unit>> operationResult;
    @NotNull
    public final LiveData<Event<Unit>> operationResultData;
    @NotNull
    public final MutableLiveData<Event<FollowUserEntity>> followResult;
    @NotNull
    public final LiveData<Event<FollowUserEntity>> followResultData;

    public AllFollowedViewModel() {
        super();
        ApiService2 newApi = RetrofitManager.getInstance().getNewApi();
        repository = new AllFollowRepository(newApi);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        page = 1;
        followList = new MutableLiveData<>();
        // Each LiveData field aliases its mutable counterpart, so observers get the same object
        // under a read-only type.
        followListData = followList;
        followUserIds = new LinkedHashSet<>();
        operationResult = new MutableLiveData<>();
        operationResultData = operationResult;
        followResult = new MutableLiveData<>();
        followResultData = followResult;
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

    public final void appendItems(List<AllFollowedNormalItem> list) {
        List current = followListData.getValue();
        // When nothing is held yet, or the first page arrives, the incoming list is used as-is.
        followList.setValue(current != null && page != 1 ? CollectionsKt.plus(current, list) : list);
        // Example: page 1 delivers 20 entries, giving 20 held and page 2; page 2 then delivers 20
        // more, giving 40 held and page 3.
        page++;
    }

    @NotNull
    public final LiveData<List<AllFollowedNormalItem>> getFollowedList() {
        return followListData;
    }

    @NotNull
    public final LiveData<Event<FollowUserEntity>> getFollowUserResult() {
        return followResultData;
    }

    @NotNull
    public final Set<String> getFollowedUserIds() {
        return followUserIds;
    }

    @NotNull
    public final LiveData<Event<Unit>> getOperationResult() {
        return operationResultData;
    }

    public final void loadPage() {
        // Only the success path is handled here, so on failure neither page nor the held list
        // changes.
        io.reactivex.disposables.Disposable disposable = repository.loadMyFollowedUser(page).compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<List<AllFollowedNormalItem>>() {
            @Override
            public void onSuccess(@NotNull List<AllFollowedNormalItem> data) {
                appendItems(data);
            }
        });
        // Kept so that onCleared cancels the request if the model is cleared before the request
        // completes.
        disposables.add(disposable);
    }

    public final void refresh() {
        page = 1;
        loadPage();
    }

    public final void loadNextPage() {
        loadPage();
    }

    public final void followItem(@NotNull
    AllFollowedNormalItem item) {
        FollowUserEntity entity = item.getFollowUser();
        // The result event is posted before the network request below, and whether or not that
        // request is sent.
        followResult.setValue(new Event<>(entity));
        String id;
        if (entity.isGame()) {
            id = entity.getGame().getId();
        } else {
            id = entity.getUser().getId();
        }
        // Only entities reporting unread content trigger a request; a null id is sent as an empty
        // string.
        if (entity.hasUnread()) {
            io.reactivex.disposables.Disposable disposable = repository.followTarget(entity.getFollowId(), id == null ? "" : id).compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<ResponseBody>() {
                @Override
                public void onSuccess(@NotNull ResponseBody data) {
                    // Records the entity's own id, not the game or user id that was sent in the
                    // request.
                    getFollowedUserIds().add(item.getFollowUser().getId());
                    replaceFollowedItem(item);
                }
            });
            disposables.add(disposable);
        }
    }

    /**
     * 对指定的用户进行置顶操作
     */
    public final void setTopItems(@NotNull
    List<FollowOperateTopRequest> topItem) {
        io.reactivex.disposables.Disposable disposable = repository.operateTop2(topItem).compose(ExtensionsKt.singleToMain()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                // Unit carries no data; observers only learn that the request succeeded.
                operationResult.setValue(new Event<>(Unit.INSTANCE));
            }
        });
        disposables.add(disposable);
    }

    public final void replaceFollowedItem(AllFollowedNormalItem item) {
        List<AllFollowedNormalItem> list = followList.getValue();
        // Nothing is held yet, so there is no entry to replace.
        if (list == null) {
            return;
        }
        // position of the entry with the same id, -1 if absent
        Iterator<AllFollowedNormalItem> iterator = list.iterator();
        // Example: held ids [a, b, c] and item id b give index 1, while item id d gives -1.
        // Objects.equals also treats two null ids as a match.
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            AllFollowedNormalItem current = iterator.next();
            if (Objects.equals(item.getFollowUser().getId(), current.getFollowUser().getId())) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // The edit goes to a copy, so the held list is not changed and setValue receives a new
        // list.
        List newList = CollectionsKt.toMutableList(list);
        // The entity keeps its first five properties and takes false for the sixth (hasUpdate). In
        // copy$default each set mask bit keeps the existing value: 2 keeps the item's second
        // property, so the false passed here is ignored.
        FollowUserEntity followUser = item.getFollowUser();
        // The passed item, not the entry found at index, supplies the replacement.
        newList.set(index,
                AllFollowedNormalItem.copy$default(item, followUser.copy(followUser.getId(), followUser.getType(), followUser.getIcon(), followUser.getUser(), followUser.getBbs(), false, followUser.getGame(), followUser.isTop()), false, 2, null));
        followList.setValue(newList);
    }
}
