/*
 * Hosts a subject page and fills it from a SubjectViewModel. On first show it reads the subject
 * data from its arguments, gets a retained view model that starts loading at once, and observes
 * the view model's setting and title. A loading layout shows while loading. A null setting swaps
 * it for a no-connection layout, and a click on that layout retries. A real setting puts one of
 * three child fragments into subject_content, chosen by the setting's layout value. Unless the
 * arguments mark a column collection, a page-show event is also tracked three seconds later.
 */
package app.subject;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.fragment.tabs.LazyFragment;
import app.crash.GlobalActivityState;
import app.tracking.SensorsBridge;
import app.utils.PageSwitchDataHelper;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.databinding.FragmentSubjectBinding;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.subject.tile.SubjectTileFragment;
import com.fenrovio.assistant.HaloApp;

import java.util.HashMap;

import prilatra.PrilaTraFragment;

import com.gh.gamecenter.subject.tab.SubjectTabFragment;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SubjectFragment extends LazyFragment {
    /**
     * Set in onViewInflated and null until then, so every use below checks it first.
     */
    @Nullable
    public FragmentSubjectBinding binding;
    /**
     * Created in onFirstVisible, so any handler that runs earlier finds it null and skips its view
     * model step.
     */
    @Nullable
    public SubjectViewModel viewModel;
    @NotNull
    public static final Companion companion = new Companion();
    /**
     * Arguments key for page data handed over from the previous page. showSettingFragment passes
     * these same arguments to the child, so the child can read it as well.
     */
    @NotNull
    public static final String LAST_PAGE_DATA = "last_page_data";

    @Override
    public void onViewInflated(@NotNull View inflatedView) {
        super.onViewInflated(inflatedView);
        this.binding = FragmentSubjectBinding.bind(inflatedView);
    }

    @Override
    public int getRealLayoutId2() {
        return R.layout.fragment_subject;
    }

    @Override
    public void onFirstVisible() {
        Bundle arguments = this.getArguments();
        // With no arguments the page counts as a normal subject page, so it gets the download
        // menu, the title subtitle and the tracking.
        boolean isColumnCollection = (arguments != null) ? arguments.getBoolean("is_column_collection") : false;
        if (!isColumnCollection) {
            this.setMenuRes(R.menu.menu_download);
        }

        // The first time the view model is obtained, its constructor runs loadSubject, so loading
        // begins here. It must exist before the observers below are attached and before the retry
        // handler or trackColumnShow reads it.
        this.viewModel = this.createViewModel();
        super.onFirstVisible();
        // Any page data left by the previous page is stored under LAST_PAGE_DATA. With null
        // arguments it is dropped.
        HashMap<String, String> data = PageSwitchDataHelper.consumeData();
        if (data != null) {
            Bundle currentArguments = this.getArguments();
            if (currentArguments != null) {
                currentArguments.putSerializable(LAST_PAGE_DATA, data);
            }
        }

        SubjectViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            LiveData<SubjectSettingEntity> settingData = viewModel.getSettingLiveData();
            if (settingData != null) {
                // LiveData delivers its latest value to a new observer once that observer is
                // active, so a setting posted by the constructor's load before this line still
                // arrives.
                settingData.observe(this, setting -> onSettingChanged(this, setting));
            }
        }

        if (!isColumnCollection) {
            viewModel = this.viewModel;
            if (viewModel != null) {
                LiveData<String> titleData = viewModel.getTitleLiveData();
                if (titleData != null) {
                    titleData.observe(this, title -> this.setSubtitle(title));
                }
            }

            this.trackPageShow();
        }

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        FragmentSubjectBinding binding = this.binding;
        if (binding != null) {
            ReuseLoadingBinding reuseLoading = binding.reuseLoading;
            if (reuseLoading != null) {
                LinearLayout loadingLayout = reuseLoading.loadingLayout;
                if (loadingLayout != null) {
                    // Setting a listener, even one that does nothing, makes the loading layout
                    // clickable, so taps on it stop there.
                    loadingLayout.setOnClickListener(SubjectFragment::onEmptyClick);
                }
            }
        }

        FragmentSubjectBinding retryBinding = this.binding;
        if (retryBinding != null) {
            ReuseNoConnectionBinding reuseNoConnection = retryBinding.reuseNoConnection;
            if (reuseNoConnection != null) {
                LinearLayout parentLayout = reuseNoConnection.layoutNoConnectGame;
                if (parentLayout != null) {
                    // Tapping the no-connection layout retries the whole load.
                    parentLayout.setOnClickListener(view -> onErrorRetryClick(this, view));
                }
            }
        }

    }

    // Consumes clicks on the loading layout.
    public static final void onEmptyClick(View it) {
    }

    /**
     * Puts the page back into its loading state before reloading: shows the loading layout, hides
     * the no-connection layout, then calls loadSubject. The new setting, or null, reaches
     * onSettingChanged through the observer attached in onFirstVisible. A missing binding or view
     * model just skips that step.
     */
    public static final void onErrorRetryClick(SubjectFragment fragment, View it) {
        FragmentSubjectBinding binding = fragment.binding;
        LinearLayout layout;
        if (binding != null) {
            ReuseLoadingBinding reuseLoading = binding.reuseLoading;
            layout = reuseLoading != null ? reuseLoading.loadingLayout : null;
        } else {
            layout = null;
        }

        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        binding = fragment.binding;
        if (binding != null) {
            ReuseNoConnectionBinding reuseNoConnection = binding.reuseNoConnection;
            layout = reuseNoConnection != null ? reuseNoConnection.layoutNoConnectGame : null;
        } else {
            layout = null;
        }

        if (layout != null) {
            layout.setVisibility(View.GONE);
        }

        SubjectViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.loadSubject();
        }

    }

    /**
     * Runs for each value posted to the setting LiveData and always hides the loading layout
     * first. Null is posted when the view model has no subject data or the setting request fails,
     * and it shows the no-connection layout; any other value shows the matching child fragment.
     */
    public static final void onSettingChanged(SubjectFragment fragment, SubjectSettingEntity setting) {
        FragmentSubjectBinding binding = fragment.binding;
        LinearLayout layout;
        if (binding != null) {
            ReuseLoadingBinding reuseLoading = binding.reuseLoading;
            layout = reuseLoading != null ? reuseLoading.loadingLayout : null;
        } else {
            layout = null;
        }

        if (layout != null) {
            layout.setVisibility(View.GONE);
        }

        if (setting == null) {
            binding = fragment.binding;
            if (binding != null) {
                ReuseNoConnectionBinding reuseNoConnection = binding.reuseNoConnection;
                layout = reuseNoConnection != null ? reuseNoConnection.layoutNoConnectGame : null;
            } else {
                layout = null;
            }

            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.setLoading(setting.isAdIconActive());
            fragment.showSettingFragment(setting);
        }
    }

    /**
     * Picks the child by the setting's layout value: "tile" gives SubjectTileFragment, "rows"
     * gives PrilaTraFragment, and any other value, null included, gives SubjectTabFragment. A
     * child already added under its class-name tag is reused instead of being created again.
     */
    public final void showSettingFragment(SubjectSettingEntity setting) {
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        String tag;
        Fragment fragment;
        if ("tile".equals(setting.getTypeEntity().getLayout())) {
            tag = SubjectTileFragment.class.getName();
            fragment = this.getChildFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                fragment = new SubjectTileFragment();
            }
        } else if ("rows".equals(setting.getTypeEntity().getLayout())) {
            tag = PrilaTraFragment.class.getName();
            fragment = this.getChildFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                fragment = new PrilaTraFragment();
            }
        } else {
            tag = SubjectTabFragment.class.getName();
            fragment = this.getChildFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                fragment = new SubjectTabFragment();
            }
        }

        // The child receives this fragment's own arguments bundle with the subject data and the
        // setting added. By this point the view model has already copied the setting's fields into
        // that subject data. With null arguments the child gets none of this.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            SubjectViewModel viewModel = this.viewModel;
            arguments.putParcelable("subject_data", viewModel != null ? viewModel.getSubjectData() : null);
        }

        if (arguments != null) {
            arguments.putParcelable("subject_setting_data", setting);
        }

        fragment.setArguments(arguments);
        // replace removes whatever is in subject_content, so a later setting swaps the child
        // instead of stacking a second one.
        transaction.replace(R.id.subject_content, fragment, tag);
        // Lets the swap go through even when the setting arrives after the state has been saved,
        // at the cost of losing the change if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reads the tab context from the arguments now and sends ColumnDetailPageShow after 3000 ms.
     * Missing values become -1 for the index and "" for the strings: getString's default covers a
     * missing key, and the null check covers missing arguments or a stored null.
     */
    public final void trackPageShow() {
        Bundle arguments = this.getArguments();
        int tabIndex = arguments != null ? arguments.getInt("tab_index", -1) : -1;

        arguments = this.getArguments();
        String value = arguments != null ? arguments.getString("tab_name", "") : null;
        String tabName = value == null ? "" : value;

        arguments = this.getArguments();
        value = arguments != null ? arguments.getString("multi_tab_nav_id", "") : null;
        String multiTabNavId = value == null ? "" : value;

        arguments = this.getArguments();
        value = arguments != null ? arguments.getString("multi_tab_nav_name", "") : null;
        String multiTabNavName = value == null ? "" : value;

        arguments = this.getArguments();
        value = arguments != null ? arguments.getString("bottom_tab_name", "") : null;
        String bottomTabName = value == null ? "" : value;

        // The subject name and id are read when the event fires, not now, so a name fetched during
        // the delay is included.
        uiHandler.postDelayed(() -> {
            trackColumnShow(SubjectFragment.this, bottomTabName, multiTabNavName, multiTabNavId, tabIndex, tabName);
        }, 3000L);
    }

    /**
     * Subject name and id are null when the view model or its subject data is missing. The page
     * fields come from GlobalActivityState at send time, and the tab fields are the values
     * captured by trackPageShow.
     */
    public static final void trackColumnShow(SubjectFragment fragment, String bottomTabName, String multiTabNavName, String multiTabNavId, int tabIndex, String tabName) {
        SensorsBridge.trackJsonEvent("ColumnDetailPageShow", JsonBuilder.build((JsonObjectBuilder json) -> {
            SubjectViewModel viewModel = fragment.viewModel;
            SubjectData data = viewModel != null ? viewModel.getSubjectData() : null;
            json.put("game_column_name", data != null ? data.getSubjectName() : null);
            viewModel = fragment.viewModel;
            data = viewModel != null ? viewModel.getSubjectData() : null;
            json.put("game_column_id", data != null ? data.getSubjectId() : null);
            json.put("page_name", GlobalActivityState.getTopPage().getPageName());
            json.put("page_id", GlobalActivityState.getTopPage().getPageId());
            json.put("page_business_id", GlobalActivityState.getTopPage().getPageBusinessId());
            json.put("last_page_name", GlobalActivityState.getPreviousPage().getPageName());
            json.put("last_page_id", GlobalActivityState.getPreviousPage().getPageId());
            json.put("last_page_business_id", GlobalActivityState.getPreviousPage().getPageBusinessId());
            json.put("bottom_tab", bottomTabName);
            json.put("several_tab_page_name", multiTabNavName);
            json.put("several_tab_page_id", multiTabNavId);
            json.put("position", tabIndex);
            json.put("tab_content", tabName);
            json.put("source_entrance", fragment.entrance);
            return Unit.INSTANCE;
        }));
    }

    /**
     * The "subject_data" argument, or null without arguments, reaches the view model through its
     * Factory. ViewModelProviders keeps one view model per fragment, so the factory, and with it
     * the first load, runs only when none exists yet.
     */
    @NotNull
    public SubjectViewModel createViewModel() {
        Application application = HaloApp.getInstance().asApplication();
        Bundle arguments = this.getArguments();
        SubjectData subjectData = arguments != null ? (SubjectData) arguments.getParcelable("subject_data") : null;
        return ViewModelProviders.of(this, new SubjectViewModel.Factory(application, subjectData)).get(SubjectViewModel.class);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
