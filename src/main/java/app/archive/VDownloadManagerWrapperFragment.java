/*
 * Hosts a two-tab pager of VDownloadManagerFragment lists, the first built with type
 * "type_downloaded" and the second with "type_downloading", under a manage menu action. A
 * ManageOption held in the fragment-scoped VDownloadManagerViewModel is the shared state. The menu
 * action toggles it, page changes reset it to OPTION_MANAGER, and refreshTabOptions pushes it to
 * the child fragment on the visible tab while resetting the previously visible one. updateMenuText
 * then shows the option on the menu's TextView. The starting tab comes from a "position" argument
 * or intent extra, and onCreate records an entry event with the page location.
 */
package app.archive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import app.fragment.tabs.TabbedFragment;
import app.tracking.SensorsBridge;
import com.gh.gamecenter.databinding.FragmentVdownloadManagerWrapperBinding;
import com.gh.gamecenter.feature.entity.PageLocation;
import com.gh.vspace.VHelper;
import history.ManageOption;
import history.ManageOptionListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nVDownloadManagerWrapperFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VDownloadManagerWrapperFragment.kt\ncom/gh/vspace/VDownloadManagerWrapperFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,143:1\n1864#2,3:144\n*S KotlinDebug\n*F\n+ 1 VDownloadManagerWrapperFragment.kt\ncom/gh/vspace/VDownloadManagerWrapperFragment\n*L\n127#1:144,3\n*E\n"})
public final class VDownloadManagerWrapperFragment extends TabbedFragment {
   // Menu item whose action view is the manage toggle; it stays null until onViewCreated looks it
   // up, and every use checks for null.
   @Nullable
   public MenuItem managerMenuItem;
   // Index of the tab that was visible before the current one, starting at 0; refreshTabOptions
   // resets that tab, so onPageSelected moves it only after refreshing.
   public int lastPosition;
   @NotNull
   public final Lazy binding$delegate;
   @NotNull
   public final Lazy mViewModel$delegate;

   public VDownloadManagerWrapperFragment() {
      // Scoped to this fragment through ViewModelProviders.of(this), so the option lives as long
      // as this fragment's ViewModel store, not per child tab.
      this.mViewModel$delegate = LazyKt.lazy((Function0)(new Function0<VDownloadManagerViewModel>() {
         @NotNull
         public final VDownloadManagerViewModel invoke() {
            return ViewModelProviders.of(VDownloadManagerWrapperFragment.this, null).get(VDownloadManagerViewModel.class);
         }
      }));
      this.binding$delegate = LazyKt.lazy((Function0)(new Function0<FragmentVdownloadManagerWrapperBinding>() {
         @NotNull
         public final FragmentVdownloadManagerWrapperBinding invoke() {
            // The binding is inflated on first access, which createContentView triggers.
            return FragmentVdownloadManagerWrapperBinding.inflate(VDownloadManagerWrapperFragment.this.getLayoutInflater());
         }
      }));
   }

   public final FragmentVdownloadManagerWrapperBinding getBinding() {
      return (FragmentVdownloadManagerWrapperBinding)this.binding$delegate.getValue();
   }

   public final VDownloadManagerViewModel getMViewModel() {
      return (VDownloadManagerViewModel)this.mViewModel$delegate.getValue();
   }

   // Selects the tab named by the intent's "position" extra, which defaults to 0; a null intent
   // leaves the tab unchanged. Posting to the pager defers setCurrentItem until work already
   // queued on the view has run.
   public final void handleIntentPosition(@Nullable Intent intent) {
      if (intent != null) {
         int position = intent.getIntExtra("position", 0);
         VDownloadManagerWrapperFragment fragment = this;
         this.getViewPager().post(() -> selectIntentPosition(fragment, position));
      }

   }

