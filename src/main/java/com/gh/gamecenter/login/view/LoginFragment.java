/*
 * Runs the login screen: a phone number with an SMS captcha, plus QQ, Weibo and WeChat sign-in.
 * The phone path and the third-party buttons first pass the privacy-agreement check. Each login
 * path ends in doLogin, which logs the attempt, shows a waiting dialog when the fragment is at
 * least STARTED and hands the request to UserViewModel. The fragment observes the view model's
 * login result in onChanged, which dismisses the dialog, sends the user to phone binding or to the
 * description route, and finishes the activity once logged in. The captcha countdown runs through
 * the base class handler and onMessage. The arguments read in onCreate set quickLogin and
 * description, which change the layout, skip the agreement check and choose where to go after
 * login.
 */
package com.gh.gamecenter.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.login.databinding.FragmentLoginBinding;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.login.user.UserViewModel;

import app.crash.GlobalActivityState;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import la.WebBrowserService;
import la.LoggerService;

import ma.ClickAction;
import app.utils.ClickUtils;
import app.utils.DensityUtils;
import ma.RegexUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import qe.AppProvider;

import te.UserManager;

import com.therouter.TheRouter;

import ue.CaptchaLogin;
import ue.LoginSession;
import ue.LoginTracker;
import ue.PrivacyDialogs;
import ue.ThirdPartyLogin;

import y9.ChannelUtils;
import helper.AnalyticsTracker;

import z9.DrawableUtils;

