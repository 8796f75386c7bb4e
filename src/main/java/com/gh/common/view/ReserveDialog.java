/*
 * Shows a dialog of reserved games that lists at most four of them. The static getInstance copies
 * the caller's list into the fragment arguments under "reserve_list". onCreateView reads it back,
 * falling back to an empty list, puts the total count in the title and builds the list. With more
 * than four games, a four-column grid holds the first four and a "more" link opens MyGameActivity;
 * otherwise a horizontal row shows them all. Tapping an item or the link starts the other screen
 * and dismisses the dialog, and the optional dismiss listener runs from onDestroy.
 */
package com.gh.common.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageLoader;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogReserveBinding;
import com.gh.gamecenter.databinding.DialogReserveItemBinding;
import com.gh.gamecenter.entity.SimpleGameEntity;
import com.gh.gamecenter.mygame.MyGameActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.gh.base.fragment.BaseDialogFragment;
import com.fenvifen.adapter.BaseRecyclerAdapter;

public final class ReserveDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion();
    /**
     * Set through setOnDismissListener; it runs when the fragment is destroyed, which follows a
     * dismissal but also any other teardown.
     */
    private Function0<Unit> mDismissListener;
    /**
     * Filled in onCreateView and read by the adapter, and never null after that point.
     */
    public List<SimpleGameEntity> mReserveList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogReserveBinding binding = DialogReserveBinding.inflate(getLayoutInflater(), null, false);
        Bundle bundle = getArguments();
        // The key must match the one written in Companion.getInstance; without arguments the
        // dialog shows an empty list.
        mReserveList = bundle != null ? bundle.getParcelableArrayList("reserve_list") : null;
        if (mReserveList == null) {
            mReserveList = new ArrayList<>();
        }

        TextView title = binding.title;
        // The string resource gets the full count, not the four at most that are shown; the result
        // is parsed as HTML, so markup in it is rendered.
        String titleStr = getResources().getString(R.string.dialog_reserve_title, mReserveList.size());
        title.setText(DisplayUtils.fromHtml(titleStr));

        TextView more = binding.more;
        // Visible only when the cap below hides games; for example, 6 games shows 4 items plus the
        // link.
        more.setVisibility(mReserveList.size() > 4 ? View.VISIBLE : View.GONE);
        binding.more.setOnClickListener(v -> {
            Intent intent = MyGameActivity.Companion.getIntent(requireContext(), 2);
            startActivity(intent);
            // Dismissing with state loss allowed means a tap after the host has saved its state
            // does not throw.
            this.dismissAllowingStateLoss();
        });

        RecyclerView recyclerView = binding.recyclerView;
        // For example, 6 games get a 4-column grid, while 3 games get a single horizontal row of
        // 3.
        recyclerView.setLayoutManager(mReserveList.size() > 4
                ? new GridLayoutManager(getContext(), 4)
                : new FixLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        RecyclerView recyclerView2 = binding.recyclerView;
        recyclerView2.setAdapter(new BaseRecyclerAdapter<ReserveDialogItemViewHolder>(getContext()) {
            @Override
            public int getItemCount() {
                // Caps the shown items at four, so positions 0-3 are always valid indexes into the
                // list.
                return mReserveList.size() <= 4 ? mReserveList.size() : 4;
            }

            @Override
            public void onBindViewHolder(ReserveDialogItemViewHolder holder, int position) {
                SimpleGameEntity entity = mReserveList.get(position);
                ImageLoader.display(holder.getBinding().gameIcon, entity.getIcon());

                TextView nameTv = holder.getBinding().gameNameTv;
                nameTv.setText(entity.getName());

                holder.itemView.setOnClickListener(view -> {
                    // mContext comes from BaseRecyclerAdapter; the label string is passed along as
                    // the source of the visit.
                    GameDetailActivity.startGameDetailActivity(mContext, entity.getId(), "(预约弹窗)");
                    ReserveDialog.this.dismissAllowingStateLoss();
                });
            }

            @Override
            public ReserveDialogItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating against parent without attaching keeps the item's layout params suited
                // to the RecyclerView.
                DialogReserveItemBinding itemBinding = DialogReserveItemBinding.bind(mLayoutInflater.inflate(R.layout.dialog_reserve_item, parent, false));
                return new ReserveDialogItemViewHolder(itemBinding);
            }
        });

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Lets a tap outside the content close the dialog.
            dialog.setCanceledOnTouchOutside(true);
        }
        LinearLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDismissListener != null) {
            mDismissListener.invoke();
        }
    }

    public final void setOnDismissListener(Function0<Unit> dismissListener) {
        mDismissListener = dismissListener;
    }

    public static final ReserveDialog getInstance(List<SimpleGameEntity> reserveList) {
        return Companion.getInstance(reserveList);
    }

    public static final class Companion {
        private Companion() {
        }

        public final ReserveDialog getInstance(List<SimpleGameEntity> reserveList) {
            ReserveDialog dialog = new ReserveDialog();
            // The arguments are set before being read back, so the bundle fetched next is the one
            // just created.
            dialog.setArguments(new Bundle());
            Bundle bundle = dialog.getArguments();
            if (bundle != null) {
                // putParcelableArrayList needs an ArrayList, so the list is copied; a null
                // reserveList throws from the ArrayList constructor.
                bundle.putParcelableArrayList("reserve_list", new ArrayList(reserveList));
            }
            return dialog;
        }

    }
}
