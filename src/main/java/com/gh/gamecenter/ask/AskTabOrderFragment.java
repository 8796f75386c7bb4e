/*
 * Lets the user reorder tag groups in a five-column grid by long-pressing a cell and dragging it,
 * while the first cell stays fixed. Tag groups come from the view model's LiveData and are bound
 * to the grid only on first arrival or while no drag has changed the order. Each successful move
 * swaps entries in the shared list, notifies the adapter and pushes the list back to the view
 * model; back press saves it only if something moved. After confirmation, the reset button shows a
 * waiting dialog and requests the default order. A null emission closes the screen.
 */
package com.gh.gamecenter.ask;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.common.util.DialogUtils;
import app.ui.widget.GridDividerItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ask.entity.AskTagGroupsEntity;
import com.gh.gamecenter.ask.viewmodel.AskQuestionsNewViewModel;
import com.gh.gamecenter.normal.NormalFragment;

import java.util.Collections;
import java.util.List;

/**
 * 标签页中"标签排序"点击之后的行为
 */
public class AskTabOrderFragment extends NormalFragment{

    @BindView(R.id.asktab_order_hint)
    TextView mAsktabOrderHint;
    @BindView(R.id.asktab_order_rv)
    RecyclerView mAsktabOrderRv;
    @BindView(R.id.asktab_order_reset)
    TextView mAsktabOrderReset;

    /**
     * Stays true until the first successful onMove; while it is true, new emissions rebuild the
     * grid and back press saves nothing. Reset sets it back to true so the reset list replaces the
     * user's order.
     */
    private boolean orderUnchanged=true;
    private AskQuestionsNewViewModel viewModel;
    private AskTabOrderAdapter adapter;
    private List<AskTagGroupsEntity> tagGroups;
    /**
     * Created only by reset and dismissed on the next emission, whether that emission holds data
     * or null.
     */
    private WaitingDialogFragment waitingDialog;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavigationTitle(getString(R.string.ask_tab_order_title));

