/*
 * Hosts a two-tab pager of VDownloadManagerFragment lists, downloaded and downloading, under a
 * toolbar with a manage action. The page mode lives in one ManageOption held by the view model. A
 * click on the toolbar action flips that option between OPTION_MANAGER and OPTION_CANCEL_SELECT,
 * and selecting a tab resets it to OPTION_MANAGER. Both paths then call refreshChildFragments,
 * which pushes the option into the visible child, resets the tab just left and relabels the
 * toolbar item. The binding and view model are created lazily on first access, onCreate logs page
 * entry, and onViewCreated wires the toolbar, entry view and first page.
 */
package com.gh.vspace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.base.fragment.BaseLazyTabFragment;
import com.gh.gamecenter.databinding.FragmentVdownloadManagerWrapperBinding;
import com.gh.gamecenter.feature.entity.PageLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import java.util.List;

import option.ManageOptionHost;
import history.ManageOption;

import helper.AnalyticsTracker;

@SourceDebugExtension("SMAP\nVDownloadManagerWrapperFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VDownloadManagerWrapperFragment.kt\ncom/gh/vspace/VDownloadManagerWrapperFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,143:1\n1864#2,3:144\n*S KotlinDebug\n*F\n+ 1 VDownloadManagerWrapperFragment.kt\ncom/gh/vspace/VDownloadManagerWrapperFragment\n*L\n127#1:144,3\n*E\n")
public final class VDownloadManagerWrapperFragment extends BaseLazyTabFragment {

    /**
     * Inflated with the fragment's layout inflater on the first getBinding call; createCustomView
     * returns its root, so one binding instance backs the whole page.
     */
    @NotNull
    public final Lazy binding$delegate;
    /**
     * Index of the tab that was selected before the latest page change; onPageSelected writes it
     * only after refreshChildFragments, so the refresh can still find the tab being left.
     */
    public int currentPosition;

    /**
     * Stored in onViewCreated; while it is null, or its action view is not a TextView,
     * updateMenuTitle does nothing.
     */
    @Nullable
    public MenuItem manageMenuItem;

    /**
     * Created on the first getViewModel call and scoped to this fragment, so the toolbar handler,
     * onPageSelected and updateMenuTitle all share one option LiveData.
     */
    @NotNull
    public final Lazy viewModel$delegate;

    /**
     * Only installs the two lazy suppliers; neither the view model nor the binding exists until
     * its getter is first called.
     */
    public VDownloadManagerWrapperFragment() {
        @SourceDebugExtension("SMAP\nVDownloadManagerWrapperFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VDownloadManagerWrapperFragment.kt\ncom/gh/vspace/VDownloadManagerWrapperFragment$mViewModel$2\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,143:1\n124#2,4:144\n*S KotlinDebug\n*F\n+ 1 VDownloadManagerWrapperFragment.kt\ncom/gh/vspace/VDownloadManagerWrapperFragment$mViewModel$2\n*L\n25#1:144,4\n*E\n")
        final class ViewModelSupplier extends Lambda<VDownloadManagerWrapperViewModel>
                implements Function0<VDownloadManagerWrapperViewModel> {

            public ViewModelSupplier() {
                super(0);
            }

            @Override
            @NotNull
            public final VDownloadManagerWrapperViewModel invoke() {
                // A null factory makes ViewModelProviders use its default factory, which builds
                // the view model through its no-argument constructor.
                return ViewModelProviders.of(VDownloadManagerWrapperFragment.this, null)
                        .get(VDownloadManagerWrapperViewModel.class);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelSupplier());
        final class BindingSupplier extends Lambda<FragmentVdownloadManagerWrapperBinding>
                implements Function0<FragmentVdownloadManagerWrapperBinding> {

            public BindingSupplier() {
                super(0);
            }

            @Override
            @NotNull
            public final FragmentVdownloadManagerWrapperBinding invoke() {
                return FragmentVdownloadManagerWrapperBinding.inflate(VDownloadManagerWrapperFragment.this.getLayoutInflater());
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingSupplier());
    }

    /**
     * Click handler for the binding's entryView, registered in onViewCreated; it passes the
     * fragment's context and a null second argument to VHelper.openRecommendSubject.
     */
    public static final void createCustomView$lambda$0(VDownloadManagerWrapperFragment vDownloadManagerWrapperFragment, View view) {
        Intrinsics.checkNotNullParameter(vDownloadManagerWrapperFragment, "this$0");
        VHelper vHelper = VHelper.INSTANCE;
        Context requireContext = vDownloadManagerWrapperFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        vHelper.openRecommendSubject(requireContext, null);
    }

    public final FragmentVdownloadManagerWrapperBinding getBinding() {
        return (FragmentVdownloadManagerWrapperBinding) this.binding$delegate.getValue();
    }

    /**
     * Walks the child fragments in list order and treats each list index as a pager position. The
     * ManageOptionHost at the current item receives the view model's option, and the one at
     * currentPosition gets OPTION_MANAGER. Example: moving from tab 1 in OPTION_CANCEL_SELECT to
     * tab 0 resets the option first, so tab 0 gets OPTION_MANAGER and tab 1 is reset to it as
     * well. A null option skips the children but still updates the title.
     */
    public final void refreshChildFragments() {
        // An IllegalStateException anywhere in this body, for example from getChildFragmentManager
        // on a fragment not attached to a host, is swallowed and also skips updateMenuTitle.
        try {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            ManageOption value = getViewModel().getOptionLiveData().getValue();
            if (value != null) {
                int index = 0;
                for (Object obj : fragments) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.Z();
                    }
                    Fragment fragment = (Fragment) obj;
                    if (fragment instanceof ManageOptionHost) {
                        // When the current item equals currentPosition, as after a toolbar click,
                        // only this branch runs, so the visible tab gets the live option instead
                        // of being reset.
                        if (index == getViewPager().getCurrentItem()) {
                            ((ManageOptionHost) fragment).applyOption(value);
                        } else if (index == this.currentPosition) {
                            ((ManageOptionHost) fragment).applyOption(ManageOption.OPTION_MANAGER);
                        }
                    }
                    index = nextIndex;
                }
            }
            updateMenuTitle();
        } catch (IllegalStateException unused) {
        }
    }