public class LoginFragment extends ToolbarFragment implements
        CaptchaLogin.CaptchaCallback, ThirdPartyLogin.Callback, View.OnClickListener, Observer<ApiResponse<UserInfoEntity>> {

    /**
     * onCreate already reads views through binding, so createCustomView must have run before
     * onCreate.
     */
    public FragmentLoginBinding binding;

    /**
     * When true, the toolbar layout is used, the agreement check is skipped, LoginSession is
     * notified after login, and the login source becomes "一键登录".
     */
    public boolean quickLogin = false;
    public UserViewModel viewModel;
    public WaitingDialogFragment waitingDialog;
    /**
     * Window passed to ClickUtils.isFastClick for the three third-party buttons, so repeated taps
     * inside it are ignored.
     */
    public final int clickInterval = 3000;
    /**
     * Set by onCodeSent only when non-empty and sent as service_id. loginWithCaptcha refuses to
     * run until this has a value.
     */
    public String serviceId;
    /**
     * Route opened after a successful login. An empty string means no route.
     */
    public String description = "";

    /**
     * The view is inflated in createCustomView, so no layout id is given here.
     */
    @Override
    public int getLayoutId2() {
        return 0;
    }

    @Override
    public View createCustomView() {
        binding = FragmentLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Countdown tick. Each what-0 message carries the previous count in arg1; this shows arg1 - 1
     * and reposts that value after 1000 ms while it is at least 0. Starting from 60, the first
     * tick shows "59s", the tick carrying 1 shows "0s", and the next tick carrying 0 gives -1,
     * which re-enables the button with "重新获取".
     */
    @Override
    public void onMessage(Message msg) {
        if (msg.what == 0) {
            int time = msg.arg1 - 1;
            if (time >= 0) {
                // A new Message is built because the one being handled is still in dispatch and
                // cannot be sent again.
                Message message = new Message();
                message.what = 0;
                message.arg1 = time;
                handler.sendMessageDelayed(message, 1000);
                binding.captchaBtn.setText(time + "s");
            } else {
                binding.captchaBtn.setText("重新获取");
                binding.captchaBtn.setTextColor(ExtensionsKt.getColorById(R.color.text_theme));
                binding.captchaBtn.setEnabled(true);
            }
        }
    }

    /**
     * The toolbar is only shown in quick-login mode, so only then is it recoloured for the new
     * theme. The check icon is reloaded in every mode.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        if (quickLogin) {
            binding.toolbar.toolbarContent.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
            binding.toolbar.backIv.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bar_back));
        }
        updateCheckBoxIcon();
    }

    /**
     * Called once the third-party step succeeds. The server login still runs through doLogin, and
     * its result arrives in onChanged.
     */
    @Override
    public void onLoginSuccess(@NotNull te.LoginType loginType, @NotNull org.json.JSONObject jsonObject) {
        doLogin(jsonObject, loginType);
        AnalyticsTracker.trackEvent("Login", "login_type", loginType.toChinese(), "request_result", "成功");
    }

    /**
     * A non-empty id starts a 60-step countdown and greys out the button. An empty id re-enables
     * the button that sendCaptcha disabled, so the user can ask again.
     */
    @Override
    public void onCodeSent(String serviceId) {
        if (!TextUtils.isEmpty(serviceId)) {
            this.serviceId = serviceId;
            Message message = new Message();
            message.what = 0;
            message.arg1 = 60;
            handler.sendMessage(message);
            binding.captchaBtn.setTextColor(ExtensionsKt.getColorById(R.color.hint));
            binding.captchaBtn.setEnabled(false);
        } else {
            binding.captchaBtn.setEnabled(true);
        }
    }

    @Override
    public void onLoginFailed(@NotNull te.LoginType loginType, @NotNull String error) {
        toast(error);
        AnalyticsTracker.trackEvent("Login", "login_type", loginType.toChinese(), "request_result", "失败");
    }

    /**
     * One watcher class serves both fields; it compares editText with the binding views to pick
     * the behaviour.
     */
    public class PhoneInputWatcher implements TextWatcher {
        public final EditText editText;

        public PhoneInputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int len = s.length();

            if (editText == binding.phoneEt) {
                // Rebuilds the number as 3-4-4 groups. Typing "13812345678" gives "138 1234 5678":
                // a space is inserted before the 4th and 9th characters, and stray spaces
                // elsewhere are dropped.
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < s.length(); index++) {
                    // 第4、9位为分隔空格，原样保留；其余位置跳过空格
                    if (index == 3 || index == 8 || s.charAt(index) != ' ') {
                        builder.append(s.charAt(index));
                        if ((builder.length() == 4 || builder.length() == 9)
                                && builder.charAt(builder.length() - 1) != ' ') {
                            builder.insert(builder.length() - 1, ' ');
                        }
                    }
                }
                // setText fires this watcher again with the formatted text. That pass rebuilds the
                // same string, so this check stops the recursion.
                if (!builder.toString().equals(s.toString())) {
                    binding.phoneEt.setText(builder.toString());
                    // setText moves the cursor to the start, so it is put back at the end.
                    binding.phoneEt.setSelection(binding.phoneEt.getText().toString().length());
                }
            }

            // The login button is enabled only once the captcha has at least 6 characters;
            // otherwise it is disabled and drawn at 40% opacity.
            if (editText == binding.captchaEt) {
                if (len > 5) {
                    binding.phoneLoginBtn.setEnabled(true);
                    binding.phoneLoginBtn.setAlpha(1.0f);
                } else {
                    binding.phoneLoginBtn.setEnabled(false);
                    binding.phoneLoginBtn.setAlpha(0.4f);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    }

    /**
     * Builds the agreement text with two clickable spans whose bounds are counted back from the
     * end of the 18-character string. Changing the text means changing these offsets too.
     */
    public final SpannableStringBuilder buildPrivacySpannable() {
        String allPrivacyText = "阅读并同意《用户协议》和《隐私政策》";
        SpannableStringBuilder privacySpannable = new SpannableStringBuilder(allPrivacyText);

        // Covers the last 6 characters (indices 12 to 18), "《隐私政策》", and opens the privacy-policy
        // page.
        privacySpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                Intent intent = TheRouter.get(WebBrowserService.class).createWebIntent(
                        requireContext(),
                        requireContext().getString(R.string.privacy_policy_title),
                        requireContext().getString(R.string.privacy_policy_url)
                );

                // createWebIntent can give null, in which case the tap does nothing.
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_secondary));
                ds.setUnderlineText(true);
            }
        }, allPrivacyText.length() - "《隐私政策》".length(), allPrivacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The range from length - 13 to length - 7 is indices 5 to 11, which is "《用户协议》"; it opens
        // the disclaimer page.
        privacySpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                Intent intent = TheRouter.get(WebBrowserService.class).createWebIntent(
                        requireContext(),
                        requireContext().getString(R.string.disclaimer_title),
                        requireContext().getString(R.string.disclaimer_url)
                );

                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_secondary));
                ds.setUnderlineText(true);
            }
        }, allPrivacyText.length() - 13, allPrivacyText.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return privacySpannable;
    }

    /**
     * The drawable is fetched again from the current context so it matches the active theme.
     * setupViews and onNightModeChanged both call this.
     */
    public final void updateCheckBoxIcon() {
        binding.checkIv.setImageDrawable(DrawableUtils.getCheckIcon(requireContext()));
    }

    public final void setupViews() {
        // 快速登录时显示返回栏
        if (quickLogin) {
            // The tablet branch further down sets the same container's top margin again and runs
            // later, so on tablets 20dp replaces this 68dp.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)binding.loginContainer.getLayoutParams();
            params.topMargin = DensityUtils.dpToPx(68);
            binding.loginContainer.setLayoutParams(params);

            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
            binding.titleContainer.setVisibility(View.GONE);
            binding.thirdPartyContainer.setVisibility(View.GONE);
            binding.logoIv.setVisibility(View.GONE);
            ExtensionsKt.showKeyboardDelayed(binding.phoneEt);
        }

        // Hides the logo for some channels, whatever the quickLogin setting.
        if (ChannelUtils.shouldHideLogo()) {
            binding.logoIv.setVisibility(View.GONE);
        }

        // 验证码输入框控制登录按钮是否可用
        binding.captchaEt.addTextChangedListener(new PhoneInputWatcher(binding.captchaEt));
        // 手机号码输入框设置格式化文本样式
        binding.phoneEt.addTextChangedListener(new PhoneInputWatcher(binding.phoneEt));

        // 设置隐私政策链接可以点击
        binding.privacyTv.setText(buildPrivacySpannable());

        // A transparent highlight keeps tapped spans from being tinted.
        binding.privacyTv.setHighlightColor(getResources().getColor(R.color.transparent));

        // Without a LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        binding.privacyTv.setMovementMethod(new LinkMovementMethod());

        // 在大屏手机上，登录按钮顶部的间距调整为20dp
        if (DensityUtils.isTablet(getActivity())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.loginContainer.getLayoutParams();
            params.topMargin = DensityUtils.dpToPx(20);
            binding.loginContainer.setLayoutParams(params);
        }

        updateCheckBoxIcon();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            quickLogin = getArguments().getBoolean("show_quick_login", false);
            description = getArguments().getString("therouter_description", "");
        }

        // The Factory gives the model the shared UserAccountManager. The model is scoped to this
        // fragment.
        viewModel = ViewModelProviders.of(this, new UserViewModel.Factory(AppProvider.getApplication())).get(UserViewModel.class);
        // Observed with the fragment, not its view, as lifecycle owner; results arrive in
        // onChanged.
        viewModel.getLoginResult().observe(this, this);

        // All nine views go to onClick, which tells them apart by id.
        for (View view : CollectionsKt.listOf(binding.captchaBtn, binding.phoneLoginBtn, binding.qqLoginBtn, binding.weiboLoginBtn, binding.wechatLoginBtn, binding.closeBtn, binding.toolbar.backContainer, binding.checkIv, binding.otherLoginBtn)) {
            view.setOnClickListener(this);
        }

        setupViews();

        AnalyticsTracker.trackEvent("LoginPageShow",
                "last_page_name", GlobalActivityState.getInstance().getLastPageName(),
                "last_page_id", GlobalActivityState.getInstance().getLastPageId(),
                "last_page_business_id", GlobalActivityState.getInstance().getLastPageBusinessId());

    }

    @Override
    public void onChanged(@Nullable ApiResponse<UserInfoEntity> _userInfoEntityApiResponse) {
        if (waitingDialog != null) {
            waitingDialog.dismissAllowingStateLoss();
            waitingDialog = null;
        }

        if (_userInfoEntityApiResponse != null && _userInfoEntityApiResponse.getData() != null) {
            // Routing depends on the type of the stored token; without a token only the reload and
            // finish steps below run.
            LoginTokenEntity token = UserManager.getInstance().getLoginToken();
            if (token != null) {

                String loginType = token.getType();

                LoggerService loggerService = TheRouter.get(LoggerService.class);
                // oauth is logged under its own name; any other type, phone included, is logged as
                // "mobile".
                if (te.LoginType.qq.name().equals(loginType)
                        || te.LoginType.wechat.name().equals(loginType)
                        || te.LoginType.weibo.name().equals(loginType)
                        || te.LoginType.douyin.name().equals(loginType)
                        || te.LoginType.oauth.name().equals(loginType)) {
                    loggerService.log("success", loginType, pageName);
                } else { // 手机登录
                    loggerService.log("success", "mobile", pageName);
                }

                // Unlike the logging check above, this set leaves out oauth, so oauth logins never
                // go to phone binding.
                boolean isOAuthLogin = te.LoginType.qq.name().equals(loginType)
                        || te.LoginType.wechat.name().equals(loginType)
                        || te.LoginType.weibo.name().equals(loginType)
                        || te.LoginType.douyin.name().equals(loginType);

                // 第三方登录、且主号没有绑定手机，需要跳转绑定
                if (isOAuthLogin && TextUtils.isEmpty(_userInfoEntityApiResponse.getData().getMobile())) {
                    TheRouter.build("/security/BindPhoneActivity")
                            .putBoolean("fromLogin", true)
                            .putBoolean("changePhone", false)
                            .putString("therouter_description", description)
                            .start();
                } else if (!TextUtils.isEmpty(description)) {
                    // The login-success action URI is opened directly; any other description is
                    // started as a route from this fragment.
                    if ("action://login/success".equals(description)) {
                        TheRouter.build("action://login/success").open();
                    } else {
                        TheRouter.build(description).startFrom(this);
                    }
                }
            }

            // An empty access token after a response triggers a fresh user-info load.
            if (TextUtils.isEmpty(UserManager.getInstance().getAccessToken())) {
                viewModel.loadUserInfo();
            }

            // The activity is finished only once the user manager reports a login. In quick-login
            // mode LoginSession is then told about it.
            if (getActivity() != null && UserManager.getInstance().isLoggedIn()) {
                getActivity().finish();

                if (quickLogin) {
                    LoginSession.notifyLoggedIn();
                }
            }
        }
    }

    /**
     * Removes the spaces added by the watcher, so "138 1234 5678" becomes "13812345678". The
     * captcha itself is checked later, inside loginWithCaptcha.
     */
    public final void onPhoneLoginClick() {
        String captcha = binding.captchaEt.getText().toString().trim();
        String phone = binding.phoneEt.getText().toString().trim().replaceAll(" ", "");

        if (TextUtils.isEmpty(phone)) {
            toast("手机号码不能为空");
        } else {
            requireAgreement(() -> loginWithCaptcha(captcha, phone));
        }
    }

    /**
     * Runs the action at once if the box is ticked or in quick-login mode. Otherwise it shows the
     * privacy dialog, whose callback ticks the box and then runs the action, and records that the
     * dialog was shown.
     */
    public final void requireAgreement(ClickAction action) {
        if (binding.checkIv.isChecked() || quickLogin) {
            action.execute();
        } else {
            PrivacyDialogs.show(
                    requireContext(),
                    requireContext(),
                    false,
                    "",
                    () -> agreePrivacy(action));

            LoginTracker.INSTANCE.track("login_privacy_policy_pop_show");
        }
    }

    private void agreePrivacy(ClickAction action) {
        binding.checkIv.setChecked(true);
        action.execute();
    }

    /**
     * Checks run in order: an empty captcha, then a missing serviceId, which means no code was
     * sent. Only then is the request built.
     */
    private void loginWithCaptcha(String captcha, String phone) {
        if (TextUtils.isEmpty(captcha)) {
            toast("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(serviceId)) {
            toast("验证码错误，请重新获取");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", captcha);
        params.put("service_id", serviceId);

        org.json.JSONObject param = new org.json.JSONObject(params);
        te.LoginType loginType= te.LoginType.phone;

        doLogin(param, loginType);
        // getLoginSource can give null, and in that case nothing is saved.
        String loginSource = getLoginSource();
        if (loginSource != null) {
            LoginTracker.INSTANCE.saveLoginSource(loginSource);
        }
        AnalyticsTracker.trackEvent("Login", "login_type", loginType.toChinese());
    }

    /**
     * The entry point shared by the phone and third-party paths. Phone attempts are logged as
     * "mobile", others by their enum name.
     */
    public final void doLogin(org.json.JSONObject params, te.LoginType loginType) {
        LoggerService loggerService = TheRouter.get(LoggerService.class);
        if (loginType.equals(te.LoginType.phone)) {
            loggerService.log("logging", "mobile", pageName);
        } else {
            loggerService.log("logging", loginType.name(), pageName);
        }

        // 处于前台才需要展示dialog
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // Not shown in the background because committing a DialogFragment after state is saved
            // throws. waitingDialog then keeps its old value, and onChanged handles null.
            waitingDialog = WaitingDialogFragment.newInstance(getString(com.gh.gamecenter.R.string.logging));
            waitingDialog.show(getChildFragmentManager(), null);
        }

        viewModel.login(params, loginType);
    }

    /**
     * The button stays disabled until onCodeSent either starts the countdown or re-enables it. The
     * captcha field gets focus ahead of time.
     */
    private void sendCaptcha(String phone) {
        binding.captchaBtn.setEnabled(false);
        ExtensionsKt.showKeyboardDelayed(binding.captchaEt);
        CaptchaLogin.requestCaptcha(requireContext(), phone, this);
    }

    private void loginWithQq() {
        ThirdPartyLogin.loginQq(this, requireActivity());
    }

    private void loginWithWeibo() {
        ThirdPartyLogin.loginWeibo(this, requireActivity());
    }

    private void loginWithWechat() {
        ThirdPartyLogin.loginWechat(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 11101 go to the QQ handler and those with 32973 to the Weibo
        // handler; any other code only reaches super.
        if (requestCode == 11101) {
            ThirdPartyLogin.onQqActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 32973) {
            ThirdPartyLogin.onWeiboActivityResult(requireActivity(), requestCode, resultCode, data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees whatever ThirdPartyLogin holds once the fragment is gone.
        ThirdPartyLogin.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes pending countdown ticks so onMessage does not touch views after they are
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        // Leaving the screen without being logged in posts a quit_login event.
        if (!UserManager.getInstance().isLoggedIn()) {
            // 退出登录
            EventBus.getDefault().post(new EBReuse("quit_login"));
        }
    }


    @Override
    public void onClick(View _view) {
        super.onClick(_view);

        // The captcha button needs a number that RegexUtils.isMobile accepts and that has 11
        // digits once spaces are removed. Third-party buttons are throttled per id by
        // clickInterval.
        int clickId = _view.getId();
        if (clickId == com.gh.gamecenter.R.id.checkIv) {
            binding.checkIv.setChecked(!binding.checkIv.isChecked());
        } else if (clickId == com.gh.gamecenter.R.id.login_captcha) {
            String phone = binding.phoneEt.getText().toString().trim().replaceAll(" ", "");

            if (RegexUtils.isMobile(phone) && phone.length() == 11) {
                requireAgreement(() -> sendCaptcha(phone));
            } else {
                toast("请输入正确的手机号");
            }
        } else if (clickId == com.gh.gamecenter.R.id.login_phone_btn) {
            onPhoneLoginClick();
        } else if (clickId == com.gh.gamecenter.R.id.login_qq_btn) {
            if (!ClickUtils.isFastClick(clickId, clickInterval)) {
                requireAgreement(this::loginWithQq);
            }
        } else if (clickId == com.gh.gamecenter.R.id.login_weibo_btn) {
            if (!ClickUtils.isFastClick(clickId, clickInterval)) {
                requireAgreement(this::loginWithWeibo);
            }
        } else if (clickId == com.gh.gamecenter.R.id.login_wechat_btn) {
            if (!ClickUtils.isFastClick(clickId, clickInterval)) {
                requireAgreement(this::loginWithWechat);
            }
        }else if (clickId == com.gh.gamecenter.R.id.login_close_btn || clickId == R.id.backContainer) {
            requireActivity().finish();
        }
    }

    /**
     * The first matching rule wins, so order matters. "视频详情-评论" fails the like rule because it has
     * no 点赞 or 赞同, then matches the comment rule and gives "社区内容评论/回复". "视频流详情-点赞" does not
     * contain "视频详情", so it reaches the video-tab rule.
     */
    public String getLoginSource() {
        if (quickLogin) {
            return "一键登录";
        }

        if (pageName.contains("立即登录")) {
            return "立即登录";
        }

        if (pageName.contains("我的光环")) {
            return "我的光环相关功能按钮";
        }

        if (pageName.contains("论坛首页-发布") || pageName.contains("论坛详情-发布")) {
            return "社区内容发布按钮";
        }

        if ((pageName.contains("社区") || pageName.contains("论坛")
                || pageName.contains("帖子") || pageName.contains("视频详情"))
                && (pageName.contains("点赞") || pageName.contains("赞同"))) {
            return "社区Tab点赞功能";
        }

        if ((pageName.contains("游戏详情") || pageName.contains("安利墙"))
                && pageName.contains("点赞")) {
            return "游戏评价点赞功能";
        }

        if (pageName.contains("视频流详情-点赞")) {
            return "视频Tab点赞功能";
        }

        if ((pageName.contains("文章详情") || pageName.contains("问题详情") || pageName.contains("视频详情"))
                && (pageName.contains("评论") || pageName.contains("回复"))) {
            return "社区内容评论/回复";
        }

        if (pageName.contains("视频流") && (pageName.contains("评论") || pageName.contains("回复"))) {
            return "视频流评论/回复";
        }

        if (pageName.contains("游戏详情")
                && (pageName.contains("我来评论")
                || pageName.contains("我要安利")
                || pageName.contains("评论详情-评论")
                || pageName.contains("评论详情-回复"))) {
            return "游戏评价/回复";
        }

        // Feedback pages use the page name itself as the source.
        if (pageName.contains("意见反馈")) {
            return pageName;
        }

        // No rule matched, so loginWithCaptcha saves no source.
        return null;
    }
}