        viewModel = ViewModelProviders.of(this,new AskQuestionsNewViewModel.Factory(getActivity().getApplication()))
                .get(AskQuestionsNewViewModel.class);
        viewModel.getTagGroups().observe(this, new Observer<List<AskTagGroupsEntity>>() {
            @Override
            public void onChanged(@Nullable List<AskTagGroupsEntity> list) {
                if(list!=null){
                    //第一次加载或者排序没有改变的情况下才会重置页面
                    if(tagGroups==null || orderUnchanged){
                        // Once the user has moved a tag, later emissions leave the grid as it is,
                        // including the one onMove itself triggers through setTagGroups.
                        tagGroups=list;
                        setupRecyclerView();
                    }

                }else{
                    //没有数据，关闭页面
                    viewModel.getTagGroups().removeObserver(this);
                    viewModel.setTagGroups(null);
                    getActivity().finish();
                }
                
                // Runs in both branches, so a reset's waiting dialog closes whatever comes back.
                // dismissAllowingStateLoss avoids a failure if the state has already been saved.
                if(waitingDialog!=null){
                    waitingDialog.dismissAllowingStateLoss();
                }

            }
        });
    }

    @OnClick(R.id.asktab_order_reset)
    @Override
    public void onClick(View view) {
        // All work happens in the confirm callback; the cancel action is null, so cancelling
        // changes nothing.
        DialogUtils.showAlertDialog(getContext(), "提示", "确定要恢复为默认排序吗？", "确定", "取消 ", () -> {
            waitingDialog = WaitingDialogFragment.newInstance(getString(R.string.ask_tags_reseting));
            waitingDialog.show(getChildFragmentManager(),null);
            // Set before the reset request so the emission it produces passes the observer's check
            // and rebuilds the grid with the default order.
            orderUnchanged=true;
            viewModel.resetTagGroups();
        }, null);
    }


    @Override
    public boolean onBackPressed() {
        // Saving happens only on back press and only after at least one move; a reset followed by
        // back saves nothing here.
        if(!orderUnchanged){
            viewModel.saveTagGroups(tagGroups);
        }
        return super.onBackPressed();
    }


    /**
     * Created at field initialisation, so it exists before setupRecyclerView attaches it. Drags
     * start only through startDrag from the long-press listener.
     */
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        //关闭默认的长按拖拽，由OnRvLongClickListener开始拖拽
        @Override
        public boolean isLongPressDragEnabled() {
            // Returning false stops the helper from starting drags on its own, so the position-0
            // check in onItemLongPress cannot be bypassed.
            return false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A 70 ms vibration marks the start of a drag; if there is no vibrator service it is
            // skipped.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                final Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(70);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            // notifyItemMoved does not rebind cells, so the position-based backgrounds would stay
            // on the wrong cells. The full rebind happens once the drop ends, but only if the list
            // is not scrolling.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.notifyDataSetChanged();
            }
        }

        //makeMovementFlags(int dragFlags, int swipeFlags)
        //表示是拖拽的方向和侧滑的方向
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //网格布局可以向四个方向拖拽
            if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
                // Swipe flags are 0, so swiping is disabled and onSwiped is never reached.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,0);
            }else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN ,0);
            }
        }

        //在我们拖拽的时候回调的方法。通过返回值确定元素是否已经移动了。
        //parameter:
        //viewHolder表示的是拖拽的Item
        //target表示的是拖拽到的目标的Item
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Called repeatedly as the dragged cell passes over neighbours; each call moves it
            // from its current position to the target's.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            //不能移动到第一个位置
            if(toPosition==0){
                // Refusing position 0 keeps the first tag in front: together with onItemLongPress,
                // it can neither be dragged nor displaced.
                return false;
            }
            // Adjacent swaps shift the run between the two positions by one. Dragging from 1 to 3
            // swaps (1,2) then (2,3), so the dragged tag lands at 3 and the tags from 2 and 3 move
            // to 1 and 2.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(tagGroups, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(tagGroups, i, i - 1);
                }
            }
            //移动后通知列表更新
            adapter.notifyItemMoved(fromPosition, toPosition);
            // From here on, the observer no longer rebuilds the grid and back press will save.
            orderUnchanged=false;

            // The reordered list goes straight back to the view model; because orderUnchanged is
            // already false, the emission this causes does not reset the grid.
            viewModel.setTagGroups(tagGroups);
            return true;
        }

        //滑动删除的时候回调
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }
    });

    // 设置开启拖拽手势
    abstract class OnRvLongClickListener implements RecyclerView.OnItemTouchListener {
        /**
         * Needed by the gesture listener to find which cell lies under a long press.
         */
        private RecyclerView recyclerView = null;
        private GestureDetectorCompat gestureDetector;

        public OnRvLongClickListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            // Returning false leaves touches to the children and the ItemTouchHelper; this
            // listener only watches events for the gesture detector.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector.onTouchEvent(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        /**
         * Receives the holder of the cell under a long press; the subclass decides whether to
         * start a drag.
         */
        public abstract void onItemLongPress(RecyclerView.ViewHolder holder);

        private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

            @Override
            public void onLongPress(MotionEvent e) {
                // A long press over an empty area of the grid finds no child and is ignored.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
                    OnRvLongClickListener.this.onItemLongPress(childViewHolder);
                }
            }
        }
    }

    private void setupRecyclerView() {
        // Checked before setAdapter, so later calls, such as after a reset, know they are not the
        // first.
        boolean firstSetup = mAsktabOrderRv.getAdapter() == null;
        itemTouchHelper.attachToRecyclerView(mAsktabOrderRv);

        // The layout manager and adapter are replaced on every call, binding the grid to the
        // current tagGroups. The grid layout is also what makes getMovementFlags allow all four
        // directions.
        mAsktabOrderRv.setLayoutManager(new GridLayoutManager(getContext(),5));
        adapter = new AskTabOrderAdapter(getContext(),tagGroups);

        mAsktabOrderRv.setAdapter(adapter);

        // The decoration and the touch listener are added only on the first call; adding them
        // again would draw extra dividers and register another long-press listener.
        if (!firstSetup) {
            return;
        }

        mAsktabOrderRv.addItemDecoration(new GridDividerItemDecoration(getContext(), 1, R.color.cutting_line));

        mAsktabOrderRv.addOnItemTouchListener(new OnRvLongClickListener(mAsktabOrderRv) {
            @Override
            public void onItemLongPress(RecyclerView.ViewHolder holder) {
                // Layout position 0 never starts a drag, which keeps the first tag fixed.
                if (holder.getLayoutPosition() != 0) {
                    itemTouchHelper.startDrag(holder);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asktab_order;
    }
}
