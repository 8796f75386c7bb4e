/*
 * Shows the list of simulators for management, with an uninstall mode. The view binding is
 * inflated in createContentView and used in onViewCreated, the adapter is made on first request
 * and kept, and the view model comes from the default provider. The uninstall menu item swaps the
 * visibility of its two text views and sets the adapter's select mode to match. Blank-area clicks,
 * night-mode changes and package install or uninstall events are forwarded to the adapter, and the
 * simulator passed in the arguments is read before the base onCreate runs.
 */
package app.simulator;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.databinding.FragmentSimulatorListBinding;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.SimulatorEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.widget.PaddingItemDecoration;

import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SimulatorManagementFragment extends BaseListFragment<SimulatorEntity, SimulatorManagementViewModel> {
    /**
     * Filled in onCreate from the simulator argument, or with an entity built from null arguments
     * when that argument is missing. It is left unset when the fragment has no arguments at all.
     */
    public SimulatorEntity simulator;
    /**
     * Created lazily by getAdapter, so the other callbacks null-check it before use.
     */
    public @Nullable SimulatorManagementAdapter adapter;
    /**
     * Assigned in createContentView and read in onViewCreated, which takes it as already set.
     */
    public FragmentSimulatorListBinding binding;

    /**
     * Hides the adapter's popup, passing false, and does nothing before the adapter exists.
     */
    public static final void onFooterClick(SimulatorManagementFragment fragment, View view) {
        SimulatorManagementAdapter simulatorAdapter = fragment.adapter;
        if (simulatorAdapter != null) {
            simulatorAdapter.hidePopup(false);
        }

    }

    @Override
    @NotNull
    public RelativeLayout createContentView() {
        // checkNotNull throws if inflation returned null. The binding is kept, and its root
        // becomes the content view.
        FragmentSimulatorListBinding binding = FragmentSimulatorListBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNull(binding);
        this.binding = binding;
        RelativeLayout root = binding.getRoot();
        return root;
    }

    @Override
    @NotNull
    public PaddingItemDecoration createItemDecoration() {
        // The spacing value is 8dp converted to pixels by dpToPxFloat.
        return new PaddingItemDecoration(true, false, false, false, 0, ExtensionsKt.dpToPxFloat(8.0F), 0, 0, 222, null);
    }

    @Override
    @NotNull
    public SimulatorManagementAdapter getAdapter() {
        // Once created, the same adapter is returned on every call, built with the context and
        // this fragment.
        SimulatorManagementAdapter simulatorAdapter = this.adapter;
        if (simulatorAdapter == null) {
            Context requireContext = this.requireContext();
            SimulatorManagementAdapter mAdapter = new SimulatorManagementAdapter(requireContext, this);
            simulatorAdapter = mAdapter;
            this.adapter = mAdapter;
        }

        return simulatorAdapter;
    }

    @Override
    @NotNull
    public SimulatorManagementViewModel createViewModel() {
        // A null factory makes the provider fall back to its default one, which scopes the view
        // model to this fragment.
        return ViewModelProviders.of(this, null).get(SimulatorManagementViewModel.class);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // After the base class handles the change, any open popup is dismissed rather than kept
        // across the theme switch.
        SimulatorManagementAdapter simulatorAdapter = this.adapter;
        if (simulatorAdapter != null) {
            simulatorAdapter.dismissPopup();
        }

    }

    @Override
    public void onMenuItemSelected(@NotNull MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Toggles between two states. If the uninstall text is visible (getVisibility of 0 is
        // View.VISIBLE), it is hidden, the complete text is shown and select mode is turned on.
        // Otherwise the uninstall text is shown, the complete text is hidden and select mode is
        // turned off.
        if (menuItem.getItemId() == R.id.menu_simulator_uninstall) {
            View actionView = menuItem.getActionView();
            TextView uninstallView = actionView != null ? (TextView)actionView.findViewById(R.id.unInstallTv) : null;
            View completeActionView = menuItem.getActionView();
            TextView completeView = completeActionView != null ? (TextView)completeActionView.findViewById(R.id.completeTv) : null;
            boolean uninstallVisible;
            boolean dismiss;
            // If the action view is missing, this stays false, so
            // dismiss is always false.
            if (uninstallView != null && uninstallView.getVisibility() == 0) {
                uninstallVisible = true;
            } else {
                uninstallVisible = false;
            }

            if (!uninstallVisible) {
                dismiss = false;
                if (uninstallView != null) {
                    uninstallView.setVisibility(View.VISIBLE);
                }

                if (completeView != null) {
                    completeView.setVisibility(View.GONE);
                }
            } else {
                dismiss = true;
                if (uninstallView != null) {
                    uninstallView.setVisibility(View.GONE);
                }

                if (completeView != null) {
                    completeView.setVisibility(View.VISIBLE);
                }
            }

            SimulatorManagementAdapter simulatorAdapter = this.adapter;
            if (simulatorAdapter != null) {
                // The first argument follows the new state: it is true after the uninstall text
                // was hidden and false after it was shown.
                simulatorAdapter.setSelectMode(dismiss, false);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The uninstall menu resource is set once the activity exists, and onMenuItemSelected
        // handles its item.
        this.setMenuRes(R.menu.menu_simulator_uninstall);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, so the simulator field is set before the
        // base class's own creation work runs.
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            SimulatorEntity entity = (SimulatorEntity)arguments.getParcelable("simulator");
            if(entity == null) {
                entity = new SimulatorEntity(null, null, null, null, null, null, null, 127, null);
            }

            this.simulator = entity;
        }

        super.onCreate(savedInstanceState);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventMainThread(@NotNull EBPackage busFour) {
        // Only install or uninstall events refresh the list, and they rebind every item rather
        // than one row.
        if(busFour.isInstalledOrUninstalled()) {
            RecyclerView.Adapter adapter = this.adapter;
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentSimulatorListBinding fragmentBinding = this.binding;
        // The binding set in createContentView is used here without a null check, and blank-view
        // clicks go to onFooterClick.
        fragmentBinding.blankView.setOnClickListener((view1) -> SimulatorManagementFragment.onFooterClick(this, view1));
    }
}
