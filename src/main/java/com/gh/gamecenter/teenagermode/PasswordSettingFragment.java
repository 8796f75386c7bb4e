/*
 * Hosts the teenager-mode password page and runs one of three flows picked by the type argument.
 * enable sets a password and asks for it again; change_pwd asks for the current password, then a
 * new one, then the new one again; disable checks one password. All flows share one VerifyEditText
 * and the nextView confirm button. Step by step, the field's complete listener is swapped, either
 * by anonymous listeners here or by the listener and action classes in this package. Those classes
 * read and write binding, viewModel, newPassword and oldPassword through the static access$
 * helpers. The view model callbacks decide whether a flow ends on a fresh main page, goes back, or
 * resets the field.
 */
package com.gh.gamecenter.teenagermode;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.VerifyEditText;
import com.gh.gamecenter.databinding.FragmentPasswordSettingBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ActivityStack;

public final class PasswordSettingFragment extends ToolbarFragment {
    /**
     * Set by createCustomView; every UI step reads it behind a null check and skips its work when
     * it is null.
     */
    @Nullable
    public FragmentPasswordSettingBinding binding;
    /**
     * Created in onViewCreated; every confirm handler does nothing while this is null.
     */
    @Nullable
    public TeenagerModeViewModel viewModel;
    /**
     * First entry of a new password, stored by the first confirm click of the enable or change
     * flow and compared against the repeat entry; starts empty.
     */
    @NotNull
    public String newPassword = "";
    /**
     * Current password entered in the change flow, set by FirstPasswordEnteredAction and passed to
     * changePassword; the enable and disable flows never set it.
     */
    @NotNull
    public String oldPassword = "";


    /**
     * Reapplies each theme-dependent color and drawable on the page from resource ids after the
     * base class handles the mode change; does nothing if the binding has not been inflated.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding = this.binding;
        if (fragmentPasswordSettingBinding != null) {
            fragmentPasswordSettingBinding.getRoot().setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, requireContext()));
            fragmentPasswordSettingBinding.toolbarBinding.ivBack.setImageResource(2131231673);
            fragmentPasswordSettingBinding.titleView.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, requireContext()));
            // The hint always gets its normal color here, so an error color from a failed attempt
            // is replaced on a theme switch.
            fragmentPasswordSettingBinding.hintView.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100638, requireContext()));
            fragmentPasswordSettingBinding.resetPwdView.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100643, requireContext()));
            fragmentPasswordSettingBinding.nextView.setBackground(ExtensionsKt.getDrawableByIdWithContext(2131231370, requireContext()));
            VerifyEditText verifyEditText = fragmentPasswordSettingBinding.verifyEditText;
            Drawable drawableByIdWithContext = ExtensionsKt.getDrawableByIdWithContext(R.drawable.bg_verify_password, requireContext());
            Drawable drawableByIdWithContext2 = ExtensionsKt.getDrawableByIdWithContext(R.drawable.bg_verify_password_select, requireContext());
            // The code field gets the plain box drawable, the _select box drawable and the title's
            // color id as its text color.
            verifyEditText.setBoxStyle(drawableByIdWithContext, drawableByIdWithContext2, ExtensionsKt.getColorByIdWithContext(2131100636, requireContext()));
        }
    }

    @NotNull
    @Override
    public ConstraintLayout createCustomView() {
        this.binding = FragmentPasswordSettingBinding.inflate(getLayoutInflater());
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding = this.binding;
        ConstraintLayout root = fragmentPasswordSettingBinding.getRoot();
        return root;
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // serves every step of a flow.
        this.viewModel = new ViewModelProvider(this).get(TeenagerModeViewModel.class);
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding = this.binding;
        if (fragmentPasswordSettingBinding != null) {
            ReuseToolbarBinding reuseToolbar = fragmentPasswordSettingBinding.toolbarBinding;
            if (reuseToolbar != null) {
                ViewGroup toolbarContainer = reuseToolbar.toolbarContainer;
                if (toolbarContainer != null) {
                    // Color 0 is fully transparent in ARGB, so the page's own background shows
                    // behind the reused toolbar.
                    toolbarContainer.setBackgroundColor(0);
                }
            }
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding2 = this.binding;
        if (fragmentPasswordSettingBinding2 != null) {
            TextView forgetPasswordTv = fragmentPasswordSettingBinding2.resetPwdView;
            if (forgetPasswordTv != null) {
                PasswordSettingFragment fragment = this;
                // The help link opens the same web page in all three flows; each flow sets only
                // whether the link is visible.
                forgetPasswordTv.setOnClickListener(v -> openPasswordHelp(fragment, v));
            }
        }
        // The requested mode decides which flow the page shows
        String type = requireArguments().getString("type");
        // requireArguments throws if the fragment has no arguments. Each branch pairs a
        // precomputed hashCode check with equals, so only the exact values change_pwd, disable and
        // enable pick a flow. A null or any other type leaves the title, hint and field listeners
        // unset.
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode == -2131583442) {
                if (type.equals("change_pwd")) {
                    showChangePasswordUi();
                }
            } else if (hashCode != -1298848381) {
                if (hashCode == 1671308008 && type.equals("disable")) {
                    showDisablePasswordUi();
                }
            } else if (type.equals("enable")) {
                showSetPasswordUi();
            }
        }
    }

    /**
     * Static so the click lambda in onViewCreated can pass the fragment in; it opens a titled web
     * page through WebActivity's intent factory.
     */
    public static final void openPasswordHelp(PasswordSettingFragment fragment, View view) {
        WebActivity.Companion companion = WebActivity.Companion;
        Context context = fragment.requireContext();
        fragment.startActivity(companion.getWebIntent(context, "找回密码", "https://static.example/page/privacy_policies/help_password.html"));
    }

