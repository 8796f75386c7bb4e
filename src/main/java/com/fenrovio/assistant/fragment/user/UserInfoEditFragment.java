/*
 * Edits one profile field of the signed-in user, chosen by the "editType" argument: nickname,
 * mobile, QQ, gender, introduction or real-name ID card. onCreate reads the arguments, finds the
 * save menu item, loads the current user info and subscribes to the view model's update result.
 * onViewCreated then calls bindFieldsByEditType to show and fill only the matching inputs. Saving
 * goes through onSaveClick or the gender rows, each ending in saveValue, which opens a loading
 * dialog and asks the view model to update that field. The observer closes the dialog and either
 * finishes the activity or, for ID cards, switches the form to a masked, certified state.
 */
package com.fenrovio.assistant.fragment.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import account.UserManager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.tracking.TextHelper;
import com.gh.gamecenter.databinding.FragmentUserinfoEditBinding;
import com.gh.gamecenter.databinding.LayoutMultiInputItemBinding;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.login.user.UserViewModel;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.crash.ConfirmDialog;

import helper.AnalyticsTracker;
import com.gh.common.util.DialogUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import movement.LinkMovement;

import org.json.JSONException;
import org.json.JSONObject;

import p50.e0_2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import json.GsonHelper;
import utils.PreferenceHelper;

public final class UserInfoEditFragment extends ToolbarFragment {

    public static final int REQUEST_CODE = 2;
    public static final String AUTH_SUCCESS_KEY = "auth_success";
    /**
     * Read from the "is_forced_to_certificate" argument and used only in the analytics call made
     * when an uncertified ID-card form is shown.
     */
    public boolean isForcedToCertificate;
    public FragmentUserinfoEditBinding mBinding;
    public UserViewModel viewModel;
    public UserInfoEntity userInfo;
    /**
     * Selects the branch that runs in bindFieldsByEditType, onSaveClick and the update observer,
     * and is sent with every update as the field type.
     */
    public String editType = "";
    /**
     * Assigned by saveValue; the update observer ignores results while this is null, so only a
     * response that follows a save started here changes the screen.
     */
    public Dialog loadingDialog;
    /**
     * Found in onCreate, then shown or hidden per edit type; gender and ID card hide it because
     * they save through their own row clicks or confirm dialog.
     */
    public MenuItem saveMenuItem;

    public static final class Companion {
        public Companion() {

        }
    }

    public static final Companion COMPANION = new Companion();

    /**
     * Keeps a character counter in step with its field; only the nickname (out of 12) and
     * introduction (out of 30) inputs are matched, so watchers added to the mobile and QQ fields
     * change nothing.
     */
    public final class InputCounterWatcher implements TextWatcher {

        public final EditText mEditText;

