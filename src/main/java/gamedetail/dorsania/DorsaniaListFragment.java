/*
 * Shows the gift list of one game as a paged list with an optional toolbar. onCreate reads the
 * game and the hide flag from the arguments that Companion.newBundle writes. createViewModel and
 * getAdapter then hand that game to the view model and adapter, so both depend on onCreate having
 * run first. onLazyLoad wires the toolbar views, onNightModeChanged recolors them, and
 * onFirstVisible records a page-view event. Bus events of type login_tag and dorsania_changed put
 * the list back into its loading state.
 */
package gamedetail.dorsania;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.crash.GlobalActivityState;
import app.paging.BaseListAdapter;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;

import json.JsonBuilder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DorsaniaListFragment extends ListFragment<DorsaniaEntity, DorsaniaListViewModel> {
   @NotNull
   public static final Companion Companion = new Companion();
   /**
    * Null when the arguments carry no game; every use in this class checks for that or passes it
    * on as nullable.
    */
   @Nullable
   public GameEntity gameEntity;
   @Nullable
   public TextView toolbarTitle;
   @Nullable
   public RelativeLayout toolbarLayout;
   /**
    * When true, the toolbar theming in onNightModeChanged and onFirstVisible is skipped; the flag
    * is also passed to setVisibleOrHide.
    */
   public boolean hideToolbar;
   @Nullable
   public DorsaniaListAdapter adapter;

   @Override
   public void onLazyLoad() {
      super.onLazyLoad();
      // The toolbar views are looked up here, and each lookup tolerates a layout without the
      // toolbar by leaving the fields null.
      RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.reuseToolbar);
      this.toolbarLayout = layout;
      View backView = null;
      this.toolbarTitle = layout != null ? (TextView) layout.findViewById(R.id.normal_title) : null;
      RelativeLayout backLayout = this.toolbarLayout;
      if (backLayout != null) {
         backView = backLayout.findViewById(R.id.backBtn);
      }

      if (backView != null) {
         // Back acts like the activity's own back press.
         backView.setOnClickListener(view -> requireActivity().onBackPressed());
      }

      RelativeLayout titleLayout = this.toolbarLayout;
      if (titleLayout != null) {
         // The lambda sets the title to the game name followed by a gift suffix and turns on
         // marquee scrolling for it.
         ExtensionsKt.setVisibleOrHide(titleLayout, this.hideToolbar, () -> {
            TextView title = toolbarTitle;
            if (title != null) {
               StringBuilder builder = new StringBuilder();
               GameEntity entity = gameEntity;
               title.setText(builder.append(entity != null ? entity.getName() : null).append("-礼包").toString());
            }

            TextView marqueeTitle = toolbarTitle;
            if (marqueeTitle != null) {
               ExtensionsKt.enableMarquee(marqueeTitle);
            }
            return Unit.INSTANCE;
         });
      }
   }

   @Override
   public void onNightModeChanged() {
      super.onNightModeChanged();
      // Only a shown toolbar is recolored; with hideToolbar set the method does nothing beyond the
      // base class.
      if (!this.hideToolbar) {
         FragmentActivity activity = this.requireActivity();
         ExtensionsKt.applyThemeColor(activity, R.color.ui_surface, R.color.ui_surface);
         RelativeLayout layout = this.toolbarLayout;
         if (layout != null) {
            Toolbar toolbar = (Toolbar) layout.findViewById(R.id.normal_toolbar);
            if (toolbar != null) {
               Context context = this.requireContext();
               // Colors are resolved again from resources with the current context rather than
               // kept from before.
               toolbar.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, context));
            }
         }

         RelativeLayout backLayout = this.toolbarLayout;
         if (backLayout != null) {
            ImageView backButton = (ImageView) backLayout.findViewById(R.id.backBtn);
            if (backButton != null) {
               backButton.setImageResource(R.drawable.ic_bar_back);
            }
         }

         TextView title = this.toolbarTitle;
         if (title != null) {
            Context context = this.requireContext();
            title.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
         }
      }

   }

   @Override
   public int getRealLayoutId2() {
      return R.layout.fragment_dorsania_list;
   }

   @Override
   @NotNull
   public BaseListAdapter<?> getAdapter() {
      // The first call builds the adapter; later calls return the same one.
      DorsaniaListAdapter listAdapter = this.adapter;
      if (listAdapter == null) {
         Context context = this.requireContext();
         DorsaniaListViewModel currentViewModel = this.viewModel;
         // If viewModel is not assigned yet, createViewModel is used; ViewModelProviders returns
         // the instance already scoped to this fragment, so the adapter and the list share one
         // model.
         DorsaniaListViewModel adapterViewModel = currentViewModel == null ? this.createViewModel() : currentViewModel;
         listAdapter = new DorsaniaListAdapter(context, adapterViewModel, this.gameEntity);
         this.adapter = listAdapter;
      }

      return listAdapter;
   }

   @Override
   @NotNull
   public DorsaniaListViewModel createViewModel() {
      // The factory is only consulted when no model exists yet for this fragment, so the model
      // keeps the game seen at its first creation.
      return ViewModelProviders.of(this, new DorsaniaListViewModel.Factory(this.gameEntity)).get(DorsaniaListViewModel.class);
   }

   @Override
   @Nullable
   public RecyclerView.ItemDecoration createItemDecoration() {
      // Returns null, asking for no item decoration.
      return null;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      // Keys match Companion.newBundle; without arguments the game is null and hideToolbar
      // defaults to false.
      this.gameEntity = arguments != null ? (GameEntity) arguments.getParcelable("game") : null;
      Bundle toolbarArguments = this.getArguments();
      this.hideToolbar = toolbarArguments != null ? toolbarArguments.getBoolean("hide_toolbar", false) : false;
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventMainThread(@NotNull EBReuse reuse) {
      // && binds tighter than ||, so login_tag always shows loading, while dorsania_changed does so
      // only when the fragment is not visible to the user.
      if (Intrinsics.areEqual(reuse.getType(), "login_tag") || Intrinsics.areEqual(reuse.getType(), "dorsania_changed") && !this.isUserVisibleFlag()) {
         this.showLoading();
      }

   }

   @Override
   public void onFirstVisible() {
      super.onFirstVisible();
      // Same hideToolbar guard as onNightModeChanged.
      if (!this.hideToolbar) {
         FragmentActivity activity = this.requireActivity();
         ExtensionsKt.applyThemeColor(activity, R.color.ui_surface, R.color.ui_surface);
      }

      // The page-view event sends null game fields when there is no game; last_page_name and
      // last_page_id come from the previous page in GlobalActivityState.
      SensorsBridge.trackJsonEvent("GameGiftPageView", JsonBuilder.json(json -> {
         GameEntity entity = gameEntity;
         json.put("game_id", entity != null ? entity.getId() : null);
         GameEntity nameEntity = gameEntity;
         json.put("game_name", nameEntity != null ? nameEntity.getName() : null);
         json.put("last_page_name", GlobalActivityState.getPreviousPage().getPageName());
         json.put("last_page_id", GlobalActivityState.getPreviousPage().getPageId());
         return Unit.INSTANCE;
      }));
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final Bundle newBundle(@Nullable GameEntity gameEntity, boolean hideToolbar) {
         Bundle bundle = new Bundle();
         bundle.putParcelable("game", gameEntity);
         bundle.putBoolean("hide_toolbar", hideToolbar);
         return bundle;
      }

      @NotNull
      public final DorsaniaListFragment newInstance(@Nullable Bundle bundle) {
         DorsaniaListFragment fragment = new DorsaniaListFragment();
         // A null bundle leaves the fragment without arguments, which onCreate treats as no game
         // and hideToolbar false.
         if (bundle != null) {
            fragment.setArguments(bundle);
         }

         return fragment;
      }
   }
}
