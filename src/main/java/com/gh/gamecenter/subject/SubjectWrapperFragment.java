/*
 * Hosts one subject page and builds its content in three steps. If only an id was given, it first
 * fetches the subject's name; it then requests the subject's column settings. From those settings
 * it builds either a single tiled child or a ViewPager with one SubjectListFragment per type. Both
 * success and HTTP failure of the name request go on to loadColumnSettings, but a JSON error in
 * the name response stops there. The loading and no-connection views reflect the settings request,
 * and tapping no-connection retries it. Touch events are passed on to the tiled child when one
 * exists.
 */
package com.gh.gamecenter.subject;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.SubjectHeadEntity;
import com.gh.gamecenter.normal.NormalFragment;
import com.gh.gamecenter.retrofit.JSONObjectResponse;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubjectWrapperFragment extends NormalFragment {

    private String subjectId, subjectName;

    @BindView(R.id.subject_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.subject_tab)
    TabLayout mTabLayout;
    @BindView(R.id.reuse_ll_loading)
    LinearLayout mLoading;
    @BindView(R.id.reuse_no_connection)
    View mNoConn;

    private SubjectTileFragment tileFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject_wrapper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Any name in the arguments is shown at once. When it is empty but an id exists, the name
        // is fetched before the settings.
        subjectId = bundle.getString("id");
        subjectName = bundle.getString("name");
        setNavigationTitle(subjectName);

        if (TextUtils.isEmpty(subjectName) && !TextUtils.isEmpty(subjectId)) {
            fetchSubjectName(subjectId);
        } else {
            loadColumnSettings();
        }
    }

    @OnClick({R.id.reuse_no_connection})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reuse_no_connection:
                // Retrying swaps the no-connection view for the loading view and repeats only the
                // settings request, not the name fetch.
                mNoConn.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                loadColumnSettings();
                break;
        }
    }

    /**
     * 获取专题名字
     *
     * @param subjectId 专题ID
     */
    private void fetchSubjectName(String subjectId) {
        RetrofitManager.getInstance(getContext())
                .getApi()
                .getColumnName(subjectId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .b(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String name = response.getString("name");
                            setNavigationTitle(name);
                            // The fetched name is written back into the arguments, so the Bundles
                            // cloned for child fragments carry it as their page name.
                            getArguments().putString("name", name);
                            loadColumnSettings();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        // On HTTP failure the generic title "专题" is used for both the toolbar and
                        // the children's arguments.
                        setNavigationTitle("专题");
                        if (getArguments() != null)
                            getArguments().putString("name", "专题");
                        loadColumnSettings();
                    }
                });
    }

    private void loadColumnSettings() {
        RetrofitManager.getInstance(getContext())
                .getApi()
                .getColumnSetting(subjectId)
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .b(new Response<SubjectHeadEntity>() {
                    @Override
                    public void onResponse(SubjectHeadEntity response) {
                        super.onResponse(response);
                        // 副专题全选
                        mLoading.setVisibility(View.GONE);
                        // Putting "全部" at index 0 makes it the first tab or label, matching the
                        // value SubjectTileFragment selects at start.
                        if (response.getTypeEntity() != null) {
                            response.getTypeEntity().getContent().add(0, "全部");
                        }
                        setupContent(response);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        mLoading.setVisibility(View.GONE);
                        mNoConn.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void setupContent(SubjectHeadEntity entity) {
        SubjectHeadEntity.TypeEntity typeEntity = entity.getTypeEntity();
        // Without a type entity no content is built; the loading view has already been hidden.
        if (typeEntity == null) { return; }
        String layout = typeEntity.getLayout();
        // Layout "tile" adds one SubjectTileFragment to subject_tiled, carrying the tag and a copy
        // of the full label list. Any other layout value builds tabs.
        if ("tile".equals(layout)) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            Bundle bundle = (Bundle) getArguments().clone();
            bundle.putString("tagType", entity.getTag());
            bundle.putStringArrayList("contentTitle", new ArrayList<>(typeEntity.getContent()));
            tileFragment = new SubjectTileFragment();
            tileFragment.setArguments(bundle);
            ft.add(R.id.subject_tiled, tileFragment);
            ft.commitAllowingStateLoss();
        } else {
            List<String> content = typeEntity.getContent();
            // The tab strip is made visible only for two or more types. For example, content
            // ["全部"] gives one page and leaves the strip's visibility unchanged.
            if (content.size() > 1) { mTabLayout.setVisibility(View.VISIBLE); }
            List<Fragment> fragmentList = new ArrayList<>();
            // Each label becomes one tab and one SubjectListFragment whose arguments carry that
            // label as type. Both are built in the same order, so tab i matches page i.
            for (String tabName : content) {
                TabLayout.Tab tab = mTabLayout.newTab().setText(tabName);
                mTabLayout.addTab(tab);
                Bundle bundle = (Bundle) getArguments().clone();
                bundle.putString("type", tabName);
                bundle.putString("tagType", entity.getTag());
                fragmentList.add(SubjectListFragment.newInstance(bundle));
            }

            // The same content list supplies the pager titles. setupWithViewPager then replaces
            // the tabs with ones built from the adapter's titles.
            BaseFragmentPagerAdapter pagerAdapter =
                    BaseFragmentPagerAdapter.newInstance(
                            getChildFragmentManager(), fragmentList, content);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public void onMotionEvent(MotionEvent motionEvent) {
        // tileFragment is only set for the "tile" layout, so in the tab layout touches are not
        // passed on.
        if (tileFragment != null) {
            tileFragment.onMotionEvent(motionEvent);
        }
    }
}
