/*
 * Runs a two-level region picker inside a single content container and submits the chosen region
 * as the user's profile field. A top-level list reports a choice with its sub-list, and the
 * province list replaces it. Picking an entry with no sub-list joins the stored first-level name
 * and the chosen name, then sends them through UserViewModel with a loading dialog. The activity
 * finishes once the update returns data, and back from the province level returns to the top list.
 */
package com.fenrovio.assistant.fragment.user;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.login.user.UserViewModel;
import com.fenrovio.assistant.fragment.user.region.RegionCountFragment;
import com.fenrovio.assistant.fragment.user.region.RegionProvFragment;
import com.fenrovio.assistant.fragment.user.region.RegionSelectListener;
import com.gh.gamecenter.R;

import com.gh.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import listener.OnBackPressedListener;

public class SelectRegionFragment extends ToolbarFragment implements OnBackPressedListener, RegionSelectListener {

    /**
     * Kept so onBackPressed can remove it; a fresh instance is created the next time a province
     * list is shown.
     */
    public RegionProvFragment provinceFragment;
    /**
     * Non-null only while the province level is showing; onBackPressed uses it to tell the two
     * levels apart.
     */
    public String selectedRegionName;
    /**
     * Non-null only after a submission has started, which lets the observer finish the activity
     * only for this fragment's own update.
     */
    public Dialog loadingDialog;
    public UserViewModel userViewModel;

    @Override
    public int getLayoutId2() {
        return R.layout.layout_wrapper_fragment;
    }

    @Override
    public void onRegionSelected(String name, List<String> provinceList) {
        String newName;
        if (null == provinceList) {
            // 没有下级列表，提交所选地区
            if (null != selectedRegionName) {
                newName = selectedRegionName + " " + name;
            } else {
                newName = name;
            }

            loadingDialog = DialogUtils.showLoading(getActivity(), "正在修改信息...");
            userViewModel.updateUserInfo(newName, "region");

        } else {
            // 有下级列表，显示下一级
            selectedRegionName = name;
            showRegionFragment(selectedRegionName, provinceList);
        }
    }

    public final <T extends Fragment> T showOrAddChildFragment(FragmentTransaction transaction, Class<T> clazz) {
        // Child fragments are tagged by simple class name, so at most one of each class lives in
        // the container.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(clazz.getSimpleName());
        try {
            if (null != fragment) {
                transaction.show(fragment);
            } else {
                // Needs a public no-arg constructor; if instantiation fails the exception is
                // printed and null is returned.
                fragment = clazz.newInstance();
                transaction.add(R.id.layout_fragment_content, fragment, clazz.getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) fragment;
    }

    public final void showRegionFragment(String regionName, List<String> provinceList) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideChildFragments(transaction);

        // 判断显示列表选择还是一级选择列表
        if (provinceList == null) {
            showOrAddChildFragment(transaction, RegionCountFragment.class);
            setToolbarTitle(getString(com.gh.gamecenter.R.string.title_select_region));

        } else {
            provinceFragment = showOrAddChildFragment(transaction, RegionProvFragment.class);
            Bundle args = new Bundle();
            // putStringArrayList requires an ArrayList, so the incoming list is copied.
            args.putStringArrayList("provinceList", new ArrayList<>(provinceList));
            if (null != provinceFragment) {
                provinceFragment.setArguments(args);
            }
            setToolbarTitle(regionName);
        }

        // commitAllowingStateLoss commits even after state has been saved, at the cost of losing
        // this change if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only at the province level; at the top level it returns false so the
        // host handles it.
        if (!TextUtils.isEmpty(selectedRegionName)) {
            selectedRegionName = null;
            getChildFragmentManager().beginTransaction().remove(provinceFragment).commitAllowingStateLoss();
            showRegionFragment(null, null);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 显示一级选择列表
        showRegionFragment(null, null);

        userViewModel = ViewModelProviders.of(SelectRegionFragment.this, new UserViewModel.Factory(getActivity().getApplication())).get(UserViewModel.class);

        userViewModel.getUserInfoResult().observe(SelectRegionFragment.this, new Observer<ApiResponse<UserInfoEntity>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<UserInfoEntity> userInfoEntityApiResponse) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // A dialog that is still set marks this fragment's submission, and data in the
                // response marks success; a failed update only dismisses the dialog.
                if (null != loadingDialog && null != userInfoEntityApiResponse && userInfoEntityApiResponse.getData() != null) {
                    getActivity().finish();
                }
            }
        });

    }
}
