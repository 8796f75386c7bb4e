/*
 * Hosts a one-field profile editor whose mode comes from the "editType" argument: gender, mobile,
 * qq, name, introduce or id_card. onCreate reads the arguments, finds the save menu item, takes
 * the current user info from the session and observes the view model's edit result. onViewCreated
 * then calls setupEditView, which shows and fills in only the section for that mode. Saving starts
 * from the menu item, a gender row or the id card commit button, goes through saveEdit for checks,
 * and reaches submitUpdate, which opens a wait dialog and hands the value and mode to
 * UserInfoViewModel. The observer closes the dialog and, when the response has data, either
 * finishes the activity or, for id_card, locks the form in a masked, verified state.
 */
package app.userinfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.databinding.FragmentUserinfoEditBinding;
import com.gh.gamecenter.databinding.LayoutMultiInputItemBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;
import com.gh.gamecenter.databinding.LayoutSingleInputItemBinding;
import com.gh.gamecenter.login.entity.IdCardEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import account.UserInfoViewModel;
import account.UserSession;

import app.analytics.DialogHelper;
import app.analytics.GameBbsTracker;
import app.fragment.tabs.ToolbarHostFragment;
import app.tracking.ExtensionsKt;
import app.tracking.TextHelper;
import app.ui.widget.ClickableLinkMovementMethod;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import security.RsaEncryptionManager;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

