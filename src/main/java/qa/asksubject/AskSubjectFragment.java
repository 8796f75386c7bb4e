/*
 * Screen for one subject. onCreate reads the community and column id from its arguments and starts
 * the view model's first load. It then watches the subject result so the adapter gets its header,
 * and installs a scroll listener. Once the header has scrolled far enough, the listener swaps the
 * navigation title to the subject's title and swaps it back when the header returns. Footer taps
 * retry a failed page, and onFewItemsLoaded asks for the next one.
 */
package qa.asksubject;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.AskSubjectEntity;

import androidx.annotation.Nullable;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.baselist.ListViewModel;
import app.paging.LoadType;

import app.utils.DensityUtils;
import app.utils.DetailPageHelper;

import resource.Resource;
import resource.Status;

/**
 * 问答专题
 */
public class AskSubjectFragment extends BaseListFragment<AnswerEntity, AskSubjectViewModel> {
   public AskSubjectAnswerAdapter answerAdapter;
   /**
    * Pixels the header must scroll above the list top before the title changes; set in onCreate.
    */
   public int scrollThreshold;
   public TextView noDataTextView;
   public DetailPageHelper exposureTracker;

   @Override
   public boolean isAutoRefresh() {
      // Automatic loading is turned off here; the first load is the REFRESH issued by
      // initWithCommunity in onCreate.
      return false;
   }

   @Override
   public boolean shouldSubscribeSync() {
      return true;
   }

   @Override
   public void onViewEvent(View v, int position, Object data) {
      // Only a footer tap after a network error triggers a retry; taps while loading or at the end
      // are ignored.
      if (v.getId() == R.id.footerview_item && answerAdapter.isNetworkError()) {
         viewModel.loadData(LoadType.RETRY);
      }
   }

   @Override
   public RecyclerView.ItemDecoration createItemDecoration() {
      return new VerticalItemDecoration(getContext(), 8f, false);
   }

   @Override
   public BaseListAdapter getAdapter() {
      if (answerAdapter == null) {
         // Created once and reused. The source label is the incoming entrance with a fixed suffix,
         // and it reaches every detail screen opened from this list.
         answerAdapter = new AskSubjectAnswerAdapter(getContext(), this, entrance + "+(问答专题)");
      }

      return answerAdapter;
   }

   @Nullable
   @Override
   public RecyclerView.Adapter createAdapter() {
      return answerAdapter;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      setNavigationTitle("问答专题");
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      Bundle bundle = getArguments();
      if (bundle != null) {
         CommunityEntity community = bundle.getParcelable("community_data");
         String columnId = bundle.getString("column_id");
         viewModel.initWithCommunity(community, columnId);
      }

      noDataTextView = contentView.findViewById(R.id.reuseNoneDataTv);
      if (noDataTextView != null) {
         noDataTextView.setText(R.string.content_delete_hint);
      }

      Resources resources = getResources();
      DisplayMetrics dm = resources.getDisplayMetrics();
      // 44% of the screen width plus 20dp. Example: a 1080px-wide screen gives 475, and at a
      // density where 20dp is 60px the threshold is 535.
      scrollThreshold = (int) (dm.widthPixels * 0.44) + DensityUtils.dpToPx(getContext(), 20F);

      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Position 0 is the header. Once it is recycled out of view it returns null, and the
            // listener leaves the current title as it is.
            View view = getLayoutManager(AskSubjectFragment.this).findViewByPosition(0);
            if (view == null) {
               return;
            }
            // How far the header's top has moved above the list's top edge, as a positive number.
            int top = -view.getTop();

            // The subject title is used only after the subject has loaded; otherwise the generic
            // title stays even when scrolled past the threshold.
            if (top > getScrollThreshold(AskSubjectFragment.this) &&
                    ((AskSubjectViewModel) getPresenter(AskSubjectFragment.this)).getAskSubject() != null) {
               updateTitle(AskSubjectFragment.this, ((AskSubjectViewModel) getPresenterForScroll(AskSubjectFragment.this))
                       .getAskSubject().getTitle());
            } else {
               resetTitle(AskSubjectFragment.this, "问答专题");
            }
         }
      });

      viewModel.getResultData().observe(AskSubjectFragment.this, AskSubjectFragment.this::onSubjectResult);

      exposureTracker = new DetailPageHelper();
   }

   private void onSubjectResult(Resource<AskSubjectEntity> resource) {
      if (resource != null) {
         // Only a successful result reaches the adapter; loading and error states leave the list
         // empty of rows.
         if (resource.status == Status.SUCCESS) {
            AskSubjectEntity askSubject = resource.data;
            answerAdapter.setAskSubject(askSubject);
         }
      }
   }

   public static void updateTitle(AskSubjectFragment fragment, String title) {
      fragment.setNavigationTitle(title);
   }

   public static void resetTitle(AskSubjectFragment fragment, String title) {
      fragment.setNavigationTitle(title);
   }

   public static LinearLayoutManager getLayoutManager(AskSubjectFragment fragment) {
      return fragment.layoutManager;
   }

   public static int getScrollThreshold(AskSubjectFragment fragment) {
      return fragment.scrollThreshold;
   }

   /**
    * Both presenter getters return the same view model for the scroll listener's use.
    */
   public static AskSubjectViewModel getPresenter(AskSubjectFragment fragment) {
      return fragment.viewModel;
   }

   public static AskSubjectViewModel getPresenterForScroll(AskSubjectFragment fragment) {
      return fragment.viewModel;
   }

   @Override
   public void onFewItemsLoaded() {
      // Requests the next page with a normal, non-refresh load.
      viewModel.loadData(LoadType.NORMAL);
   }
}
