/*
 * Hosts a subject page. On first visibility it creates a SubjectViewModel, observes its setting
 * LiveData, and swaps in a tile, rows or tab child fragment based on the setting's layout type.
 * The loading and no-connection layouts from the view binding are toggled as follows. A non-null
 * setting hides loading and switches content, a null setting shows no-connection, and retry shows
 * loading again and calls loadInitialData. Unless the arguments mark the page as a column
 * collection, it also adds the download menu, mirrors the title LiveData into the toolbar and
 * posts a page-show analytics event after 3 seconds.
 */
package com.gh.gamecenter.subject;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.LazyFragment;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.databinding.FragmentSubjectBinding;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.entity.SubjectSettingEntity;
import com.gh.gamecenter.subject.rows.PrilaTraFragment;
import com.gh.gamecenter.subject.tab.SubjectTabFragment;
import com.gh.gamecenter.subject.tile.SubjectTileFragment;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import app.utils.PageSwitchDataHelper;

import json.JsonBuilder;

import helper.AnalyticsTracker;

import kotlin.jvm.functions.Function1;

public class SubjectFragment extends LazyFragment {

    /**
     * Arguments key that holds the page-switch data taken from PageSwitchDataHelper on first
     * visibility.
     */
    @NotNull
    public static final String lastPageDataKey = "last_page_data";

    /**
     * Null until onFirstVisible creates it, so the click and observer handlers check for null
     * before using it.
     */
    @Nullable
    public SubjectViewModel viewModel;

