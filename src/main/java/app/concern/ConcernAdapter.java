/*
 * Shows the signed-in user's followed news as a paged list with a trailing loading footer, using
 * gift pack and article rows built through router-supplied providers. loadConcerns fetches one
 * page at a time for the session user and drops entries already held. It appends the rest to
 * concernList, then fires three follow-up requests that fill in gift statuses, view counts and
 * comment counts on those new entries before redrawing rows. The flags isLoading, loadFailed and
 * isNoMore drive the footer, and tapping the footer after a failed page asks for that same page
 * again. Item view types pick the holder class, and the bind methods read from concernList and
 * mDorsaniaStatus by position.
 */
package app.concern;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.retrofit.ObservableUtil;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CommentnumEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.entity.ViewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import ui.events.ViewEventCallback;
import ui.events.LegacyStateListener;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import retrofit2.HttpException;

import app.analytics.DorsaniaUtils;
import app.bridge2.ArticleProvider;
import app.bridge2.MessageDisplay;
import app.bridge2.GiftPackProvider;
import app.bridge2.GameIdsProvider;

import app.utils.KeyValueJoiner;

import app.utils.ToastUtils2;

import com.therouter.TheRouter;

import com.gh.gamecenter.R;

import account.UserSession;

public class ConcernAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private final ConcernItemListener itemListener;
    private final List<ConcernEntity> concernList = new ArrayList<>();

    /**
     * Grows together with concernList on each non-empty page; getItemCount uses it, so no rows
     * appear, not even the footer, until a first page arrives.
     */
    private int loadedCount = 0;
    /**
     * -1 means no row is selected; getSelectedItem relies on that value.
     */
    private int selectedPosition = -1;
    /**
     * Next page to request, starting at 1; it is raised only after a successful response, so a
     * failed page is requested again on retry.
     */
    private int page = 1;
    private boolean loadFailed = false;
    private boolean isNoMore = false;
    private boolean isLoading = false;
    private LegacyStateListener presenter;
    private ViewEventCallback listener;
    /**
     * Gift status entries gathered from every page loaded so far; bindConcern matches them to
     * items by id.
     */
    private final List<DorsaniaStatusEntity> mDorsaniaStatus = new ArrayList<>();

    public ConcernAdapter(Context context, LegacyStateListener presenter, ViewEventCallback listener, ConcernItemListener itemListener) {
        super(context);
        this.presenter = presenter;
        this.listener = listener;
        this.itemListener = itemListener;
        // The first page is requested right away, so callers need not start loading themselves.
        loadConcerns();
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Reports a visit to the server; when the reply's status is "success", the local view count
     * goes up by one and the row at position is redrawn, so the shown count changes without a
     * reload. The position passed in must still point at entity.
     */
    public void visitArticle(final ConcernEntity entity, final int position) {
        RetrofitManager.getInstance().getApi().postArticleVisit(entity.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // An empty reply object is ignored, so nothing changes locally.
                        if (jsonObject.length() != 0) {
                            try {
                                if ("success".equals(jsonObject.getString("status"))) {
                                    entity.setViews(entity.getViews() + 1);
                                    notifyItemChanged(position);
                                    // Once the visit is counted, a dialog message is shown for the
                                    // article id if a MessageDisplay is registered.
                                    MessageDisplay msgDisplay = TheRouter.get(MessageDisplay.class);
                                    if (msgDisplay != null && entity.getId() != null) {
                                        msgDisplay.showDialogMessage(mContext, entity.getId());
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, chosen in onCreateViewHolder from the view type, decides which
        // binder runs.
        if (holder instanceof ConcernGiftPackViewHolder) {
            bindConcern((ConcernGiftPackViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else if (holder instanceof ConcernArticleViewHolder) {
            bindDorsania((ConcernArticleViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // 11: gift pack item, 47: article item, anything else falls back to the footer
        if (type == 11) {
            GiftPackProvider provider = TheRouter.get(GiftPackProvider.class);
            if (provider != null) {
                return new ConcernGiftPackViewHolder(provider.createBinding(parent), provider, itemListener);
            }
            // Without a gift pack provider the row falls back to a footer view, so creating a
            // holder still succeeds.
            View footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(footerView);
        } else if (type == 47) {
            ArticleProvider articleProvider = TheRouter.get(ArticleProvider.class);
            if (articleProvider != null) {
                return new ConcernArticleViewHolder(articleProvider.createBinding(parent), articleProvider, itemListener);
            }
        }
        // Reached for the footer type 14, for unknown types, and for type 47 when no
        // ArticleProvider is registered.
        View footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
        return new FooterViewHolder(footerView);
    }

    /**
     * Loads the next page of followed news for the session user; calls made while a request is in
     * flight return at once.
     */
    public void loadConcerns() {
        if (isLoading) {
            return;
        }
        // With no session token no request is made; the presenter's onStop2 is called instead.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            isLoading = true;
            presenter.onStop2();
            return;
        }

        isLoading = true;
        // Redraws the last row, the footer, so it shows the loading state.
        notifyItemChanged(getItemCount() - 1);

        // removeDuplicates runs inside the stream, so items already in concernList are dropped
        // before the list reaches onResponse.
        RetrofitManager.getInstance().getApi().getZiXunConcern(UserSession.getInstance().getUserId(), page).map(list -> ConcernAdapter.this.removeDuplicates(list))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<ConcernEntity>>() {
                    @Override
                    public void onResponse(List<ConcernEntity> list) {
                        if (list.size() != 0) {
                            concernList.addAll(list);
                            loadedCount += list.size();

                            // New rows start at the old size: with 20 items held and 10 arriving,
                            // rows 20 to 29 are inserted.
                            notifyItemRangeInserted(concernList.size() - list.size(), list.size());
                            // Each of these three calls asks the server about the same new items
                            // and redraws all rows when its data arrives, in whatever order the
                            // replies come back.
                            requestDorsaniaStatus(list);
                            requestArticleVisits(list);
                            loadCommentCounts(list);
                        } else {
                            // An empty page marks the end; the footer is redrawn to show that no
                            // more items exist, or the whole list is refreshed when there are no
                            // rows.
                            isNoMore = true;
                            if (getItemCount() > 0) {
                                notifyItemChanged(getItemCount() - 1);
                            } else {
                                notifyDataSetChanged();
                            }
                        }
                        // On the first page only, the presenter learns whether the feed is empty
                        // (onStop2) or has content (onClear).
                        if (page == 1 && presenter != null) {
                            if (concernList.isEmpty()) {
                                presenter.onStop2();
                            } else {
                                presenter.onClear();
                            }
                        }
                        isLoading = false;
                        // The page advances after every successful response, including an empty
                        // one.
                        page++;
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        isLoading = false;
                        // A failed first page is handed to the presenter; later pages show a toast
                        // and set loadFailed, which turns the footer into a retry control.
                        if (page == 1) {
                            if (presenter != null) presenter.onStart2();
                        } else {
                            ToastUtils2.showToast(mContext, R.string.loading_failed_hint);
                            loadFailed = true;
                            notifyItemChanged(getItemCount() - 1);
                        }
                    }
                });
    }

    public List<ConcernEntity> getConcerns() {
        return concernList;
    }

    public int getConcernCount() {
        return concernList.size();
    }

    /**
     * Joins the ids of items whose type is "dorsania" with dashes: ids a and c give "a-", then
     * "a-c-", and the trailing dash is removed to leave "a-c". When no such item exists no request
     * is made.
     */
    private void requestDorsaniaStatus(List<ConcernEntity> loaded) {
        StringBuilder ids = new StringBuilder();
        int size = loaded.size();
        for (int i = 0; i < size; i++) {
            ConcernEntity entity = loaded.get(i);
            if ("dorsania".equals(entity.getType())) {
                ids.append(entity.getId()).append("-");
            }
        }
        if (ids.length() != 0) {
            ids.deleteCharAt(ids.length() - 1);
            String gameIds = ids.toString();
            DorsaniaUtils.requestGiftStatuses(gameIds, new DorsaniaUtils.ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The result is cast to a list of status entries and appended, then every row
                    // is redrawn so gift rows can pick up their status; errors are ignored.
                    mDorsaniaStatus.addAll((List<DorsaniaStatusEntity>) o);
                    notifyItemRangeChanged(0, getItemCount());
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
        }
    }

    public List<DorsaniaStatusEntity> getDorsaniaStatusList() {
        return mDorsaniaStatus;
    }

    /**
     * Builds the dash-joined id string of all new items on the computation scheduler and saves it
     * through GameIdsProvider if one is registered. It then asks the server for comment counts
     * using that string and the server time.
     */
    public void loadCommentCounts(final List<ConcernEntity> loaded) {
        if (loaded == null || loaded.isEmpty()) {
            return;
        }
        ObservableUtil.<String>computation(new ObservableOnSubscribe<String>() {
                                               @Override
                                               public void subscribe(ObservableEmitter<String> emitter) {
                                                   StringBuilder ids = new StringBuilder();
                                                   int size = loaded.size();
                                                   for (int i = 0; i < size; i++) {
                                                       ids.append(loaded.get(i).getId()).append("-");
                                                   }
                                                   // The list is non-empty here, so there is always a
                                                   // trailing dash to remove.
                                                   ids.deleteCharAt(ids.length() - 1);
                                                   GameIdsProvider provider = TheRouter.get(GameIdsProvider.class);
                                                   if (provider != null) {
                                                       provider.saveGameIds(ids.toString());
                                                   }
                                                   emitter.onNext(ids.toString());
                                                   emitter.onComplete();
                                               }
                                           }, new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String ids) {
                        RetrofitManager.getInstance().getApi().getNewsCommentnum(ids, com.gh.common.util.Utils.getServerTime(mContext))
                                .map(new io.reactivex.functions.Function<List<CommentnumEntity>, String>() {
                                    @Override
                                    public String apply(List<CommentnumEntity> entities) {
                                        // Each count is copied to the first loaded item with the
                                        // same id; counts with no matching item are skipped. The
                                        // returned empty string only signals completion.
                                        for (CommentnumEntity entity : entities) {
                                            for (ConcernEntity item : loaded) {
                                                if (entity.getId().equals(item.getId())) {
                                                    item.setCommentNum(entity.getNum());
                                                    break;
                                                }
                                            }
                                        }
                                        return "";
                                    }
                                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Response<String>() {
                                    @Override
                                    public void onResponse(String s) {
                                        // Every row is redrawn on the main thread once the counts
                                        // are stored.
                                        notifyItemRangeChanged(0, getItemCount());
                                    }
                                });
                    }
                }
        );
    }

    /**
     * Uses the same id joining as loadCommentCounts, but the string feeds the view-count request;
     * the ids are also passed to MessageDisplay.showToast when that provider exists.
     */
    private void requestArticleVisits(final List<ConcernEntity> loaded) {
        if (loaded == null || loaded.isEmpty()) {
            return;
        }
        ObservableUtil.<String>computation(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) {
                        StringBuilder ids = new StringBuilder();
                        int size = loaded.size();
                        for (int i = 0; i < size; i++) {
                            ids.append(loaded.get(i).getId()).append("-");
                        }
                        ids.deleteCharAt(ids.length() - 1);
                        String allIds = ids.toString();
                        MessageDisplay msgDisplay = TheRouter.get(MessageDisplay.class);
                        if (msgDisplay != null) {
                            msgDisplay.showToast(allIds);
                        }
                        emitter.onNext(allIds);
                        emitter.onComplete();
                    }
                }, new io.reactivex.functions.Consumer<String>() {
                    // Copies each returned view count to the first loaded item with the same id
                    // and returns an empty string that only signals completion.
                    private String applyVisits(List<ViewsEntity> entities) throws Exception {
                            for (ViewsEntity entity : entities) {
                                for (ConcernEntity item : loaded) {
                                    if (entity.getId().equals(item.getId())) {
                                        item.setViews(entity.getViews());
                                        break;
                                    }
                                }
                            }
                            return "";
                    }

                    @Override
                    public void accept(String s) {
                        // The ids are combined with the key "article_ids" through
                        // KeyValueJoiner.join before the request is sent.
                        RetrofitManager.getInstance().getApi().getArticlesVisits(KeyValueJoiner.join("article_ids", s))
                                .map(entities -> applyVisits(entities)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Response<String>() {
                                    @Override
                                    public void onResponse(String s) {
                                        notifyItemRangeChanged(0, getItemCount());
                                    }
                                });
                    }
                }
        );

    }

    /**
     * Filters a fetched page against every item already held in concernList.
     */
    private List<ConcernEntity> removeDuplicates(List<ConcernEntity> loaded) throws Exception {
        return removeExisting(concernList, loaded);
    }

    /**
     * Only a footer in the failed state reacts: the flag is cleared and the footer redrawn, then
     * loadConcerns asks for the same page again, since page was not advanced on failure.
     */
    private void onFooterClick(View v) {
        if (loadFailed) {
            loadFailed = false;
            notifyItemChanged(getItemCount() - 1);
            loadConcerns();
        }
    }

    /**
     * Removes from loaded, in place, each item whose id is already in existing, and returns that
     * same list. For loaded [x, y, z] with y existing, index 1 is removed and i steps back so z,
     * now at index 1, is still checked, giving [x, z]. When either list is null or empty, loaded
     * is returned untouched.
     */
    public static List<ConcernEntity> removeExisting(List<ConcernEntity> existing, List<ConcernEntity> loaded) {
        if (existing != null && !existing.isEmpty() && loaded != null && !loaded.isEmpty()) {
            for (int i = 0; i < loaded.size(); i++) {
                ConcernEntity item = loaded.get(i);
                String id = item.getId();
                for (ConcernEntity existingItem : existing) {
                    if (id.equals(existingItem.getId())) {
                        loaded.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        return loaded;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer once any item has loaded: 10 items give 11 rows, none give
        // 0.
        return loadedCount == 0 ? 0 : loadedCount + 1;
    }

    public ConcernEntity getSelectedItem() {
        if (selectedPosition != -1) {
            // Reads concernList directly, so the stored position must be within its range.
            return concernList.get(selectedPosition);
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // 14: footer, 11: gift pack item, 47: article item
        if (position == concernList.size()) {
            return 14;
        }
        ConcernEntity item = concernList.get(position);
        // Items of type "dorsania" use the gift pack layout; every other item is shown as an
        // article.
        if ("dorsania".equals(item.getType())) {
            return 11;
        }
        return 47;
    }

    /**
     * Binds an article row only when an ArticleProvider is registered.
     */
    private void bindDorsania(ConcernArticleViewHolder holder, int position) {
        ArticleProvider articleProvider = TheRouter.get(ArticleProvider.class);
        if (articleProvider != null) {
            holder.bind(concernList.get(position), position);
        }
    }

    private void bindFooter(FooterViewHolder holder) {
        holder.resetPadding();
        // The footer renders from the three load flags, and its click goes to onFooterClick.
        holder.applyFooterStateWithListener(isLoading, loadFailed, isNoMore, v -> onFooterClick(v));
    }

    private void bindConcern(ConcernGiftPackViewHolder holder, int position) {
        ConcernEntity item = concernList.get(position);
        holder.bind(item, position);
        // Walks every stored status, not just the bound item's entry: any entry lacking a
        // before-status gets its current status copied in.
        for (DorsaniaStatusEntity entity : mDorsaniaStatus) {
            if (TextUtils.isEmpty(entity.getBeforeStatus())) {
                entity.setBeforeStatus(entity.getStatus());
            }
            // For the entry matching this item, when the user has gift data, the before-status is
            // reset to the current status and the code from the last gift record is stored on the
            // entry.
            if (entity.getId().equals(item.getId())) {
                MeEntity me = item.getMe();
                if (me != null && me.getUserDataDorsaniaList() != null
                        && me.getUserDataDorsaniaList().size() > 0) {
                    List<UserDataDorsaniaEntity> userDataDorsaniaEntityList = me.getUserDataDorsaniaList();
                    UserDataDorsaniaEntity data = userDataDorsaniaEntityList.get(userDataDorsaniaEntityList.size() - 1);
                    entity.setBeforeStatus(entity.getStatus());
                    entity.setCode(data.getCode());
                }
            }
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isNoMore() {
        return isNoMore;
    }
}
