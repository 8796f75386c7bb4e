/*
 * Drives a login screen that takes either a phone number with an SMS code or a third-party
 * sign-in, then submits the credentials through UserInfoViewModel and acts on the result. onClick
 * sends the SMS and third-party actions through checkPrivacyThen, so they wait until the agreement
 * checkbox is ticked or the privacy dialog is accepted. A successful code request reaches
 * onServiceId, which stores serviceId and starts a countdown that onHandleMessage advances on
 * uiHandler; loginWithCode needs that serviceId. Both login paths end in doLogin, whose result
 * arrives in onChanged, which routes onward and finishes the activity once the session is logged
 * in.
 */
package login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.login.databinding.FragmentLoginBinding;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.R;
import app.core2.ApplicationDelegate;

import app.tracking.EnvHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import account.LoginType;
import account.UserInfoViewModel;
import account.UserSession;

import androidx.appcompat.content.res.AppCompatResources;
import app.ui.widget.DrawableFactory;

import app.login.CaptchaRequester;
import app.login.LoginEventTracker;
import app.login.PrivacyDialogHelper;
import app.login.QuickLoginManager;
import app.login.ThirdPartyLogin;

import app.fragment.tabs.MessageDialogFragment;
import app.fragment.tabs.ToolbarHostFragment;

import app.crash.GlobalActivityState;

import security.RsaEncryptionManager;

import app.utils.Callback;
import app.utils.ClickUtils;
import app.utils.DensityUtils;
import tracking.DisplayUtils;
import app.utils.TextChecker;

import helper.AnalyticsTracker;
import app.bridge2.ShareIntentProvider;

import org.greenrobot.eventbus.EventBus;

