/*
 * Shows an ad subject's game list on top of SubjectListFragment. onCreate reads the subject_data
 * parcelable into subjectData. onFirstVisible then uses it for the subtitle and the loading flag.
 * provideViewModel turns the other arguments and the host activity's page level into a
 * PageLocation, and passes it to AdSubjectListViewModel's factory together with the subject and
 * any exposure sources. subjectData must therefore be set in onCreate before provideViewModel
 * runs.
 */
package app.subject;

import com.gh.gamecenter.subject.SubjectListViewModel;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.pagelevel.PageLevel;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.feature.entity.PageLocation;

import java.util.ArrayList;
import java.util.Objects;

import pagelevel.PageLevelProvider;

public final class AdSubjectListFragment extends SubjectListFragment {
   /**
    * Null when the fragment was created without a subject_data argument; provideViewModel throws
    * in that case.
    */
   public SubjectData subjectData;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      Bundle arguments = this.getArguments();
      this.subjectData = arguments != null ? (SubjectData) arguments.getParcelable("subject_data") : null;
      // Assigned before super.onCreate, so any setup the superclass runs from there already sees
      // the subject.
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onFirstVisible() {
      // Set before the superclass's first-visible handling runs, so that handling can use it.
      this.setMenuRes(R.menu.menu_download);
      super.onFirstVisible();
      SubjectData data = this.subjectData;
      this.setSubtitle(data != null ? data.getSubjectName() : null);
      SubjectData data1 = this.subjectData;
      // With no subject the loading flag is false; otherwise it follows the subject's ad flag.
      this.setLoading(data1 != null ? data1.isAdData() : false);
   }

   @Override
   public SubjectListViewModel provideViewModel() {
      Bundle args = this.getArguments();
      // Each argument falls back the same way whether the key or the whole bundle is missing:
      // strings become "" and indices become -1. A fragment with no arguments therefore gets
      // bottomTabIndex -1, tabIndex -1 and empty names.
      String bottomTabName = args != null ? args.getString("bottom_tab_name", "") : null;
      if (bottomTabName == null) {
         bottomTabName = "";
      }

      Bundle args1 = this.getArguments();
      int bottomTabIndex;
      if (args1 != null) {
         bottomTabIndex = args1.getInt("bottom_tab_index", -1);
      } else {
         bottomTabIndex = -1;
      }

      Bundle args2 = this.getArguments();
      int tabIndex;
      if (args2 != null) {
         tabIndex = args2.getInt("tab_index", -1);
      } else {
         tabIndex = -1;
      }

      Bundle args3 = this.getArguments();
      String tabName = args3 != null ? args3.getString("tab_name", "") : null;
      if (tabName == null) {
         tabName = "";
      }

      Bundle args4 = this.getArguments();
      String multiTabNavId = args4 != null ? args4.getString("multi_tab_nav_id", "") : null;
      if (multiTabNavId == null) {
         multiTabNavId = "";
      }

      Bundle args5 = this.getArguments();
      String multiTabNavName = args5 != null ? args5.getString("multi_tab_nav_name", "") : null;
      if (multiTabNavName == null) {
         multiTabNavName = "";
      }

      FragmentActivity activity = this.getActivity();
      PageLevelProvider provider;
      if (activity instanceof PageLevelProvider) {
         provider = (PageLevelProvider) activity;
      } else {
         provider = null;
      }

      PageLevel level;
      PageLevel pageLevel;
      String pageLevelLabel;
      // The label comes from the activity's page level, copied with this fragment's bottom-tab and
      // tab positions. It is empty if the activity is not a PageLevelProvider or if any step
      // yields null.
      if (provider == null || (level = provider.getPageLevel()) == null
              || (pageLevel = level.copyWithPositions(bottomTabIndex, tabIndex)) == null
              || (pageLevelLabel = pageLevel.buildLabel(true)) == null) {
         pageLevelLabel = "";
      }

      SubjectData data = this.subjectData;
      // Throws NullPointerException when no subject_data argument was given.
      Objects.requireNonNull(data);
      PageLocation location = new PageLocation(bottomTabName, bottomTabIndex, pageLevelLabel, multiTabNavName, multiTabNavId, tabIndex, tabName, null, null, 384, null);
      Bundle args6 = this.getArguments();
      ArrayList exposureSourceList = args6 != null ? args6.getParcelableArrayList("exposure_source_list") : null;
      // The factory builds an AdSubjectListViewModel whatever class is requested. Because it is
      // keyed under SubjectListViewModel, a model already stored for this fragment under that key
      // is returned instead of a new one.
      return ViewModelProviders.of(this, new AdSubjectListViewModel.AdSubjectListViewModelFactory(data, location, exposureSourceList)).get(SubjectListViewModel.class);
   }
}
