/*
 * List screen of game collections for one of three sources: browsing history, the user's collect
 * list, or a user's page. onCreate reads the user id, the source type and an insert flag from the
 * arguments before the base setup runs. These three values go into the view model factory. The
 * type and the insert flag also choose the background color and one option of the padding
 * decoration. After the view is created, the fragment observes the view model's deleted and
 * submitted events. A deletion removes the item from the adapter's list and updates the view. A
 * submission reloads the list and sends a tracking event labelled by source. A reuse event for a
 * newly created collection also reloads.
 */
package collection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.collection.GamesCollectionAdapter;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.feature.entity.Count;

import com.gh.common.exposure.ExposureListener;

import history.ManageOption;
import history.ManageOptionListener;

import java.util.Collection;
import java.util.List;

import json.JsonBuilder;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.LoadType;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import app.ui.widget.PaddingItemDecoration;

public final class GamesCollectionFragment extends BaseListFragment<GamesCollectionEntity, GamesCollectionViewModel> implements ManageOptionListener {
    /**
     * Possible values of type; only TYPE_USER changes empty and failed handling, the decoration
     * flag and the background color.
     */
    @NotNull
    public static final String TYPE_HISTORY = "history";
    @NotNull
    public static final String TYPE_COLLECT = "collect";
    @NotNull
    public static final String TYPE_USER = "user";
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * When true, the user source is styled like the other sources: background color and the
     * decoration flag follow the non-user path.
     */
    public boolean insertGameCollection;
    @Nullable
    public GamesCollectionAdapter adapter;
    /**
     * Empty when the argument is absent; handed to the view model factory.
     */
    @NotNull
    public String userId = "";
    @NotNull
    public String type = "";

