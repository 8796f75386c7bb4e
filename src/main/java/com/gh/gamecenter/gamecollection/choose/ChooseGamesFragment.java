/*
 * Lets the user review and reorder a list of chosen games. The list lives in
 * ChooseGamesViewModel's games LiveData, and an observer set up in onViewCreated pushes every
 * change into ChooseGamesAdapter and the count label. Reordering goes through DragCallback, which
 * the adapter starts via onStartDrag, and through onMoveToTop; both swap the adapter's items and
 * the LiveData list together so the two orders match. Deletion edits the LiveData list in place
 * and re-publishes it. When hasToolbar runs while games are present, it shows a save/cancel
 * dialog, and cancel restores the snapshot kept in selectedGames.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.tabs.ToolbarHostFragment;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentChooseGamesBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nChooseGamesFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChooseGamesFragment.kt\ncom/gh/gamecenter/gamecollection/choose/ChooseGamesFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,165:1\n134#2:166\n1#3:167\n*S KotlinDebug\n*F\n+ 1 ChooseGamesFragment.kt\ncom/gh/gamecenter/gamecollection/choose/ChooseGamesFragment\n*L\n40#1:166\n*E\n"})
public final class ChooseGamesFragment extends ToolbarHostFragment implements ChooseGamesAdapter.DragListener {
    // Created in onViewCreated, so it is null before the view exists; onMove, onMoveToTop and the
    // games observer all dereference it.
    public ChooseGamesAdapter adapter;
    // Assigned in createContentView and read without checks everywhere except onNightModeChanged,
    // which may run before the view is built.
    public FragmentChooseGamesBinding binding;
    @NotNull
    public final DragCallback dragCallback = new DragCallback(this);
    // Built when the fragment is constructed but only attached to gamesRv in onViewCreated; drags
    // begin solely through onStartDrag because long-press dragging is turned off in the callback.
    @NotNull
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
    // Games chosen when the screen was opened
    @NotNull
    public ArrayList<GameEntity> selectedGames = new ArrayList<>();
    // Obtained in onCreate through ChooseGamesViewModelFactory, so its games LiveData is the
    // repository's own object and edits made here are visible to other screens that read it.
    public ChooseGamesViewModel viewModel;

    // Turns drag gestures on gamesRv into swaps on both the adapter list and the view model list.
    // onMove reads the fragment through fragmentRef and does nothing when that reference has been
    // cleared.
    public static final class DragCallback extends ItemTouchHelper.Callback {
        @NotNull
        public final ChooseGamesFragment fragment;
        @NotNull
        public WeakReference<ChooseGamesFragment> fragmentRef;

        public DragCallback(@NotNull ChooseGamesFragment chooseGamesFragment) {
            super();
            this.fragment = chooseGamesFragment;
            this.fragmentRef = new WeakReference<>(chooseGamesFragment);
        }

        @NotNull
        public final ChooseGamesFragment getFragment() {
            return this.fragment;
        }

        @NotNull
        public final WeakReference<ChooseGamesFragment> getFragmentRef() {
            return this.fragmentRef;
        }

        public final void setFragmentRef(@NotNull WeakReference<ChooseGamesFragment> weakReference) {
            this.fragmentRef = weakReference;
        }

        @Override
        public boolean canDropOver(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder viewHolder2) {
            return true;
        }

        // Drag up and down only, no swipe
        @Override
        public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
            return makeMovementFlags(3, 0);
        }

        /**
         * Returning false means ItemTouchHelper never starts a drag on its own; the adapter must
         * call onStartDrag, for example from a handle view.
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        /**
         * Called once for each step the dragged row passes over. notifyItemMoved animates the row,
         * and the same swap is applied to the adapter's items and the LiveData list so the saved
         * order follows the screen. If the LiveData holds null, the swap is made on a fresh list
         * that is then discarded. The method always returns true, so every move is accepted.
         */
        @Override
        public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder viewHolder2) {
            ArrayList<GameEntity> arrayList;
            ChooseGamesFragment chooseGamesFragment = this.fragmentRef.get();
            if (chooseGamesFragment != null) {
                chooseGamesFragment.adapter.notifyItemMoved(viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
                Collections.swap(chooseGamesFragment.adapter.getItems(), viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
                ArrayList<GameEntity> list = chooseGamesFragment.viewModel.getGames().getValue();
                if (list == null) {
                    arrayList = new ArrayList<>();
                } else {
                    arrayList = list;
                }
                Collections.swap(arrayList, viewHolder.getAdapterPosition(), viewHolder2.getAdapterPosition());
            }
            return true;
        }

        @Override
        public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        }
    }

    // Forwards a tap on addGamesTv to addGamesButton, so both views go through openAddGames.
    private void onAddGamesClick(View view) {
        FragmentChooseGamesBinding fragmentChooseGamesBinding = this.binding;
        fragmentChooseGamesBinding.addGamesButton.performClick();
    }

    private void openAddGames(View view) {
        Context requireContext = requireContext();
        AddGamesActivity.Companion companion = AddGamesActivity.Companion;
        Context requireContext2 = requireContext();
        requireContext.startActivity(companion.createIntent(requireContext2));
    }

    // Supplies the view from the binding; getLayoutRes returns 0 because no layout resource is
    // inflated by id.
    @Override
    @NotNull
    public View createContentView() {
        FragmentChooseGamesBinding inflate = FragmentChooseGamesBinding.inflate(getLayoutInflater(), null, false);
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    // Returns the parent's answer only when both the current list and the opening snapshot are
    // empty or null. Otherwise it shows the dialog and returns true. The first action only
    // finishes the activity and keeps the current list. The second action puts selectedGames back
    // into the LiveData before finishing. For example, if the screen opened with [A, B] and the
    // user removed B, cancelling republishes [A, B].
    @Override
    public boolean hasToolbar() {
        ChooseGamesViewModel chooseGamesViewModel = this.viewModel;
        List<GameEntity> list = chooseGamesViewModel.getGames().getValue();
        if (list == null || list.isEmpty()) {
            ArrayList<GameEntity> arrayList = this.selectedGames;
            if (arrayList == null || arrayList.isEmpty()) {
                return super.hasToolbar();
            }
        }
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context requireContext = requireContext();
        dialogHelper.buildAlertDialog(requireContext, "提示", "是否保存本次选择的游戏", "保存", "取消", () -> {
            requireActivity().finish();
            return Unit.INSTANCE;
        }, () -> {
            // Restore the games chosen when the screen was opened
            this.viewModel.getGames().setValue(this.selectedGames);
            requireActivity().finish();
            return Unit.INSTANCE;
        }, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
        return true;
    }

    // List.remove drops the first element equal to gameEntity. setValue then republishes the same
    // list object so observers refresh the adapter and count. If the value is null, null is posted
    // unchanged.
    @Override
    public void onDeleteGame(@NotNull GameEntity gameEntity) {
        ChooseGamesViewModel chooseGamesViewModel = this.viewModel;
        ArrayList<GameEntity> arrayList = chooseGamesViewModel.getGames().getValue();
        if (arrayList != null) {
            arrayList.remove(gameEntity);
        }
        ChooseGamesViewModel chooseGamesViewModel2 = this.viewModel;
        chooseGamesViewModel2.getGames().setValue(arrayList);
    }

    // Saving needs no extra write: the list being edited is already the one held in the view
    // model's LiveData, so finishing is enough.
    @Override
    public void onMenuItemSelected(@Nullable MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem != null && menuItem.getItemId() == R.id.layout_menu_save) {
            requireActivity().finish();
        }
    }

    // Moves the item to the first position, one swap at a time
    @Override
    public void onMoveToTop(@NotNull RecyclerView.ViewHolder viewHolder) {
        int adapterPosition = viewHolder.getAdapterPosition();
        while (adapterPosition > 0) {
            ChooseGamesAdapter chooseGamesAdapter = this.adapter;
            Collections.swap(chooseGamesAdapter.getItems(), adapterPosition, adapterPosition - 1);
            ChooseGamesViewModel chooseGamesViewModel = this.viewModel;
            List<GameEntity> list = chooseGamesViewModel.getGames().getValue();
            if (list == null) {
                list = new ArrayList<>();
            }
            Collections.swap(list, adapterPosition, adapterPosition - 1);
            adapterPosition--;
        }
        ChooseGamesAdapter chooseGamesAdapter2 = this.adapter;
        chooseGamesAdapter2.notifyDataSetChanged();
        FragmentChooseGamesBinding fragmentChooseGamesBinding = this.binding;
        fragmentChooseGamesBinding.gamesRv.scrollToPosition(0);
    }

    // Reapplies theme colours to the root and labels, then rebinds every row so the adapter can
    // recolour items. The binding check covers calls made before createContentView.
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if (this.binding != null) {
            FragmentChooseGamesBinding fragmentChooseGamesBinding = this.binding;
            LinearLayout root = fragmentChooseGamesBinding.getRoot();
            Context requireContext = requireContext();
            root.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
            TextView textView = fragmentChooseGamesBinding.gameCountTv;
            Context requireContext2 = requireContext();
            textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, requireContext2));
            TextView textView2 = fragmentChooseGamesBinding.addGamesButton;
            Context requireContext3 = requireContext();
            textView2.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, requireContext3));
            TextView textView3 = fragmentChooseGamesBinding.addGamesTv;
            Context requireContext4 = requireContext();
            textView3.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_instance, requireContext4));
            RecyclerView.Adapter adapter2 = fragmentChooseGamesBinding.gamesRv.getAdapter();
            if (adapter2 != null) {
                adapter2.notifyItemRangeChanged(0, adapter2.getItemCount());
            }
        }
    }

    @Override
    public void onStartDrag(@NotNull RecyclerView.ViewHolder viewHolder) {
        this.itemTouchHelper.startDrag(viewHolder);
    }

    // setMenuRes registers the save menu whose item onMenuItemSelected handles.
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setMenuRes(R.menu.menu_save);
        this.viewModel = ViewModelProviders.of(this, new ChooseGamesViewModel.ChooseGamesViewModelFactory()).get(ChooseGamesViewModel.class);
    }

    // selectedGames is cleared before copying so a recreated view does not append the list twice.
    // It keeps the elements present at this moment for the cancel path in hasToolbar.
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.selectedGames.clear();
        ArrayList<GameEntity> arrayList2 = this.selectedGames;
        ChooseGamesViewModel chooseGamesViewModel = this.viewModel;
        ArrayList<GameEntity> list = chooseGamesViewModel.getGames().getValue();
        arrayList2.addAll(list == null ? new ArrayList<>() : list);
        ChooseGamesViewModel chooseGamesViewModel2 = this.viewModel;
        LiveData<ArrayList<GameEntity>> games = chooseGamesViewModel2.getGames();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Registered before the adapter is assigned. LiveData delivers values only once the view
        // lifecycle is started, which is after onViewCreated returns, so the adapter exists by the
        // first callback. Each update sets visibility, hands the list to the adapter, and writes
        // the count, e.g. 3 games gives a label containing 3.
        games.observe(viewLifecycleOwner, gameList -> {
            FragmentChooseGamesBinding binding = this.binding;
            TextView textView = binding.addGamesTv;
            ExtensionsKt.setVisible(textView, !gameList.isEmpty());
            FragmentChooseGamesBinding binding2 = this.binding;
            RecyclerView recyclerView = binding2.gamesRv;
            ExtensionsKt.setVisible(recyclerView, gameList.isEmpty());
            ChooseGamesAdapter chooseGamesAdapter = this.adapter;
            chooseGamesAdapter.setData(gameList);
            FragmentChooseGamesBinding binding3 = this.binding;
            binding3.gameCountTv.setText("已收录" + gameList.size() + "款游戏");
        });
        FragmentChooseGamesBinding fragmentChooseGamesBinding = this.binding;
        RecyclerView recyclerView = fragmentChooseGamesBinding.gamesRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context requireContext = requireContext();
        this.adapter = new ChooseGamesAdapter(requireContext, this);
        recyclerView.setAdapter(this.adapter);
        // Attaching here ties drag handling to gamesRv. onStartDrag has no effect until this runs.
        this.itemTouchHelper.attachToRecyclerView(recyclerView);
        FragmentChooseGamesBinding fragmentChooseGamesBinding2 = this.binding;
        fragmentChooseGamesBinding2.addGamesButton.setOnClickListener(this::openAddGames);
        FragmentChooseGamesBinding fragmentChooseGamesBinding3 = this.binding;
        fragmentChooseGamesBinding3.addGamesTv.setOnClickListener(this::onAddGamesClick);
    }
}
