/*
 * Shows a paged list of ad-space games as a subject list page. onCreate reads the SubjectData
 * parcelable from the "subject_data" argument before calling super.onCreate, so the field is
 * filled before later lifecycle steps read it. onFirstVisible uses it for the toolbar title and
 * visibility. createViewModel builds a PageLocation from the tab and navigation arguments and
 * passes it, with the subject and the exposure sources, to AdSubjectListViewModel.Factory.
 */
package com.gh.gamecenter.subject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.pagelevel.PageLevel;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.feature.entity.PageLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import pagelevel.PageLevelProvider;

@SourceDebugExtension("SMAP\nAdSubjectListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AdSubjectListFragment.kt\ncom/gh/gamecenter/subject/AdSubjectListFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,54:1\n127#2:55\n*S KotlinDebug\n*F\n+ 1 AdSubjectListFragment.kt\ncom/gh/gamecenter/subject/AdSubjectListFragment\n*L\n26#1:55\n*E\n")
public final class AdSubjectListFragment extends SubjectListFragment {

    /**
     * Null until onCreate runs, and still null if the arguments lack "subject_data". In that case
     * onFirstVisible shows no title and hides the toolbar, and createViewModel throws.
     */
    @Nullable
    public com.gh.gamecenter.entity.SubjectData subjectData;

    @Override
    public void onFirstVisible() {
        // With no subject data, the title becomes null and the toolbar visibility falls back to
        // false.
        inflateToolbarMenu(R.menu.menu_download);
        super.onFirstVisible();
        SubjectData subjectData = this.subjectData;
        setToolbarTitle(subjectData != null ? subjectData.getSubjectName() : null);
        SubjectData subjectData2 = this.subjectData;
        setToolbarVisible(subjectData2 != null ? subjectData2.isShowToolbar() : false);
    }

    @Override
    @NotNull
    public SubjectListViewModel createViewModel() {
        // Every argument read below has a fallback for missing arguments: strings become "" and
        // indices become -1. As a result, PageLocation receives no null strings and no unset
        // positions.
        Bundle arguments = getArguments();
        String bottomTabName;
        if (arguments == null ||
                (bottomTabName = arguments.getString("bottom_tab_name", "")) == null) {
            bottomTabName = "";
        }
        Bundle arguments2 = getArguments();
        int bottomTabIndex;
        if (arguments2 != null) {
            bottomTabIndex = arguments2.getInt("bottom_tab_index", -1);
        } else {
            bottomTabIndex = -1;
        }
        Bundle arguments3 = getArguments();
        int tabIndex;
        if (arguments3 != null) {
            tabIndex = arguments3.getInt("tab_index", -1);
        } else {
            tabIndex = -1;
        }
        Bundle arguments4 = getArguments();
        String tabName;
        if (arguments4 == null ||
                (tabName = arguments4.getString("tab_name", "")) == null) {
            tabName = "";
        }
        Bundle arguments5 = getArguments();
        String multiTabNavId;
        if (arguments5 == null ||
                (multiTabNavId = arguments5.getString("multi_tab_nav_id", "")) == null) {
            multiTabNavId = "";
        }
        Bundle arguments6 = getArguments();
        String multiTabNavName;
        if (arguments6 == null ||
                (multiTabNavName = arguments6.getString("multi_tab_nav_name", "")) == null) {
            multiTabNavName = "";
        }
        // A page level exists only when the hosting activity implements PageLevelProvider.
        // copyWithPositions places it at this page's tab index and bottom-tab index, and
        // buildLabel(true) turns it into a label. If any step yields null, the label is "".
        FragmentActivity activity = getActivity();
        PageLevelProvider pageLevelProvider = activity instanceof PageLevelProvider ?
                (PageLevelProvider) activity : null;
        PageLevel pageLevel = pageLevelProvider != null ?
                pageLevelProvider.getPageLevel() : null;
        PageLevel tabPageLevel = pageLevel != null ?
                pageLevel.copyWithPositions(tabIndex, bottomTabIndex) : null;
        String pageLevelString = tabPageLevel != null ? tabPageLevel.buildLabel(true) : null;
        if (pageLevelString == null) {
            pageLevelString = "";
        }
        SubjectData subjectData = this.subjectData;
        // Throws when onCreate found no "subject_data" argument, so this fragment must be created
        // with that argument.
        Intrinsics.checkNotNull(subjectData);
        PageLocation pageLocation = new PageLocation(bottomTabName, bottomTabIndex,
                pageLevelString, multiTabNavName, multiTabNavId, tabIndex, tabName, null, null, 384,
                null);
        // May be null when there are no arguments or no such key; the factory accepts a null list.
        Bundle arguments7 = getArguments();
        ArrayList<ExposureSource> exposureSourceList =
                arguments7 != null ?
                        arguments7.getParcelableArrayList(
                                "exposure_source_list") : null;
        // The provider is scoped to this fragment, so the factory only runs when no view model is
        // stored yet. The factory always builds an AdSubjectListViewModel, whatever class is
        // requested here.
        return ViewModelProviders.of(this, new AdSubjectListViewModel.Factory(
                        subjectData, pageLocation,
                        exposureSourceList)).get(
                        SubjectListViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Reading the argument before super.onCreate means subjectData is already set for anything
        // the base class does during creation.
        Bundle arguments = getArguments();
        this.subjectData = arguments != null ?
                (SubjectData) arguments.getParcelable("subject_data") : null;
        super.onCreate(bundle);
    }
}