    /**
     * Posted by scrollToPositionFromIntent, so the switch happens on the pager's thread after
     * messages already queued there.
     */
    public static final void scrollToPositionFromIntent$lambda$2(VDownloadManagerWrapperFragment vDownloadManagerWrapperFragment, int position) {
        Intrinsics.checkNotNullParameter(vDownloadManagerWrapperFragment, "this$0");
        vDownloadManagerWrapperFragment.getViewPager().setCurrentItem(position);
    }

    /**
     * Posted from onViewCreated with the 'position' argument, in the same way as
     * scrollToPositionFromIntent$lambda$2.
     */
    public static final void selectInitialPage$lambda$5(VDownloadManagerWrapperFragment vDownloadManagerWrapperFragment, int position) {
        Intrinsics.checkNotNullParameter(vDownloadManagerWrapperFragment, "this$0");
        vDownloadManagerWrapperFragment.getViewPager().setCurrentItem(position);
    }

    /**
     * Writes a label into the manage item's action view, and only when that view is a TextView.
     * OPTION_MANAGER (mode 1) shows the first label and OPTION_CANCEL_SELECT (mode 2) the second.
     * A null option, or any constant that maps to 0, clears the text.
     */
    public final void updateMenuTitle() {
        String str;
        View actionView;
        MenuItem menuItem = this.manageMenuItem;
        TextView textView = (menuItem == null || (actionView = menuItem.getActionView()) == null || !(actionView instanceof TextView)) ? null : (TextView) actionView;
        if (textView != null) {
            ManageOption value = getViewModel().getOptionLiveData().getValue();
            // -1 stands for a null option, so the ordinal lookup is skipped and the text is
            // cleared.
            int mode = value == null ? -1 : WhenMappings.$EnumSwitchMapping$0[value.ordinal()];
            if (mode == 1) {
                str = "\u7ba1\u7406";
            } else if (mode == 2) {
                str = "\u53d6\u6d88";
            } else {
                str = "";
            }
            textView.setText(str);
        }
    }