   public static final void selectIntentPosition(VDownloadManagerWrapperFragment fragment, int position) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getViewPager().setCurrentItem(position);
   }

   @Override
   public void onCreate(@Nullable Bundle bundle) {
      super.onCreate(bundle);
      Bundle arguments = this.getArguments();
      String entrance;
      // A missing arguments bundle and a missing entrance key both fall back to an empty string
      // for tracking.
      if (arguments == null || (entrance = arguments.getString("entrance")) == null) {
         entrance = "";
      }

      Bundle arguments1 = this.getArguments();
      PageLocation locationData;
      if (arguments1 != null) {
         locationData = (PageLocation)arguments1.getParcelable("custom_page_location");
      } else {
         locationData = null;
      }

      // Without a custom_page_location parcel, a default PageLocation supplies the tracked tab and
      // page values.
      if (locationData == null) {
         locationData = new PageLocation(null, 0, null, null, null, 0, null, null, null, 511, null);
      }

      SensorsBridge.trackHaloFunGameManagerEnter(entrance, locationData.getBottomTabValue(), locationData.getSeveralTabPageIdValue(), locationData.getSeveralTabPageNameValue(), locationData.getTabPositionValue(), locationData.getTabContentValue(), locationData.getPageIdValue(), locationData.getPageNameValue());
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstance) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstance);
      this.setSubtitle("畅玩游戏管理");
      this.setMenuRes(com.gh.gamecenter.R.menu.menu_manage);
      VDownloadManagerWrapperFragment fragment = this;
      this.getBinding().bottomContainer.setOnClickListener(clicked -> onBottomContainerClick(fragment, clicked));
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // getInt returns 0 when the key is absent, so the first tab is the default; the post
         // defers the switch like handleIntentPosition does.
         int position = arguments.getInt("position");
         this.getViewPager().post(() -> selectArgumentPosition(fragment, position));
      }

      // Looked up after setMenuRes so the item comes from the menu just set; updateMenuText below
      // fills its label before any click.
      this.managerMenuItem = this.findMenuItem(com.gh.gamecenter.R.id.layout_menu_manage);
      MenuItem item = this.managerMenuItem;
      if (item != null) {
         View actionView = item.getActionView();
         if (actionView != null) {
            actionView.setOnClickListener(clicked -> onManageMenuClick(fragment, clicked));
         }
      }

      this.updateMenuText();
   }

   public static final void onBottomContainerClick(VDownloadManagerWrapperFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      VHelper helper = VHelper.INSTANCE;
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      helper.openRecommendSubject(context, null);
   }

   public static final void selectArgumentPosition(VDownloadManagerWrapperFragment fragment, int position) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getViewPager().setCurrentItem(position);
   }

   public static final void onManageMenuClick(VDownloadManagerWrapperFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Example: with OPTION_MANAGER a tap stores OPTION_CANCEL_SELECT, and a second tap stores
      // OPTION_MANAGER again. A null or other value is left as is, and refreshTabOptions still
      // runs to push it and redraw the label.
      ManageOption option = (ManageOption)fragment.getMViewModel().getOptionLiveData().getValue();
      if (option != null) {
         // Toggle between managing and cancelling the selection
         switch (option) {
            case OPTION_MANAGER:
               fragment.getMViewModel().getOptionLiveData().setValue(ManageOption.OPTION_CANCEL_SELECT);
               break;
            case OPTION_CANCEL_SELECT:
               fragment.getMViewModel().getOptionLiveData().setValue(ManageOption.OPTION_MANAGER);
               break;
            default:
               break;
         }
      }

      fragment.refreshTabOptions();
   }

   @Override
   public void populateFragments(@NotNull List<Fragment> fragments) {
      Intrinsics.checkNotNullParameter(fragments, "fragments");
      // The order added here must line up with populateTitles: index 0 is the downloaded list and
      // index 1 the downloading list, the same indexes setCurrentItem and refreshTabOptions use.
      BaseListFragment downloadedFragment = new VDownloadManagerFragment();
      Bundle downloadedArgs = new Bundle();
      downloadedArgs.putString("type", "type_downloaded");
      Bundle arguments = this.getArguments();
      // Only the downloaded tab receives is_from_home_recent, which is false when this fragment
      // has no arguments.
      downloadedArgs.putBoolean("is_from_home_recent", arguments != null ? arguments.getBoolean("is_from_home_recent") : false);
      BaseListFragment downloaded = downloadedFragment.with(downloadedArgs);
      Intrinsics.checkNotNullExpressionValue(downloaded, "with(...)");
      fragments.add(downloaded);
      BaseListFragment downloadingFragment = new VDownloadManagerFragment();
      Bundle downloadingArgs = new Bundle();
      downloadingArgs.putString("type", "type_downloading");
      BaseListFragment downloading = downloadingFragment.with(downloadingArgs);
      Intrinsics.checkNotNullExpressionValue(downloading, "with(...)");
      fragments.add(downloading);
   }

   @Override
   public int getLayoutRes() {
      // Content comes from the binding through createContentView instead of a layout id.
      return 0;
   }

   @Override
   @NotNull
   public ConstraintLayout createContentView() {
      ConstraintLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void populateTitles(@NotNull List<String> tabTitleList) {
      Intrinsics.checkNotNullParameter(tabTitleList, "tabTitleList");
      // Titles pair by index with the fragments from populateFragments, and onPageSelected reads
      // them for tracking.
      tabTitleList.add("在玩");
      tabTitleList.add("加载中");
   }

   // Applies the current option to the visible tab and resets the previously selected tab
   public final void refreshTabOptions() {
      try {
         // Each fragment's index in the child manager's list is treated as its tab position.
         // getChildFragmentManager throws IllegalStateException when the fragment is not attached,
         // and the catch then skips the whole refresh, menu text included.
         Iterable fragmentList = this.getChildFragmentManager().getFragments();
         Intrinsics.checkNotNullExpressionValue(fragmentList, "getFragments(...)");
         ManageOption optionValue = (ManageOption)this.getMViewModel().getOptionLiveData().getValue();
         if (optionValue != null) {
            int i = 0;

            for(Object item : fragmentList) {
               // i can only turn negative by overflowing int, and the library helper then throws.
               if (i < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               Fragment fragment = (Fragment)item;
               if (fragment instanceof ManageOptionListener) {
                  // The current tab gets the live option. When lastPosition equals the current
                  // item, as on a menu tap, only this branch runs. Example: CANCEL_SELECT on tab 1
                  // reaches tab 1 alone.
                  if (i == this.getViewPager().getCurrentItem()) {
                     ((ManageOptionListener)fragment).onOptionChanged(optionValue);
                  } else if (i == this.lastPosition) {
                     ((ManageOptionListener)fragment).onOptionChanged(ManageOption.OPTION_MANAGER);
                  }
               }

               ++i;
            }
         }

         this.updateMenuText();
      } catch (IllegalStateException illegalStateException) {
         return;
      }
   }

   @Override
   public void onPageSelected(int position) {
      super.onPageSelected(position);
      SensorsBridge.trackHaloFunGameManagerTabSelect((String)this.getTitles().get(position));
      // Order matters: the option is reset first, then the refresh sends OPTION_MANAGER to the new
      // tab and to the old one still held in lastPosition, and only then does lastPosition move.
      // Example: going from tab 0 to tab 1 resets both tabs, then lastPosition becomes 1.
      this.getMViewModel().getOptionLiveData().setValue(ManageOption.OPTION_MANAGER);
      this.refreshTabOptions();
      this.lastPosition = position;
   }

   public final void updateMenuText() {
      MenuItem item = this.managerMenuItem;
      View actionView;
      if (item != null) {
         actionView = item.getActionView();
      } else {
         actionView = null;
      }

      TextView view = null;
      if (actionView instanceof TextView) {
         view = (TextView)actionView;
      }

      // Only a TextView action view gets text; a missing item, a missing action view or another
      // view type leaves the menu untouched.
      if (view != null) {
         ManageOption option = (ManageOption)this.getMViewModel().getOptionLiveData().getValue();
         String text = "";
         // A null option or any other value shows an empty label.
         if (option != null) {
            switch (option) {
               case OPTION_MANAGER:
                  text = "管理";
                  break;
               case OPTION_CANCEL_SELECT:
                  text = "取消";
                  break;
               default:
                  break;
            }
         }

         view.setText(text);
      }
   }
}
