/*
 * Shows a column or tag page with "hot" and "essence" tabs. IntentFactory offers three ways in:
 * with a full tag group, with only a column id, or with a question tag. onCreate reads those
 * extras, chooses a column-style search bar or a titled toolbar depending on whether a tag is
 * present, binds the layout, and then either fetches the tag group by column id or builds the
 * pager at once. loadTagGroups switches the loading, no-data and no-connection views and, on
 * success, stores the result in columnTag before calling setupViewPager, which hands the same
 * extras to both tab fragments.
 */
package com.gh.gamecenter.qa.column.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.common.util.EntranceUtils;
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout;
import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.CommunityEntity;
import com.gh.gamecenter.qa.column.detail.hot.ColumnHotFragment;
import com.gh.gamecenter.qa.column.detail.essence.ColumnEssenceFragment;
import com.gh.gamecenter.qa.entity.AskTagGroupsEntity;
import com.gh.gamecenter.qa.search.AskSearchActivity;
import com.gh.gamecenter.databinding.ActivityAskColumnDetailBinding;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import retrofit2.HttpException;

import kotterknife.ButterKnifeKt;

public final class AskColumnDetailActivity extends ToolBarActivity {
    /**
     * Bound in onCreate after the toolbar setup. setupViewPager and the load callbacks both use
     * it, so neither may run before that point.
     */
    public ActivityAskColumnDetailBinding mBinding;

    /**
     * Comes from the "askColumnTag" extra or from a fetched response. setupViewPager passes
     * whatever it holds at that moment to the tabs, and in tag mode that is null.
     */
    public AskTagGroupsEntity columnTag;
    private CommunityEntity communityEntity;
    /**
     * A non-empty value puts the screen in tag mode: titled toolbar, search from the menu, and
     * tag-based search. A null or empty value means column mode.
     */
    private String tag;

    /**
     * Each delegate resolves its view by id through kotterknife when its getter is called. The
     * index a getter passes into properties must match this delegate order, 0 through 8.
     */
    private final ReadOnlyProperty barQuestionBtn$delegate = ButterKnifeKt.bindView(this, R.id.bar_question_btn);
    private final ReadOnlyProperty barSearchEdit$delegate = ButterKnifeKt.bindView(this, R.id.bar_search_edit);
    private final ReadOnlyProperty barBack$delegate = ButterKnifeKt.bindView(this, R.id.bar_back);
    private final ReadOnlyProperty toolbarContainer$delegate = ButterKnifeKt.bindView(this, R.id.normal_toolbar_container);
    private final ReadOnlyProperty searchActionbar$delegate = ButterKnifeKt.bindView(this, R.id.search_actionbar);
    private final ReadOnlyProperty loading$delegate = ButterKnifeKt.bindView(this, R.id.reuse_ll_loading);
    private final ReadOnlyProperty noConnection$delegate = ButterKnifeKt.bindView(this, R.id.reuse_no_connection);
    private final ReadOnlyProperty columnDetailAppbar$delegate = ButterKnifeKt.bindView(this, R.id.column_detail_appbar);
    private final ReadOnlyProperty noData$delegate = ButterKnifeKt.bindView(this, R.id.reuse_none_data);

    private final View getMBarQuestionBtn() {
        return (View) barQuestionBtn$delegate.getValue(this, properties[0]);
    }

    private final EditText getMBarSearchEdit() {
        return (EditText) barSearchEdit$delegate.getValue(this, properties[1]);
    }

    private final View getMBarBack() {
        return (View) barBack$delegate.getValue(this, properties[2]);
    }

    /**
     * Named for the question-tag bar, but reads the normal toolbar container, which onCreate shows
     * only in tag mode.
     */
    private final View getMQuestionTagBar() {
        return (View) toolbarContainer$delegate.getValue(this, properties[3]);
    }

    private final View getMColumnBar() {
        return (View) searchActionbar$delegate.getValue(this, properties[4]);
    }

    public final View getMLoading() {
        return (View) loading$delegate.getValue(this, properties[5]);
    }