    @Override
    @NotNull
    public ConstraintLayout createCustomView() {
        // Reading getBinding here is what first inflates the layout.
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public int getLayoutId() {
        // Returns 0; the page view comes from createCustomView.
        return 0;
    }

    public final VDownloadManagerWrapperViewModel getViewModel() {
        return (VDownloadManagerWrapperViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Adds the two titles in the same order that createFragments adds the downloaded and
     * downloading lists; onPageSelected looks titles up by position, so the two lists must stay
     * aligned.
     */
    @Override
    public void initTitles(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "tabTitleList");
        list.add("\u5728\u73a9");
        list.add("\u52a0\u8f7d\u4e2d");
    }

    /**
     * Reads the 'position' extra, which is 0 when absent, and posts the page switch to the pager;
     * a null intent leaves the page unchanged.
     */
    public final void scrollToPositionFromIntent(@Nullable Intent intent) {
        if (intent != null) {
            final int intExtra = intent.getIntExtra("position", 0);
            getViewPager().post(new Runnable() {

                public final void run() {
                    VDownloadManagerWrapperFragment.scrollToPositionFromIntent$lambda$2(VDownloadManagerWrapperFragment.this, intExtra);
                }
            });
        }
    }

    /**
     * Reports page entry once per creation, using the 'entrance' argument (an empty string when it
     * is missing) and every field of the 'custom_page_location' parcelable.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        PageLocation pageLocation;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String string = arguments != null ? arguments.getString("entrance") : null;
        if (string == null) {
            string = "";
        }
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            pageLocation = (PageLocation) arguments2.getParcelable("custom_page_location");
        } else {
            pageLocation = null;
        }
        // Falls back to a default-built PageLocation, so the tracker call below never receives a
        // null location.
        if (pageLocation == null) {
            pageLocation = new PageLocation(null, 0, null, null, null, 0, null, null, null, 511, null);
        }
        AnalyticsTracker.trackVDownloadManagerEnter(string, pageLocation.getPageName(), pageLocation.getNavId(), pageLocation.getNavName(), pageLocation.getTabName(), pageLocation.getTabId(), pageLocation.getContentId(), pageLocation.getContentName());
    }

    /**
     * Order matters here: the option is reset before refreshChildFragments, and currentPosition is
     * updated only afterwards. That lets the refresh give the new tab OPTION_MANAGER and reset the
     * tab being left.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Relies on initTitles having added a title for every pager position.
        AnalyticsTracker.trackVDownloadManagerTabSelected(getTitles().get(position));
        getViewModel().getOptionLiveData().setValue(ManageOption.OPTION_MANAGER);
        refreshChildFragments();
        this.currentPosition = position;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        View actionView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setToolbarTitle("\u7545\u73a9\u6e38\u620f\u7ba1\u7406");
        inflateToolbarMenu(com.gh.gamecenter.R.menu.menu_manage);
        getBinding().entryView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view2) {
                VDownloadManagerWrapperFragment.createCustomView$lambda$0(VDownloadManagerWrapperFragment.this, view2);
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when 'position' is missing, so such a bundle opens the first tab;
            // posting defers the switch until the pager has handled its queued messages.
            final int position = arguments.getInt("position");
            getViewPager().post(new Runnable() {

                public final void run() {
                    VDownloadManagerWrapperFragment.selectInitialPage$lambda$5(VDownloadManagerWrapperFragment.this, position);
                }
            });
        }
        // If the item or its action view is missing, no toggle is wired, but the item is still
        // stored for updateMenuTitle.
        MenuItem findToolbarMenuItem = findToolbarMenuItem(com.gh.gamecenter.R.id.layout_menu_manage);
        this.manageMenuItem = findToolbarMenuItem;
        if (findToolbarMenuItem != null && (actionView = findToolbarMenuItem.getActionView()) != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view2) {
                    VDownloadManagerWrapperFragment.onViewCreated$lambda$4(VDownloadManagerWrapperFragment.this, view2);
                }
            });
        }
        // Shows the label for the view model's current option, which is OPTION_MANAGER on a fresh
        // view model.
        updateMenuTitle();
    }

    /**
     * Toggles the shared option: mode 1 (OPTION_MANAGER) becomes OPTION_CANCEL_SELECT, mode 2
     * returns to OPTION_MANAGER, and a null or unmapped option stays as it is.
     * refreshChildFragments then applies the new value to the visible tab and relabels the toolbar
     * item.
     */
    public static final void onViewCreated$lambda$4(VDownloadManagerWrapperFragment vDownloadManagerWrapperFragment, View view) {
        Intrinsics.checkNotNullParameter(vDownloadManagerWrapperFragment, "this$0");
        ManageOption value = vDownloadManagerWrapperFragment.getViewModel().getOptionLiveData().getValue();
        int mode = value == null ? -1 : WhenMappings.$EnumSwitchMapping$0[value.ordinal()];
        if (mode != 1) {
            if (mode == 2) {
                vDownloadManagerWrapperFragment.getViewModel().getOptionLiveData().setValue(ManageOption.OPTION_MANAGER);
            }
        } else {
            vDownloadManagerWrapperFragment.getViewModel().getOptionLiveData().setValue(ManageOption.OPTION_CANCEL_SELECT);
        }
        vDownloadManagerWrapperFragment.refreshChildFragments();
    }

    /**
     * Builds the two tabs in pager order. Index 0 gets type 'type_downloaded' and the
     * 'is_from_home_recent' flag copied from this fragment's arguments, false when there are none.
     * Index 1 gets type 'type_downloading' and no flag.
     */
    @Override
    public void createFragments(@NotNull List<Fragment> list) {
        Intrinsics.checkNotNullParameter(list, "fragments");
        BaseFragment baseFragment = new VDownloadManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "type_downloaded");
        Bundle arguments = getArguments();
        bundle.putBoolean("is_from_home_recent", arguments != null ? arguments.getBoolean("is_from_home_recent") : false);
        Unit unit = Unit.INSTANCE;
        BaseFragment withArguments = baseFragment.withArguments(bundle);
        Intrinsics.checkNotNullExpressionValue(withArguments, "with(...)");
        list.add(withArguments);
        BaseFragment baseFragment2 = new VDownloadManagerFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "type_downloading");
        BaseFragment withArguments2 = baseFragment2.withArguments(bundle2);
        Intrinsics.checkNotNullExpressionValue(withArguments2, "with(...)");
        list.add(withArguments2);
    }

    // Maps each option mode to its branch index in the switches above.
    public static final class WhenMappings {
        /**
         * Indexed by ManageOption ordinal; entries left at 0 fall through to the default branches
         * in updateMenuTitle and onViewCreated$lambda$4.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[ManageOption.values().length];
            // Each assignment is guarded on its own, so a constant missing at run time leaves only
            // its own entry at 0.
            try {
                mapping[ManageOption.OPTION_MANAGER.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[ManageOption.OPTION_CANCEL_SELECT.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
