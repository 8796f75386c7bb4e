/*
 * Shows the user's followed entries in a RecyclerView that can switch into an edit mode where
 * pinned entries are reordered by dragging. The view model's list LiveData fills the adapter and
 * also snapshots the pinned items, and hasUnsavedChanges compares that snapshot with the adapter's
 * current pinned items to decide whether the system back press, the back button or the edit button
 * should offer a save. A save success event closes the activity through finishWithResult, which
 * can return the read ids gathered by the view model. MyItemDecoration paints a sticky header over
 * the list, and MyItemTouchCallback limits dragging to swaps between pinned items.
 */
package com.gh.gamecenter.forum.home.follow.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import b40.LazyThreadSafetyMode;
import kotlin.Unit;

import b50.Reflection;

import com.gh.gamecenter.common.base.fragment.LazyFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentAllFollowedBinding;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.forum.detail.ForumDetailActivity;
import com.gh.gamecenter.forum.home.follow.adapter.AllFollowedAdapter;
import com.gh.gamecenter.forum.home.follow.viewmodel.AllFollowedViewModel;
import com.gh.gamecenter.livedata.EventObserver;

import org.jetbrains.annotations.NotNull;

import e40.e0_2;
import e40.w_2;

import app.analytics.GameRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ub.BaseItem;
import ub.FollowItem;
import ub.FollowLabel;

import vs.BackPressHandler;

import com.fenvifen.utils.toast.ToastHelper;

import app.analytics.DialogHelper;

/**
 * onBackPressed returns true on every path, so the fragment consumes each back press and decides
 * itself whether to show the save dialog or close the activity.
 */
public final class AllFollowedFragment extends LazyFragment implements BackPressHandler {
    @NotNull
    public static final java.lang.String HAS_READ_ID_KEY = "key_has_read_id";
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onViewInflated; onFragmentVisible and onFragmentFirstVisible read it, so they
     * rely on inflation having happened first.
     */
    public FragmentAllFollowedBinding binding;
    @NotNull
    public final Lazy<AllFollowedViewModel> viewModel$delegate;
    @NotNull
    public final ItemTouchHelper itemTouchHelper;
    /**
     * Pinned items as last delivered by the view model, kept as the baseline that
     * hasUnsavedChanges compares against.
     */
    @NotNull
    public List<FollowItem> followedList;
    /**
     * Both paints call requireContext inside their initializer, so the first access must come
     * while the fragment is attached; here that is onFragmentFirstVisible.
     */
    @NotNull
    public final Lazy<Paint> textPaint$delegate;
    @NotNull
    public final Lazy<Paint> backgroundPaint$delegate;
    @NotNull
    public final Lazy<AllFollowedAdapter> adapter$delegate;
    
