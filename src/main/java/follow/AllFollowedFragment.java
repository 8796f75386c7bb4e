/*
 * Shows the user's followed games and forums in a list whose pinned entries can be dragged into a
 * new order and saved. Each emission of the view model's followed list fills the adapter and also
 * snapshots its pinned items into topItems, and hasUnsavedChanges compares that snapshot with the
 * adapter's current pinned order. When the adapter is collapsed and that order differs, the right
 * button saves through the view model, while the back button and system back open a save dialog;
 * the view model's operation result then shows a toast and finishes with a result.
 * MyItemDecoration paints a sticky header over the list, and MyItemTouchCallback swaps pinned
 * items during a drag. onViewInflated must set the binding before onFirstVisible wires up the
 * list, observers and click listeners.
 */
package follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import follow.adapter.AllFollowedAdapter;
import app.fragment.tabs.LazyFragment;
import app.event.EventObserver;
import feed.items.AllFollowedItem;
import feed.items.AllFollowedNormalItem;
import feed.items.AllFollowedSpacerItem;
import backpress.BackPressHandler;
import app.analytics.GameRouter;
import com.fenvifen.utils.toast.ToastHelper;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import forum.follow.AllFollowedViewModel;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentAllFollowedBinding;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.forum.detail.ForumDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.core.view.ViewGroupKt;

import org.jetbrains.annotations.NotNull;

