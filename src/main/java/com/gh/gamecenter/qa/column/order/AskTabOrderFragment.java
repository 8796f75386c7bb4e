/*
 * Lets the user reorder question tag groups in a five-column grid by long-pressing a cell and
 * dragging it. The ViewModel's LiveData supplies the list. The fragment keeps it in tagGroups,
 * swaps entries as items move and saves each new order back to the ViewModel. While orderUnchanged
 * is true, each emission rebuilds the grid; after a drag, the local order wins and is submitted on
 * back press. Reset shows a loading dialog, sets the flag back to true and asks the ViewModel for
 * defaults, and the observer then dismisses the dialog.
 */
package com.gh.gamecenter.qa.column.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.fragment.LoadingDialogFragment;
import com.gh.common.util.ConfirmDialogUtils;
import com.gh.common.view.GridDivider;
import com.gh.gamecenter.R;
import app.base.BaseFragment;
import com.gh.gamecenter.qa.viewmodel.AskTagOrderViewModel;
import com.gh.gamecenter.qa.entity.AskTagGroupsEntity;
import com.fenrovio.assistant.HaloApp;

import java.util.Collections;
import java.util.List;

public class AskTabOrderFragment extends BaseFragment {

    @BindView(R.id.asktab_order_hint)
    TextView mAsktabOrderHint;
    @BindView(R.id.asktab_order_rv)
    RecyclerView mAsktabOrderRv;
    @BindView(R.id.asktab_order_reset)
    TextView mAsktabOrderReset;
    /**
     * Assigned in onViewCreated; the reset, drag and back-press paths all call into it.
     */
    public AskTagOrderViewModel viewModel;

    public AskTabOrderAdapter adapter;
    /**
     * The list handed to the adapter and reordered in place by onMove; it is replaced only on
     * first load or while orderUnchanged is true.
     */
    public List<AskTagGroupsEntity> tagGroups;

    // 监听标签是否有改变
    public boolean orderUnchanged = true;
    public LoadingDialogFragment resetDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asktab_order;
    }

    @OnClick(R.id.asktab_order_reset)
    @Override
    public void onClick(View v) {
        // Only the confirm button runs resetOrder; cancel does nothing.
        ConfirmDialogUtils.showConfirmDialog(requireContext(), "提示", "确定要恢复为默认排序吗？", "确定", "取消 ", this::resetOrder, () -> {});
    }

    /**
     * Setting orderUnchanged back to true before reset lets the observer accept the default order
     * emitted next; otherwise the dragged order would stay on screen.
     */
    private void resetOrder() {
        // step1, 弹出进度条
        resetDialog = LoadingDialogFragment.newInstance(getString(R.string.ask_tags_reseting));
        resetDialog.show(getChildFragmentManager(), null);

        // step2，状态初始化
        orderUnchanged = true;

        // step3，重置
        viewModel.reset();
    }

    public void setupRecyclerView() {
        // Called on every accepted emission, so the layout manager and adapter are rebuilt each
        // time. The divider and long-press listener are added only on the first call, so they do
        // not stack up as duplicates.
        boolean firstSetup = mAsktabOrderRv.getAdapter() == null;
        itemTouchHelper.attachToRecyclerView(mAsktabOrderRv);
        mAsktabOrderRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new AskTabOrderAdapter(getContext(), tagGroups);
        mAsktabOrderRv.setAdapter(adapter);

        if (!firstSetup) {
            return;
        }

        mAsktabOrderRv.addItemDecoration(new GridDivider(getContext(), 1, 5,
                ContextCompat.getColor(getContext(), R.color.cutting_line)));

        // This is the only way a drag begins, since isLongPressDragEnabled returns false.
        mAsktabOrderRv.addOnItemTouchListener(new LongPressTouchListener(mAsktabOrderRv) {
            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // 返回时，如果修改过顺序，则进行提交
        if (!orderUnchanged) {
            viewModel.submitOrder(tagGroups);
        }
        return super.onBackPressed();
    }

    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // After a drag ends, the whole adapter is rebound, but only when the list is not
            // scrolling.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // A 70 ms vibration marks a cell entering drag state.
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) vibrator.vibrate(70);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            int dragFlags;
            // The grid gets all four drag directions; swipe flags are 0, so onSwiped is never
            // reached.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Adjacent swaps shift the items in between by one place. Example: moving 1 to 3 on
            // A,B,C,D swaps (1,2) then (2,3), giving A,C,D,B; moving 3 to 1 swaps (3,2) then
            // (2,1), giving A,D,B,C.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(tagGroups, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(tagGroups, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            // From here on, later emissions no longer replace the list and onBackPressed submits
            // it; every step of a drag is also saved to the ViewModel.
            orderUnchanged = false;
            viewModel.saveTagGroups(tagGroups);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    });

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavigationTitle(getString(R.string.ask_tab_order_title));
        // 获取 ViewModel
        HaloApp application = HaloApp.getInstance();
        application.getApplication();
        viewModel = ViewModelProviders.of(this, new AskTagOrderViewModel.Factory(application)).get(AskTagOrderViewModel.class);
        // Each emission, accepted or not, dismisses the reset dialog if one was shown.
        viewModel.getTagGroups().observe(this, new Observer<List<AskTagGroupsEntity>>() {
            @Override
            public void onChanged(List<AskTagGroupsEntity> tagGroupsEntities) {
                // 首次加载或未修改过顺序时，才刷新列表
                if (tagGroupsEntities != null) {
                    // tagGroups is null only before the first load; after a drag, new lists are
                    // ignored so the user's order is kept.
                    if (tagGroups == null || orderUnchanged) {
                        tagGroups = tagGroupsEntities;
                        setupRecyclerView();
                    }
                } else {
                    // A null list clears the saved groups and closes the host activity rather than
                    // showing an empty grid.
                    viewModel.saveTagGroups(null);
                    if (getActivity() != null) getActivity().finish();
                }
                // 关闭重置的dialog动画
                if (resetDialog != null) resetDialog.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Passes every touch on the RecyclerView to gestureDetector's a method; the detector is built
     * with LongPressListener, whose onLongPress calls onItemLongPress with the holder of the cell
     * under the finger.
     */
    private abstract class LongPressTouchListener implements RecyclerView.OnItemTouchListener {

        public RecyclerView recyclerView;
        private h.f.i.e gestureDetector;

        public LongPressTouchListener(RecyclerView rv) {
            recyclerView = rv;
            gestureDetector = new h.f.i.e(rv.getContext(), new LongPressListener());
        }

        @Override
        public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector.a(e);
            // Returning false never claims the touch, so taps and scrolling still reach the
            // RecyclerView.
            return false;
        }

        @Override
        public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector.a(e);
        }

        @Override
        public final void onRequestDisallowInterceptTouchEvent(boolean flag) {
        }

        private class LongPressListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public final void onLongPress(MotionEvent e) {
                // A long press on empty space finds no child and is ignored.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if (child != null) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    onItemLongPress(vh);
                }
            }
        }

        public abstract void onItemLongPress(RecyclerView.ViewHolder vh);
    }

}
