/*
 * Hosts the list of videos the user has uploaded, pairing VideoViewModel with a lazily built
 * VideoVerifyAdapter and a spacing decoration of 8 dp. After an activity returns result code 117,
 * the list goes back into its loading state.
 */
package privorio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.entity.VideoEntity;

import app.tracking.ExtensionsKt;

import app.ui.widget.GridSpacingItemDecoration;

public final class VideoFragment extends BaseListFragment<VideoEntity, VideoViewModel> {
   public VideoVerifyAdapter adapter;

   @Override
   public RecyclerView.ItemDecoration createItemDecoration() {
      return new GridSpacingItemDecoration(1, 0, false, ExtensionsKt.dpToPxFloat(8.0F));
   }

   @Override
   public VideoVerifyAdapter getAdapter() {
      // Built on first use and reused afterwards; viewModel and entrance must already be set.
      if (this.adapter == null) {
         Context context = this.requireContext();
         VideoViewModel viewModel = (VideoViewModel) this.viewModel;
         String entrance = this.entrance;
         this.adapter = new VideoVerifyAdapter(context, viewModel, entrance);
      }

      return this.adapter;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Unlike the draft list, this checks only the result code, so any request code counts.
      if (resultCode == 117) {
         this.showLoading();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Set after super.onViewCreated so recyclerView is available.
      this.recyclerView.setLayoutManager(new FixLinearLayoutManager(this.requireContext()));
   }
}
