/*
 * Shows simulators on a list screen backed by SimulatorManagementViewModel, with data and paging
 * handled by the ListFragment base class. The fragment supplies its own layout binding, an item
 * spacing and a lazily created SimulatorManagementAdapter, and forwards UI events to that adapter.
 * Night mode changes go to the adapter, taps on the list container close any open popup, and the
 * uninstall menu item toggles edit mode. Package install or uninstall events redraw every row.
 */
package com.gh.gamecenter.simulatorgame;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.SpacingItemDecoration;
import com.gh.gamecenter.databinding.FragmentSimulatorListBinding;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.SimulatorEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SourceDebugExtension("SMAP\nSimulatorManagementFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SimulatorManagementFragment.kt\ncom/gh/gamecenter/simulatorgame/SimulatorManagementFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,85:1\n1#2:86\n124#3,4:87\n*S KotlinDebug\n*F\n+ 1 SimulatorManagementFragment.kt\ncom/gh/gamecenter/simulatorgame/SimulatorManagementFragment\n*L\n78#1:87,4\n*E\n")
public final class SimulatorManagementFragment extends ListFragment<SimulatorEntity, SimulatorManagementViewModel> {
    /**
     * Created on the first getAdapter() call and null before that, so every other use checks for
     * null.
     */
    @Nullable
    public SimulatorManagementAdapter adapter;
    /**
     * Set in createCustomView; onViewCreated throws if the view was not created through it.
     */
    public FragmentSimulatorListBinding mBinding;
    /**
     * Taken from the "simulator" argument, or a default entity when that argument is missing. It
     * is left unset when the fragment has no arguments at all.
     */
    public SimulatorEntity simulator;

    /**
     * Tapping the list container outside the rows closes the adapter's popup, passing false to
     * dismissPopup.
     */
    public static final void onViewCreated$lambda$0(SimulatorManagementFragment simulatorManagementFragment, View view) {
        Intrinsics.checkNotNullParameter(simulatorManagementFragment, "this$0");
        SimulatorManagementAdapter simulatorManagementAdapter = simulatorManagementFragment.adapter;
        if (simulatorManagementAdapter != null) {
            simulatorManagementAdapter.dismissPopup(false);
        }
    }

    @Override
    @NotNull
    public RelativeLayout createCustomView() {
        // The binding is kept in mBinding so onViewCreated can attach the container click
        // listener, and its root becomes the list screen's custom view.
        FragmentSimulatorListBinding c = FragmentSimulatorListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNull(c);
        this.mBinding = c;
        RelativeLayout root = c.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    @NotNull
    public SpacingItemDecoration createItemDecoration() {
        // 8dp is converted to pixels once, when the decoration is created.
        return new SpacingItemDecoration(true, false, false, false, 0, ExtensionsKt.dpToPx(8.0f), 0, 0, 222, null);
    }

    @Override
    @NotNull
    public SimulatorManagementAdapter getAdapter() {
        // Creates the adapter once, with this fragment as its second argument. requireContext()
        // throws if this runs while the fragment is detached.
        SimulatorManagementAdapter simulatorManagementAdapter = this.adapter;
        if (simulatorManagementAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            simulatorManagementAdapter = new SimulatorManagementAdapter(requireContext, this);
            this.adapter = simulatorManagementAdapter;
        }
        return simulatorManagementAdapter;
    }

    @Override
    @NotNull
    public SimulatorManagementViewModel createViewModel() {
        // The view model is scoped to this fragment, so it survives configuration changes of this
        // fragment but is not shared with other screens.
        return ViewModelProviders.of(this, null).get(SimulatorManagementViewModel.class);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        SimulatorManagementAdapter simulatorManagementAdapter = this.adapter;
        if (simulatorManagementAdapter != null) {
            simulatorManagementAdapter.onNightModeChanged();
        }
    }

    @Override
    public void onToolbarMenuItemSelected(@NotNull MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        super.onToolbarMenuItemSelected(menuItem);
        // The item's action view holds two labels, and whichever is visible is swapped. Example:
        // if the uninstall label is VISIBLE (0), it becomes GONE (8), the complete label is shown,
        // and the adapter enters edit mode with z true. A second press reverses both and leaves
        // edit mode.
        if (menuItem.getItemId() == R.id.menu_simulator_uninstall) {
            TextView uninstallView = menuItem.getActionView() != null ? (TextView) menuItem.getActionView().findViewById(R.id.unInstallTv) : null;
            TextView completeView = menuItem.getActionView() != null ? (TextView) menuItem.getActionView().findViewById(R.id.completeTv) : null;
            boolean z = uninstallView != null && uninstallView.getVisibility() == 0;
            if (z) {
                if (uninstallView != null) {
                    uninstallView.setVisibility(8);
                }
                if (completeView != null) {
                    completeView.setVisibility(0);
                }
            } else {
                if (uninstallView != null) {
                    uninstallView.setVisibility(0);
                }
                if (completeView != null) {
                    completeView.setVisibility(8);
                }
            }
            SimulatorManagementAdapter simulatorManagementAdapter = this.adapter;
            if (simulatorManagementAdapter != null) {
                simulatorManagementAdapter.setEditMode(z, false);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // The uninstall menu that onToolbarMenuItemSelected handles is inflated here, once the
        // activity exists.
        inflateToolbarMenu(R.menu.menu_simulator_uninstall);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Arguments are read before super.onCreate, so the simulator field is already set while
        // the base class creates the fragment.
        Bundle arguments = getArguments();
        if (arguments != null) {
            SimulatorEntity simulatorEntity = (SimulatorEntity) arguments.getParcelable("simulator");
            if (simulatorEntity == null) {
                simulatorEntity = new SimulatorEntity(null, false, null, null, null, null, null, 127, null);
            } else {
                Intrinsics.checkNotNull(simulatorEntity);
            }
            this.simulator = simulatorEntity;
        }
        super.onCreate(bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBPackage eBPackage) {
        Intrinsics.checkNotNullParameter(eBPackage, "busFour");
        // Only install or uninstall events trigger a redraw, and then all rows are refreshed with
        // notifyDataSetChanged.
        if (eBPackage.isInstalledOrUninstalled()) {
            RecyclerView.Adapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentSimulatorListBinding binding = this.mBinding;
        if (binding == null) {
            // Throws when createCustomView has not stored the binding yet.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        SimulatorManagementFragment fragment = this;
        binding.listContainer.setOnClickListener(clickedView -> onViewCreated$lambda$0(fragment, clickedView));
    }
}