public final class AllFollowedFragment extends LazyFragment implements BackPressHandler {
    @NotNull
    public static final String KEY_HAS_READ_ID = "key_has_read_id";
    @NotNull
    public static final Companion INSTANCE = new Companion(null);
    /**
     * Assigned in onViewInflated; every later read throws an uninitialized-property exception if
     * that has not happened yet.
     */
    public FragmentAllFollowedBinding binding;
    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AllFollowedViewModel.class), () -> getViewModelStore(), (Function0) null);
    @NotNull
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback());
    // Pinned items as last loaded, used to detect unsaved reordering
    @NotNull
    public List<AllFollowedNormalItem> topItems = CollectionsKt.emptyList();
    /**
     * Built on first use without synchronization. It receives the view model and a callback that
     * the adapter invokes to begin dragging a row, because long-press dragging is turned off in
     * MyItemTouchCallback.
     */
    @NotNull
    public final Lazy followAdapter$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new AllFollowedAdapter(getViewModel(), viewHolder -> {
        startDrag(viewHolder);
        return Unit.INSTANCE;
    }));
    @NotNull
    public final Lazy textPaint$delegate = LazyKt.lazy(() -> {
        Paint paint = new Paint();
        Context context = requireContext();
        paint.setColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
        paint.setTextSize(ExtensionsKt.dpToPxFloat(14.0F));
        return paint;
    });
    @NotNull
    public final Lazy backgroundPaint$delegate = LazyKt.lazy(() -> {
        Paint paint = new Paint();
        Context context = requireContext();
        paint.setColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
        return paint;
    });

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AllFollowedFragment() {
    }

    /**
     * Bridges a LiveData emission to a Kotlin function, passing the value through unchanged.
     */
    public static final void onItemsLoaded(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Handles the right-hand header button.
     */
    public static final void onRightButtonClick(AllFollowedFragment allFollowedFragment, View view) {
        // It toggles the mode unless the adapter is collapsed and the pinned order has changed. In
        // that case it saves instead, and the operationResult observer later shows a toast and
        // finishes the screen.
        if (!allFollowedFragment.getFollowAdapter().getCollapsed() || !allFollowedFragment.hasUnsavedChanges()) {
            allFollowedFragment.getFollowAdapter().toggleCollapse();
            FragmentAllFollowedBinding fragmentAllFollowedBinding = null;
            if (allFollowedFragment.getFollowAdapter().getCollapsed()) {
                FragmentAllFollowedBinding fragmentAllFollowedBinding2 = allFollowedFragment.binding;
                if (fragmentAllFollowedBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentAllFollowedBinding2 = null;
                }
                fragmentAllFollowedBinding2.tvRight.setText("保存");
            } else {
                FragmentAllFollowedBinding fragmentAllFollowedBinding3 = allFollowedFragment.binding;
                if (fragmentAllFollowedBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    fragmentAllFollowedBinding3 = null;
                }
                fragmentAllFollowedBinding3.tvRight.setText("完成");
            }
            FragmentAllFollowedBinding fragmentAllFollowedBinding4 = allFollowedFragment.binding;
            if (fragmentAllFollowedBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentAllFollowedBinding = fragmentAllFollowedBinding4;
            }
            // This assignment runs last and decides the visible label: R.string.finish when
            // collapsed, otherwise R.string.manager.
            fragmentAllFollowedBinding.tvRight.setText(allFollowedFragment.getFollowAdapter().getCollapsed() ? R.string.finish : R.string.manager);
            return;
        }
        // buildTopRequests turns the adapter's current pinned order into the save request.
        allFollowedFragment.getViewModel().setTopItems(allFollowedFragment.getFollowAdapter().buildTopRequests());
    }

    /**
     * Back arrow handler, using the same rule as onBackPressed: it finishes directly unless the
     * adapter is collapsed with a changed pinned order, and then it asks through showSaveDialog.
     */
    public static final void onBackClick(AllFollowedFragment allFollowedFragment, View view) {
        if (!allFollowedFragment.getFollowAdapter().getCollapsed() || !allFollowedFragment.hasUnsavedChanges()) {
            finishWithResult$default(allFollowedFragment, false, 1, (Object) null);
        } else {
            allFollowedFragment.showSaveDialog();
        }
    }

    /**
     * Routes a clicked entry by kind. Games open through GameRouter with the game id, and any
     * other entry opens the forum detail screen with the forum id and an empty string. It returns
     * Unit so it can serve as a Function1.
     */
    public static final Unit openFollowDetail(AllFollowedFragment allFollowedFragment, FollowUserEntity followUserEntity) {
        if (followUserEntity.isGame()) {
            Context requireContext = allFollowedFragment.requireContext();
            GameRouter.openGameDetail(requireContext, followUserEntity.getGame().getId());
        } else {
            ForumDetailActivity.Companion companion = ForumDetailActivity.Companion;
            Context requireContext2 = allFollowedFragment.requireContext();
            allFollowedFragment.startActivity(companion.createIntent(requireContext2, followUserEntity.getForum().getId(), ""));
        }
        return Unit.INSTANCE;
    }

    /**
     * Default-argument bridge. Bit 1 of mask means saved was omitted and becomes false, so every
     * caller in this class that passes mask 1 finishes as unsaved.
     */
    public static void finishWithResult$default(AllFollowedFragment allFollowedFragment, boolean saved, int mask, Object marker) {
        if ((mask & 1) != 0) {
            saved = false;
        }
        allFollowedFragment.finishWithResult(saved);
    }

    /**
     * Sets a result before finishing only when there are followed user ids or a save happened. For
     * example, saved=false with ids [a, b] returns RESULT_OK carrying [a, b]; saved=true returns
     * RESULT_OK with an empty intent; saved=false with no ids sets no result at all.
     */
    public final void finishWithResult(boolean saved) {
        if (!getViewModel().getFollowedUserIds().isEmpty() || saved) {
            Intent intent = new Intent();
            if (!saved) {
                intent.putStringArrayListExtra(KEY_HAS_READ_ID, com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(CollectionsKt.toList(getViewModel().getFollowedUserIds())));
            }
            Activity activity = getActivity();
            if (activity != null) {
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, intent);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final Paint getBackgroundPaint() {
        return (Paint) this.backgroundPaint$delegate.getValue();
    }

    public final AllFollowedAdapter getFollowAdapter() {
        return (AllFollowedAdapter) this.followAdapter$delegate.getValue();
    }

    public final Paint getTextPaint() {
        return (Paint) this.textPaint$delegate.getValue();
    }

    public final AllFollowedViewModel getViewModel() {
        return (AllFollowedViewModel) this.viewModel$delegate.getValue();
    }

    // Compares the pinned items as loaded with the pinned items now in the list
    public final boolean hasUnsavedChanges() {
        List<AllFollowedNormalItem> loadedTopItems = topItems;
        Collection<AllFollowedNormalItem> pinnedItems = new ArrayList<>();
        // Every element of getFollowedItems is cast to AllFollowedNormalItem, so that list must
        // hold only normal items. Filtering keeps the list order, so a pure reorder also counts as
        // a change.
        for (Object item : getFollowAdapter().getFollowedItems()) {
            if (((AllFollowedNormalItem) item).isPinned()) {
                pinnedItems.add((AllFollowedNormalItem) item);
            }
        }
        // List equality compares the elements in order. With loaded [A, B] and current [B, A] this
        // returns true, and two empty lists count as unchanged.
        return !Intrinsics.areEqual(loadedTopItems, pinnedItems);
    }

    /**
     * Asks whether to save before leaving.
     */
    public final void showSaveDialog() {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = requireContext();
        String title = getString(R.string.archive_dialog_title);
        String content = getString(R.string.whether_to_save_changes);
        String cancelText = getString(R.string.dialog_nickname_cancel);
        String confirmText = getString(R.string.servers_subscribed_game_unsubscribe_dialog_confirm);
        DialogHelper.DialogConfig config = new DialogHelper.DialogConfig("", false, true, true);
        // The first callback saves the adapter's pinned order, which finishes the screen through
        // the operationResult observer. The second finishes at once without saving.
        dialogHelper.buildAlertDialog(context, title, content, confirmText, cancelText, () -> {
            getViewModel().setTopItems(getFollowAdapter().buildTopRequests());
            return Unit.INSTANCE;
        }, () -> {
            finishWithResult$default(this, false, 1, null);
            return Unit.INSTANCE;
        }, null, null, config, null, false, "", "");
    }

    @Override
    public int getRealLayoutId2() {
        return R.layout.fragment_all_followed;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the host never handles back itself. The fragment either finishes
        // the activity or shows the save dialog.
        if (!getFollowAdapter().getCollapsed() || !hasUnsavedChanges()) {
            finishWithResult$default(this, false, 1, null);
            return true;
        }
        showSaveDialog();
        return true;
    }

    /**
     * Theme switch handler.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // The header paints are recolored in place, and because MyItemDecoration holds the same
        // Paint objects, its next draw uses the new colors.
        getTextPaint().setColor(ExtensionsKt.getColorWithContext(R.color.text_primary, requireContext()));
        getBackgroundPaint().setColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext()));
        FragmentAllFollowedBinding fragmentAllFollowedBinding = this.binding;
        if (fragmentAllFollowedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAllFollowedBinding = null;
        }
        RecyclerView recyclerView = fragmentAllFollowedBinding.rvFollowed;
        // Recycled view holders were inflated with the old theme colors, so the pool is emptied to
        // force fresh holders.
        com.gh.gamecenter.common.utils.ExtensionsKt.clearRecyclerPool(recyclerView);
        FragmentAllFollowedBinding fragmentAllFollowedBinding2 = this.binding;
        if (fragmentAllFollowedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAllFollowedBinding2 = null;
        }
        fragmentAllFollowedBinding2.rvFollowed.getRecycledViewPool().clear();
        AllFollowedAdapter followAdapter = getFollowAdapter();
        // Rebinds every row so the visible holders also pick up the new colors.
        followAdapter.notifyItemRangeChanged(0, followAdapter.getItemCount());
    }

    @Override
    public void onViewInflated(@NotNull View view) {
        FragmentAllFollowedBinding bind = FragmentAllFollowedBinding.bind(view);
        this.binding = bind;
    }

    /**
     * Draws a sticky header over the top of the list. While any pinned or spacer row is visible it
     * shows the pinned count, and otherwise it shows "我的关注".
     */
    public static final class MyItemDecoration extends RecyclerView.ItemDecoration {
        public static final float DEFAULT_HEADER_HEIGHT = 50.0f;
        @NotNull
        public static final Companion INSTANCE = new Companion((DefaultConstructorMarker) null);
        @NotNull
        public final Context context;
        /**
         * Header height in pixels, computed once from 50dp on first use.
         */
        @NotNull
        public final Lazy headerHeight$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, MyItemDecoration::headerHeightInPixels);
        @NotNull
        public final Paint overPaint;
        @NotNull
        public final Paint paint;
        /**
         * Screen width in pixels from the context's display metrics, read once on first use and
         * then reused for every header rectangle.
         */
        @NotNull
        public final Lazy screenWidth$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> MyItemDecoration.this.context.getResources().getDisplayMetrics().widthPixels);

        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        public MyItemDecoration(@NotNull Context context, @NotNull Paint paint, @NotNull Paint overPaint) {
            this.context = context;
            this.paint = paint;
            this.overPaint = overPaint;
        }

        public static final int headerHeightInPixels() {
            return ExtensionsKt.dpToPxFloat(50.0f);
        }

        public final int getHeaderHeight() {
            return ((Number) this.headerHeight$delegate.getValue()).intValue();
        }

        public final int getScreenWidth() {
            return ((Number) this.screenWidth$delegate.getValue()).intValue();
        }

        public final void drawHeaderText(String text, Canvas canvas, int bottom) {
            Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
            canvas.drawText(text, 0, text.length(), (float) ExtensionsKt.dpToPxFloat(16.0f), (((float) bottom) - ((float) ExtensionsKt.dpToPxFloat(25.0f))) + ((((Math.abs(fontMetrics.descent) + Math.abs(fontMetrics.ascent)) + Math.abs(fontMetrics.leading)) / 2.0f) - Math.abs(fontMetrics.descent)), this.paint);
        }

        /**
         * Only draws while the list's adapter is an AllFollowedAdapter.
         */
        @Override
        public void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof AllFollowedAdapter) {
                Iterator<View> childIterator = ViewGroupKt.getChildren(recyclerView).iterator();
                // Last visible child that belongs to the pinned section
                Object lastPinnedChild = null;
                while (childIterator.hasNext()) {
                    Object next = childIterator.next();
                    // Children being removed report -1 (RecyclerView.NO_POSITION); they are
                    // treated as having no item and are ignored.
                    int position = recyclerView.getChildAdapterPosition((View) next);
                    AllFollowedItem allFollowedItem;
                    if (position != -1) {
                        allFollowedItem = ((AllFollowedAdapter) adapter).getItem(position);
                    } else {
                        allFollowedItem = null;
                    }
                    // Spacer rows count as part of the pinned section. Because children are
                    // scanned in order, the variable ends on the lowest such visible child.
                    if ((allFollowedItem instanceof AllFollowedNormalItem && ((AllFollowedNormalItem) allFollowedItem).isPinned()) || allFollowedItem instanceof AllFollowedSpacerItem) {
                        lastPinnedChild = next;
                    }
                }
                View view = (View) lastPinnedChild;
                if (view != null) {
                    // The header is clamped to that child's bottom edge, so it slides up as the
                    // pinned section scrolls away. If the header is 150px and the child's bottom
                    // is 90, it is drawn from 0 to 90 with its text shifted up to match.
                    int bottom = view.getBottom() >= getHeaderHeight() ? getHeaderHeight() : view.getBottom();
                    canvas.drawRect(new Rect(0, 0, getScreenWidth(), bottom), this.overPaint);
                    AllFollowedAdapter allFollowedAdapter = (AllFollowedAdapter) adapter;
                    // Shows the pinned count against all followed entries; 3 pinned of 5 gives "置顶(3/5)".
                    drawHeaderText("置顶(" + allFollowedAdapter.getTopCount() + "/" + allFollowedAdapter.getTotal() + ")", canvas, bottom);
                    return;
                }
                // No pinned or spacer row is visible, so the header is drawn at its full height
                // with the generic title.
                canvas.drawRect(new Rect(0, 0, getScreenWidth(), getHeaderHeight()), this.overPaint);
                drawHeaderText("我的关注", canvas, getHeaderHeight());
            }
        }
    }

    /**
     * Drag-only touch handling for pinned rows.
     */
    public static final class MyItemTouchCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
            // Drag flags 3 are UP | DOWN and swipe flags are 0, so rows can be dragged vertically
            // but never swiped.
            return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts only when the adapter calls startDrag through its callback.
            return false;
        }

        @Override
        public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
            AllFollowedAdapter allFollowedAdapter = null;
            Object adapter = recyclerView.getAdapter();
            if (adapter instanceof AllFollowedAdapter) {
                allFollowedAdapter = (AllFollowedAdapter) adapter;
            }
            if (allFollowedAdapter == null) {
                return false;
            }
            AllFollowedItem draggedItem = allFollowedAdapter.getItem(viewHolder.getAdapterPosition());
            if (!(draggedItem instanceof AllFollowedNormalItem) || !((AllFollowedNormalItem) draggedItem).isPinned()) {
                return false;
            }
            AllFollowedItem targetItem = allFollowedAdapter.getItem(target.getAdapterPosition());
            if (!(targetItem instanceof AllFollowedNormalItem) || !((AllFollowedNormalItem) targetItem).isPinned()) {
                return false;
            }
            // Adapter positions can point at spacer items, so indices are found in a copy of the
            // followed list by matching follow-user ids, and the reordered copy is handed to
            // setData.
            List items = new ArrayList(allFollowedAdapter.getFollowedItems());
            Iterator fromIterator = items.iterator();
            boolean found = false;
            int fromIndex = 0;
            // Linear search for the dragged item's index, which is left at -1 when no id matches.
            while (true) {
                if (!fromIterator.hasNext()) {
                    fromIndex = -1;
                    break;
                } else if (Intrinsics.areEqual(((AllFollowedNormalItem) fromIterator.next()).getFollowUser().getId(), ((AllFollowedNormalItem) draggedItem).getFollowUser().getId())) {
                    break;
                } else {
                    fromIndex++;
                }
            }
            // Same search for the target item, where found marks a match.
            Iterator toIterator = items.iterator();
            int toIndex = 0;
            while (true) {
                if (!toIterator.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(((AllFollowedNormalItem) toIterator.next()).getFollowUser().getId(), ((AllFollowedNormalItem) targetItem).getFollowUser().getId())) {
                    found = true;
                    break;
                } else {
                    toIndex++;
                }
            }
            if (!found) {
                toIndex = -1;
            }
            // Each onMove call swaps only the two rows involved, so a long drag moves an item one
            // neighbor at a time.
            Collections.swap(items, fromIndex, toIndex);
            allFollowedAdapter.setData(items);
            // Returning true tells ItemTouchHelper that the move was applied.
            return true;
        }

        @Override
        public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

    /**
     * Invoked from the adapter's drag handle callback.
     */
    public final void startDrag(RecyclerView.ViewHolder viewHolder) {
        this.itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        FragmentAllFollowedBinding fragmentAllFollowedBinding = this.binding;
        FragmentAllFollowedBinding fragmentAllFollowedBinding2 = null;
        if (fragmentAllFollowedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAllFollowedBinding = null;
        }
        RecyclerView recyclerView = fragmentAllFollowedBinding.rvFollowed;
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        FragmentAllFollowedBinding fragmentAllFollowedBinding3 = this.binding;
        if (fragmentAllFollowedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAllFollowedBinding3 = null;
        }
        fragmentAllFollowedBinding3.rvFollowed.setAdapter(getFollowAdapter());
        FragmentAllFollowedBinding fragmentAllFollowedBinding4 = this.binding;
        if (fragmentAllFollowedBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAllFollowedBinding4 = null;
        }
        RecyclerView recyclerView2 = fragmentAllFollowedBinding4.rvFollowed;
        Context requireContext2 = requireContext();
        // The decoration receives this fragment's lazy paints rather than copies, which is what
        // lets onNightModeChanged recolor the header.
        recyclerView2.addItemDecoration(new MyItemDecoration(requireContext2, getTextPaint(), getBackgroundPaint()));
        ItemTouchHelper itemTouchHelper = this.itemTouchHelper;
        FragmentAllFollowedBinding fragmentAllFollowedBinding5 = this.binding;
        if (fragmentAllFollowedBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAllFollowedBinding5 = null;
        }
        itemTouchHelper.attachToRecyclerView(fragmentAllFollowedBinding5.rvFollowed);
        AllFollowedViewModel viewModel = getViewModel();
        LiveData itemsLiveData = viewModel.getFollowedList();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Runs on each followed-list emission and records its pinned items as the new saved
        // baseline.
        final Function1<List<AllFollowedNormalItem>, Unit> onItemsChanged = list -> {
            ArrayList<AllFollowedNormalItem> topList = new ArrayList<>();
            Iterator<AllFollowedNormalItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                AllFollowedNormalItem item = iterator.next();
                if (item.isPinned()) {
                    topList.add(item);
                }
            }
            // The baseline is replaced before the adapter gets the list, so right after a load
            // hasUnsavedChanges is false until the user reorders.
            topItems = topList;
            getFollowAdapter().setData(list);
            return Unit.INSTANCE;
        };
        // Observing with the view lifecycle owner stops updates once the fragment's view is
        // destroyed.
        itemsLiveData.observe(viewLifecycleOwner, obj -> onItemsLoaded(onItemsChanged, obj));
        LiveData saveSuccessLiveData = viewModel.getOperationResult();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // A successful save shows a toast and finishes with saved=true, which returns RESULT_OK
        // without the id list.
        Function1<Unit, Unit> onSaved = it -> {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            Context context = requireContext();
            String string = getString(R.string.save_successfully);
            toastHelper.showToast(context, string, -1, 0);
            finishWithResult(true);
            return Unit.INSTANCE;
        };
        // The operation result is wrapped in an EventObserver before onSaved runs.
        saveSuccessLiveData.observe(viewLifecycleOwner2, new EventObserver<>(onSaved));
        LiveData itemClickLiveData = viewModel.getFollowUserResult();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Function1<FollowUserEntity, Unit> onItemClick = entity -> openFollowDetail(AllFollowedFragment.this, entity);
        // Row clicks reach this screen through the view model's followUserResult, not through a
        // listener on the adapter.
        itemClickLiveData.observe(viewLifecycleOwner3, new EventObserver<>(onItemClick));
        // Asks the view model to load the list, whose result arrives through the followed-list
        // observer above.
        viewModel.refresh();
        FragmentAllFollowedBinding fragmentAllFollowedBinding6 = this.binding;
        if (fragmentAllFollowedBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentAllFollowedBinding6 = null;
        }
        // The right button either toggles the adapter's mode or saves; see onRightButtonClick.
        fragmentAllFollowedBinding6.tvRight.setOnClickListener(view -> onRightButtonClick(this, view));
        FragmentAllFollowedBinding fragmentAllFollowedBinding7 = this.binding;
        if (fragmentAllFollowedBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentAllFollowedBinding2 = fragmentAllFollowedBinding7;
        }
        // The back arrow follows the same save-or-finish rule as system back.
        fragmentAllFollowedBinding2.ivBack.setOnClickListener(view -> onBackClick(this, view));
    }
}