import com.therouter.TheRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginFragment extends ToolbarHostFragment implements CaptchaRequester.CaptchaCallback, ThirdPartyLogin.LoginCallback, View.OnClickListener, Observer<ApiResponse<UserInfoEntity>> {
    /**
     * What code for the resend countdown messages; arg1 holds the number being counted down.
     */
    private static final int MSG_COUNT_DOWN = 0;

    public FragmentLoginBinding binding;
    public UserInfoViewModel viewModel;
    public MessageDialogFragment loadingDialog;

    /**
     * Set only by onServiceId when a code request returns a non-empty id; loginWithCode refuses to
     * submit while it is empty.
     */
    public String serviceId;
    /**
     * Route taken after a successful login; the empty default means onChanged navigates nowhere.
     */
    public String routeDescription = "";

    /**
     * Window in milliseconds passed to ClickUtils.isFastDoubleClick, so repeated taps on a
     * third-party icon within 3000 ms are dropped.
     */
    public final int clickInterval = 3000;
    /**
     * When true, initViews uses the toolbar layout, checkPrivacyThen skips the agreement check and
     * QuickLoginManager is dismissed after login.
     */
    public boolean showQuickLogin = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults, false and the empty string.
        if (getArguments() != null) {
            showQuickLogin = getArguments().getBoolean("show_quick_login", false);
            routeDescription = getArguments().getString("therouter_description", "");
        }

        viewModel = new ViewModelProvider(this, new UserInfoViewModel.ViewModelFactory(ApplicationDelegate.getApplicationInstance())).get(UserInfoViewModel.class);
        // With this fragment as both owner and observer, onChanged is the one handler for every
        // login submission result.
        viewModel.getUserInfoResult().observe(this, this);

        // All of these dispatch through onClick by view id; a view without a matching branch there
        // gets only the superclass handling.
        List<View> views = CollectionsKt.mutableListOf(binding.subtitleText, binding.phoneLabel, binding.wechatIcon, binding.weiboIcon, binding.qqIcon,
                binding.closeIcon, binding.toolbarBinding.ivBack, binding.checkableIcon, binding.agreementText);
        for (View view : views) {
            view.setOnClickListener(this);
        }

        initViews();

        SensorsBridge.trackEventArgs("LoginPageShow",
                "last_page_name", GlobalActivityState.getPreviousPage().getPageName(),
                "last_page_id", GlobalActivityState.getPreviousPage().getPageId(),
                "last_page_business_id", GlobalActivityState.getPreviousPage().getPageBusinessId());
    }

    /**
     * Applies the quick-login and notch layout tweaks, attaches the input watchers and builds the
     * agreement link text.
     */
    public final void initViews() {
        // The quick-login variant lowers the hint text to 68dp, shows the toolbar, hides the back
        // icon and both alternative layouts, and focuses the phone field.
        if (showQuickLogin) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.hintText.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPx(68F);
            binding.hintText.setLayoutParams(layoutParams);
            binding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
            binding.backIcon.setVisibility(View.GONE);
            binding.quickLoginLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            com.gh.gamecenter.common.utils.ExtensionsKt.showKeyboardDelayed(binding.accountInput);
        }

        // The test flag hides the content layout even when showQuickLogin is false.
        if (EnvHelper.isTestFlagEnabled()) {
            binding.contentLayout.setVisibility(View.GONE);
        }

        // 设置输入框变化监听器
        binding.inputField.addTextChangedListener(new InputWatcher(binding.inputField));
        // Each field gets its own watcher instance, which onTextChanged tells apart by comparing
        // editText with the bound views.
        binding.accountInput.addTextChangedListener(new InputWatcher(binding.accountInput));

        binding.registerText.setText(buildAgreementText());
        // A transparent highlight keeps a tapped link from flashing a background, and
        // LinkMovementMethod is what makes the ClickableSpan onClick handlers fire.
        binding.registerText.setHighlightColor(getResources().getColor(R.color.transparent));
        binding.registerText.setMovementMethod(new LinkMovementMethod());

        // 针对刘海屏给文字设置marginTop为20dp
        if (DisplayUtils.getNotchHeight(getActivity()) > 0) {
            // This runs after the quick-login block, so on a notched screen the margin ends at
            // 20dp even when showQuickLogin had set 68dp.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.hintText.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPx(20F);
            binding.hintText.setLayoutParams(layoutParams);
        }

        refreshVerifyImage();
    }

    /**
     * 构建用户协议文本
     */
    public final SpannableStringBuilder buildAgreementText() {
        // Span offsets count from the end of this 18-character text: length-6 to length gives 12
        // to 18, the last bracketed title, and length-13 to length-7 gives 5 to 11, the first one.
        // Changing the wording means recomputing both ranges.
        String text = "阅读并同意《用户协议》和《隐私政策》";
        SpannableStringBuilder agreementText = new SpannableStringBuilder(text);

        // 隐私政策点击
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null intent from ShareIntentProvider leaves the tap without effect.
                Intent intent = TheRouter.get(ShareIntentProvider.class)
                        .getWebIntent(requireContext(), requireContext().getString(R.string.privacy_policy_title), requireContext().getString(R.string.privacy_policy_url));
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link paint with the theme link colour while keeping the
                // underline.
                ds.setColor(getResources().getColor(R.color.text_link));
                ds.setUnderlineText(true);
            }
        }, text.length() - 6, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 用户协议点击
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = TheRouter.get(ShareIntentProvider.class)
                        .getWebIntent(requireContext(), requireContext().getString(R.string.user_agreement_title), requireContext().getString(R.string.user_agreement_url));
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_link));
                ds.setUnderlineText(true);
            }
        }, text.length() - 13, text.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return agreementText;
    }

    @Override
    public int getLayoutRes() {
        // No layout id is returned because createContentView supplies the view from the binding.
        return 0;
    }

    public void initData() {
    }

    @Override
    public View createContentView() {
        // The other methods all read binding, so they depend on this inflation having run first.
        binding = FragmentLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onServiceId(String serviceId) {
        // A non-empty id means the code was sent: store it, start the countdown and grey out
        // resend. An empty id re-enables the button that sendSmsCode disabled, so the user can
        // retry.
        if (!TextUtils.isEmpty(serviceId)) {
            this.serviceId = serviceId;
            Message message = new Message();
            message.what = MSG_COUNT_DOWN;
            // onHandleMessage decrements before displaying, so starting at 60 the first label
            // shown is 59s.
            message.arg1 = 60;
            uiHandler.sendMessage(message);
            binding.subtitleText.setTextColor(ExtensionsKt.getColorRes(R.color.text_disabled));
            binding.subtitleText.setEnabled(false);
        } else {
            binding.subtitleText.setEnabled(true);
        }
    }

    @Override
    public void onLoginSuccess(@NotNull final LoginType loginType, @NotNull JSONObject data) {
        // Third-party results follow the same submission path as phone login, through doLogin.
        doLogin(data, loginType);
        SensorsBridge.trackEventArgs("Login",
                "login_type", loginType.toChinese(),
                "request_result", "成功");
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onLoginError(@NotNull LoginType loginType, @NotNull String msg) {
        showToast(msg);
        SensorsBridge.trackEventArgs("Login",
                "login_type", loginType.toChinese(),
                "request_result", "失败");
    }

    /**
     * Tracks the attempt, shows a loading dialog if possible and submits the JSON; the outcome
     * comes back asynchronously in onChanged.
     */
    public final void doLogin(JSONObject data, LoginType type) {
        LoginType loginType = type;
        if (loginType.equals(LoginType.phone)) {
            // Phone logins are tracked under "mobile"; every other type uses its enum name.
            AnalyticsTracker.trackLogin("logging", "mobile", entrance);
        } else {
            AnalyticsTracker.trackLogin("logging", loginType.name(), entrance);
        }
        // The dialog is shown only once the fragment is at least STARTED, because showing a
        // DialogFragment after state is saved throws; loadingDialog may then stay null, which
        // onChanged allows for.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            loadingDialog = MessageDialogFragment.newInstance(getString(com.gh.gamecenter.R.string.logging_in));
            loadingDialog.show(getChildFragmentManager(), null);
        }
        // Submission goes ahead whether or not the dialog was shown.
        viewModel.submitUserInfoJson(data, type);
    }

    @Override
    public void onChanged(@Nullable ApiResponse<UserInfoEntity> apiResponse) {
        // The dialog is dismissed for every result, including a null response.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // A missing response or missing data stops here, with no routing and no finishing of the
        // activity.
        if (apiResponse == null || apiResponse.getData() == null) {
            return;
        }
        LoginTokenEntity userToken = UserSession.getInstance().getLoginToken();
        if (userToken != null) {
            String type = userToken.getLoginType();

                boolean isLoginMobile = false;
            // These five types are tracked under their own name; anything else counts as mobile.
            // isLoginMobile ends up true for qq, wechat, weibo and douyin, and false for oauth and
            // phone.
            if (LoginType.qq.name().equals(type)
                    || LoginType.wechat.name().equals(type)
                    || LoginType.weibo.name().equals(type)
                    || LoginType.douyin.name().equals(type)
                    || LoginType.oauth.name().equals(type)) {
                AnalyticsTracker.trackLogin("success", type, entrance);
                isLoginMobile = !LoginType.oauth.name().equals(type);
            } else {
                AnalyticsTracker.trackLogin("success", "mobile", entrance);
            }

            // 第三方登录 && 没有绑定手机号码
            if (isLoginMobile && TextUtils.isEmpty(apiResponse.getData().getLoginMobile())) {
                TheRouter.build("/security/BindPhoneActivity")
                        .withBoolean("fromLogin", true)
                        .withBoolean("changePhone", false)
                        .withString("therouter_description", routeDescription)
                        .navigation();

            } else {
                if (!TextUtils.isEmpty(routeDescription)) {
                    // Only this exact route is run as an action; any other non-empty route is
                    // navigated with this fragment as the source.
                    if ("action://login/success".equals(routeDescription)) {
                        TheRouter.build(routeDescription).action();
                    } else {
                        TheRouter.build(routeDescription).navigation(this);
                    }
                }
            }
        }
        // If no token is stored after the response, the user is refreshed through the view model.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            viewModel.refreshUser();
        }
        // The activity finishes whenever the session reports logged in, whatever routing happened
        // above; quick login also closes its own screen.
        if (getActivity() != null && UserSession.getInstance().isLoggedIn()) {
            getActivity().finish();
            if (showQuickLogin) {
                QuickLoginManager.dismiss();
            }
        }
    }

    public final void refreshVerifyImage() {
        // The selector is rebuilt from the current context so a theme change picks up new colours.
        binding.checkableIcon.setImageDrawable(DrawableFactory.createCheckableSelector(requireContext()));
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // The toolbar colours are reapplied only in the quick-login variant, the one that shows
        // this toolbar.
        if (showQuickLogin) {
            binding.toolbarBinding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
            binding.toolbarBinding.toolbarIconIv.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_toolbar_back));
        }
        refreshVerifyImage();
    }

    public class InputWatcher implements TextWatcher {
        public final EditText editText;

        public InputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            // Grouping is applied only to the phone field; the readers in onClick and
            // submitPhoneLogin strip spaces from this field before use.
            if (editText == binding.accountInput) {
                ExtensionsKt.formatInputAsGroups(binding.accountInput, s, start, before, count);
            }
            if (editText == binding.inputField) {
                // The login button turns on only when the code field holds more than 5 characters:
                // 6 enables it at full alpha, 5 keeps it disabled at 0.4.
                if (length > 5) {
                    binding.phoneLabel.setEnabled(true);
                    binding.phoneLabel.setAlpha(1f);
                } else {
                    binding.phoneLabel.setEnabled(false);
                    binding.phoneLabel.setAlpha(0.4f);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        // Each message decrements arg1 and, if the result is still at least 0, shows it and queues
        // the next one a second later. From arg1 1 it shows "0s" and queues 0, which yields -1 and
        // restores the resend text, theme colour and enabled state, so a countdown started at 60
        // resets after about 60 seconds.
        if (msg.what == MSG_COUNT_DOWN) {
            int arg = msg.arg1 -1;
            if (arg >= 0) {
                Message newMessage = new Message();
                newMessage.what = MSG_COUNT_DOWN;
                newMessage.arg1 = arg;
                uiHandler.sendMessageDelayed(newMessage, 1000);
                binding.subtitleText.setText(arg + "s");
            } else {
                binding.subtitleText.setText("重新获取");
                binding.subtitleText.setTextColor(ExtensionsKt.getColorRes(R.color.text_theme));
                binding.subtitleText.setEnabled(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two third-party request codes are forwarded; any other result gets just the
        // superclass handling.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            ThirdPartyLogin.onQqActivityResult(requestCode, resultCode, data);
        }else if (requestCode == 32973){
            ThirdPartyLogin.onWeiboActivityResult(requireActivity(),requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        if (id == com.gh.gamecenter.R.id.checkable_icon) {
            // 切换协议选中状态
            binding.checkableIcon.setChecked(!binding.checkableIcon.isChecked());

        } else if (id == com.gh.gamecenter.R.id.subtitle_text) {
            // Spaces are removed before validation, and the phone must pass TextChecker.isPhone
            // and be exactly 11 characters long before the privacy gate and the SMS request.
            final String phone = binding.accountInput.getText().toString().trim().replaceAll(" ", "");
            if (!TextChecker.isPhone(phone) || phone.length() != 11) {
                showToast("请输入正确的手机号");

            } else {
                checkPrivacyThen(() -> sendSmsCode(phone));
            }

        } else if (id == com.gh.gamecenter.R.id.phone_label) {
            submitPhoneLogin();

        } else if (id == com.gh.gamecenter.R.id.qq_icon) {
            // The double-tap guard runs before the privacy check, so a dropped tap never opens the
            // dialog.
            if(ClickUtils.isFastDoubleClick(id,clickInterval)){
                return;
            }
            checkPrivacyThen(this::loginQq);

        } else if (id == com.gh.gamecenter.R.id.weibo_icon) {
            if(ClickUtils.isFastDoubleClick(id,clickInterval)){
                return;
            }
            checkPrivacyThen(this::loginWeibo);

        } else if (id == com.gh.gamecenter.R.id.wechat_icon) {
            if(ClickUtils.isFastDoubleClick(id,clickInterval)){
                return;
            }
            checkPrivacyThen(this::loginWechat);
        } else if (id == com.gh.gamecenter.R.id.close_icon || id == R.id.toolbar_back) {
            requireActivity().finish();
        }
    }

    /**
     * Accepting the dialog ticks the checkbox, so later actions skip the dialog, then runs the
     * deferred action.
     */
    private void onPrivacyAgreed(Callback callback) {
        binding.checkableIcon.setChecked(true);
        callback.onCallback();
    }

    /**
     * Only the phone is checked here, before the privacy gate; the code and serviceId are checked
     * afterwards in loginWithCode.
     */
    public final void submitPhoneLogin() {
        // 从输入框中获取验证码
        String code = binding.inputField.getText().toString().trim();
        String phone = binding.accountInput.getText().toString().trim().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }

        checkPrivacyThen(() -> loginWithCode(code, phone));
    }

    private void loginWithCode(String verifyCode, String phone) {
        if (TextUtils.isEmpty(verifyCode)) {
            showToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(serviceId)) {
            showToast("验证码错误，请重新获取");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Each value is encrypted on its own; a null result falls back to the plaintext key, so
        // the request carries encrypted_mobile or mobile, and independently encrypted_code or
        // code.
        String encryptMobileData = RsaEncryptionManager.INSTANCE.encryptToBase64(phone);
        String encryptVerifyCodeData = RsaEncryptionManager.INSTANCE.encryptToBase64(verifyCode);
        if (encryptMobileData != null) {
            map.put("encrypted_mobile", encryptMobileData);
        } else {
            map.put("mobile", phone);
        }
        if (encryptVerifyCodeData != null) {
            map.put("encrypted_code", encryptVerifyCodeData);
        } else {
            map.put("code", verifyCode);
        }
        // service_id links this submission to the code request that onServiceId recorded.
        map.put("service_id", serviceId);
        JSONObject data = new JSONObject(map);
        LoginType loginType = LoginType.phone;
        doLogin(data, loginType);

        // The verification click is tracked only when getSourceLabel finds a label.
        String labelFrom = getSourceLabel();
        if (labelFrom != null) {
            LoginEventTracker.INSTANCE.trackVerificationClick(labelFrom);
        }
        SensorsBridge.trackEventArgs("Login", "login_type", loginType.toChinese());
    }

    private void sendSmsCode(String phone) {
        // Disabled at once so repeated taps cannot send again; onServiceId either keeps it
        // disabled for the countdown or re-enables it when no id came back.
        binding.subtitleText.setEnabled(false);
        com.gh.gamecenter.common.utils.ExtensionsKt.showKeyboardDelayed(binding.inputField);
        CaptchaRequester.sendCaptcha(requireContext(), phone, this);
    }

    private void loginQq() {
        ThirdPartyLogin.loginQq(this, requireActivity());
    }

    private void loginWeibo() {
        ThirdPartyLogin.loginWeibo(this, requireActivity());
    }

    private void loginWechat() {
        ThirdPartyLogin.loginWeChat(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the registered third-party login callback when the fragment is destroyed.
        ThirdPartyLogin.clearLoginCallback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending countdown messages are removed so onHandleMessage no longer updates views once
        // the view is gone.
        uiHandler.removeCallbacksAndMessages(null);

        // 未登录就离开时发送退出登录事件
        if (!UserSession.getInstance().isLoggedIn()) {
            EventBus.getDefault().post(new EBReuse("quit_login"));
        }
    }

    public final void checkPrivacyThen(Callback callback) {
        // Quick login bypasses the agreement check entirely; otherwise an unticked box defers the
        // callback until the dialog is accepted.
        if (binding.checkableIcon.isChecked() || showQuickLogin) {
            callback.onCallback();
        } else {
            PrivacyDialogHelper.showPrivacyDialog(requireContext(), requireContext(), false, "", () -> onPrivacyAgreed(callback));
            LoginEventTracker.INSTANCE.trackEvent("login_privacy_policy_pop_show");
        }
    }

    /**
     * Maps the entrance string to a tracking label, and the first matching branch wins, so order
     * matters: an entrance containing "视频详情" and "点赞" matches the community like rule before any
     * video-flow rule. It returns null when nothing matches, and for "意见反馈" it returns the
     * entrance itself.
     */
    public String getSourceLabel() {
        String labelFrom = null;
        if (showQuickLogin) {
            labelFrom = "一键登录";
        } else if (this.entrance.contains("立即登录")) {
            labelFrom = "立即登录";
        } else if (this.entrance.contains("我的光环")) {
            labelFrom = "我的光环相关功能按钮";
        } else if (this.entrance.contains("论坛首页-发布") || this.entrance.contains("论坛详情-发布")) {
            labelFrom = "社区内容发布按钮";
        } else if ((this.entrance.contains("社区") || this.entrance.contains("论坛") || this.entrance.contains("帖子") || this.entrance.contains("视频详情")) && (this.entrance.contains("点赞") || this.entrance.contains("赞同"))) {
            labelFrom = "社区Tab点赞功能";
        } else if ((this.entrance.contains("游戏详情") || this.entrance.contains("安利墙")) && this.entrance.contains("点赞")) {
            labelFrom = "游戏评价点赞功能";
        } else if (this.entrance.contains("视频流详情-点赞")) {
            labelFrom = "视频Tab点赞功能";
        } else if ((this.entrance.contains("文章详情") || this.entrance.contains("问题详情") || this.entrance.contains("视频详情")) && (this.entrance.contains("评论") || this.entrance.contains("回复"))) {
            labelFrom = "社区内容评论/回复";
        } else if (this.entrance.contains("视频流") && (this.entrance.contains("评论") || this.entrance.contains("回复"))) {
            labelFrom = "视频流评论/回复";
        } else if (this.entrance.contains("游戏详情") && (this.entrance.contains("我来评论") || this.entrance.contains("我要安利") || this.entrance.contains("评论详情-评论") || this.entrance.contains("评论详情-回复"))) {
            labelFrom = "游戏评价/回复";
        } else if (this.entrance.contains("意见反馈")) {
            labelFrom = this.entrance;
        }
        return labelFrom;
    }
}
