/*
 * Runs a two-level region picker inside child fragments. It starts with RegionFragment. Choosing
 * an entry that has children remembers its name and shows ProvinceFragment with that list.
 * Choosing an entry without children submits the region through UserInfoViewModel while a wait
 * dialog is shown. When the edit result arrives with data, the dialog is dismissed and the
 * activity finishes. Back from the child level returns to the top list.
 */
package app.userinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.fenrovio.assistant.fragment.user.region.ProvinceFragment;
import com.fenrovio.assistant.fragment.user.region.RegionFragment;
import com.fenrovio.assistant.fragment.user.region.RegionSelectListener;

import account.UserInfoViewModel;

import app.fragment.tabs.ToolbarHostFragment;
import androidx.annotation.Nullable;
import app.navigation.BackPressHandler;
import app.analytics.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class RegionPickerFragment extends ToolbarHostFragment implements BackPressHandler, RegionSelectListener {
    /**
     * Holds the parent name while the child level is shown, and null at the top level.
     */
    public String region;
    /**
     * Set only when the child level is shown, and removed on back press.
     */
    public ProvinceFragment regionFragment;
    public UserInfoViewModel viewModel;
    public Dialog loadingDialog;


    @Override
    public int getLayoutRes() {
        return R.layout.layout_wrapper_fragment;
    }

    @Override
    public void onRegionSelected(String name, List<String> childList) {
        // A null child list marks a leaf. With region "Hubei" and leaf "Wuhan", the value
        // submitted is "Hubei Wuhan". A leaf picked at the top level is sent unchanged.
        if (childList == null) {
            if (region != null) {
                name = region + " " + name;
            }
            loadingDialog = DialogHelper.createWaitDialog(getActivity(), "正在修改信息...");
            // The dialog is created first, so the observer below can tell that an update came from
            // this fragment.
            viewModel.updateUserInfo(name, "region");
        } else {
            region = name;
            showRegion(name, childList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts at the top level and commits the child fragment before the view model exists.
        showRegion(null, null);
        viewModel = ViewModelProviders.of(this, new UserInfoViewModel.ViewModelFactory(getActivity().getApplication())).get(UserInfoViewModel.class);
        viewModel.getEditResult().observe(this, new Observer<ApiResponse<UserInfoEntity>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<UserInfoEntity> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // loadingDialog is never cleared after dismiss. After the first submission, any
                // later edit result with data also finishes the activity.
                if (loadingDialog != null && response != null && response.getData() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public boolean onBackPressedHandled() {
        // null and "" both count as the top level. Returning false there leaves the back press to
        // the host.
        if (!TextUtils.isEmpty(region)) {
            region = null;
            // The province fragment is removed in its own transaction before the top-level list is
            // shown.
            getChildFragmentManager().beginTransaction().remove(regionFragment).commit();
            showRegion(null, null);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the class's simple name as the tag. An existing fragment is shown again; otherwise a
     * new one is built with the no-arg constructor and added into layout_fragment_content. If
     * construction fails, the error is printed and null is returned. None of this takes effect
     * until the caller commits.
     */
    public final <T extends Fragment> T showFragment(FragmentTransaction transaction, Class<T> fragmentClass) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentClass.getSimpleName());
        try {
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                fragment = fragmentClass.newInstance();
                transaction.add(R.id.layout_fragment_content, fragment, fragmentClass.getSimpleName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //noinspection unchecked
        return (T) fragment;
    }

    public final void showRegion(String province, List<String> provinceList) {
        // Clearing the current children and showing the next one share this transaction, so they
        // commit together.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        removeChildFragments(transaction);
        if (provinceList == null) {
            showFragment(transaction, RegionFragment.class);
            setSubtitle(getString(R.string.title_select_region));
        } else {
            regionFragment = showFragment(transaction, ProvinceFragment.class);
            Bundle bundle = new Bundle();
            // Copied into an ArrayList because Bundle stores string lists only as ArrayList.
            bundle.putStringArrayList("provinceList", new ArrayList<>(provinceList));
            if (regionFragment != null)
                regionFragment.setArguments(bundle);
            // At the child level, the subtitle shows the chosen parent name.
            setSubtitle(province);
        }
        transaction.commit();
    }
}