        public InputCounterWatcher(EditText mEditText) {
            super();
            this.mEditText = mEditText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.length();
            if (mEditText == mBinding.nicknameInput.inputEt) {
                TextView counter = mBinding.nicknameInput.counterTv;
                counter.setText(String.format(Locale.CHINA, "%d/12", new Object[]{length}));
            } else if (mEditText == mBinding.introduceInput.inputEt) {
                TextView counter = mBinding.introduceInput.counterTv;
                counter.setText(String.format(Locale.CHINA, "%d/30", new Object[]{length}));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    /**
     * Inflates the view binding and stores it in mBinding, which the binding, saving and callback
     * code all read, so it must run before bindFieldsByEditType or any watcher.
     */
    @Override
    public LinearLayout createCustomView() {
        FragmentUserinfoEditBinding binding2 = FragmentUserinfoEditBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNull(binding2);
        mBinding = binding2;
        LinearLayout root = binding2.getRoot();
        return root;
    }

    /**
     * Shows and fills the inputs for the current editType, sets their length filters and picks the
     * toolbar title; an unknown type shows nothing and sets an empty title.
     */
    public final void bindFieldsByEditType() {
        mBinding.contactInput.inputEt.setHint(R.string.userinfo_edit_contact_hint);
        mBinding.contactTip.getRoot().setText(getString(R.string.userinfo_edit_contact_explain));
        String toolbarTitle = "";
        switch (editType) {
            case "name":
                mBinding.nicknameInput.getRoot().setVisibility(View.VISIBLE);
                mBinding.nicknameInput.inputEt.setHint(R.string.nickname_hint);
                mBinding.nicknameInput.counterTv.setVisibility(View.VISIBLE);
                EditText inputEt = mBinding.nicknameInput.inputEt;
                inputEt.addTextChangedListener(new InputCounterWatcher(inputEt));
                // The filter caps input at 12 characters and the watcher mirrors the count, so
                // four typed characters show 4/12.
                mBinding.nicknameInput.inputEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(12, "最多12个字")});
                String nickname = userInfo == null ? null : userInfo.getName();
                if (!TextUtils.isEmpty(nickname)) {
                    mBinding.nicknameInput.inputEt.setText(nickname);
                    Spannable editableText = mBinding.nicknameInput.inputEt.getText();
                    // Places the cursor after the trimmed text, so a 3-character value ending in a
                    // space puts it at index 2.
                    Selection.setSelection(editableText, editableText.toString().trim().length());
                }
                if (saveMenuItem != null) {
                    saveMenuItem.setVisible(true);
                }
                toolbarTitle = getString(R.string.title_nickname_change);
                break;
            case "mobile":
                mBinding.mobileContainer.setVisibility(View.VISIBLE);
                if (saveMenuItem != null) {
                    saveMenuItem.setVisible(true);
                }
                mBinding.mobileInput.inputEt.setHint("输入你的常用手机");
                EditText phoneEt = mBinding.mobileInput.inputEt;
                phoneEt.addTextChangedListener(new InputCounterWatcher(phoneEt));
                String phone = userInfo == null ? null : userInfo.getMobile();
                if (!TextUtils.isEmpty(phone)) {
                    mBinding.mobileInput.inputEt.setText(phone);
                    Spannable s = mBinding.mobileInput.inputEt.getText();
                    Selection.setSelection(s, s.toString().trim().length());
                }
                // The 11-character cap matches the minimum length onSaveClick demands for a
                // non-empty number.
                mBinding.mobileInput.inputEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(11, "手机号最多11位")});
                TextView tipTv = mBinding.mobileTip.getRoot();
                tipTv.setText("常用手机仅用于预约游戏时自动填写联系方式");
                toolbarTitle = getString(R.string.title_contact);
                break;
            case "qq":
                mBinding.qqContainer.setVisibility(View.VISIBLE);
                if (saveMenuItem != null) {
                    saveMenuItem.setVisible(true);
                }
                mBinding.qqInput.inputEt.setHint("输入你的常用QQ");
                EditText qqEt = mBinding.qqInput.inputEt;
                qqEt.addTextChangedListener(new InputCounterWatcher(qqEt));
                mBinding.qqInput.inputEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(12, "QQ号最多12位")});
                String qq = userInfo == null ? null : userInfo.getQq();
                if (!TextUtils.isEmpty(qq)) {
                    mBinding.qqInput.inputEt.setText(qq);
                    Spannable editableText = mBinding.qqInput.inputEt.getText();
                    Selection.setSelection(editableText, editableText.toString().trim().length());
                }
                mBinding.qqTip.getRoot().setText(getString(R.string.userinfo_edit_contact_explain));
                toolbarTitle = getString(R.string.title_contact);
                break;
            case "gender":
                mBinding.genderContainer.setVisibility(View.VISIBLE);
                toolbarTitle = getString(R.string.title_gender_select);
                mBinding.maleItem.titleTv.setText(getString(R.string.userinfo_edit_man));
                // Gender rows save on click instead of through the save button, which is hidden
                // below.
                mBinding.maleItem.getRoot().setOnClickListener((view) -> onMaleClick(this, view));
                mBinding.femaleItem.titleTv.setText(getString(R.string.userinfo_edit_woman));
                mBinding.femaleItem.getRoot().setOnClickListener(view -> onFemaleClick(this, view));
                String gender = userInfo == null ? null : userInfo.getGender();
                if (saveMenuItem != null) {
                    saveMenuItem.setVisible(false);
                }

                if (!TextUtils.isEmpty(gender)) {
                    // Any non-empty gender other than the male string marks female; an empty value
                    // leaves both indicators as laid out.
                    if (Intrinsics.areEqual(getString(R.string.gender_male), gender)) {
                        mBinding.maleItem.selectedIndicator.setVisibility(View.VISIBLE);
                        mBinding.femaleItem.selectedIndicator.setVisibility(View.GONE);
                    } else {
                        mBinding.maleItem.selectedIndicator.setVisibility(View.GONE);
                        mBinding.femaleItem.selectedIndicator.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "id_card":
                if (saveMenuItem != null) {
                    saveMenuItem.setVisible(false);
                }
                toolbarTitle = "实名认证";
                mBinding.idCardContainer.setVisibility(View.VISIBLE);
                // A certification cached in preferences under this prefix plus the current user id
                // is used only when no user info was loaded and the JSON parses.
                String oldUserInfo = PreferenceHelper.getString("device_certification_prefix" + HaloApp.getInstance().getUserId());
                if (!TextUtils.isEmpty(oldUserInfo)) {
                    UserInfoEntity oldUserInfoEntity = GsonHelper.fromJson(oldUserInfo, UserInfoEntity.class);
                    if (userInfo == null && oldUserInfoEntity != null) {
                        userInfo = oldUserInfoEntity;
                    }
                }
                // No certified name means the form stays editable and the forced flag is reported.
                if (userInfo == null || userInfo.getIdCard() == null || TextUtils.isEmpty(userInfo.getIdCard().getName())) {
                    AnalyticsTracker.INSTANCE.trackCertificateForced(isForcedToCertificate);
                } else {
                    IdCardEntity idCardEntity = userInfo == null ? null : userInfo.getIdCard();
                    // Show only the first character of the certified name
                    String preIdCardName = idCardEntity.getName().substring(0, 1);
                    // A 3-character name yields its first character followed by two asterisks.
                    StringBuilder builder = new StringBuilder(preIdCardName);
                    for (int i = 0; i < idCardEntity.getName().length() - 1; i++) {
                        builder.append("*");
                    }
                    mBinding.realNameEt.setText(builder.toString());
                    // Show only the first and last character of the ID number
                    mBinding.idCardEt.setText(idCardEntity.getId().replaceAll("(\\d)\\d{16}([0-9Xx])", "$1****************$2"));
                    // Certified data becomes read-only, and the form swaps to the certified layout
                    // with the notice hidden.
                    mBinding.realNameEt.setEnabled(false);
                    mBinding.idCardEt.setEnabled(false);
                    mBinding.uncertifiedContainer.setVisibility(View.GONE);
                    mBinding.certifiedContainer.setVisibility(View.VISIBLE);
                    mBinding.noticeTv.setVisibility(View.GONE);
                }
                // These limits apply in both states; the 18-character cap equals the length
                // onSaveClick requires.
                mBinding.realNameEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(20, "最多20个字")});
                mBinding.idCardEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(18, "最多18个字")});
                break;
            case "introduce":
                mBinding.introduceInput.getRoot().setVisibility(View.VISIBLE);
                if (saveMenuItem != null) {
                    saveMenuItem.setVisible(true);
                }
                toolbarTitle = getString(R.string.userinfo_introduce);
                String introduceStr = userInfo == null ? null : userInfo.getIntroduce();
                LayoutMultiInputItemBinding introduceBinding = this.mBinding.introduceInput;
                TextView counter = introduceBinding.counterTv;
                counter.setVisibility(View.VISIBLE);
                int maxLength = 30;
                EditText introduceEt = introduceBinding.inputEt;
                introduceEt.addTextChangedListener(new InputCounterWatcher(introduceEt));
                // The label is built from maxLength, so changing it keeps message and filter in
                // step, though the counter format in InputCounterWatcher still says 30.
                introduceBinding.inputEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(maxLength, "最多" + maxLength + "个字")});
                if (!TextUtils.isEmpty(introduceStr)) {
                    introduceBinding.inputEt.setText(introduceStr);
                    Spannable editable = introduceBinding.inputEt.getText();
                    Selection.setSelection(editable, editable.toString().trim().length());
                }
                break;
            default:
                break;
        }
        setToolbarTitle(toolbarTitle);
    }

    @Override
    public void onToolbarMenuItemSelected(MenuItem menuItem) {
        super.onToolbarMenuItemSelected(menuItem);
        // Only the save button leads to onSaveClick; other items get just the base handling.
        if (menuItem.getItemId() == R.id.menu_button) {
            onSaveClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // editType must be present in the arguments; checkNotNull throws when it is missing.
        editType = requireArguments().getString("editType");
        Intrinsics.checkNotNull(editType);
        isForcedToCertificate = requireArguments().getBoolean("is_forced_to_certificate");
        inflateToolbarMenu(R.menu.menu_button);
        saveMenuItem = findToolbarMenuItem(R.id.menu_button);
        // The save item uses a custom action view whose label is set here; without an action view
        // or label view the text is left as is.
        if (saveMenuItem != null && saveMenuItem.getActionView() != null) {
            TextView tv = saveMenuItem.getActionView().findViewById(R.id.tv_menu_button);
            if (tv != null) {
                tv.setText(R.string.menu_text_save);
            }
        }
        // The certification notice is requested early so it can fill noticeTv whenever it arrives.
        if (Intrinsics.areEqual("id_card", editType)) {
            this.loadContactText();
        }

        // userInfo is set here, before onViewCreated decides whether to bind at all.
        userInfo = UserManager.getInstance().getUserInfo();
        UserViewModel viewModel2 = ViewModelProviders.of(this, new UserViewModel.Factory(requireActivity().getApplication())).get(UserViewModel.class);
        this.viewModel = viewModel2;

        if (viewModel2 == null) {
            return;
        }

        LiveData<ApiResponse<UserInfoEntity>> userInfoResult = viewModel2.getUserInfoResult();
        if (userInfoResult == null) {
            return;
        }

        // Runs on every update result while the fragment is alive; the dialog is dismissed before
        // the null checks so it closes even for empty responses.
        userInfoResult.observe(this, response -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (loadingDialog == null || response == null || response.getData() == null) {
                return;
            }
            if (TextUtils.equals("id_card", editType)) {
                mBinding.certifiedContainer.setVisibility(View.VISIBLE);
                mBinding.noticeTv.setVisibility(View.GONE);
                mBinding.uncertifiedContainer.setVisibility(View.GONE);
                mBinding.realNameEt.setEnabled(false);
                mBinding.idCardEt.setEnabled(false);
                // Masks what the user typed, not server data: a name of n characters keeps its
                // first and gains n-1 asterisks, and the ID keeps its first and last characters.
                StringBuilder builder = new StringBuilder(mBinding.realNameEt.getText().toString().substring(0, 1));
                for (int i = 0; i < mBinding.realNameEt.getText().toString().length() - 1; i++) {
                    builder.append("*");
                }
                mBinding.realNameEt.setText(builder.toString());
                mBinding.idCardEt.setText(mBinding.idCardEt.getText().toString().replaceAll("(\\d)\\d{16}([0-9Xx])", "$1****************$2"));
                if (saveMenuItem != null) {
                    saveMenuItem.setVisible(false);
                }
                // -1 is Activity.RESULT_OK; the activity stays open to show the certified state,
                // and the caller can read the auth_success extra.
                requireActivity().setResult(-1, new Intent().putExtra(AUTH_SUCCESS_KEY, true));
            } else {
                // Every other field type closes the screen once the update returns data.
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Other types need loaded user info to prefill, while the ID-card form can bind without it
        // and may fall back to the cached certification.
        if (userInfo != null || Intrinsics.areEqual("id_card", editType)) {
            bindFieldsByEditType();
        }
    }

    /**
     * Validates the input for the current editType and calls saveValue, or shows a toast and
     * returns; gender has no branch because its rows save directly.
     */
    public final void onSaveClick() {

        if (Intrinsics.areEqual("name", editType)) {
            String nickname = mBinding.nicknameInput.inputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(nickname)) {
                // The trimmed nickname is passed through e0_2.i2 with a space and an empty string
                // before comparison; an unchanged name closes the screen without a request.
                nickname = e0_2.i2(nickname, " ", "", false, 4, null);
                if (Intrinsics.areEqual(nickname, userInfo == null ? null : userInfo.getName())) {
                    requireActivity().finish();
                    return;
                }
                saveValue(nickname);
            } else {
                toast(R.string.nickname_empty_hint);
            }
        } else if (Intrinsics.areEqual("qq", editType)) {
            // QQ is saved as typed with no format check, so an empty value is sent too.
            saveValue(mBinding.qqInput.inputEt.getText().toString());
        } else if (Intrinsics.areEqual("mobile", editType)) {
            String phoneNum = mBinding.mobileInput.inputEt.getText().toString();
            // Empty input skips the check and is saved; a non-empty number must be at least 11
            // characters and pass e0_2.s2 with "1", or the toast shows and nothing is saved.
            if (phoneNum.length() > 0 && (phoneNum.length() < 11 || !e0_2.s2(phoneNum, "1", false, 2, null))) {
                showToast("手机号格式错误，请检查并重新输入");
                return;
            }
            saveValue(phoneNum);

        } else if (Intrinsics.areEqual("introduce", editType)) {
            String introStr = mBinding.introduceInput.inputEt.getText().toString().trim();
            // Collapses each run of whitespace into one space after trimming, so "a", two spaces,
            // a newline, a space and "b" becomes "a b".
            introStr = new Regex("\\s+").replace(introStr, " ");
            saveValue(introStr);
        } else {
            if (Intrinsics.areEqual("id_card", editType)) {
                // Checks run in order, and only the first failing check shows its toast.
                String name = mBinding.realNameEt.getText().toString();
                String idCard = mBinding.idCardEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                } else if (TextUtils.isEmpty(idCard)) {
                    showToast("请输入身份证号码");
                } else if (name.length() < 2) {
                    showToast("姓名至少2个汉字");
                } else if (!new Regex("[\\u4e00-\\u9fa5]+").matches(name)) {
                    showToast("姓名无效，请重新输入");
                } else if (idCard.length() < 18) {
                    showToast("必须使用18位的身份证号码");
                } else if (!new Regex("^[1-9]\\d{5}([1-9]\\d{3})(0\\d|1[0-2])([0-2]\\d|3[0-1])\\d{3}[\\dXx]$").matches(idCard)) {
                    showToast("身份证无效，请重新输入");
                } else {
                    Context context = requireContext();
                    // Nothing is sent until the dialog's confirm listener runs IdCardAuthAction,
                    // which submits the ID and name as JSON through saveValue.
                    ConfirmDialog authDialog = new ConfirmDialog(context, "我的光环_新", "实名认证");
                    authDialog.show();
                    authDialog.setConfirmListener(new IdCardAuthAction(idCard, name, this));
                }
            }
        }
    }

    /**
     * Opens the loading dialog that the update observer both dismisses and checks for, then sends
     * the value tagged with editType.
     */
    public final void saveValue(String value) {
        loadingDialog = DialogUtils.show(getActivity(), "正在修改信息...");
        if (viewModel != null) {
            viewModel.updateUserInfo(value, editType);
        }
    }

    /**
     * Requests the certification notice on an IO thread and handles the reply on the main thread.
     */
    @SuppressLint("CheckResult")
    public final void loadContactText() {
        RetrofitManager.getInstance().getApi().getCertificationNotice().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        super.onResponse(response);
                        try {
                            // The "text" field is turned into spans by htmlToSpanned and given a
                            // LinkMovement movement method; a missing field only prints the trace.
                            String content = response.getString("text");
                            mBinding.noticeTv.setText(ExtensionsKt.htmlToSpanned(content));
                            mBinding.noticeTv.setMovementMethod(new LinkMovement());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the male gender string straight away; no save button is involved in this mode.
     */
    public static final void onMaleClick(UserInfoEditFragment fragment, View view) {
        String value = fragment.getString(R.string.gender_male);
        fragment.saveValue(value);
    }

    /**
     * Same as onMaleClick, with the female gender string.
     */
    public static final void onFemaleClick(UserInfoEditFragment fragment, View view) {
        String value = fragment.getString(R.string.gender_female);
        fragment.saveValue(value);
    }

}
