/*
 * Shows the signed-in user's profile fields as setting rows, each of which opens that field's
 * editor screen. The rows' titles and click intents are set once in onViewCreated. onResume fills
 * the row values from UserSession's current user info. The real-name row's visibility instead
 * follows UserInfoViewModel's display flag, which is observed for as long as the view lives.
 */
package userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;

import com.fenrovio.assistant.fragment.user.UserInfoViewModel;
import com.gh.gamecenter.SelectUserIconActivity;
import com.gh.gamecenter.UserAuthActivity;
import com.gh.gamecenter.UserInfoActivity;
import com.gh.gamecenter.UserInfoEditActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.FragmentUserinfoBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import account.UserSession;
import app.fragment.tabs.ToolbarHostFragment;
import app.userinfo.RegionPickerFragment;

/**
 * The user's own profile page (UserInfoActivity): avatar, nickname, gender, region, introduction,
 * mobile, QQ and the verification rows. Each row opens the editor of its field; the values are
 * read again from the session on every resume, so an edit shows when its screen closes.
 */
public final class UserInfoFragment extends ToolbarHostFragment {
    /**
     * Set in createContentView and used by every later method, so it is null before the view is
     * created.
     */
    public FragmentUserinfoBinding binding;

    @Override
    public int getLayoutRes() {
        // Returns 0 because the view comes from createContentView.
        return 0;
    }

    @Override
    @NotNull
    public LinearLayout createContentView() {
        binding = FragmentUserinfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each intent is built once here and reused on every tap. The string key picks the field
        // that UserInfoEditActivity edits.
        setupItem(binding.nicknameItem, "昵称", UserInfoEditActivity.createIntent(requireContext(), "name"));
        setupItem(binding.sexItem, "性别", UserInfoEditActivity.createIntent(requireContext(), "gender"));
        // The region row opens RegionPickerFragment inside UserInfoActivity, instead of the shared
        // edit screen.
        setupItem(binding.areaItem, "地区", ToolBarActivity.getTargetIntent(requireContext(), UserInfoActivity.class, RegionPickerFragment.class));
        setupItem(binding.introduceItem, "个人简介", UserInfoEditActivity.createIntent(requireContext(), "introduce"));
        setupItem(binding.mobileItem, "手机号", UserInfoEditActivity.createIntent(requireContext(), "mobile"));
        setupItem(binding.qqItem, "QQ", UserInfoEditActivity.createIntent(requireContext(), "qq"));
        setupItem(binding.realNameVerifyItem, "实名认证", UserInfoEditActivity.createIntent(requireContext(), "id_card"));
        setupItem(binding.userVerifyItem, "身份认证", UserAuthActivity.Companion.createIntent(requireContext()));
        // No certification screen of its own is known for this row: it stays hidden.
        binding.bbsCertItem.getRoot().setVisibility(View.GONE);
        binding.bbsCertDivider.getRoot().setVisibility(View.GONE);
        binding.userIconContainer.setOnClickListener(v -> startActivity(SelectUserIconActivity.createIntent(requireContext())));

        // The real-name row shows only while the server's display switch is on.
        UserInfoViewModel viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // A null or false value hides the row, so it stays hidden until the flag is true.
        viewModel.getAuthenticationDisplay().observe(getViewLifecycleOwner(), display ->
                binding.realNameVerifyItem.getRoot().setVisibility(Boolean.TRUE.equals(display) ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after every return from an editor, so saved changes show without any result
        // callback.
        bindUserInfo(UserSession.getInstance().getUserInfo());
    }

    private void setupItem(LayoutSettingItemBinding item, String title, android.content.Intent intent) {
        item.titleTv.setText(title);
        // Each tap starts the same Intent instance built in onViewCreated.
        item.getRoot().setOnClickListener(v -> startActivity(intent));
    }

    private void bindUserInfo(@Nullable UserInfoEntity userInfo) {
        // With no user info, the rows keep whatever they showed before.
        if (userInfo == null) return;
        ImageUtils.display(binding.userIcon, userInfo.getIcon());
        binding.nicknameItem.contentTv.setText(userInfo.getName());
        binding.sexItem.contentTv.setText(userInfo.getGender());
        binding.areaItem.contentTv.setText(userInfo.getRegion());
        binding.introduceItem.contentTv.setText(userInfo.getIntroduce());
        // The masked form is shown, not the raw number.
        binding.mobileItem.contentTv.setText(userInfo.getMaskedMobile());
        binding.qqItem.contentTv.setText(userInfo.getQq());
        // Any non-null id card counts as verified, even an empty one.
        binding.realNameVerifyItem.contentTv.setText(userInfo.getIdCard() != null ? "已认证" : "未认证");
        // Shows the auth entry's own text when present, and otherwise shows the unverified label.
        binding.userVerifyItem.contentTv.setText(userInfo.getAuth() != null ? userInfo.getAuth().getText() : "未认证");
    }
}