    /**
     * Enable flow, first step: a complete entry plus a click stores the text as newPassword and
     * installs EnableVerifyListener for the repeat entry. The help link stays hidden in every step
     * of this flow.
     */
    public final void showSetPasswordUi() {
        TextView textView;
        TextView textView2;
        TextView textView3;
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding = this.binding;
        if (fragmentPasswordSettingBinding != null) {
            textView = fragmentPasswordSettingBinding.titleView;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText("设置密码");
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding2 = this.binding;
        if (fragmentPasswordSettingBinding2 != null) {
            textView2 = fragmentPasswordSettingBinding2.hintView;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText("启动儿童/青少年模式，需要先设置独立密码");
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding3 = this.binding;
        if (fragmentPasswordSettingBinding3 != null) {
            textView3 = fragmentPasswordSettingBinding3.resetPwdView;
        } else {
            textView3 = null;
        }
        if (textView3 != null) {
            textView3.setVisibility(View.GONE);
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding4 = this.binding;
        if (fragmentPasswordSettingBinding4 != null) {
            final VerifyEditText verifyEditText = fragmentPasswordSettingBinding4.verifyEditText;
            if (verifyEditText != null) {
                verifyEditText.requestFocus();
                // The change listener only disarms the button and never arms it. Below four
                // characters it dims nextView to 0.4 and drops its click. At four or more it only
                // restores full alpha, and the complete listener sets the click. For example,
                // deleting one character from 4 to 3 dims the button and disarms it.
                verifyEditText.setOnChangeListener(new VerifyEditText.OnChangeListener() {
                    @Override
                    public void onChange(@NotNull String content) {
                        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        TextView textView = binding != null ? binding.nextView : null;
                        if (textView != null) {
                            textView.setAlpha(content.length() < 4 ? 0.4f : 1.0f);
                        }
                        // An incomplete password leaves the confirm button without action
                        if (content.length() < 4) {
                            FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                            if (binding2 != null) {
                                TextView textView2 = binding2.nextView;
                                if (textView2 != null) {
                                    textView2.setOnClickListener(null);
                                }
                            }
                        }
                    }
                });
                verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
                    // Runs on the confirm click with the text captured at completion; view is the
                    // clicked nextView, which becomes the button of the repeat step.
                    public static final void onConfirmClick(PasswordSettingFragment passwordSettingFragment, String str, VerifyEditText verifyEditText, View view) {
                        // newPassword must be stored before the field is cleared, because the
                        // repeat step compares its entry against this value.
                        PasswordSettingFragment.access$setNewPassword$p(passwordSettingFragment, str);
                        verifyEditText.clear();
                        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(passwordSettingFragment);
                        TextView textView2 = binding != null ? binding.titleView : null;
                        if (textView2 != null) {
                            textView2.setText("确认密码");
                        }
                        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(passwordSettingFragment);
                        TextView textView3 = binding2 != null ? binding2.hintView : null;
                        if (textView3 != null) {
                            textView3.setText("再次输入密码");
                        }
                        FragmentPasswordSettingBinding binding3 = PasswordSettingFragment.access$getBinding$p(passwordSettingFragment);
                        TextView textView4 = binding3 != null ? binding3.nextView : null;
                        if (textView4 != null) {
                            textView4.setAlpha(0.4f);
                        }
                        // Dimming and disarming the button means the repeat step cannot be
                        // confirmed until EnableVerifyListener sees a complete entry and rearms
                        // this same view.
                        view.setOnClickListener(null);
                        // Replaces this anonymous complete listener, while the change listener
                        // above stays installed for the repeat step.
                        verifyEditText.setOnCompleteListener(new EnableVerifyListener(passwordSettingFragment, view, verifyEditText));
                    }

                    @Override
                    public void onComplete(@NotNull String content) {
                        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        TextView textView2 = binding != null ? binding.nextView : null;
                        if (textView2 != null) {
                            textView2.setAlpha(1.0f);
                        }
                        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        if (binding2 != null) {
                            TextView textView = binding2.nextView;
                            if (textView != null) {
                                PasswordSettingFragment passwordSettingFragment = PasswordSettingFragment.this;
                                textView.setOnClickListener(v -> onConfirmClick(passwordSettingFragment, content, verifyEditText, v));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Change flow, first step: a click sends the current password to clearPassword, with
     * FirstPasswordEnteredAction and WrongPasswordAction as its callbacks. The later steps are
     * installed by those classes, not here. The help link is visible in this step, and
     * FirstPasswordEnteredAction hides it again.
     */
    public final void showChangePasswordUi() {
        TextView textView;
        TextView textView2;
        TextView textView3;
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding = this.binding;
        if (fragmentPasswordSettingBinding != null) {
            textView = fragmentPasswordSettingBinding.titleView;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText("修改密码");
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding2 = this.binding;
        if (fragmentPasswordSettingBinding2 != null) {
            textView2 = fragmentPasswordSettingBinding2.hintView;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText("请输入当前密码");
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding3 = this.binding;
        if (fragmentPasswordSettingBinding3 != null) {
            textView3 = fragmentPasswordSettingBinding3.resetPwdView;
        } else {
            textView3 = null;
        }
        if (textView3 != null) {
            textView3.setVisibility(View.VISIBLE);
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding4 = this.binding;
        if (fragmentPasswordSettingBinding4 != null) {
            final VerifyEditText verifyEditText = fragmentPasswordSettingBinding4.verifyEditText;
            if (verifyEditText != null) {
                verifyEditText.requestFocus();
                // Same disarming rule as in showSetPasswordUi; this listener stays installed
                // through the new-password and repeat steps of the change flow.
                verifyEditText.setOnChangeListener(new VerifyEditText.OnChangeListener() {
                    @Override
                    public void onChange(@NotNull String content) {
                        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        TextView textView = binding != null ? binding.nextView : null;
                        if (textView != null) {
                            textView.setAlpha(content.length() < 4 ? 0.4f : 1.0f);
                        }
                        // An incomplete password leaves the confirm button without action
                        if (content.length() < 4) {
                            FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                            if (binding2 != null) {
                                TextView textView2 = binding2.nextView;
                                if (textView2 != null) {
                                    textView2.setOnClickListener(null);
                                }
                            }
                        }
                    }
                });
                verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
                    // The field is not cleared here; clearing and moving on are left to the two
                    // callbacks. With a null view model the click does nothing.
                    public static final void onConfirmClick(PasswordSettingFragment passwordSettingFragment, String str, VerifyEditText verifyEditText, View view) {
                        TeenagerModeViewModel viewModel = PasswordSettingFragment.access$getViewModel$p(passwordSettingFragment);
                        if (viewModel != null) {
                            viewModel.clearPassword(str, new FirstPasswordEnteredAction(passwordSettingFragment, str, verifyEditText), new WrongPasswordAction(verifyEditText, passwordSettingFragment));
                        }
                    }

                    @Override
                    public void onComplete(@NotNull String content) {
                        // Like the other flows, the click is set only once the entry is complete
                        // and carries the content of that completion.
                        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        TextView textView2 = binding != null ? binding.nextView : null;
                        if (textView2 != null) {
                            textView2.setAlpha(1.0f);
                        }
                        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        if (binding2 != null) {
                            TextView textView = binding2.nextView;
                            if (textView != null) {
                                PasswordSettingFragment passwordSettingFragment = PasswordSettingFragment.this;
                                textView.setOnClickListener(v -> onConfirmClick(passwordSettingFragment, content, verifyEditText, v));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Disable flow: a single complete entry is checked with verifyPassword. DisableSuccessAction
     * turns the mode off, and DisableWrongPasswordAction resets the field. This complete listener
     * stays in place, so retries need no new setup.
     */
    public final void showDisablePasswordUi() {
        TextView textView;
        TextView textView2;
        TextView textView3;
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding = this.binding;
        if (fragmentPasswordSettingBinding != null) {
            textView = fragmentPasswordSettingBinding.titleView;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText("关闭儿童/青少年模式");
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding2 = this.binding;
        if (fragmentPasswordSettingBinding2 != null) {
            textView2 = fragmentPasswordSettingBinding2.hintView;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText("请输入密码确认");
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding3 = this.binding;
        if (fragmentPasswordSettingBinding3 != null) {
            textView3 = fragmentPasswordSettingBinding3.resetPwdView;
        } else {
            textView3 = null;
        }
        if (textView3 != null) {
            textView3.setVisibility(View.VISIBLE);
        }
        FragmentPasswordSettingBinding fragmentPasswordSettingBinding4 = this.binding;
        if (fragmentPasswordSettingBinding4 != null) {
            final VerifyEditText verifyEditText = fragmentPasswordSettingBinding4.verifyEditText;
            if (verifyEditText != null) {
                verifyEditText.requestFocus();
                // Same disarming rule as the other two flows: fewer than four characters dims
                // nextView and removes its click.
                verifyEditText.setOnChangeListener(new VerifyEditText.OnChangeListener() {
                    @Override
                    public void onChange(@NotNull String content) {
                        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        TextView textView = binding != null ? binding.nextView : null;
                        if (textView != null) {
                            textView.setAlpha(content.length() < 4 ? 0.4f : 1.0f);
                        }
                        // An incomplete password leaves the confirm button without action
                        if (content.length() < 4) {
                            FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                            if (binding2 != null) {
                                TextView textView2 = binding2.nextView;
                                if (textView2 != null) {
                                    textView2.setOnClickListener(null);
                                }
                            }
                        }
                    }
                });
                verifyEditText.setOnCompleteListener(new VerifyEditText.OnCompleteListener() {
                    // Each click sends a new verifyPassword call with the captured text; with a
                    // null view model the click does nothing.
                    public static final void onConfirmClick(PasswordSettingFragment passwordSettingFragment, String str, VerifyEditText verifyEditText, View view) {
                        TeenagerModeViewModel viewModel = PasswordSettingFragment.access$getViewModel$p(passwordSettingFragment);
                        if (viewModel != null) {
                            viewModel.verifyPassword(str, new DisableSuccessAction(passwordSettingFragment), new DisableWrongPasswordAction(verifyEditText, passwordSettingFragment));
                        }
                    }

                    @Override
                    public void onComplete(@NotNull String content) {
                        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        TextView textView2 = binding != null ? binding.nextView : null;
                        if (textView2 != null) {
                            textView2.setAlpha(1.0f);
                        }
                        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(PasswordSettingFragment.this);
                        if (binding2 != null) {
                            TextView textView = binding2.nextView;
                            if (textView != null) {
                                PasswordSettingFragment passwordSettingFragment = PasswordSettingFragment.this;
                                textView.setOnClickListener(v -> onConfirmClick(passwordSettingFragment, content, verifyEditText, v));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Reached through access$goToMainAndFinish from DisableSuccessAction and EnableSuccessAction,
     * after each has already written the teenager_mode preference.
     */
    public final void returnToMainActivity() {
        // Close the open main and game detail pages before starting a fresh main page
        ActivityStack.finishActivity(ActivityStack.findActivity(MainActivity.class));
        ActivityStack.finishActivity(ActivityStack.findActivity(GameDetailActivity.class));
        // The fresh main page is started with show_ad set to true. Then the hosting activity is
        // finished, so going back does not return to the password page.
        Intent intent = MainActivity.newIntent(requireActivity());
        intent.putExtra("show_ad", true);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Static pass-through getters and setters for the fields, used by the listener and action
     * classes; they add no checks, so callers still null-check binding and viewModel.
     */
    public static final TeenagerModeViewModel access$getViewModel$p(PasswordSettingFragment passwordSettingFragment) {
        return passwordSettingFragment.viewModel;
    }

    public static final String access$getOldPassword$p(PasswordSettingFragment passwordSettingFragment) {
        return passwordSettingFragment.oldPassword;
    }

    public static final String access$getNewPassword$p(PasswordSettingFragment passwordSettingFragment) {
        return passwordSettingFragment.newPassword;
    }

    public static final FragmentPasswordSettingBinding access$getBinding$p(PasswordSettingFragment passwordSettingFragment) {
        return passwordSettingFragment.binding;
    }

    public static final void access$setOldPassword$p(PasswordSettingFragment passwordSettingFragment, String str) {
        passwordSettingFragment.oldPassword = str;
    }

    public static final void access$setNewPassword$p(PasswordSettingFragment passwordSettingFragment, String str) {
        passwordSettingFragment.newPassword = str;
    }

    /**
     * Gives the success actions a way to end the flow through returnToMainActivity.
     */
    public static final void access$goToMainAndFinish(PasswordSettingFragment passwordSettingFragment) {
        passwordSettingFragment.returnToMainActivity();
    }
}