    @Override
    public void showEmpty() {
        super.showEmpty();
        // On the user source the list is made visible again after the base empty handling.
        if (TYPE_USER.equals(type)) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailed() {
        super.showFailed();
        // On the user source the list stays shown and the failure layout gets the background
        // color.
        if (TYPE_USER.equals(type)) {
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayout reuseNoConn = failedLayout;
            if (reuseNoConn != null) {
                reuseNoConn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_background));
            }
        }
    }

    @Override
    @NotNull
    public PaddingItemDecoration createItemDecoration() {
        // Example: type user with insertGameCollection false turns the second flag on; insert mode
        // or any other type leaves it off.
        PaddingItemDecoration decoration;
        // mask 221: every argument except the second and the sixth keeps its default value
        decoration = new PaddingItemDecoration(false, !insertGameCollection && TYPE_USER.equals(type), false, false, 0, ExtensionsKt.dpToPx(16.0F), 0, 0, 221, null);
        return decoration;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        RecyclerView listRv = recyclerView;
        if (listRv != null) {
            // Same condition as in onCreate, so the color picked after a mode switch matches the
            // one set at creation.
            if (!insertGameCollection && TYPE_USER.equals(type)) {
                Context context = requireContext();
                listRv.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_surface, context));
            } else {
                Context context = requireContext();
                listRv.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_background, context));
            }
            // The decoration is rebuilt only when one is attached, so its colors follow the new
            // mode.
            if (listRv.getItemDecorationCount() > 0) {
                listRv.removeItemDecorationAt(0);
                listRv.addItemDecoration(createItemDecoration());
            }
        }
    }

    @Override
    @NotNull
    public GamesCollectionAdapter getAdapter() {
        // Created once, from the base viewModel field, which must already be set before the first
        // call.
        GamesCollectionAdapter currentAdapter = adapter;
        if (currentAdapter == null) {
            Context context = requireContext();
            GamesCollectionViewModel viewModel = (GamesCollectionViewModel) this.viewModel;
            currentAdapter = new GamesCollectionAdapter(context, viewModel);
            adapter = currentAdapter;
        }
        return currentAdapter;
    }

    @Override
    @NotNull
    public GamesCollectionViewModel createViewModel() {
        // The factory is used only when the provider holds no stored instance, so later changes to
        // userId, type or the insert flag do not reach an existing model.
        return ViewModelProviders.of(this, new GamesCollectionViewModel.ViewModelFactory(userId, type, insertGameCollection)).get(GamesCollectionViewModel.class);
    }

    @Nullable
    public GamesCollectionAdapter getCurrentAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Each value falls back to an empty string or false when the bundle or the key is missing.
        Bundle arguments = getArguments();
        String userIdArgument = arguments != null ? arguments.getString("user_id", "") : null;
        userId = userIdArgument == null ? "" : userIdArgument;
        Bundle typeArguments = getArguments();
        String typeArgument = typeArguments != null ? typeArguments.getString("type", "") : null;
        type = typeArgument != null ? typeArgument : "";
        Bundle insertArguments = getArguments();
        insertGameCollection = insertArguments != null ? insertArguments.getBoolean("insert_game_collection", false) : false;
        super.onCreate(bundle);
        ViewGroup listView = recyclerView;
        if (listView != null) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (!insertGameCollection && TYPE_USER.equals(type)) {
                Context context = requireContext();
                listView.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_surface, context));
            } else {
                Context context = requireContext();
                listView.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_background, context));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse changed) {
        // Only the reuse event for a created game collection triggers a reload; other reuse events
        // are ignored.
        if ("createGameCollectionSuccess".equals(changed.getType())) {
            viewModel.loadData(LoadType.REFRESH);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        LiveData deleteLiveData = ((GamesCollectionViewModel) viewModel).getDeletedLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        deleteLiveData.observe(viewLifecycleOwner, o -> {
            GamesCollectionEntity entity = (GamesCollectionEntity) o;
            GamesCollectionAdapter adapterForIndex = adapter;
            List list;
            int indexOf;
            // The index is found with equals in the adapter list; it is -1 when the adapter or its
            // list is missing or the entity is absent.
            if (adapterForIndex != null && (list = adapterForIndex.getEntityList()) != null) {
                indexOf = list.indexOf(entity);
            } else {
                indexOf = -1;
            }
            GamesCollectionAdapter adapterForRemove = adapter;
            if (adapterForRemove != null) {
                List entityList = adapterForRemove.getEntityList();
                // Removal is by index and in place; a missing entity leaves the list unchanged.
                if (entityList != null && indexOf >= 0) {
                    entityList.remove(indexOf);
                }
            }
            GamesCollectionAdapter adapterForCheck = adapter;
            Collection collection;
            // A list left empty shows the empty state instead of animating a removal; for example,
            // deleting the only item shows empty.
            boolean isEmpty = adapterForCheck != null && (collection = adapterForCheck.getEntityList()) != null && collection.isEmpty();
            if (isEmpty) {
                showEmpty();
            } else {
                GamesCollectionAdapter adapterToNotify = adapter;
                if (adapterToNotify != null && indexOf >= 0) {
                    adapterToNotify.notifyItemRemoved(indexOf);
                }
            }
            // The toast is shown for every delete event, even when the item was not found in the
            // list.
            showToast("\u5220\u9664\u6210\u529f");
        });
        LiveData contributeLiveData = ((GamesCollectionViewModel) viewModel).getSubmittedLiveData();
        LifecycleOwner contributeLifecycleOwner = getViewLifecycleOwner();
        contributeLiveData.observe(contributeLifecycleOwner, o -> {
            GamesCollectionEntity entity = (GamesCollectionEntity) o;
            // A submission reloads the whole list before the tracking event is sent.
            viewModel.loadData(LoadType.REFRESH);
            String currentType = type;
            // The source label is chosen by type; an unknown type sends an empty string.
            String path;
            if (currentType.equals(TYPE_COLLECT)) {
                path = "\u6211\u7684\u6536\u85cf";
            } else if (currentType.equals(TYPE_HISTORY)) {
                path = "\u6d4f\u89c8\u8bb0\u5f55";
            } else if (currentType.equals(TYPE_USER)) {
                path = "\u4e2a\u4eba\u4e3b\u9875";
            } else {
                path = "";
            }
            SensorsBridge.trackEvent("GameCollectContributeSuccess", JsonBuilder.json(builder -> {
                builder.put("source_entrance", path);
                Count count = entity.getCount();
                // game_num is null when the entity carries no count.
                builder.put("game_num", count != null ? Integer.valueOf(count.getGame()) : null);
                builder.put("game_collect_title", entity.getTitle());
                builder.put("game_collect_id", entity.getId());
                return Unit.INSTANCE;
            }));
        });
        // Exposure tracking listens to scrolling; getAdapter creates the adapter here if it is not
        // built yet.
        recyclerView.addOnScrollListener(new ExposureListener(this, getAdapter()));
    }

    @Override
    public void onOptionChanged(@NotNull ManageOption option) {
        // The option becomes the adapter's option mode; an option that arrives before the adapter
        // exists is dropped.
        GamesCollectionAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            currentAdapter.setOptionMode(option);
        }
    }

    public boolean isRefreshEnabled() {
        // True for every source type.
        return true;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