    public AllFollowedFragment() {
        super();
        Function0<Fragment> ownerProducer = () -> this;
        // The owner producer returns this fragment, so the view model lives in the fragment's own
        // ViewModelStore rather than the activity's.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.d(AllFollowedViewModel.class),
                () -> ownerProducer.invoke().getViewModelStore(), null);
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback());
        followedList = w_2.H();
        textPaint$delegate = LazyKt.lazy(() -> {
            Paint paint = new Paint();
            Context context = requireContext();
            paint.setColor(ExtensionsKt.toColor(2131100636, context));
            paint.setTextSize(ExtensionsKt.dpToPx(14.0F));
            return paint;
        });
        backgroundPaint$delegate = LazyKt.lazy(() -> {
            Paint paint = new Paint();
            Context context = requireContext();
            paint.setColor(ExtensionsKt.toColor(2131100687, context));
            return paint;
        });
        // The adapter gets a callback that starts a drag for a given holder; since long-press drag
        // is disabled in MyItemTouchCallback, this callback is the only way a drag begins.
        adapter$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new AllFollowedAdapter(getViewModel(), holder -> {
            startDrag(holder);
            return Unit.INSTANCE;
        }));
    }
    
    public final AllFollowedViewModel getViewModel() {
        return viewModel$delegate.getValue();
    }
    
    public final Paint getTextPaint() {
        return textPaint$delegate.getValue();
    }
    
    public final Paint getBackgroundPaint() {
        return backgroundPaint$delegate.getValue();
    }
    
    public final AllFollowedAdapter getAdapter() {
        return adapter$delegate.getValue();
    }
    
    @java.lang.Override()
    public void onViewInflated(@NotNull
    android.view.View view) {
        binding = FragmentAllFollowedBinding.bind(view);
    }
    
    @java.lang.Override()
    public int getRealLayoutId() {
        return com.gh.gamecenter.R.layout.fragment_all_followed;
    }
    
    @java.lang.Override()
    public boolean onBackPressed() {
        if (getAdapter().isEditMode() && hasUnsavedChanges()) {
            showSaveDialog();
            return true;
        }
        finishWithResult(false);
        return true;
    }
    
    @java.lang.Override()
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Re-read the colors so the header follows the current theme
        Paint textPaint = getTextPaint();
        Context context = requireContext();
        textPaint.setColor(ExtensionsKt.toColor(2131100636, context));
        Paint backgroundPaint = getBackgroundPaint();
        Context context1 = requireContext();
        backgroundPaint.setColor(ExtensionsKt.toColor(2131100687, context1));
        // Clearing the recycled pool keeps pooled views from being reused, so new ones are
        // created, and the range notification rebinds every current item with the updated colors.
        ExtensionsKt.refreshRecyclerView(binding.rvFollowed);
        binding.rvFollowed.getRecycledViewPool().clear();
        getAdapter().notifyItemRangeChanged(0, getAdapter().getItemCount());
    }
    
    @java.lang.Override()
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        binding.rvFollowed.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvFollowed.setAdapter(getAdapter());
        // The decoration holds the fragment's own Paint instances, so the color updates in
        // onFragmentVisible reach the header without adding the decoration again.
        binding.rvFollowed.addItemDecoration(new MyItemDecoration(requireContext(), getTextPaint(), getBackgroundPaint()));
        // Attaching the helper is what lets startDrag work; the adapter's drag callback is only
        // usable after this point.
        itemTouchHelper.attachToRecyclerView(binding.rvFollowed);
        AllFollowedViewModel viewModel = getViewModel();
        viewModel.getFollowedListLiveData().observe(getViewLifecycleOwner(), list -> {
            // Remember the pinned items as loaded, to detect unsaved changes later
            List<FollowItem> topItems = new ArrayList<>();
            Iterator<FollowItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                FollowItem item = iterator.next();
                if (item.isTop()) {
                    topItems.add(item);
                }
            }
            // The baseline is replaced on each delivery, so after a reload the loaded order
            // becomes the unchanged state again.
            followedList = topItems;
            getAdapter().setDataList(list);
        });
        // After a successful save, a toast is shown and the activity closes with isForceExit true,
        // so the result intent carries no read ids.
        viewModel.getSaveSuccessEvent().observe(getViewLifecycleOwner(), new EventObserver<Unit>(it -> {
            Context context = requireContext();
            String text = getString(com.gh.gamecenter.R.string.save_successfully);
            ToastHelper.showToast(ToastHelper.INSTANCE, context, text, 0, 0, 12, null);
            finishWithResult(true);
            return Unit.INSTANCE;
        }));
        viewModel.getItemClickEvent().observe(getViewLifecycleOwner(), new EventObserver<FollowUserEntity>(it -> {
            // User entries open the user's home page; any other entry is treated as a forum and
            // opens its detail screen.
            if (it.isUser()) {
                Context context = requireContext();
                GameRouter.openUserHome(context, it.getUser().getId());
            } else {
                Context context = requireContext();
                startActivity(ForumDetailActivity.Companion.getIntent(context, it.getForum().getId(), ""));
            }
            return Unit.INSTANCE;
        }));
        // Loading starts only once, because onFragmentFirstVisible runs on the first visibility
        // and the observers above are already registered to receive the result.
        viewModel.loadFollowedList();
        binding.editBtn.setOnClickListener(view -> onEditButtonClick());
        // Same decision as onBackPressed, so the on-screen back button and the system back press
        // behave alike.
        binding.backBtn.setOnClickListener(view -> {
            if (getAdapter().isEditMode() && hasUnsavedChanges()) {
                showSaveDialog();
            } else {
                finishWithResult(false);
            }
        });
    }
    
    /**
     * Outside edit mode a click enters it; in edit mode with changes it saves the adapter's sorted
     * items and leaves closing to the save success event; in edit mode without changes it just
     * leaves edit mode and updates the label.
     */
    private final void onEditButtonClick() {
        if (getAdapter().isEditMode() && hasUnsavedChanges()) {
            getViewModel().saveFollowedList(getAdapter().getSortedItems());
        } else {
            getAdapter().toggleEditMode();
            binding.editBtn.setText(getAdapter().isEditMode() ? "\u4fdd\u5b58" : "\u5b8c\u6210");
            int textRes = getAdapter().isEditMode() ? com.gh.gamecenter.R.string.finish : com.gh.gamecenter.R.string.manager;
            binding.editBtn.setText(textRes);
        }
    }
    
    /**
     * Example: with read ids present and isForceExit false, the result code -1
     * (Activity.RESULT_OK) is set with the ids as an extra; with no read ids and isForceExit
     * false, no result is set and the activity only finishes; with isForceExit true the result is
     * set with an empty intent.
     */
    public final void finishWithResult(boolean isForceExit) {
        if (!getViewModel().getHasReadIds().isEmpty() || isForceExit) {
            Intent intent = new Intent();
            if (!isForceExit) {
                intent.putStringArrayListExtra(HAS_READ_ID_KEY,
                        ExtensionsKt.toArrayList(e0_2.V5(getViewModel().getHasReadIds())));
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(-1, intent);
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
    
    /**
     * Only pinned items are compared, in order, through List.equals, so pinning, unpinning or
     * swapping two pinned items all count as a change. Example: baseline [A, B] and current [B, A]
     * are not equal, so this returns true.
     */
    public final boolean hasUnsavedChanges() {
        List<FollowItem> topItems = new ArrayList<>();
        for (FollowItem item : getAdapter().getDataList()) {
            if (item.isTop()) {
                topItems.add(item);
            }
        }
        return !Objects.equals(followedList, topItems);
    }
    
    /**
     * One dialog callback saves the adapter's sorted items and waits for the save success event to
     * close; the other closes the activity without saving.
     */
    public final void showSaveDialog() {
        Context context = requireContext();
        String title = getString(com.gh.gamecenter.R.string.archive_dialog_title);
        String content = getString(com.gh.gamecenter.R.string.whether_to_save_changes);
        String cancelText = getString(com.gh.gamecenter.R.string.dialog_nickname_cancel);
        String confirmText = getString(com.gh.gamecenter.R.string.servers_subscribed_game_unsubscribe_dialog_confirm);
        DialogHelper.Config config = new DialogHelper.Config(null, false, true, true, false, 0, 49, null);
        DialogHelper.showDialog(DialogHelper.INSTANCE, context, title, content, confirmText, cancelText, () -> {
            getViewModel().saveFollowedList(getAdapter().getSortedItems());
            return Unit.INSTANCE;
        }, () -> {
            finishWithResult(false);
            return Unit.INSTANCE;
        }, null, null, config, null, false, null, null, 15744, null);
    }
    
    /**
     * Reached through the callback passed to the adapter; the helper must already be attached to
     * the RecyclerView.
     */
    public final void startDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }
    
    /**
     * Draws a header strip over the top of the list after the items are drawn, sized from a 50dp
     * height and the screen width.
     */
    public static final class MyItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
        public static final float HEADER_HEIGHT = 50.0F;
        @NotNull
        public static final MyItemDecoration.Companion Companion = new MyItemDecoration.Companion();
        @NotNull
        public final android.content.Context context;
        @NotNull
        public final android.graphics.Paint paint;
        @NotNull
        public final android.graphics.Paint overPaint;
        @NotNull
        public final Lazy<Integer> headerHeight$delegate;
        @NotNull
        public final Lazy<Integer> screenWidth$delegate;
        
        public MyItemDecoration(@NotNull
        android.content.Context context, @NotNull
        android.graphics.Paint paint, @NotNull
        android.graphics.Paint overPaint) {
            super();
            this.context = context;
            this.paint = paint;
            this.overPaint = overPaint;
            LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
            // Both sizes are computed on the first draw and then reused; the screen width is not
            // read again if the display changes later.
            headerHeight$delegate = LazyKt.lazy(mode, () -> ExtensionsKt.dpToPx(HEADER_HEIGHT));
            screenWidth$delegate = LazyKt.lazy(mode, () -> this.context.getResources().getDisplayMetrics().widthPixels);
        }
        
        public final int getHeaderHeight() {
            return headerHeight$delegate.getValue().intValue();
        }
        
        public final int getScreenWidth() {
            return screenWidth$delegate.getValue().intValue();
        }
        
        // Draws the title vertically centred 25dp above the given bottom
        public final void drawTitle(java.lang.String title, android.graphics.Canvas c, int bottom) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Half the text height minus the descent gives the distance from the vertical centre
            // to the baseline. Example: ascent -20, descent 5, leading 0 gives (5 + 20 + 0) / 2 -
            // 5 = 7.5, so the glyphs run from 12.5 above to 12.5 below the centre.
            float offset = (Math.abs(fontMetrics.descent) + Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.leading))
                    / 2 - Math.abs(fontMetrics.descent);
            // The centre sits 25dp above the bottom, which is the middle of the full 50dp header.
            float baseline = (float) bottom - ExtensionsKt.dpToPx(25.0F) + offset;
            c.drawText(title, 0, title.length(), ExtensionsKt.dpToPx(16.0F), baseline, paint);
        }
        
        @java.lang.Override()
        public void onDrawOver(@NotNull
        android.graphics.Canvas c, @NotNull
        androidx.recyclerview.widget.RecyclerView parent, @NotNull
        androidx.recyclerview.widget.RecyclerView.State state) {
            // Only an AllFollowedAdapter is handled; with any other adapter nothing is drawn.
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter instanceof AllFollowedAdapter) {
                AllFollowedAdapter followedAdapter = (AllFollowedAdapter) adapter;
                // Last visible child that belongs to the pinned section
                View lastTopView = null;
                Iterator<View> iterator = ViewGroupKt.getChildren(parent).iterator();
                while (iterator.hasNext()) {
                    View child = iterator.next();
                    int childAdapterPosition = parent.getChildAdapterPosition(child);
                    BaseItem item;
                    // Children without an adapter position, such as rows being removed, map to no
                    // item and are skipped.
                    if (childAdapterPosition != -1) {
                        item = followedAdapter.getItem(childAdapterPosition);
                    } else {
                        item = null;
                    }
                    if (item instanceof FollowItem && ((FollowItem) item).isTop() || item instanceof FollowLabel) {
                        lastTopView = child;
                    }
                }
                if (lastTopView != null) {
                    int bottom;
                    // The header height is capped at 50dp but shrinks with the last pinned row's
                    // bottom, so the pinned header is pushed up as that section scrolls off.
                    // Example: header 150px and row bottom 30px give a 30px strip with the title
                    // centred 25dp above it, partly off screen.
                    if (lastTopView.getBottom() >= getHeaderHeight()) {
                        bottom = getHeaderHeight();
                    } else {
                        bottom = lastTopView.getBottom();
                    }
                    c.drawRect(new Rect(0, 0, getScreenWidth(), bottom), overPaint);
                    // The pinned title shows the adapter's current pinned count against its
                    // maximum.
                    drawTitle("\u7f6e\u9876(" + followedAdapter.getTopCount() + "/" + followedAdapter.getMaxTopCount() + ")", c, bottom);
                    return;
                }
                // With no pinned or label row visible, the full-height header with the other title
                // is drawn instead.
                c.drawRect(new Rect(0, 0, getScreenWidth(), getHeaderHeight()), overPaint);
                drawTitle("\u6211\u7684\u5173\u6ce8", c, getHeaderHeight());
            }
        }
        
        public static final class Companion {
            
            public Companion() {
                super();
            }
        }
    }
    
    /**
     * Allows vertical drags only, started manually, and accepts a move only between two pinned
     * items.
     */
    public static final class MyItemTouchCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
        
        public MyItemTouchCallback() {
            super();
        }
        
        @java.lang.Override()
        public int getMovementFlags(@NotNull
        androidx.recyclerview.widget.RecyclerView recyclerView, @NotNull
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
            // Drag up and down, no swipe
            return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
        }
        
        @java.lang.Override()
        public boolean onMove(@NotNull
        androidx.recyclerview.widget.RecyclerView recyclerView, @NotNull
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, @NotNull
        androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            AllFollowedAdapter followedAdapter;
            if (adapter instanceof AllFollowedAdapter) {
                followedAdapter = (AllFollowedAdapter) adapter;
            } else {
                followedAdapter = null;
            }
            if (followedAdapter != null) {
                // Any move involving a non-FollowItem or an unpinned item on either side returns
                // false, so ItemTouchHelper does not treat it as moved.
                BaseItem item = followedAdapter.getItem(viewHolder.getBindingAdapterPosition());
                if (item instanceof FollowItem) {
                    FollowItem fromItem = (FollowItem) item;
                    if (fromItem.isTop()) {
                        BaseItem targetItem = followedAdapter.getItem(target.getBindingAdapterPosition());
                        if (targetItem instanceof FollowItem) {
                            FollowItem toItem = (FollowItem) targetItem;
                            // Only pinned items can be reordered among each other
                            if (toItem.isTop()) {
                                // Adapter positions index BaseItem rows, which can include
                                // FollowLabel entries, while the data list holds only FollowItem,
                                // so both indices are looked up by data id on a copy. Example: [A,
                                // B, C] with A dragged onto B gives indices 0 and 1 and the new
                                // list [B, A, C].
                                List<FollowItem> list = new ArrayList<>(followedAdapter.getDataList());
                                int fromIndex = -1;
                                for (int i = 0; i < list.size(); i++) {
                                    if (Objects.equals(list.get(i).getData().getId(), fromItem.getData().getId())) {
                                        fromIndex = i;
                                        break;
                                    }
                                }
                                int toIndex = -1;
                                for (int i = 0; i < list.size(); i++) {
                                    if (Objects.equals(list.get(i).getData().getId(), toItem.getData().getId())) {
                                        toIndex = i;
                                        break;
                                    }
                                }
                                Collections.swap(list, fromIndex, toIndex);
                                followedAdapter.setDataList(list);
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        
        /**
         * The movement flags allow no swipe direction, so the helper does not report swipes here.
         */
        @java.lang.Override()
        public void onSwiped(@NotNull
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
        }
        
        /**
         * Drags begin only through startDrag, so holding a row alone does not start one.
         */
        @java.lang.Override()
        public boolean isLongPressDragEnabled() {
            return false;
        }
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
    }
}
