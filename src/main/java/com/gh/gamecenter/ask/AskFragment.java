/*
 * Hosts the question area for the user's chosen community. It has a two-page pager that only the
 * hot and questions tabs can switch, plus game-picker and search buttons. The community is read
 * from UserManager. If none is stored, loadDefaultCommunity fetches a default, saves it, and only
 * then builds the pager; if that fails, it shows a retry view. A game picked in SelectGameFragment
 * comes back through onActivityResult, which refreshes the name and forwards the result to the
 * child pages.
 */
package com.gh.gamecenter.ask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.gamecenter.common.base.adapter.FragmentAdapter;
import com.gh.base.fragment.BaseFragment;
import com.gh.gamecenter.AskSearchActivity;
import com.gh.gamecenter.NormalActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.manager.UserManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.common.view.NoScrollableViewPager;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AskFragment extends BaseFragment {
    @BindView(R.id.ask_viewpager)
    NoScrollableViewPager mAskViewpager;
    @BindView(R.id.ask_gamename)
    TextView mAskGamename;
    @BindView(R.id.ask_selectgame)
    ImageView mAskSelectgame;
    @BindView(R.id.ask_search)
    ImageView mAskSearch;
    @BindView(R.id.ask_hot)
    CheckedTextView mAskHot;
    @BindView(R.id.ask_questions)
    CheckedTextView mAskQuestions;
    @BindView(R.id.ask_tab_bar)
    View mAskTabBar;
    @BindView(R.id.reuse_no_connection)
    View mNoConn;
    @BindView(R.id.ask_loading)
    View mLoading;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code used when SelectGameFragment is opened. The new name is read
        // back from UserManager rather than from the result intent.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            mAskGamename.setText(UserManager.getInstance().getCommunityName(getContext()));
            // Passes the same result to every attached child fragment, since the request was
            // started by this fragment rather than by them.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String communityId = UserManager.getInstance().getCommunityId(getContext());
        // With no stored community the pager is built only after the default arrives, and the tab
        // bar is shown at that point too.
        if (TextUtils.isEmpty(communityId)) {
            loadDefaultCommunity();
        } else {
            mLoading.setVisibility(View.GONE);
            mAskTabBar.setVisibility(View.VISIBLE);
            mAskGamename.setText(UserManager.getInstance().getCommunityName(getContext()));
            initViewPager();
            selectTab(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask;
    }

    @OnClick({R.id.ask_selectgame, R.id.ask_search, R.id.ask_hot, R.id.ask_questions, R.id.reuse_no_connection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ask_selectgame:
                // 选择游戏
                NormalActivity.startFragmentForResult(getContext(), SelectGameFragment.class, 103);
                break;

            case R.id.ask_search:
                // 回答搜索
                startActivity(AskSearchActivity.getIntent(getContext()));
                break;

            case R.id.ask_hot:
                selectTab(0);
                break;

            case R.id.ask_questions:
                selectTab(1);
                break;

            case R.id.reuse_no_connection:
                //无网络
                mNoConn.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                loadDefaultCommunity();
                break;
        }
    }

    /**
     * The list order fixes the indexes selectTab uses: 0 is AskQuestionsHotFragment and 1 is
     * AskQuestionsNewFragment. Swiping is disabled, so the tabs are the only way to change pages.
     */
    private void initViewPager() {
        ArrayList<Fragment> detailPagerFragmentList = new ArrayList<>();
        detailPagerFragmentList.add(new AskQuestionsHotFragment());
        detailPagerFragmentList.add(new AskQuestionsNewFragment());
        mAskViewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(), detailPagerFragmentList));
        mAskViewpager.setScrollable(false);
    }

    /**
     * Keeps the two tabs mutually exclusive. A position other than 0 or 1 leaves both tabs as they
     * were but is still passed to the pager.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                mAskHot.setChecked(true);
                mAskQuestions.setChecked(false);
                break;

            case 1:
                mAskHot.setChecked(false);
                mAskQuestions.setChecked(true);
                break;
        }
        mAskViewpager.setCurrentItem(position);
    }

    /**
     * Also used by the retry button. The body is read as raw JSON rather than mapped to an entity.
     */
    private void loadDefaultCommunity() {
        RetrofitManager.getInstance(getContext()).getApi().getDefaultCommunity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.string());
                            // The body must contain "_id" and "name". A missing key or read error
                            // is caught and shows the retry view.
                            String id = jsonObject.getString("_id");
                            String name = jsonObject.getString("name");
                            // The default is saved, so the next onViewCreated finds a stored id
                            // and skips this request.
                            UserManager.getInstance().setCommunity(getContext(), id, name);
                            mAskGamename.setText(name);
                            initViewPager();
                            selectTab(0);
                            mAskTabBar.setVisibility(View.VISIBLE);
                            mNoConn.setVisibility(View.GONE);
                            mLoading.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            mNoConn.setVisibility(View.VISIBLE);
                            mLoading.setVisibility(View.GONE);
                        } catch (IOException e) {
                            e.printStackTrace();
                            mNoConn.setVisibility(View.VISIBLE);
                            mLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // An HTTP failure also hides the tab bar, so only the retry view remains.
                        mNoConn.setVisibility(View.VISIBLE);
                        mAskTabBar.setVisibility(View.GONE);
                        mLoading.setVisibility(View.GONE);
                    }
                });
    }
}
