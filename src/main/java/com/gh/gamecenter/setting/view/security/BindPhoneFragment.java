/*
 * Drives a two-step phone screen: the user types a phone number and requests an SMS code, then
 * submits the code with an optional invite code, either to bind a number or, when changePhone is
 * set, to replace the current one. Clicks go through onClick, which calls BindPhoneViewModel, and
 * the model's three LiveData results come back through onCodeSent, onPhoneConflict and
 * onBindResult. The main button's text marks the step: while it reads 下一步 a click requests a code,
 * and after onCodeSent sets it to 完成 a click submits. onCreate must run first, since the observers
 * and the code paths in onClick read the view model it assigns.
 */
package com.gh.gamecenter.setting.view.security;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import account.UserSession;

import app.fragment.tabs.ToolbarHostFragment;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.view.ClearEditTextNormal;
import com.gh.gamecenter.login.entity.LoginTokenEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.setting.databinding.FragmentBindPhoneBinding;
import com.gh.gamecenter.setting.entity.ConflictUserEntity;

import app.bridge2.DialogFactory;

import app.tracking.ExtensionsKt;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.therouter.TheRouter;

import app.utils.ToastUtils2;

import app.utils.ClickUtils;
import app.utils.SharedPrefsHelper;
import app.utils.TextChecker;

import bindphone.BindPhoneViewModel;

/**
 * 手机绑定页面
 */
public final class BindPhoneFragment extends ToolbarHostFragment {
    /**
     * The binding is inflated once, on the first getBinding call, and the same instance is
     * returned after that, so every view reference in this class points at one layout tree.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<FragmentBindPhoneBinding>() {
        @Override
        public FragmentBindPhoneBinding invoke() {
            return FragmentBindPhoneBinding.inflate(getLayoutInflater());
        }
    });

    /**
     * Read from the arguments in onCreate. When true, the screen replaces the stored number
     * instead of binding one, which changes the title, the description, the same-number check and
     * which view model calls are made.
     */
    public boolean changePhone;
    /**
     * Also read from the arguments. It decides whether the skip button shows, what is passed to
     * hideNavigationIcon and whether onLoadData forwards to routeDescription.
     */
    public boolean fromLogin;
    /**
     * Assigned in onCreate. Each use below goes through a null check that throws, so touching it
     * before onCreate fails at once rather than silently.
     */
    public BindPhoneViewModel viewModel;

    /**
     * Route taken from the therouter_description argument, with an empty string when it is absent.
     * onLoadData only acts on it when it is non-empty.
     */
    @NotNull
    public String routeDescription = "";


    /**
     * Holds the exit dialog built by showExitDialog. It is null when no DialogFactory was found,
     * and onStop sets it back to null.
     */
    @Nullable
    public Dialog dialog;
    
    public final FragmentBindPhoneBinding getBinding() {
        return (FragmentBindPhoneBinding) binding$delegate.getValue();
    }
    
    @NotNull
    public final String getRouteDescription() {
        return routeDescription;
    }

    public final void setRouteDescription(@NotNull String routeDescription) {
        Intrinsics.checkNotNullParameter(routeDescription, "<set-?>");
        this.routeDescription = routeDescription;
    }

