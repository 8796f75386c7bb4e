/*
 * Settings screen offering two download locations, internal or external storage, as a pair of
 * single-choice rows. The choice lives in FileUtils. Each row's click writes the flag, and
 * refreshPathSelection re-reads it to mark exactly one row as selected. onResume runs the same
 * refresh, so the marks match the stored value whenever the screen comes back. The external row
 * also shows the external root directory from FileUtils as its hint text.
 */
package app.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.setting.databinding.FragmentDownloadPathSettingBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Resources2;
import app.core3.R2;
import app.fragment.tabs.ToolbarHostFragment;
import app.tracking.FileUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadPathSettingFragment extends ToolbarHostFragment {
    /**
     * Lazily inflated binding, created on the first getBinding call from the fragment's layout
     * inflater and reused afterwards.
     */
    @NotNull
    public final Lazy bindingLazy;

    public DownloadPathSettingFragment() {
        class BindingInflater implements Function0<FragmentDownloadPathSettingBinding> {
            @Override
            @NotNull
            public final FragmentDownloadPathSettingBinding invoke() {
                return FragmentDownloadPathSettingBinding.inflate(getLayoutInflater());
            }
        }
        bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    /**
     * Besides reporting that a toolbar is wanted, this clears the host's history when the host is
     * a ToolBarActivity; any other host is left untouched.
     */
    @Override
    public boolean hasToolbar() {
        FragmentActivity activity = getActivity();
        ToolBarActivity toolBarActivity = null;
        if (activity instanceof ToolBarActivity) {
            toolBarActivity = (ToolBarActivity)activity;
        }
        if (toolBarActivity != null) {
            toolBarActivity.clearHistory();
        }
        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        FragmentDownloadPathSettingBinding binding1 = getBinding();
        LayoutSettingItemBinding internalPathItem = binding1.internalPathItem;
        internalPathItem.titleTv.setText(getString(com.gh.gamecenter.R.string.download_path_internal));
        View selectedIv1 = internalPathItem.selectedIv;
        Intrinsics.checkNotNullExpressionValue(selectedIv1, "selectedIv");
        // The marker starts visible, but which icon it shows is left to refreshPathSelection.
        selectedIv1.setVisibility(View.VISIBLE);
        internalPathItem.getRoot().setOnClickListener(view -> {
            FileUtils.setUseExternalDownloadDir(false);
            refreshPathSelection();
        });

        LayoutSettingItemBinding externalPathItem = binding1.externalPathItem;
        externalPathItem.titleTv.setText(getString(com.gh.gamecenter.R.string.download_path_external));
        View selectedIv2 = externalPathItem.selectedIv;
        Intrinsics.checkNotNullExpressionValue(selectedIv2, "selectedIv");
        selectedIv2.setVisibility(View.VISIBLE);
        View tipsTv = externalPathItem.tipsTv;
        Intrinsics.checkNotNullExpressionValue(tipsTv, "tipsTv");
        tipsTv.setVisibility(View.VISIBLE);
        // Shows the external root directory under the external option, so the user sees where
        // downloads would go.
        externalPathItem.tipsTv.setText(FileUtils.getExternalRootDir(requireContext()));
        externalPathItem.getRoot().setOnClickListener(view -> {
            FileUtils.setUseExternalDownloadDir(true);
            refreshPathSelection();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationTitle(getString(com.gh.gamecenter.R.string.download_path_title));

        // Registers this fragment as the current one when the host is a ToolBarActivity.
        ToolBarActivity current = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof ToolBarActivity) {
            current = (ToolBarActivity)activity;
        }
        if (current != null) {
            current.setCurrentFragment(this);
        }
        // Re-reads the flag on every resume, so a change made while this screen was hidden is
        // reflected.
        refreshPathSelection();
    }

    public final void refreshPathSelection() {
        // One flag decides both icons: true marks the external row selected and the internal row
        // unselected, and false does the reverse, so the two rows never both appear chosen.
        boolean isUseExternal = FileUtils.isUsingExternalDownloadDir();
        getBinding().internalPathItem.selectedIv.setImageResource(isUseExternal ? com.gh.gamecenter.R.drawable.ic_option_unselected : com.gh.gamecenter.R.drawable.ic_option_selected);
        getBinding().externalPathItem.selectedIv.setImageResource(isUseExternal ? com.gh.gamecenter.R.drawable.ic_option_selected : com.gh.gamecenter.R.drawable.ic_option_unselected);
    }

    public final FragmentDownloadPathSettingBinding getBinding() {
        return (FragmentDownloadPathSettingBinding)bindingLazy.getValue();
    }

    @Override
    @NotNull
    public ScrollView createContentView() {
        ScrollView binding = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(binding, "getRoot(...)");
        return binding;
    }
}
