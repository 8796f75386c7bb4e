/*
 * Hosts the draft list, pairing PrivoRioViewModel for paged loading with a lazily built
 * PrivoRioAdapter. Selecting a draft first goes through the storage permission helper. Its
 * callback then either starts the video publish page with the draft or returns the draft to the
 * calling activity and finishes it. On a night-mode change the divider decoration is rebuilt so
 * its drawable is loaded again, and certain activity results put the list back into its loading
 * state.
 */
package privorio;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity;
import com.gh.gamecenter.qa.video.publish.VideoPublishActivity;

import kotlin.Unit;

import app.tracking.PermissionHelper;

import app.ui.widget.DividerDecoration;

public final class PrivoRioFragment extends BaseListFragment<PrivoRioEntity, PrivoRioViewModel> {
   /**
    * Created on the first getAdapter call and reused afterwards.
    */
   public PrivoRioAdapter adapter;

   @Override
   public RecyclerView.ItemDecoration createItemDecoration() {
      // The divider drawable is looked up on each call, which lets onNightModeChanged get a fresh
      // one.
      Drawable drawable = ContextCompat.getDrawable(this.requireContext(), R.drawable.divider_item_line_space_16);
      Context context = this.requireContext();
      DividerItemDecoration decoration = new DividerDecoration(context, false, false, true, false, false, false, 118, null);
      decoration.setDrawable(drawable);
      return decoration;
   }

   @Override
   public PrivoRioAdapter getAdapter() {
      // Lazy creation needs viewModel and entrance to be set before the first call.
      if (this.adapter == null) {
         Context context = this.requireContext();
         PrivoRioViewModel viewModel = (PrivoRioViewModel) this.viewModel;
         String entrance = this.entrance;
         this.adapter = new PrivoRioAdapter(context, viewModel, entrance, it -> {
            FragmentActivity activity = this.requireActivity();
            // openDraft runs from the callback handed to the storage permission helper, not
            // directly on the tap.
            PermissionHelper.requestStoragePermission(activity, "", "", "", "", () -> this.openDraft(it));
            return Unit.INSTANCE;
         });
      }

      return this.adapter;
   }

   // opens the publish page from the draft box, otherwise hands the draft back to the caller
   private void openDraft(PrivoRioEntity entity) {
      if (this.requireActivity() instanceof CommunityDraftWrapperActivity) {
         VideoPublishActivity.Companion intentFactory = VideoPublishActivity.intentFactory;
         Context context = this.requireContext();
         String entrance = this.entrance;
         this.startActivity(intentFactory.createDraftIntent(context, entity, entrance, "视频草稿"));
      } else {
         Intent intent = new Intent();
         // The extra key is the entity's simple class name, so the receiving activity must read it
         // under that same key. -1 is Activity.RESULT_OK.
         intent.putExtra(PrivoRioEntity.class.getSimpleName(), entity);
         this.requireActivity().setResult(-1, intent);
         this.requireActivity().finish();
      }
   }

   @Override
   public void onNightModeChanged() {
      super.onNightModeChanged();
      // Only the first decoration is replaced, and only when one exists; the recycler view is
      // null-checked before each step because it may not exist yet.
      RecyclerView recyclerView = this.recyclerView;
      int decorationCount;
      if (recyclerView != null) {
         decorationCount = recyclerView.getItemDecorationCount();
      } else {
         decorationCount = 0;
      }

      if (decorationCount > 0) {
         recyclerView = this.recyclerView;
         if (recyclerView != null) {
            recyclerView.removeItemDecorationAt(0);
         }

         recyclerView = this.recyclerView;
         if (recyclerView != null) {
            recyclerView.addItemDecoration(this.createItemDecoration());
         }
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Because && binds tighter than ||, result code 118 calls showLoading for any request code,
      // while 117 does so only with request code 113.
      if (requestCode == 113 && resultCode == 117 || resultCode == 118) {
         this.showLoading();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Set after super.onViewCreated, which this code relies on to provide recyclerView.
      this.recyclerView.setLayoutManager(new FixLinearLayoutManager(this.requireContext()));
   }
}