    @Override
    public int getLayoutRes() {
        // Returns 0 because the view comes from the binding through createContentView, not from a
        // layout id.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without arguments. A missing boolean
        // key reads as false.
        fromLogin = requireArguments().getBoolean("fromLogin");
        changePhone = requireArguments().getBoolean("changePhone");
        String description = requireArguments().getString("therouter_description", "");
        Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
        routeDescription = description;
        FragmentActivity activity = requireActivity();
        // The activity is cast only when it is a ToolBarActivity, so hosting in any other activity
        // skips the navigation-icon call instead of failing.
        ToolBarActivity toolBarActivity = (activity instanceof ToolBarActivity) ? (ToolBarActivity) activity : null;
        if (toolBarActivity != null) {
            toolBarActivity.hideNavigationIcon(fromLogin);
        }
        
        // Passing a null factory to ViewModelProviders uses the default factory, so the view model
        // is kept across configuration changes of this fragment.
        viewModel = (BindPhoneViewModel) ViewModelProviders.of(this, null).get(BindPhoneViewModel.class);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        
        // The skip, send-code and main buttons all share this fragment as their click listener.
        // onClick tells them apart by view id.
        Iterator clickableViews = CollectionsKt.listOf(new TextView[]{getBinding().bindPhoneSkip, getBinding().bindPhoneCode, getBinding().bindPhoneBtn}).iterator();
        while (clickableViews.hasNext()) {
            ((TextView) clickableViews.next()).setOnClickListener(this);
        }
        
        TextView bindPhoneSkip = getBinding().bindPhoneSkip;
        Intrinsics.checkNotNullExpressionValue(bindPhoneSkip, "bindPhoneSkip");
        // The skip button is hidden unless the screen was opened from login.
        ExtensionsKt.goneIf(bindPhoneSkip, !fromLogin);
        
        getBinding().bindPhoneTitle.setText(changePhone ?
                requireContext().getResources().getString(com.gh.gamecenter.R.string.change_phone_title) :
                requireContext().getResources().getString(com.gh.gamecenter.R.string.bind_phone_title));
        
        TextView bindPhoneDesc = getBinding().bindPhoneDesc;
        String description;
        // In change mode the description shows the current masked login mobile after the label
        // 当前手机号：. With no user info, only the label is shown.
        if (changePhone) {
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            String maskedLoginMobile = userInfo != null ? userInfo.getMaskedLoginMobile() : null;
            description = maskedLoginMobile != null ? maskedLoginMobile : "";
            description = "当前手机号：" + description;
        } else {
            description = requireContext().getResources().getString(com.gh.gamecenter.R.string.bind_phone_desc);
        }
        bindPhoneDesc.setText(description);

        initTextWatchers();

        // ViewModel 观察者
        BindPhoneViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        // Observers are bound to the view lifecycle owner, so they are removed when the view is
        // destroyed and added again when it is recreated.
        viewModel.getCodeSentResult().observe(getViewLifecycleOwner(), sent -> onCodeSent(this, sent));

        BindPhoneViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel2 = null;
        }
        viewModel2.getConflictUserResult().observe(getViewLifecycleOwner(), conflictUser -> onPhoneConflict(this, conflictUser));

        BindPhoneViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel3 = null;
        }
        viewModel3.getBindResult().observe(getViewLifecycleOwner(), success -> onBindResult(this, success));

        // The phone field gets the keyboard as soon as the view is ready.
        ClearEditTextNormal bindPhoneEt = getBinding().bindPhoneEt;
        Intrinsics.checkNotNullExpressionValue(bindPhoneEt, "bindPhoneEt");
        com.gh.gamecenter.common.utils.ExtensionsKt.showKeyboardDelayed(bindPhoneEt);
    }

    /**
     * Runs once a code request succeeds. It reveals the code field, moves the keyboard to it, and
     * sets the main button to 完成 so the next click submits. The button is disabled at alpha 0.6
     * until PassTextWatcher sees more than five characters. The sent value is not read.
     */
    public static final void onCodeSent(BindPhoneFragment fragment, Boolean sent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().bindPhoneCodeContainer.setVisibility(View.VISIBLE);
        EditText bindPhonePassEt = fragment.getBinding().bindPhonePassEt;
        Intrinsics.checkNotNullExpressionValue(bindPhonePassEt, "bindPhonePassEt");
        com.gh.gamecenter.common.utils.ExtensionsKt.showKeyboardDelayed(bindPhonePassEt);
        TextView bindPhoneBtn = fragment.getBinding().bindPhoneBtn;
        bindPhoneBtn.setAlpha(0.6f);
        bindPhoneBtn.setEnabled(false);
        bindPhoneBtn.setText("完成");
        ToastUtils2.showToast(fragment.requireContext(), "验证码短信已发送，请注意查收");
        
        // 开始倒计时
        Message message = new Message();
        message.what = 0;
        message.arg1 = 60;
        fragment.uiHandler.sendMessage(message);
        
        // The send-code button is greyed and disabled until the countdown ends, which stops repeat
        // requests during the wait.
        fragment.getBinding().bindPhoneCode.setTextColor(ExtensionsKt.getColorWithContext(
                com.gh.gamecenter.R.color.text_disabled, fragment.requireContext()));
        fragment.getBinding().bindPhoneCode.setEnabled(false);
    }

    /**
     * Runs when the model reports that the number already belongs to another account. It opens the
     * conflict screen with a masked copy of the typed number and request code 0, and
     * onActivityResult handles the outcome.
     */
    public static final void onPhoneConflict(BindPhoneFragment fragment, ConflictUserEntity conflictUserEntity) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(conflictUserEntity);
        
        // Spaces added by the grouping formatter are removed before masking. For example, 138 1234
        // 5678 becomes 13812345678 and is shown as 138****5678. Input shorter than 11 characters
        // is passed on unmasked, and any characters after the eleventh are dropped.
        String maskedPhone = new Regex(" ").replace(
                String.valueOf(fragment.getBinding().bindPhoneEt.getText()).trim(), "");
        if (maskedPhone.length() >= 11) {
            maskedPhone = maskedPhone.substring(0, 3) + "****" + maskedPhone.substring(7, 11);
        }
        
        BindPhoneActivity.Companion companion = BindPhoneActivity.Companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        Intent intent = companion.buildConflictIntent(context, maskedPhone, conflictUserEntity);
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * On failure it shows the error hint and stays on the screen. On success it updates the cached
     * session to the new number and closes the activity.
     */
    public static final void onBindResult(BindPhoneFragment fragment, Boolean success) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(success);
        if (!success.booleanValue()) {
            fragment.getBinding().bindPhoneErrorHint.setVisibility(View.VISIBLE);
            return;
        }
        
        // 绑定成功
        if (!StringsKt.isBlank(StringsKt.trim(fragment.getBinding().bindPhoneInviteEt.getText().toString()).toString())) {
            SharedPrefsHelper.putBoolean2("has_complete_invite_code", true);
        }
        String phone = new Regex(" ").replace(
                String.valueOf(fragment.getBinding().bindPhoneEt.getText()).trim(), "");
        UserSession userSession = UserSession.getInstance();
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setLoginMobile(phone);
        }
        // The updated user info is written back through setUserInfo. When there was no user info,
        // null is passed.
        userSession.setUserInfo(userInfo);
        
        LoginTokenEntity loginToken = UserSession.getInstance().getLoginToken();
        if (loginToken != null) {
            String loginType = loginToken.getLoginType();
            // The login type is replaced with the new number only when it is exactly 11 characters
            // long. Any other login type is left unchanged.
            if (loginType != null && loginType.length() == 11) {
                loginToken.setLoginType(phone);
            }
        }
        fragment.requireActivity().finish();
    }

    @Override
    public void onHandleMessage(@NotNull Message message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message.what == 0) {
            int remainingSeconds = message.arg1 - 1;
            if (remainingSeconds >= 0) {
                Message nextTick = new Message();
                nextTick.what = 0;
                nextTick.arg1 = remainingSeconds;
                uiHandler.sendMessageDelayed(nextTick, 1000L);
                getBinding().bindPhoneCode.setText(remainingSeconds + "s");
                return;
            }
            // When the countdown ends, the send-code button gets the theme colour again and
            // becomes clickable with the text 重新获取.
            getBinding().bindPhoneCode.setText("重新获取");
            getBinding().bindPhoneCode.setTextColor(ExtensionsKt.getColorWithContext(
                    com.gh.gamecenter.R.color.text_theme, requireContext()));
            getBinding().bindPhoneCode.setEnabled(true);
        }
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        
        // 刷新UI
        FragmentBindPhoneBinding binding = getBinding();
        // The field colour updates are posted to the phone field's queue, so they run after the
        // current UI pass rather than right away.
        binding.bindPhoneEt.post(() -> {
            Iterator iterator = CollectionsKt.arrayListOf(new EditText[]{
                    binding.bindPhoneEt, binding.bindPhonePassEt, binding.bindPhoneInviteEt
            }).iterator();
            while (iterator.hasNext()) {
                EditText editText = (EditText) iterator.next();
                editText.setHintTextColor(ExtensionsKt.getColorWithContext(
                        com.gh.gamecenter.R.color.text_hint, this.requireContext()));
                editText.setTextColor(ExtensionsKt.getColorWithContext(
                        com.gh.gamecenter.R.color.text_primary, this.requireContext()));
            }
        });
        
        TextView bindPhoneBtn = binding.bindPhoneBtn;
        bindPhoneBtn.setBackground(ExtensionsKt.getDrawableWithContext(
                com.gh.gamecenter.R.drawable.button_background, this.requireContext()
        ));
        bindPhoneBtn.setTextColor(ExtensionsKt.getColorWithContext(
                com.gh.gamecenter.R.color.text_button, this.requireContext()));
        
        // An exit dialog that is showing is dismissed and replaced by a new one from
        // showExitDialog. A dialog that exists but is hidden is left alone.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                Dialog currentDialog = this.dialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                showExitDialog();
            }
        }
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        if (fromLogin && !TextUtils.isEmpty(routeDescription)) {
            if (Intrinsics.areEqual(routeDescription, "action://login/success")) {
                TheRouter.build("action://login/success").action();
            } else {
                TheRouter.build(routeDescription).navigation(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != 411) {
            ClearEditTextNormal bindPhoneEt = getBinding().bindPhoneEt;
            Intrinsics.checkNotNullExpressionValue(bindPhoneEt, "bindPhoneEt");
            com.gh.gamecenter.common.utils.ExtensionsKt.showKeyboardDelayed(bindPhoneEt);
        } else {
            requireActivity().finish();
        }
    }

    /**
     * Adds text-change listeners to the phone and code fields. Both write the enabled state of the
     * same main button, so the field edited last decides it.
     */
    public final void initTextWatchers() {
        ClearEditTextNormal bindPhoneEt = getBinding().bindPhoneEt;
        Intrinsics.checkNotNullExpressionValue(bindPhoneEt, "bindPhoneEt");
        // A four-argument callback for doOnTextChanged. The boxed invoke unboxes its Integer
        // arguments and passes them to the primitive version.
        class PhoneTextWatcher extends Lambda<Unit> implements Function4<CharSequence, Integer, Integer, Integer, Unit> {

            PhoneTextWatcher() {
                super(4);
            }

            public void invoke(@NotNull CharSequence text, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(text, "s");
                // Any non-empty phone input enables the main button at full opacity. An empty
                // field disables it at 0.4. Format is only checked later, when 下一步 is clicked.
                if (text.length() > 0) {
                    getBinding().bindPhoneBtn.setEnabled(true);
                    getBinding().bindPhoneBtn.setAlpha(1.0f);
                } else {
                    getBinding().bindPhoneBtn.setEnabled(false);
                    getBinding().bindPhoneBtn.setAlpha(0.4f);
                }
                ClearEditTextNormal bindPhoneEt = getBinding().bindPhoneEt;
                Intrinsics.checkNotNullExpressionValue(bindPhoneEt, "bindPhoneEt");
                // Reformats the typed digits into space-separated groups. This is why every reader
                // of this field strips spaces before using the number.
                ExtensionsKt.formatInputAsGroups(bindPhoneEt, text, start, before, count);
            }

            @Override
            public Unit invoke(CharSequence text, Integer start, Integer before, Integer count) {
                invoke(text, start.intValue(), before.intValue(), count.intValue());
                return Unit.INSTANCE;
            }
        }
        androidx.core.widget.TextViewKt.doOnTextChanged(bindPhoneEt, new PhoneTextWatcher());

        EditText bindPhonePassEt = getBinding().bindPhonePassEt;
        Intrinsics.checkNotNullExpressionValue(bindPhonePassEt, "bindPhonePassEt");
        class PassTextWatcher extends Lambda<Unit> implements Function4<CharSequence, Integer, Integer, Integer, Unit> {

            PassTextWatcher() {
                super(4);
            }

            public void invoke(@NotNull CharSequence text, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(text, "s");
                // The main button is enabled only when the code field has more than five
                // characters. For example, 12345 keeps it disabled and 123456 enables it.
                if (text.length() > 5) {
                    getBinding().bindPhoneBtn.setEnabled(true);
                    getBinding().bindPhoneBtn.setAlpha(1.0f);
                } else {
                    getBinding().bindPhoneBtn.setEnabled(false);
                    getBinding().bindPhoneBtn.setAlpha(0.4f);
                }
            }

            @Override
            public Unit invoke(CharSequence text, Integer start, Integer before, Integer count) {
                invoke(text, start.intValue(), before.intValue(), count.intValue());
                return Unit.INSTANCE;
            }
        }
        androidx.core.widget.TextViewKt.doOnTextChanged(bindPhonePassEt, new PassTextWatcher());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the reference on stop means onNightModeChanged cannot rebuild a dialog from an
        // earlier visible period.
        dialog = null;
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        super.onClick(view);
        // Repeated taps that ClickUtils counts as too fast are ignored. This covers every button,
        // including skip.
        if (ClickUtils.isFastClick()) {
            return;
        }
        
        int id = view.getId();
        // Skip builds the exit dialog, whose confirm action finishes the activity.
        if (id == com.gh.gamecenter.R.id.bindPhoneSkip) {
            showExitDialog();
        } else if (id == com.gh.gamecenter.R.id.bindPhoneCode) {
            // 发送验证码
            CharSequence input = getBinding().bindPhoneEt.getText();
            String trimmed = String.valueOf(input).trim();
            String phone = new Regex(" ").replace(trimmed, "");
            
            // Change mode also sends the current login mobile, with an empty string when no user
            // info is cached.
            if (changePhone) {
                UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
                String loginMobile = userInfo != null ? userInfo.getLoginMobile() : null;
                String currentMobile = loginMobile != null ? loginMobile : "";
                
                BindPhoneViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    viewModel = null;
                }
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                viewModel.requestChangePhoneCode(currentMobile, phone, context);
            } else {
                BindPhoneViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    viewModel = null;
                }
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                viewModel.requestBindCode(phone, context);
            }
        } else if (id == com.gh.gamecenter.R.id.bindPhoneBtn) {
            // 下一步 or 完成
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            String loginMobile = userInfo != null ? userInfo.getLoginMobile() : null;
            String currentMobile = loginMobile != null ? loginMobile : "";
            
            CharSequence input = getBinding().bindPhoneEt.getText();
            String trimmed = String.valueOf(input).trim();
            String phone = new Regex(" ").replace(trimmed, "");
            
            // In change mode, entering the number already on the account shows an alert whose
            // callback clears the field. This check runs before the step test, so it blocks both
            // requesting a code and submitting. If no DialogFactory is registered, the click does
            // nothing.
            if (changePhone && Intrinsics.areEqual(phone, currentMobile)) {
                DialogFactory dialogFactory = TheRouter.get(DialogFactory.class);
                if (dialogFactory != null) {
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    String message = getString(com.gh.gamecenter.R.string.bind_phone_same_number);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    dialogFactory.showAlert(context, "", message, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            getBinding().bindPhoneEt.setText("");
                            return Unit.INSTANCE;
                        }
                    });
                }
            } else if (Intrinsics.areEqual(getBinding().bindPhoneBtn.getText(), "下一步")) {
                // 校验手机号并获取验证码
                if (TextChecker.isPhone(phone) && phone.length() == 11) {
                    getBinding().bindPhoneFormatHint.setVisibility(View.GONE);
                    
                    if (changePhone) {
                        BindPhoneViewModel viewModel = this.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            viewModel = null;
                        }
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        viewModel.requestChangePhoneCode(currentMobile, phone, context);
                    } else {
                        BindPhoneViewModel viewModel = this.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                            viewModel = null;
                        }
                        Context context = requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        viewModel.requestBindCode(phone, context);
                    }
                } else {
                    getBinding().bindPhoneFormatHint.setVisibility(View.VISIBLE);
                }
            } else {
                // 提交绑定
                if (changePhone) {
                    BindPhoneViewModel viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        viewModel = null;
                    }
                    String code = StringsKt.trim(getBinding().bindPhonePassEt.getText().toString()).toString();
                    String inviteCode = StringsKt.trim(getBinding().bindPhoneInviteEt.getText().toString()).toString();
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    viewModel.submitChangePhone(currentMobile, phone, code, inviteCode, context);
                } else {
                    BindPhoneViewModel viewModel = this.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        viewModel = null;
                    }
                    String code = StringsKt.trim(getBinding().bindPhonePassEt.getText().toString()).toString();
                    String inviteCode = StringsKt.trim(getBinding().bindPhoneInviteEt.getText().toString()).toString();
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    viewModel.submitBindPhone(phone, code, inviteCode, context);
                }
            }
        }
    }

    @Override
    @NotNull
    public RelativeLayout createContentView() {
        // Returns the root of the lazily inflated binding, so the whole layout comes from the
        // binding rather than from getLayoutRes.
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Builds the exit dialog through a DialogFactory looked up with TheRouter. Its callback
     * finishes the hosting activity if one is still attached. If no factory is registered, the
     * stored dialog becomes null.
     */
    public final void showExitDialog() {
        DialogFactory dialogFactory = TheRouter.get(DialogFactory.class);
        Dialog dialog = null;
        if (dialogFactory != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            dialog = dialogFactory.createPrivacyDialog(context, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    FragmentActivity activity = BindPhoneFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        // The stored reference is what onNightModeChanged checks and onStop clears.
        this.dialog = dialog;
    }
}