    /**
     * Set in onViewInflated; before that, every binding access below finds null and does nothing.
     */
    @Nullable
    public FragmentSubjectBinding binding;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onAfterLazyLoad() {
        ReuseNoConnectionBinding reuseNoConnectionBinding;
        LinearLayout linearLayout;
        // Both listeners are attached only after the base lazy load, and each is skipped when the
        // binding or its layout is missing.
        super.onAfterLazyLoad();
        FragmentSubjectBinding fragmentSubjectBinding = this.binding;
        ReuseLoadingBinding reuseLoadingBinding =
                fragmentSubjectBinding != null ? fragmentSubjectBinding.reuseLoading : null;
        // Setting any click listener makes the loading layout clickable, so taps on it are
        // consumed by the no-op handler instead of reaching views underneath.
        if (reuseLoadingBinding != null && (linearLayout = reuseLoadingBinding.loadingLayout) != null) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SubjectFragment.onLoadingClick(view);
                }
            });
        }
        FragmentSubjectBinding fragmentSubjectBinding2 = this.binding;
        LinearLayout linearLayout2 = fragmentSubjectBinding2 != null &&
                (reuseNoConnectionBinding = fragmentSubjectBinding2.reuseNoConnection) != null ?
                reuseNoConnectionBinding.layoutNoConnectGame : null;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SubjectFragment.onRetryClick(SubjectFragment.this, view);
                }
            });
        }
    }

    public static final void onLoadingClick(View view) {
        // Intentionally does nothing.
    }

    /**
     * Shows loading, hides no-connection, then asks the view model to reload. Loading is hidden
     * again only when onSettingChanged receives a setting.
     */
    public static final void onRetryClick(SubjectFragment subjectFragment,
            View view) {
        ReuseLoadingBinding reuseLoadingBinding;
        ReuseNoConnectionBinding reuseNoConnectionBinding;
        Intrinsics.p(subjectFragment, "this$0");
        FragmentSubjectBinding fragmentSubjectBinding = subjectFragment.binding;
        LinearLayout linearLayout2 = fragmentSubjectBinding != null &&
                (reuseLoadingBinding = fragmentSubjectBinding.reuseLoading) != null ?
                reuseLoadingBinding.loadingLayout : null;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.VISIBLE);
        }
        FragmentSubjectBinding fragmentSubjectBinding2 = subjectFragment.binding;
        LinearLayout linearLayout = fragmentSubjectBinding2 != null &&
                (reuseNoConnectionBinding = fragmentSubjectBinding2.reuseNoConnection) != null ?
                reuseNoConnectionBinding.layoutNoConnectGame : null;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        SubjectViewModel subjectViewModel = subjectFragment.viewModel;
        if (subjectViewModel != null) {
            subjectViewModel.loadInitialData();
        }
    }

    /**
     * Arguments are read now and captured, not when the event fires. Missing values become -1 for
     * the tab index and "" for the strings.
     */
    public final void scheduleTrackPageShow() {
        Bundle arguments = getArguments();
        final int tabIndex = arguments != null ? arguments.getInt("tab_index", -1) : -1;
        Bundle arguments2 = getArguments();
        String string = arguments2 != null ? arguments2.getString("tab_name", "") : null;
        final String tabName = string == null ? "" : string;
        Bundle arguments3 = getArguments();
        String string2 = arguments3 != null ? arguments3.getString("multi_tab_nav_id", "") : null;
        final String multiTabNavId = string2 == null ? "" : string2;
        Bundle arguments4 = getArguments();
        String string3 = arguments4 != null ? arguments4.getString("multi_tab_nav_name", "") : null;
        final String multiTabNavName = string3 == null ? "" : string3;
        Bundle arguments5 = getArguments();
        String string4 = arguments5 != null ? arguments5.getString("bottom_tab_name", "") : null;
        final String bottomTabName = string4 == null ? "" : string4;
        // The event is posted on the inherited handler 3000 ms later, so it is built from whatever
        // view model and page state exist at that time.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SubjectFragment.trackColumnDetailShow(SubjectFragment.this, bottomTabName,
                        multiTabNavName, multiTabNavId, tabIndex, tabName);
            }
        }, 3000L);
    }

    /**
     * Sends the event with a ColumnDetailJsonBuilder that holds this fragment, so column data is
     * read when the JSON is built.
     */
    public static final void trackColumnDetailShow(SubjectFragment subjectFragment,
            String bottomTabName, String multiTabNavName, String multiTabNavId, int tabIndex,
            String tabName) {
        Intrinsics.p(subjectFragment, "this$0");
        Intrinsics.p(bottomTabName, "$bottomTabName");
        Intrinsics.p(multiTabNavName, "$multiTabNavName");
        Intrinsics.p(multiTabNavId, "$multiTabNavId");
        Intrinsics.p(tabName, "$tabName");
        AnalyticsTracker.trackEvent("ColumnDetailPageShow",
                JsonBuilder.json(new ColumnDetailJsonBuilder(subjectFragment,
                        bottomTabName, multiTabNavName, multiTabNavId, tabIndex, tabName)));
    }

    /**
     * Picks the child fragment by the setting's layout type: the branch tested against "tile" uses
     * SubjectTileFragment, the one tested against "rows" uses PrilaTraFragment, and every other
     * case uses SubjectTabFragment. The class name doubles as the tag, so an existing child of the
     * chosen class is reused instead of recreated.
     */
    public final void switchContentFragment(SubjectSettingEntity subjectSettingEntity) {
        String name;
        Fragment fragment;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Intrinsics.o(transaction, "beginTransaction(...)");
        if (Intrinsics.g("tile",
                subjectSettingEntity.getLayoutSetting().getLayoutType())) {
            name = SubjectTileFragment.class.getName();
            Intrinsics.o(name, "getName(...)");
            fragment = getChildFragmentManager().findFragmentByTag(name);
            if (fragment == null) {
                fragment = new SubjectTileFragment();
            }
        } else if (Intrinsics.g("rows",
                subjectSettingEntity.getLayoutSetting().getLayoutType())) {
            name = PrilaTraFragment.class.getName();
            Intrinsics.o(name, "getName(...)");
            fragment = getChildFragmentManager().findFragmentByTag(name);
            if (fragment == null) {
                fragment = new PrilaTraFragment();
            }
        } else {
            name = SubjectTabFragment.class.getName();
            Intrinsics.o(name, "getName(...)");
            fragment = getChildFragmentManager().findFragmentByTag(name);
            if (fragment == null) {
                fragment = new SubjectTabFragment();
            }
        }
        // The child gets this fragment's own arguments Bundle with "subjectData" and
        // "subject_setting_data" added, so both fragments hold the same Bundle object. If this
        // fragment has no arguments, the child gets null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            SubjectViewModel subjectViewModel = this.viewModel;
            bundle.putParcelable("subjectData",
                    subjectViewModel != null ? subjectViewModel.getSubjectData() : null);
        }
        if (bundle != null) {
            bundle.putParcelable("subject_setting_data", subjectSettingEntity);
        }
        fragment.setArguments(bundle);
        // Replacing with the class-name tag lets a later call find this child through
        // findFragmentByTag.
        transaction.replace(
                R.id.subject_content, fragment, name);
        // commitAllowingStateLoss does not throw if the state is already saved, but the change can
        // be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The subject comes from the "subjectData" argument and may be null. The provider is scoped to
     * this fragment, so repeated calls return the stored instance.
     */
    @NotNull
    public SubjectViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        Intrinsics.o(application, "getApplication(...)");
        Bundle arguments = getArguments();
        return ViewModelProviders.of(this,
                new SubjectViewModel.Factory(application,
                        arguments != null ? (SubjectData) arguments.getParcelable(
                                "subjectData") : null)).get(SubjectViewModel.class);
    }

    @Override
    public int getRealLayoutId() {
        return R.layout.fragment_subject;
    }

    @Override
    public void onFirstVisible() {
        // A missing "is_column_collection" argument counts as false.
        Bundle bundle = getArguments();
        boolean isColumnCollection =
                bundle != null ? bundle.getBoolean("is_column_collection") :
                        false;
        if (!isColumnCollection) {
            inflateToolbarMenu(R.menu.menu_download);
        }
        // The view model is created before super.onFirstVisible and before the observers below
        // read it.
        this.viewModel = createViewModel();
        super.onFirstVisible();
        // The pending page-switch data is stored in the arguments only when both the data and the
        // arguments exist.
        HashMap<String, String> map = PageSwitchDataHelper.consumeData();
        Bundle bundle2;
        if (map != null && (bundle2 = getArguments()) != null) {
            bundle2.putSerializable(lastPageDataKey, map);
        }
        SubjectViewModel subjectViewModel = this.viewModel;
        LiveData<SubjectSettingEntity> settingLiveData = subjectViewModel != null ?
                subjectViewModel.getSettingLiveData() : null;
        if (settingLiveData != null) {
            // Bound to this fragment's lifecycle; each setting emitted goes to onSettingChanged.
            settingLiveData.observe(this, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    SubjectFragment.onSettingChanged(SubjectFragment.this, (SubjectSettingEntity) obj);
                }
            });
        }
        // Column collections skip the title observer and the delayed page-show event.
        if (isColumnCollection) {
            return;
        }
        SubjectViewModel subjectViewModel2 = this.viewModel;
        LiveData<String> titleLiveData =
                subjectViewModel2 != null ? subjectViewModel2.getTitleLiveData() : null;
        if (titleLiveData != null) {
            final TitleObserver titleObserver = new TitleObserver(this);
            titleLiveData.observe(this, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    SubjectFragment.dispatchToObserver(titleObserver, obj);
                }
            });
        }
        scheduleTrackPageShow();
    }

    /**
     * Copies each title the view model emits into the toolbar title.
     */
    static final class TitleObserver extends Lambda implements Function1 {
        final SubjectFragment this$0;

        TitleObserver(SubjectFragment subjectFragment) {
            super(1);
            this.this$0 = subjectFragment;
        }

        @Override
        public Object invoke(Object o) {
            invoke((String) o);
            return Unit.a;
        }

        public final void invoke(String str) {
            this.this$0.setToolbarTitle(str);
        }
    }

    @Override
    public void onViewInflated(@NotNull View view) {
        Intrinsics.p(view, "inflatedView");
        super.onViewInflated(view);
        // Binds to the inflated view, which must be the fragment_subject layout returned by
        // getRealLayoutId.
        this.binding = FragmentSubjectBinding.bind(view);
    }

    /**
     * Loading is hidden in every case. A non-null setting applies toolbar visibility and switches
     * the content fragment. A null setting shows the no-connection layout, and its retry click
     * triggers the next load.
     */
    public static final void onSettingChanged(SubjectFragment subjectFragment,
            SubjectSettingEntity subjectSettingEntity) {
        ReuseLoadingBinding reuseLoadingBinding;
        ReuseNoConnectionBinding reuseNoConnectionBinding;
        Intrinsics.p(subjectFragment, "this$0");
        FragmentSubjectBinding fragmentSubjectBinding = subjectFragment.binding;
        LinearLayout linearLayout2 = fragmentSubjectBinding != null &&
                (reuseLoadingBinding = fragmentSubjectBinding.reuseLoading) != null ?
                reuseLoadingBinding.loadingLayout : null;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
        if (subjectSettingEntity != null) {
            subjectFragment.setToolbarVisible(subjectSettingEntity.isShowToolbar());
            subjectFragment.switchContentFragment(subjectSettingEntity);
            return;
        }
        FragmentSubjectBinding fragmentSubjectBinding2 = subjectFragment.binding;
        LinearLayout linearLayout = fragmentSubjectBinding2 != null &&
                (reuseNoConnectionBinding = fragmentSubjectBinding2.reuseNoConnection) != null ?
                reuseNoConnectionBinding.layoutNoConnectGame : null;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a LiveData Observer callback into a Function1 call, passing the emitted value through
     * unchanged.
     */
    public static final void dispatchToObserver(Function1 function1, Object obj) {
        Intrinsics.p(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Sets the toolbar title directly, with the same effect as TitleObserver.
     */
    public static final void applyTitle(SubjectFragment subjectFragment, String str) {
        subjectFragment.setToolbarTitle(str);
    }

    public static final SubjectViewModel access$getViewModel$p(
            SubjectFragment subjectFragment) {
        return subjectFragment.viewModel;
    }

    /**
     * Lets ColumnDetailJsonBuilder read the sourceEntrance field for the event's "source_entrance"
     * value.
     */
    public static final String access$getSourceEntrance(
            SubjectFragment subjectFragment) {
        return subjectFragment.sourceEntrance;
    }
}