    public final View getMNoConn() {
        return (View) noConnection$delegate.getValue(this, properties[6]);
    }

    public final AppBarLayout getMAppBar() {
        return (AppBarLayout) columnDetailAppbar$delegate.getValue(this, properties[7]);
    }

    public final View getMNoData() {
        return (View) noData$delegate.getValue(this, properties[8]);
    }

    /**
     * Builds two tabs that receive one shared Bundle, so both see the column tag, tag and
     * community as they stand when this is called. The offscreen limit equals the fragment count
     * (2), which keeps both pages alive instead of recreating them on swipe.
     */
    public final void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ColumnHotFragment());
        fragments.add(new ColumnEssenceFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add("热门");
        titles.add("精华");
        Bundle args = new Bundle();
        args.putParcelable("askColumnTag", columnTag);
        args.putString("askTag", tag);
        args.putParcelable("communityData", communityEntity);
        for (Fragment fragment : fragments) {
            Intrinsics.checkNotNullExpressionValue(fragment, "fragment");
            fragment.setArguments(args);
        }
        mBinding.columnDetailViewpager.setOffscreenPageLimit(fragments.size());
        mBinding.columnDetailViewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        mBinding.tabLayout.setupWithViewPager(mBinding.columnDetailViewpager);
        mBinding.tabIndicator.setupWithTabLayout(mBinding.tabLayout);
        mBinding.tabIndicator.setupWithViewPager(mBinding.columnDetailViewpager);
        // Custom tab views are set only after setupWithViewPager, because that call rebuilds the
        // tabs from the adapter titles. A tab with null text gets an empty label.
        for (int i = 0, size = mBinding.tabLayout.getTabCount(); i < size; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View tabView = BaseFragment_TabLayout.createTabView(this, tab.getText() != null ? String.valueOf(tab.getText()) : "");
            Intrinsics.checkNotNullExpressionValue(tabView, "BaseFragment_TabLayout.c…ltTabCustomView(tabTitle)");
            tab.setCustomView(tabView);
        }
        // Passes the currently selected page index to the shared tab binder; on a fresh adapter
        // that index is 0.
        BaseFragment_TabLayout.bindTabLayout(mBinding.tabLayout, mBinding.columnDetailViewpager.getCurrentItem());
    }

    /**
     * Shows the loading view and hides the no-connection view, then requests the tag group using
     * the community id (null when no community was passed) and the "column_id" extra. The request
     * runs on the IO scheduler, and its callbacks run on the main thread, where they switch the
     * views.
     */
    public final void loadTagGroups() {
        getMLoading().setVisibility(View.VISIBLE);
        getMNoConn().setVisibility(View.GONE);
        RetrofitManager.getInstance().getApi().getColumnTagGroups(communityEntity != null ? communityEntity.getId() : null, getIntent().getStringExtra("column_id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<AskTagGroupsEntity>() {
                    @Override
                    public void onResponse(AskTagGroupsEntity response) {
                        getMLoading().setVisibility(View.GONE);
                        getMNoConn().setVisibility(View.GONE);
                        getMAppBar().setVisibility(View.VISIBLE);

                        // columnTag must be set before setupViewPager runs, because that method
                        // copies it into the tab arguments.
                        columnTag = response;
                        mBinding.setEntity(columnTag);
                        setupViewPager();
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // A 404 shows the no-data view. Any other failure, including a null
                        // exception, shows the no-connection view, whose click handler retries
                        // through this same method.
                        if (e != null && e.code() == 404) {
                            getMNoData().setVisibility(View.VISIBLE);
                            getMNoConn().setVisibility(View.GONE);
                        } else {
                            getMNoData().setVisibility(View.GONE);
                            getMNoConn().setVisibility(View.VISIBLE);
                        }
                        getMLoading().setVisibility(View.GONE);
                        getMAppBar().setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras are optional. Which of them are present depends on the IntentFactory
        // method used, and that decides both the toolbar mode and whether a request is made.
        columnTag = getIntent().getParcelableExtra("askColumnTag");
        tag = getIntent().getStringExtra("askTag");
        communityEntity = getIntent().getParcelableExtra("communityData");

        // Column mode: the search bar replaces the toolbar and back finishes the activity. The
        // question button is kept invisible but 20dp wide, so it still takes up its space in the
        // row. The non-focusable edit field acts as a button that opens search.
        if (tag == null || tag.length() == 0) {
            getMQuestionTagBar().setVisibility(View.GONE);
            getMColumnBar().setVisibility(View.VISIBLE);
            getMBarBack().setOnClickListener(v -> finish());
            getMBarQuestionBtn().setVisibility(View.INVISIBLE);
            getMBarQuestionBtn().setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(20.0F), ViewGroup.LayoutParams.MATCH_PARENT));
            getMBarSearchEdit().setHint("专栏内搜索");
            getMBarSearchEdit().setFocusable(false);
            getMBarSearchEdit().setOnClickListener(v -> openSearch());
        } else {
            // Tag mode: the tag becomes the title, and search is reached through the menu item
            // handled in onMenuItemClick.
            getMQuestionTagBar().setVisibility(View.VISIBLE);
            getMColumnBar().setVisibility(View.GONE);
            setNavigationTitle(tag);
            MenuItem menuItem = findMenuItem2(R.id.menu_search);
            if (menuItem != null) {
                menuItem.setIcon(R.drawable.ic_column_search);
            }
        }

        mBinding = ActivityAskColumnDetailBinding.bind(mContentView);

        ExpandTextView intro = mBinding.columnDetailIntro;
        if (intro != null) {
            intro.setExpandText("...更多");
        }
        mBinding.setEntity(columnTag);

        // The no-connection view also serves as a retry button.
        getMNoConn().setOnClickListener(v -> loadTagGroups());
        // Only an intent with neither a tag group nor a tag, which is the createColumnIntent case,
        // triggers the request. Both other cases build the pager at once from the extras. For
        // example, createTagIntent supplies only "askTag", so tag is non-null and the tabs receive
        // a null column tag together with that tag.
        if (this.columnTag == null && this.tag == null) {
            loadTagGroups();
        } else {
            getMLoading().setVisibility(View.GONE);
            setupViewPager();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A search tap opens search here and is still passed to the base handler, whose return
        // value is returned.
        if (item != null) {
            if (item.getItemId() == R.id.menu_search) {
                openSearch();
            }
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Column mode opens search scoped to the column id, and does nothing until columnTag is known,
     * for example while the first load is still running. Tag mode searches by the tag. Both append
     * a mode suffix to the entrance.
     */
    public final void openSearch() {
        if (tag == null || tag.length() == 0) {
            if (columnTag != null) {
                startActivity(AskSearchActivity.createColumnIntent(this, columnTag != null ? columnTag.getId() : null, entrance + "+(专栏)"));
            }
        } else {
            startActivity(AskSearchActivity.createQuestionTagIntent(this, tag, entrance + "+(标签专栏)"));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ask_column_detail;
    }

    /**
     * Builds the three entry intents. Each method throws on a null value for any argument it
     * checks, merges entrance with path into the "entrance" extra, and also stores path on its
     * own. The constructor is private, so callers go through the static factory instance.
     */
    public static final class IntentFactory {
        private IntentFactory() {

        }

        /**
         * Supplies a ready tag group, so onCreate skips the request and shows the tabs at once in
         * column mode.
         */
        public final Intent createTagGroupIntent(Context context, AskTagGroupsEntity columnEntity,
                                                 CommunityEntity communityEntity, String entrance,
                                                 String path) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(columnEntity, "entity");
            Intrinsics.checkNotNullParameter(communityEntity, "community");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Intent intent = new Intent(context, AskColumnDetailActivity.class);
            intent.putExtra("askColumnTag", columnEntity);
            intent.putExtra("communityData", communityEntity);
            intent.putExtra("entrance", EntranceUtils.mergeEntranceAndPath(entrance, path));
            intent.putExtra("path", path);
            return intent;
        }

        /**
         * Unlike the other arguments, columnId is not null-checked. This intent leaves both
         * "askColumnTag" and "askTag" unset, which is what makes onCreate fetch the tag group by
         * this id.
         */
        public final Intent createColumnIntent(Context context, String columnId,
                                               CommunityEntity communityEntity, String entrance,
                                               String path) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(communityEntity, "community");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Intent intent = new Intent(context, AskColumnDetailActivity.class);
            intent.putExtra("column_id", columnId);
            intent.putExtra("communityData", communityEntity);
            intent.putExtra("entrance", EntranceUtils.mergeEntranceAndPath(entrance, path));
            intent.putExtra("path", path);
            return intent;
        }

        /**
         * Supplies only a tag, so the screen opens in tag mode and skips the initial fetch.
         */
        public final Intent createTagIntent(Context context, String tag,
                                            CommunityEntity communityEntity, String entrance,
                                            String path) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(communityEntity, "community");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intrinsics.checkNotNullParameter(path, "path");
            Intent intent = new Intent(context, AskColumnDetailActivity.class);
            intent.putExtra("askTag", tag);
            intent.putExtra("communityData", communityEntity);
            intent.putExtra("entrance", EntranceUtils.mergeEntranceAndPath(entrance, path));
            intent.putExtra("path", path);
            return intent;
        }
    }

    /**
     * Property descriptors that the delegate getters pass to getValue as the KProperty argument.
     * The entries must keep the 0 to 8 order those getters index.
     */
    static final KProperty[] properties;

    static {
        KProperty[] references = new KProperty[9];
        PropertyReference1Impl barQuestionBtn = new PropertyReference1Impl(AskColumnDetailActivity.class, "mBarQuestionBtn", "getMBarQuestionBtn()Landroid/view/View;", 0);
        Reflection.property1(barQuestionBtn);
        references[0] = barQuestionBtn;
        PropertyReference1Impl barSearchEdit = new PropertyReference1Impl(AskColumnDetailActivity.class, "mBarSearchEdit", "getMBarSearchEdit()Landroid/widget/EditText;", 0);
        Reflection.property1(barSearchEdit);
        references[1] = barSearchEdit;
        PropertyReference1Impl barBack = new PropertyReference1Impl(AskColumnDetailActivity.class, "mBarBack", "getMBarBack()Landroid/view/View;", 0);
        Reflection.property1(barBack);
        references[2] = barBack;
        PropertyReference1Impl questionTagBar = new PropertyReference1Impl(AskColumnDetailActivity.class, "mQuestionTagBar", "getMQuestionTagBar()Landroid/view/View;", 0);
        Reflection.property1(questionTagBar);
        references[3] = questionTagBar;
        PropertyReference1Impl columnBar = new PropertyReference1Impl(AskColumnDetailActivity.class, "mColumnBar", "getMColumnBar()Landroid/view/View;", 0);
        Reflection.property1(columnBar);
        references[4] = columnBar;
        PropertyReference1Impl loading = new PropertyReference1Impl(AskColumnDetailActivity.class, "mLoading", "getMLoading()Landroid/view/View;", 0);
        Reflection.property1(loading);
        references[5] = loading;
        PropertyReference1Impl noConn = new PropertyReference1Impl(AskColumnDetailActivity.class, "mNoConn", "getMNoConn()Landroid/view/View;", 0);
        Reflection.property1(noConn);
        references[6] = noConn;
        PropertyReference1Impl appBar = new PropertyReference1Impl(AskColumnDetailActivity.class, "mAppBar", "getMAppBar()Lcom/google/android/material/appbar/AppBarLayout;", 0);
        Reflection.property1(appBar);
        references[7] = appBar;
        PropertyReference1Impl noData = new PropertyReference1Impl(AskColumnDetailActivity.class, "mNoData", "getMNoData()Landroid/view/View;", 0);
        Reflection.property1(noData);
        references[8] = noData;
        properties = references;
    }

    public static final AskColumnDetailActivity.IntentFactory factory = new AskColumnDetailActivity.IntentFactory();
}