public final class UserInfoEditFragment
extends ToolbarHostFragment {
    /**
     * View binding created in createContentView; every method that touches views reads it, so it
     * must be set before setupEditView or any network callback runs.
     */
    public FragmentUserinfoEditBinding binding;
    /**
     * Mode read from the "editType" argument in onCreate; it picks the section in setupEditView
     * and the branch in saveEdit, and it is sent with every update so the view model knows which
     * field the value is for.
     */
    @NotNull
    public String editType = "";
    /**
     * Session user info from onCreate; in id_card mode it may instead come from the device cache
     * when the session has none.
     */
    @Nullable
    public UserInfoEntity userInfo;
    /**
     * View model obtained in onCreate; submitUpdate does nothing to the server while it is null.
     */
    @Nullable
    public UserInfoViewModel viewModel;
    /**
     * Wait dialog that submitUpdate replaces on each call; the edit-result observer acts on a
     * response only after this has been set.
     */
    @Nullable
    public Dialog loadingDialog;
    /**
     * Save action found in onCreate; each mode shows or hides it, and it is hidden for gender and
     * id_card because those modes submit through their own controls.
     */
    @Nullable
    public MenuItem saveMenuItem;
    /**
     * Comes from the "is_forced_to_certificate" argument and is only passed to the tracker when
     * the id card form opens unverified.
     */
    public boolean isForcedToCertify;
    /**
     * Intent extra set to true on the activity result after a successful id card submission.
     */
    @NotNull
    public static final String EXTRA_AUTH_SUCCESS = "auth_success";
    public static final int REQUEST_CODE_CERTIFY = 2;
    /**
     * Holds no members; it is created once as a static instance.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Tapping the male row submits the localized male string at once, with no save step.
     */
    public static final void onMaleClicked(UserInfoEditFragment userInfoEditFragment, View view) {
        String string = userInfoEditFragment.getString(R.string.gender_male);
        userInfoEditFragment.submitUpdate(string);
    }

    /**
     * Same as onMaleClicked, but submits the localized female string.
     */
    public static final void onFemaleClicked(UserInfoEditFragment userInfoEditFragment, View view) {
        String string = userInfoEditFragment.getString(R.string.gender_female);
        userInfoEditFragment.submitUpdate(string);
    }

    /**
     * Passes each LiveData value to the Kotlin callback built in onCreate, letting one Function1
     * serve as the observer body.
     */
    public static final void forwardObserved(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Fetches the certification notice on the IO scheduler and handles the reply on the main
     * thread. It renders the "text" field as HTML in the information view and sets a link movement
     * method so links in it can be tapped. A reply without "text" throws JSONException, which is
     * only printed, so the view keeps its old text.
     */
    @SuppressLint(value={"CheckResult"})
    public final void loadNoticeText() {
        RetrofitManager.getInstance().getApi().getCertificationNotice().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new JSONObjectResponse(){

            @Override
            public void onResponse(@NotNull JSONObject jSONObject) {
                super.onResponse(jSONObject);
                try {
                    String string = jSONObject.getString("text");
                    TextView textView = UserInfoEditFragment.getBinding(UserInfoEditFragment.this).userinfoInformationTv;
                    textView.setText(ExtensionsKt.fromHtmlSpanned(string));
                    UserInfoEditFragment.getBinding(UserInfoEditFragment.this).userinfoInformationTv.setMovementMethod(new ClickableLinkMovementMethod());
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    @NotNull
    public LinearLayout createContentView() {
        // The binding is stored before its root is returned so later lookups through binding find
        // these same views.
        FragmentUserinfoEditBinding fragmentUserinfoEditBinding = FragmentUserinfoEditBinding.inflate(this.getLayoutInflater());
        this.binding = fragmentUserinfoEditBinding;
        LinearLayout linearLayout = fragmentUserinfoEditBinding.getRoot();
        return linearLayout;
    }

    /**
     * Sets up the section that matches editType, fills it from userInfo and sets the toolbar
     * subtitle. Modes it does not recognize get an empty subtitle and no visible section.
     */
    public final void setupEditView() {
        this.binding.contactItem.inputEt.setHint(R.string.userinfo_edit_contact_hint);
        this.binding.contactDesItem.getRoot().setText(this.getString(R.string.userinfo_edit_contact_explain));
        String subtitle;
        switch (this.editType) {
            case "gender": {
                this.binding.userinfoEditSex.setVisibility(View.VISIBLE);
                subtitle = this.getString(R.string.title_gender_select);
                LayoutSettingItemBinding maleItem = this.binding.maleItem;
                maleItem.titleTv.setText(this.getString(R.string.userinfo_edit_man));
                UserInfoEditFragment fragment = this;
                maleItem.getRoot().setOnClickListener(view -> UserInfoEditFragment.onMaleClicked(fragment, view));
                LayoutSettingItemBinding femaleItem = this.binding.femaleItem;
                femaleItem.titleTv.setText(this.getString(R.string.userinfo_edit_woman));
                femaleItem.getRoot().setOnClickListener(view -> UserInfoEditFragment.onFemaleClicked(fragment, view));
                String gender = this.userInfo != null ? this.userInfo.getGender() : null;
                if (this.saveMenuItem != null) {
                    this.saveMenuItem.setVisible(false);
                }
                // An empty stored gender leaves both check marks as laid out; any non-empty value
                // other than the male string marks the female row.
                if (!TextUtils.isEmpty(gender)) {
                    if (Objects.equals(this.getString(R.string.gender_male), gender)) {
                        this.binding.maleItem.selectedIv.setVisibility(View.VISIBLE);
                        this.binding.femaleItem.selectedIv.setVisibility(View.GONE);
                    } else {
                        this.binding.maleItem.selectedIv.setVisibility(View.GONE);
                        this.binding.femaleItem.selectedIv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case "mobile": {
                this.binding.userinfoEditMobile.setVisibility(View.VISIBLE);
                if (this.saveMenuItem != null) {
                    this.saveMenuItem.setVisible(true);
                }
                LayoutSingleInputItemBinding mobileItem = this.binding.mobileItem;
                mobileItem.inputEt.setHint("\u8f93\u5165\u4f60\u7684\u5e38\u7528\u624b\u673a");
                // The watcher updates counters only for the nickname and introduce inputs, so here
                // it changes nothing.
                mobileItem.inputEt.addTextChangedListener(new InputCounterWatcher(mobileItem.inputEt));
                // Prefer the stored encrypted number, fall back to the plain one
                String encryptedMobile = this.userInfo != null ? this.userInfo.getEncryptedMobile() : null;
                String mobile = encryptedMobile != null ? RsaEncryptionManager.INSTANCE.decryptBase64(encryptedMobile) : null;
                // Covers both a missing encrypted value and a decryption that yields null or an
                // empty string; either way the plain mobile field is used.
                if (TextUtils.isEmpty(mobile)) {
                    mobile = this.userInfo != null ? this.userInfo.getMobile() : null;
                }
                if (!TextUtils.isEmpty(mobile)) {
                    mobileItem.inputEt.setText(mobile);
                    EditText inputEt = mobileItem.inputEt;
                    // The cursor goes to the length of the trimmed text, which is the end of the
                    // field unless the stored value has trailing spaces.
                    inputEt.setSelection(inputEt.getText().toString().trim().length());
                }
                // The filter is applied after the text is filled in, with a limit of 11
                // characters.
                mobileItem.inputEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(11, "\u624b\u673a\u53f7\u6700\u591a11\u4f4d")});
                this.binding.mobileDesItem.getRoot().setText("\u5e38\u7528\u624b\u673a\u4ec5\u7528\u4e8e\u9884\u7ea6\u6e38\u620f\u65f6\u81ea\u52a8\u586b\u5199\u8054\u7cfb\u65b9\u5f0f");
                subtitle = this.getString(R.string.title_contact);
                break;
            }
            case "qq": {
                this.binding.userinfoEditQq.setVisibility(View.VISIBLE);
                if (this.saveMenuItem != null) {
                    this.saveMenuItem.setVisible(true);
                }
                LayoutSingleInputItemBinding qqItem = this.binding.qqItem;
                qqItem.inputEt.setHint("\u8f93\u5165\u4f60\u7684\u5e38\u7528QQ");
                qqItem.inputEt.addTextChangedListener(new InputCounterWatcher(qqItem.inputEt));
                // QQ input is limited to 12 characters; unlike mobile, the filter is set before
                // the stored value is filled in.
                qqItem.inputEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(12, "QQ\u53f7\u6700\u591a12\u4f4d")});
                String qq = this.userInfo != null ? this.userInfo.getQq() : null;
                if (!TextUtils.isEmpty(qq)) {
                    qqItem.inputEt.setText(qq);
                    EditText inputEt = qqItem.inputEt;
                    inputEt.setSelection(inputEt.getText().toString().trim().length());
                }
                this.binding.qqDesItem.getRoot().setText(this.getString(R.string.userinfo_edit_contact_explain));
                subtitle = this.getString(R.string.title_contact);
                break;
            }
            case "name": {
                LayoutSingleInputItemBinding nicknameItem = this.binding.nicknameItem;
                nicknameItem.getRoot().setVisibility(View.VISIBLE);
                nicknameItem.inputEt.setHint(R.string.nickname_hint);
                // The counter starts showing as soon as the stored name is filled in, because
                // setText fires the watcher; for example a 5-character name shows "5/12".
                nicknameItem.countTv.setVisibility(View.VISIBLE);
                nicknameItem.inputEt.addTextChangedListener(new InputCounterWatcher(nicknameItem.inputEt));
                nicknameItem.inputEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(12, "\u6700\u591a12\u4e2a\u5b57")});
                String name = this.userInfo != null ? this.userInfo.getName() : null;
                if (!TextUtils.isEmpty(name)) {
                    nicknameItem.inputEt.setText(name);
                    EditText inputEt = nicknameItem.inputEt;
                    inputEt.setSelection(inputEt.getText().toString().trim().length());
                }
                if (this.saveMenuItem != null) {
                    this.saveMenuItem.setVisible(true);
                }
                subtitle = this.getString(R.string.title_nickname_change);
                break;
            }
            case "introduce": {
                this.binding.introduceItem.getRoot().setVisibility(View.VISIBLE);
                if (this.saveMenuItem != null) {
                    this.saveMenuItem.setVisible(true);
                }
                subtitle = this.getString(R.string.userinfo_introduce);
                String introduce = this.userInfo != null ? this.userInfo.getIntroduce() : null;
                LayoutMultiInputItemBinding introduceItem = this.binding.introduceItem;
                introduceItem.countTv.setVisibility(View.VISIBLE);
                introduceItem.inputEt.addTextChangedListener(new InputCounterWatcher(introduceItem.inputEt));
                // Limit 30, which matches the "/30" counter text in InputCounterWatcher.
                introduceItem.inputEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(30, "\u6700\u591a30\u4e2a\u5b57")});
                if (!TextUtils.isEmpty(introduce)) {
                    introduceItem.inputEt.setText(introduce);
                    EditText inputEt = introduceItem.inputEt;
                    inputEt.setSelection(inputEt.getText().toString().trim().length());
                }
                break;
            }
            case "id_card": {
                if (this.saveMenuItem != null) {
                    this.saveMenuItem.setVisible(false);
                }
                this.binding.userinfoEditIdCard.setVisibility(View.VISIBLE);
                // The save menu item is hidden here: the commit button submits the id card.
                this.binding.userinfoCommit.setOnClickListener(view -> this.saveEdit());
                // Certification data cached on this device
                String cached = SharedPrefsHelper.getString2("device_certification_prefix" + HaloApp.getInstance().getPushId());
                // The cached JSON is keyed by the fixed prefix plus the application's push id, and
                // it is used only when the session has no user info.
                if (!TextUtils.isEmpty(cached)) {
                    UserInfoEntity cachedInfo = JsonUtils.fromJson(cached, UserInfoEntity.class);
                    if (this.userInfo == null && cachedInfo != null) {
                        this.userInfo = cachedInfo;
                    }
                }
                if (this.userInfo != null) {
                    IdCardEntity idCard = this.userInfo.getIdCard();
                    if (idCard != null && !TextUtils.isEmpty(idCard.getName())) {
                        // Show only the first character of the real name
                        StringBuilder stringBuilder = new StringBuilder(idCard.getName().substring(0, 1));
                        for (int i = 0; i < idCard.getName().length() - 1; ++i) {
                            stringBuilder.append("*");
                        }
                        this.binding.userinfoIdCardNameEt.setText(stringBuilder.toString());
                        // Keeps the first digit and the last character of an 18-character number
                        // and stars the 16 in between, e.g. 110101199001011234 becomes
                        // 1****************4; a number that does not match is shown unchanged.
                        this.binding.userinfoIdCardEt.setText(idCard.getId().replaceAll("(\\d)\\d{16}([\\dXx])", "$1****************$2"));
                        this.binding.userinfoIdCardNameEt.setEnabled(false);
                        this.binding.userinfoIdCardEt.setEnabled(false);
                        this.binding.userinfoCommit.setVisibility(View.GONE);
                        this.binding.userinfoVerifiedSuccess.setVisibility(View.VISIBLE);
                        this.binding.userinfoInformationTv.setVisibility(View.GONE);
                    } else {
                        // Reached when there is user info but no certified name, so the form stays
                        // open for input and the tracker records it with the forced flag.
                        GameBbsTracker.INSTANCE.trackSwitchEvent(this.isForcedToCertify);
                    }
                } else {
                    GameBbsTracker.INSTANCE.trackSwitchEvent(this.isForcedToCertify);
                }
                // Name input is limited to 20 characters and the id number to 18, the exact length
                // saveEdit requires.
                this.binding.userinfoIdCardNameEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(20, "\u6700\u591a20\u4e2a\u5b57")});
                this.binding.userinfoIdCardEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(18, "\u6700\u591a18\u4e2a\u5b57")});
                subtitle = "\u5b9e\u540d\u8ba4\u8bc1";
                break;
            }
            default:
                subtitle = "";
                break;
        }
        this.setSubtitle(subtitle);
    }

    /**
     * Checks the current mode's input and hands the result to submitUpdate. Failed checks show a
     * toast and return without a request. Gender has no branch here because its rows submit
     * directly.
     */
    public final void saveEdit() {
        if (Objects.equals("name", this.editType)) {
            String name = this.binding.nicknameItem.inputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(name)) {
                // Trimming happens before spaces are removed, so "  A B " becomes "AB"; that
                // result is compared with the stored name so an unchanged name closes the screen
                // without a request.
                String nickname = name.replace(" ", "");
                if (Objects.equals(nickname, this.userInfo != null ? this.userInfo.getName() : null)) {
                    this.requireActivity().finish();
                    return;
                }
                this.submitUpdate(nickname);
                return;
            }
            this.showToastRes(R.string.nickname_empty_hint);
            return;
        }
        if (Objects.equals("qq", this.editType)) {
            // QQ text is sent as typed, with no trimming or format check.
            this.submitUpdate(this.binding.qqItem.inputEt.getText().toString());
        } else if (Objects.equals("mobile", this.editType)) {
            String mobile = this.binding.mobileItem.inputEt.getText().toString();
            // An empty number passes, so the contact can be cleared; a non-empty one must have at
            // least 11 characters and start with "1", so "1234567890" is rejected, and the input
            // filter keeps it to at most 11.
            if (mobile.length() > 0 && (mobile.length() < 11 || !mobile.startsWith("1"))) {
                this.showToast("\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u5e76\u91cd\u65b0\u8f93\u5165");
                return;
            }
            // The value carries a prefix that tells the view model which field it holds: "mobile:"
            // with the raw text, or "encrypted_mobile:" with the Base64 ciphertext.
            String encrypted = mobile.length() > 0 ? RsaEncryptionManager.INSTANCE.encryptToBase64(mobile) : mobile;
            // An empty number or a failed encryption is sent as plain text
            this.submitUpdate(mobile.length() == 0 ? "mobile:" + mobile : encrypted != null ? "encrypted_mobile:" + encrypted : "mobile:" + mobile);
        } else if (Objects.equals("introduce", this.editType)) {
            String introduce = this.binding.introduceItem.inputEt.getText().toString().trim();
            // Runs of whitespace, including line breaks, collapse to one space after trimming, so
            // "a \n\n b" is sent as "a b".
            this.submitUpdate(introduce.replaceAll("\\s+", " "));
        } else if (Objects.equals("id_card", this.editType)) {
            // The checks run in a fixed order, each with its own toast: empty name, empty number,
            // name shorter than 2, name with any character outside U+4E00 to U+9FA5, number
            // shorter than 18, then the pattern.
            String realName = this.binding.userinfoIdCardNameEt.getText().toString();
            String idCard = this.binding.userinfoIdCardEt.getText().toString();
            if (TextUtils.isEmpty(realName)) {
                this.showToast("\u8bf7\u8f93\u5165\u59d3\u540d");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                this.showToast("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801");
                return;
            }
            if (realName.length() < 2) {
                this.showToast("\u59d3\u540d\u81f3\u5c112\u4e2a\u6c49\u5b57");
                return;
            }
            if (!realName.matches("[\\u4e00-\\u9fa5]+")) {
                this.showToast("\u59d3\u540d\u65e0\u6548\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                return;
            }
            if (idCard.length() < 18) {
                this.showToast("\u5fc5\u987b\u4f7f\u752818\u4f4d\u7684\u8eab\u4efd\u8bc1\u53f7\u7801");
                return;
            }
            // Pattern: a first digit of 1 to 9 and five more digits, a four-digit year not
            // starting with 0, a month of 0 followed by any digit or 10 to 12, a day of 00 to 31,
            // three digits, and a final digit or X/x.
            if (!idCard.matches("^[1-9]\\d{5}([1-9]\\d{3})(0\\d|1[0-2])([0-2]\\d|3[0-1])\\d{3}[\\dXx]$")) {
                this.showToast("\u8eab\u4efd\u8bc1\u65e0\u6548\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                return;
            }
            Context context = this.requireContext();
            VerifiedConfirmDialog verifiedConfirmDialog = new VerifiedConfirmDialog(context, "\u6211\u7684\u5149\u73af_\u65b0", "\u5b9e\u540d\u8ba4\u8bc1");
            verifiedConfirmDialog.show();
            // Nothing is sent until the user confirms; the id and name then go as one JSON object
            // string such as {"id":"...","name":"..."}.
            verifiedConfirmDialog.setOnConfirm(() -> {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("id", idCard);
                    jSONObject.put("name", realName);
                    String string = jSONObject.toString();
                    UserInfoEditFragment.submitValue(this, string);
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                return Unit.INSTANCE;
            });
        }
    }

    public static final void submitValue(UserInfoEditFragment userInfoEditFragment, String string) {
        userInfoEditFragment.submitUpdate(string);
    }

    /**
     * The save action view is the same menu_button item, so choosing it runs the same checks as
     * the id card commit button.
     */
    @Override
    public void onMenuItemSelected(@NotNull MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem.getItemId() == R.id.menu_button) {
            this.saveEdit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.setHasOptionsMenu(true);
        // requireArguments and requireNonNull throw if the arguments or "editType" are missing, so
        // the fragment cannot start without a mode.
        this.editType = Objects.requireNonNull(this.requireArguments().getString("editType"));
        this.isForcedToCertify = this.requireArguments().getBoolean("is_forced_to_certificate");
        this.setMenuRes(R.menu.menu_button);
        // This lookup runs during onCreate, before setupEditView, so the per-mode visibility
        // changes apply to an item that already exists.
        MenuItem menuItem = this.findMenuItem(R.id.menu_button);
        this.saveMenuItem = menuItem;
        if (menuItem != null && menuItem.getActionView() != null) {
            View actionView = this.saveMenuItem.getActionView();
            TextView textView = actionView != null ? (TextView) actionView.findViewById(R.id.tv_menu_button) : null;
            if (textView != null) {
                textView.setText(R.string.menu_text_save);
            }
        }
        // The notice request starts here, before the view exists, so its reply writes into the
        // binding whenever it arrives.
        if (Objects.equals("id_card", this.editType)) {
            this.loadNoticeText();
        }
        // User info is read once; later changes to the session are not picked up by this screen.
        this.userInfo = UserSession.getInstance().getUserInfo();
        UserInfoViewModel userInfoViewModel = ViewModelProviders.of(this, new UserInfoViewModel.ViewModelFactory(this.requireActivity().getApplication())).get(UserInfoViewModel.class);
        this.viewModel = userInfoViewModel;
        if (userInfoViewModel != null) {
            LiveData editResult = userInfoViewModel.getEditResult();
            if (editResult != null) {
                // Runs on each edit result. It always closes the wait dialog. With no response or
                // no data it stops there and the screen stays open. A successful non-id_card edit
                // finishes the activity. In id_card mode it locks the form instead and returns
                // early, so the activity stays open with the verified state shown.
                Function1<ApiResponse<UserInfoEntity>, Unit> callback = response -> {
                    if (UserInfoEditFragment.getLoadingDialog(this) != null) {
                        UserInfoEditFragment.getLoadingDialog(this).dismiss();
                    }
                    // The loadingDialog check means only results that arrive after this fragment
                    // has submitted something are acted on.
                    if (UserInfoEditFragment.getLoadingDialog(this) != null && response != null && response.getData() != null) {
                        if (TextUtils.equals("id_card", UserInfoEditFragment.getEditType(this))) {
                            FragmentUserinfoEditBinding fragmentUserinfoEditBinding = UserInfoEditFragment.getBinding(this);
                            fragmentUserinfoEditBinding.userinfoVerifiedSuccess.setVisibility(View.VISIBLE);
                            fragmentUserinfoEditBinding.userinfoInformationTv.setVisibility(View.GONE);
                            fragmentUserinfoEditBinding.userinfoCommit.setVisibility(View.GONE);
                            fragmentUserinfoEditBinding.userinfoIdCardNameEt.setEnabled(false);
                            fragmentUserinfoEditBinding.userinfoIdCardEt.setEnabled(false);
                            // Mask the submitted name and id number
                            String firstChar = fragmentUserinfoEditBinding.userinfoIdCardNameEt.getText().toString().substring(0, 1);
                            StringBuilder stringBuilder = new StringBuilder(firstChar);
                            int count = fragmentUserinfoEditBinding.userinfoIdCardNameEt.getText().toString().length() - 1;
                            for (int i = 0; i < count; ++i) {
                                stringBuilder.append("*");
                            }
                            fragmentUserinfoEditBinding.userinfoIdCardNameEt.setText(stringBuilder.toString());
                            EditText editText = fragmentUserinfoEditBinding.userinfoIdCardEt;
                            String idCard = fragmentUserinfoEditBinding.userinfoIdCardEt.getText().toString();
                            editText.setText(idCard.replaceAll("(\\d)\\d{16}([\\dXx])", "$1****************$2"));
                            if (UserInfoEditFragment.getSaveMenuItem(this) != null) {
                                UserInfoEditFragment.getSaveMenuItem(this).setVisible(false);
                            }
                            // -1 is Activity.RESULT_OK; the caller can read EXTRA_AUTH_SUCCESS
                            // from the result intent.
                            this.requireActivity().setResult(-1, new Intent().putExtra(UserInfoEditFragment.EXTRA_AUTH_SUCCESS, true));
                            return Unit.INSTANCE;
                        }
                        this.requireActivity().finish();
                    }
                    return Unit.INSTANCE;
                };
                // The fragment itself is the lifecycle owner, so results stop arriving once it is
                // destroyed.
                editResult.observe(this, object -> UserInfoEditFragment.forwardObserved(callback, object));
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Without user info, only id_card mode is set up, since that mode can use cached data or
        // start from a blank form; other modes leave every section hidden.
        if (this.userInfo != null || Objects.equals("id_card", this.editType)) {
            this.setupEditView();
        }
    }

    /**
     * Each call makes a new wait dialog before sending the value with editType; the result comes
     * back through the editResult observer registered in onCreate, not through a return value.
     */
    public final void submitUpdate(String string) {
        this.loadingDialog = DialogHelper.createWaitDialog(this.getActivity(), "\u6b63\u5728\u4fee\u6539\u4fe1\u606f...");
        UserInfoViewModel userInfoViewModel = this.viewModel;
        if (userInfoViewModel != null) {
            userInfoViewModel.updateUserInfo(string, this.editType);
        }
    }

    /**
     * Static accessors that let the inner watcher, the network callback and the lambdas read the
     * fragment's fields.
     */
    public static final FragmentUserinfoEditBinding getBinding(UserInfoEditFragment userInfoEditFragment) {
        return userInfoEditFragment.binding;
    }

    public static final String getEditType(UserInfoEditFragment userInfoEditFragment) {
        return userInfoEditFragment.editType;
    }

    public static final Dialog getLoadingDialog(UserInfoEditFragment userInfoEditFragment) {
        return userInfoEditFragment.loadingDialog;
    }

    public static final MenuItem getSaveMenuItem(UserInfoEditFragment userInfoEditFragment) {
        return userInfoEditFragment.saveMenuItem;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes a marker argument that it ignores and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Inner class, so it reaches its fragment's binding. It compares the watched EditText by
     * identity to decide which counter to update.
     */
    public final class InputCounterWatcher
    implements TextWatcher {
        @NotNull
        public final EditText editText;

        public InputCounterWatcher(@NotNull EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(@NotNull Editable editable) {
        }

        @Override
        public void beforeTextChanged(@NotNull CharSequence charSequence, int n, int n2, int n3) {
        }

        @Override
        public void onTextChanged(@NotNull CharSequence charSequence, int n, int n2, int n3) {
            // The length of the full current text, so a paste counts in one step; for example 7
            // characters show "7/12" for the nickname.
            int length = charSequence.length();
            if (this.editText == UserInfoEditFragment.getBinding(UserInfoEditFragment.this).nicknameItem.inputEt) {
                TextView countTv = UserInfoEditFragment.getBinding(UserInfoEditFragment.this).nicknameItem.countTv;
                // Locale.CHINA fixes the digits used by %d regardless of the device locale.
                String text = String.format(Locale.CHINA, "%d/12", length);
                countTv.setText(text);
            } else if (this.editText == UserInfoEditFragment.getBinding(UserInfoEditFragment.this).introduceItem.inputEt) {
                TextView countTv = UserInfoEditFragment.getBinding(UserInfoEditFragment.this).introduceItem.countTv;
                String text = String.format(Locale.CHINA, "%d/30", length);
                countTv.setText(text);
            }
        }
    }
}
