/*
 * Shows a subject as a tiled page, with a grid of sub-type labels and hot/latest tabs inside an
 * AppBarLayout and a child SubjectListFragment below them. The current choice is held in
 * selectedType and listOrder, and every change to either calls refreshList. refreshList hides the
 * current children and then shows or adds the child tagged with the two values joined, so each
 * type/order pair keeps its own list fragment. The app bar offset listener rewrites the host's
 * toolbar title, and an "openAppBar" event expands the bar unless onMotionEvent reports a touch in
 * progress.
 */
package com.gh.gamecenter.subject;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.StringUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.SubjectTypeAdapter;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.normal.ToolbarController;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectTileFragment extends BaseFragment
        implements SubjectTypeAdapter.OnSelectTypeListener {

    @BindView(R.id.subject_tabbar_hot_tv)
    TextView mTabbarHotTv;
    @BindView(R.id.subject_tabbar_new_tv)
    TextView mTabbarNewTv;
    @BindView(R.id.subject_type_list)
    RecyclerView mSubjectRv;
    @BindView(R.id.subject_appbar)
    AppBarLayout mAppbar;

    /**
     * Label of the chosen sub-type. It starts as "全部", which SubjectWrapperFragment puts first in
     * the label list.
     */
    private String selectedType;
    /**
     * Order sent to child lists: an empty string for the hot tab, "latest" for the new tab. It is
     * also the suffix of each child fragment's tag.
     */
    private String listOrder;
    private String tagType;
    private String pageName;

    /**
     * 是否正在触摸，触摸时不自动展开Bar
     */
    private boolean isTouching = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject_tiled;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        pageName = bundle.getString("name");
        this.mEntrance = bundle.getString("entrance");
        // contentTitle holds the type labels, with "全部" first when built by
        // SubjectWrapperFragment.
        ArrayList<String> content = bundle.getStringArrayList("contentTitle");
        selectedType = "全部";
        tagType = bundle.getString("tagType");
        listOrder = "";

        // Vertical scrolling is turned off and auto-measure turned on, so the four-column grid
        // takes the full height of its rows instead of scrolling by itself.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        glm.setAutoMeasureEnabled(true);

        mSubjectRv.setNestedScrollingEnabled(false);
        mSubjectRv.setLayoutManager(glm);
        // The grid only gets an adapter when there are at least two labels; with one label it
        // stays empty. Change animations are switched off so reselecting a label does not
        // cross-fade the items.
        if (content != null && content.size() > 1) {
            ((DefaultItemAnimator) mSubjectRv.getItemAnimator())
                    .setSupportsChangeAnimations(false);
            SubjectTypeAdapter adapter = new SubjectTypeAdapter(getContext(), this, content);
            mSubjectRv.setAdapter(adapter);
        }

        //初始显示全部
        refreshList();

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With no page name there is no title to build, so offset changes are ignored.
                if (TextUtils.isEmpty(pageName)) {
                    return;
                }

                int offsetRange = appBarLayout.getTotalScrollRange();

                // Example: with a total scroll range of 300, an offset under 150 in size shows
                // just the page name. An offset of -300 shows "name-type↑", and offsets in between
                // leave the title as it is.
                if (Math.abs(verticalOffset) < offsetRange / 2) {
                    if (!(getActivity() instanceof ToolbarController)) { return; }
                    ((ToolbarController) getActivity()).setNavigationTitle(pageName);
                } else if (Math.abs(verticalOffset) == offsetRange) {
                    // A bar with no scroll range enters this branch at offset 0; returning here
                    // keeps the plain title.
                    if (offsetRange == 0) { return; }
                    if (!(getActivity() instanceof ToolbarController)) { return; }
                    ((ToolbarController) getActivity()).setNavigationTitle(StringUtils.buildString(pageName, "-", selectedType, "↑"));
                }
            }
        });
    }

    /**
     * The wrapper fragment passes touches in here. Only DOWN and UP change isTouching; MOVE and
     * other actions leave it as it is.
     */
    public void onMotionEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            isTouching = true;
            break;
        case MotionEvent.ACTION_UP:
            isTouching = false;
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eventBus) {
        if ("openAppBar".equals(eventBus.getType())) {
            // The bar is expanded with animation only while no finger is down, so it does not move
            // under an ongoing drag.
            if (!isTouching) {
                mAppbar.setExpanded(true, true);
            }
        }
    }

    @Override
    public void onSelectType(String type) {
        // SubjectTypeAdapter calls this when a label is picked. The current hot/latest order is
        // kept.
        selectedType = type;
        refreshList();
    }

    @OnClick({R.id.subject_tabbar_hot_tv, R.id.subject_tabbar_new_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.subject_tabbar_hot_tv:
            mTabbarHotTv.setTextColor(0xffffffff);
            mTabbarHotTv.setBackgroundResource(R.drawable.tabbar_left_bg);
            mTabbarNewTv.setTextColor(0xff000000);
            mTabbarNewTv.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // An empty order selects the hot list. The styling above marks the left tab as active
            // and resets the right one.
            listOrder = "";
            refreshList();
            break;
        case R.id.subject_tabbar_new_tv:
            mTabbarHotTv.setTextColor(0xff000000);
            mTabbarHotTv.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mTabbarNewTv.setTextColor(0xffffffff);
            mTabbarNewTv.setBackgroundResource(R.drawable.tabbar_right_bg);
            // "latest" selects the newest list and is also appended to the child fragment tag.
            listOrder = "latest";
            refreshList();
            break;
        }
    }

    /**
     * 刷新列表fragment
     */
    public void refreshList() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragments(ft);
        // Example: selectedType "全部" with listOrder "latest" gives tag "全部latest".
        // commitAllowingStateLoss lets this run even after state has been saved, but the change
        // may then be lost on restore.
        showOrAddFragment(ft, selectedType + listOrder);
        ft.commitAllowingStateLoss();
    }

    private void showOrAddFragment(FragmentTransaction ft, String type) {
        FragmentManager fm = getChildFragmentManager();
        // An existing child with this tag is reused, so it keeps the list it has already loaded.
        // Otherwise a new one is made from a copy of this fragment's arguments plus tagType,
        // listOrder and type.
        Fragment subFragment = fm.findFragmentByTag(type);
        try {
            if (subFragment != null) {
                ft.show(subFragment);
            } else {
                subFragment = new SubjectListFragment();
                // The clone keeps the child's arguments apart from this fragment's own Bundle.
                Bundle sub = (Bundle) getArguments().clone();
                sub.putString("tagType", tagType);
                sub.putString("listOrder", listOrder);
                sub.putString("type", selectedType);
                subFragment.setArguments(sub);
                ft.add(R.id.subject_content_rl, subFragment, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
