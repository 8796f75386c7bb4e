/*
 * Shows a game's version-request list, where the user can vote for an entry, add a new request,
 * search the list, or upload an installed package for the selected request. Vote clicks, the add
 * button and picks from the select-game dialog pass through a login gate into submitVote.
 * submitVote sends ViewModel.postVersionVote, and both its success and failure callbacks reload
 * the list. An upload starts in onActivityResult or onBind, passes through onUploadSelected and
 * uploadInstallGame, and ends with postVersionInfo. Its outcome comes back through getVoteResult
 * into UploadStateObserver. The upload steps share mUploadDialog, mUploadUrl and the two
 * disposables, so the dialog must exist before any upload callback runs.
 */
package com.gh.gamecenter.vote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.gh.common.exposure.ExposureListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogAddVoteBinding;
import com.gh.gamecenter.databinding.FragmentVoteBinding;
import com.gh.gamecenter.databinding.LayoutSearchBarBinding;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.game.upload.UploadScheduleDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.common.util.AdHelper;
import helper.AnalyticsTracker;
import app.analytics.GameRouter;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.CheckLoginUtils;
import com.gh.common.util.PackageUtils;

import ui.events.CancelListener;

import java.io.File;
import java.util.Optional;

import toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import settings.AppSettings;

import keyboard.KeyboardUtils;

import app.paging.LoadType;
import app.tracking.DialogHelper;
import app.tracking.GameArchiveUploader;

/**
 * The list content comes from the binding built in createContentView, not from getLayoutRes, which
 * returns 0.
 */
public final class VoteFragment extends ListFragment<VersionVoteEntity, VoteViewModel> {

    /**
     * Set in createContentView; onCreate dereferences it after super.onCreate, so the content view
     * must be built by then.
     */
    public FragmentVoteBinding mBinding;

    /**
     * Read from the "game_id" argument before super.onCreate, falling back to "" when the argument
     * is missing; createViewModel and getAdapter both use it.
     */
    @NotNull
    public String mGameId = "";

    public VoteAdapter mAdapter;

    @NotNull
    public String mGameName = "";

    public ExposureListener mExposureListener;

    /**
     * Upload handles; cancelling the upload disposes both, and onSuccess disposes the upload
     * handle once the archive URL arrives.
     */
    @Nullable
    public Disposable mLoadDisposable, mUploadDisposable;

    /**
     * Holds the uploaded archive's URL from onSuccess until UploadStateObserver resets it to ""
     * after the server accepts the version info.
     */
    @NotNull
    public String mUploadUrl = "";

    /**
     * Created on the first InstallGameEntity pick and reused for later uploads; the handler and
     * callbacks below dereference it, so they assume a pick has happened.
     */
    public UploadScheduleDialog mUploadDialog;

    @NotNull
    @Override
    public RelativeLayout createContentView() {
        mBinding = FragmentVoteBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * A fresh handler is built for every upload, so the dialog's buttons act on the entity just
     * picked rather than an earlier one.
     */
    public final Function1<Integer, Unit> createUploadActionHandler(InstallGameEntity entity) {
        return new UploadActionHandler(entity);
    }

    private class UploadActionHandler implements Function1<Integer, Unit> {

        private final InstallGameEntity entity;

        public UploadActionHandler(InstallGameEntity entity) {
            this.entity = entity;
        }

        @Override
        public Unit invoke(Integer value) {
            handleAction(value);

            return Unit.INSTANCE;
        }

        /**
         * Index 0 stops the upload and asks for confirmation, 1 closes the dialog, and 2 opens a
         * QQ chat with the support contact; any other index does nothing.
         */
        public final void handleAction(int index) {
            switch (index) {
                case 0: {
                    // Both transfers are disposed and the dialog marked finished before the
                    // question appears, so no progress arrives while it is shown.
                    if (mLoadDisposable != null) {
                        mLoadDisposable.dispose();
                    }
                    if (mUploadDisposable != null) {
                        mUploadDisposable.dispose();
                    }
                    mUploadDialog.setFinished(true);

                    // The dialog asks whether to quit the upload in progress; ResumeUploadAction
                    // is the first callback and CancelUploadAction the second.
                    DialogHelper.INSTANCE.buildAlertDialog(
                            requireContext(),
                            "提示",
                            "游戏上传中，确定要退出上传吗？",
                            "不了",
                            "确定",
                            new ResumeUploadAction(),
                            new CancelUploadAction(),
                            null,
                            null,
                            new DialogHelper.DialogConfig("", false, true,
                                    true),
                            null,
                            false, "",
                            ""
                    );
                    break;
                }
                case 1: {
                    mUploadDialog.dismiss();
                    break;
                }
                case 2: {
                    Context context = requireContext();
                    // The QQ number is read from settings through each nested level, and null is
                    // passed when the settings, the support block or the number is absent.
                    GameRouter.openQqChat(
                            context,
                            Optional
                                    .ofNullable(AppSettings.getSettings())
                                    .map(SettingsEntity::getSupport)
                                    .map(SettingsEntity.Support::getQq)
                                    .orElse(null)
                    );
                    break;
                }
            }
        }

        private class ResumeUploadAction implements Function0<Unit> {

            @Override
            public Unit invoke() {
                resumeUpload();

                return Unit.INSTANCE;
            }

            /**
             * Resuming disposes nothing further and calls uploadInstallGame again with the same
             * entity, so the transfer starts over from the beginning.
             */
            public final void resumeUpload() {
                uploadInstallGame(entity);
            }
        }

        private class CancelUploadAction implements Function0<Unit> {

            @Override
            public Unit invoke() {
                cancelUpload();

                return Unit.INSTANCE;
            }

            public final void cancelUpload() {
                mUploadDialog.dismiss();
            }
        }
    }

    /**
     * A null game path is sent as "". Progress reaches the dialog on a scale of 0 to 357, and only
     * the later server answer moves it to 360.
     */
    public final void uploadInstallGame(InstallGameEntity entity) {
        mUploadDisposable = GameArchiveUploader.uploadArchive(
                Optional.ofNullable(entity.getGamePath()).orElse(""),
                GameArchiveUploader.UploadType.GAME,
                new GameArchiveUploader.UploadListener() {

                    @Override
                    public void onProgress(long current, long total) {
                        // Example: 50 of 200 bytes gives 0.25 * 357 = 89.25, which the int cast
                        // later cuts to 89; with a total of 0 the float is NaN or infinite, and
                        // the cast yields 0 or Integer.MAX_VALUE.
                        final float progress = current / (float) total * 357;
                        // The update is posted to uiHandler instead of touching the dialog
                        // directly from this callback.
                        uiHandler.post(() -> mUploadDialog.setProgress((int) progress));
                    }

                    @Override
                    public void onSuccess(@NotNull String url) {
                        // The URL is stored before postVersionInfo so the shared field holds it
                        // until UploadStateObserver clears it.
                        mUploadUrl = url;

                        if (mUploadDisposable != null) {
                            mUploadDisposable.dispose();
                        }
                        mUploadDialog.setProgress(357);
                        // The vote result comes back through getVoteResult, observed in
                        // onLazyLoad, not through this callback.
                        viewModel.postVersionInfo(mUploadUrl, entity);
                    }

                    @Override
                    public void onError(@Nullable Throwable error) {
                        // The dialog stays open and switches to its failure state; nothing is
                        // reset, so the UploadActionHandler buttons still act on the same entity.
                        mUploadDialog.showFailure();
                    }
                },
                "",
                "");
    }

    /**
     * With WeChat bound, the click is logged as "我知道了" and only the bound dialog is shown.
     * Otherwise the reserve dialog logs its confirm and opens the WeChat bind web page, and cancel
     * is logged as "关闭".
     */
    public final void showWechatRemindDialog(boolean wechatBound) {
        if (wechatBound) {
            AnalyticsTracker.INSTANCE.logWechatRemindDialogClick(mGameId, mGameName, "我知道了");
            DialogUtils.showWechatBoundDialog(requireContext(), Boolean.FALSE);
        } else {
            DialogUtils.showWechatReserveDialog(requireContext(), Boolean.FALSE, () -> {
                AnalyticsTracker.INSTANCE.logWechatRemindDialogClick(mGameId, mGameName, "开启微信提醒");
                requireContext().startActivity(WebActivity.buildWechatBindIntent(requireContext()));
            }, new CancelListener() {
                @Override
                public void onCancel() {
                    AnalyticsTracker.INSTANCE.logWechatRemindDialogClick(mGameId, mGameName, "关闭");
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate because createViewModel and getAdapter use
        // mGameId and mGameName.
        mGameId = Optional.ofNullable(requireArguments().getString("game_id"))
                .orElse("");

        mGameName = Optional.ofNullable(requireArguments().getString("gameName"))
                .orElse("");
        setSubtitle(getString(R.string.title_vote_formatable, mGameName));

        super.onCreate(savedInstanceState);

        setupRequestBanner();

        initSearchBar();

        // The toolbar's text button and the adapter's add-option row both end in
        // ShowAddVoteDialogAction behind the same login gate.
        mBinding.toolbar.menuText.setVisibility(View.VISIBLE);
        mBinding.toolbar.menuText.setText(getString(R.string.vote_add));
        mBinding.toolbar.menuText.setOnClickListener(v ->
                ExtensionsKt.ifLogin(
                        this,
                        "下载游戏-求版本-[添加选项]",
                        new ShowAddVoteDialogAction()
                )
        );
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // Takes mAdapter as it is now, so the adapter must already exist when super.onLazyLoad
        // returns.
        mExposureListener = new ExposureListener(this, mAdapter);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mExposureListener);
        }

        UploadStateObserver observer = new UploadStateObserver();
        // Every value the ViewModel posts after postVersionInfo arrives here, bound to the view
        // lifecycle so it stops when the view is destroyed.
        viewModel.getVoteResult().observe(getViewLifecycleOwner(), success -> observer.invoke(success));
    }

    private class UploadStateObserver implements Function1<Boolean, Unit> {

        @Override
        public Unit invoke(Boolean aBoolean) {
            onUploadResult(aBoolean);

            return Unit.INSTANCE;
        }

        /**
         * On success the dialog goes to 360 and closes, the adapter marks the selected entry
         * uploaded, and mUploadUrl is cleared; on failure the dialog stays open in its failure
         * state.
         */
        private void onUploadResult(boolean success) {
            if (success) {
                mUploadDialog.setProgress(360);
                mUploadDialog.dismiss();
                mAdapter.markSelectedUploaded();
                mUploadUrl = "";
                showToast("上传成功，正在加急制作中~");
            } else {
                mUploadDialog.showFailure();
            }
        }
    }

    /**
     * The banner is shown only when an ad exists for "game_request_version"; otherwise tvAd keeps
     * the visibility set in the layout.
     */
    public final void setupRequestBanner() {
        final SettingsEntity.AD ad = AdHelper.INSTANCE.getAdByLocation("game_request_version");
        if (ad != null) {
            mBinding.tvAd.setVisibility(View.VISIBLE);
            mBinding.tvAd.setText(ad.getTitle());
            mBinding.tvAd.setOnClickListener(v -> {
                ad.getTitle();

                LinkEntity entity = ad.toLinkEntity();
                // A "qa_list" link opens help and feedback, with the game's id and name in a
                // bundle; any other link type goes through openLink with the same entrance label.
                if ("qa_list".equals(entity.getType())) {
                    Context context = requireContext();

                    Bundle bundle = BundleKt.bundleOf(
                            TuplesKt.to("entrance", "(游戏下载求版本-广告位)"),
                            TuplesKt.to("game_id", mGameId),
                            TuplesKt.to("game_name", mGameName)
                    );
                    GameRouter.openHelpAndFeedback(context, bundle);
                } else {
                    Context context = requireContext();

                    GameRouter.openLink(context, entity, "(游戏下载求版本-广告位)", "");
                }
            });
        }
    }

    /**
     * Two text watchers run on each edit: SearchTextWatcher toggles the clear icon, and the
     * anonymous one sends the trimmed text to submitKeyword, so the list filters as the user
     * types.
     */
    public final void initSearchBar() {
        LayoutSearchBarBinding searchBar = mBinding.searchBarInclude;
        searchBar.getRoot().setPadding(ExtensionsKt.dpToPx(16.0F), ExtensionsKt.dpToPx(8.0F), ExtensionsKt.dpToPx(16.0F), ExtensionsKt.dpToPx(8.0F));

        searchBar.clearIcon.setVisibility(View.GONE);
        searchBar.etSearch.setHint("输入搜索关键词");
        // The IME search key reuses the button's click path; returning false leaves the default
        // handling of the key in place.
        searchBar.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchBar.searchButton.performClick();
            }
            return false;
        });
        searchBar.etSearch.addTextChangedListener(new SearchTextWatcher(searchBar));
        searchBar.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewModel.submitKeyword(String.valueOf(editable).trim());
            }
        });
        searchBar.searchButton.setOnClickListener(v -> {
            // The empty check runs on the untrimmed text, so "  " passes and search receives ""
            // after trim.
            if (TextUtils.isEmpty(searchBar.etSearch.getText())) {
                showToast("请输入搜索关键词");
            } else {
                viewModel.search(searchBar.etSearch.getText().toString()
                        .trim());
                KeyboardUtils.hideKeyboard(requireContext(), searchBar.etSearch);
            }
        });
        // Clearing the text fires both watchers, hiding the icon and submitting an empty keyword;
        // onBackPressed relies on this path.
        searchBar.clearIcon.setOnClickListener(v -> searchBar.etSearch.getText().clear());
    }

    private class SearchTextWatcher implements TextWatcher {

        final LayoutSearchBarBinding searchBar;

        private SearchTextWatcher(LayoutSearchBarBinding searchBar) {
            this.searchBar = searchBar;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The field is read here rather than the s argument; both hold the same text at this
            // point.
            if (TextUtils.isEmpty(searchBar.etSearch.getText())) {
                searchBar.clearIcon.setVisibility(View.GONE);
            } else {
                searchBar.clearIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * While a keyword is active, Back clears the search and is consumed with true; with an empty
     * keyword, false lets the host handle Back.
     */
    @Override
    public boolean onBackPressed() {
        if (viewModel.getKeyword().length() > 0) {
            mBinding.searchBarInclude.clearIcon.performClick();
            return true;
        } else {
            return false;
        }
    }

    @NotNull
    @Override
    public VoteAdapter getAdapter() {
        // The adapter is built once and cached; submitVote, onUploadSelected and
        // UploadStateObserver all read mAdapter and need it to exist.
        if (mAdapter == null) {
            Context context = requireContext();
            mAdapter = new VoteAdapter(
                    context,
                    this,
                    mGameId,
                    mGameName,
                    new AddOptionClickHandler(),
                    new VoteClickHandler()
            );
        }
        return mAdapter;
    }

    private class AddOptionClickHandler implements Function0<Unit> {

        @Override
        public Unit invoke() {
            onAddOptionClick();

            return Unit.INSTANCE;
        }

        public final void onAddOptionClick() {
            ExtensionsKt.ifLogin(
                    VoteFragment.this,
                    "下载游戏-求版本-[添加选项]",
                    new ShowAddVoteDialogAction()
            );
        }
    }

    private class ShowAddVoteDialogAction implements Function0<Unit> {

        @Override
        public Unit invoke() {
            showDialog();

            return Unit.INSTANCE;
        }

        public final void showDialog() {
            showAddVoteInputDialog();
        }
    }

    /**
     * The button and the IME done key run the same steps: trim, reject empty with a hint toast, or
     * send a new entity through submitVote with checkVoted true, then dismiss.
     */
    public final void showAddVoteInputDialog() {
        final Dialog dialog = new Dialog(requireContext());

        DialogAddVoteBinding binding = DialogAddVoteBinding.inflate(LayoutInflater.from(requireContext()));
        binding.confirmBtn.setOnClickListener(v -> {
            String content = binding.contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToastRes(R.string.vote_empty_hint);
            } else {
                VersionVoteEntity entity = new VersionVoteEntity();
                entity.setName(content);
                submitVote(entity, true);
                dialog.dismiss();
            }
        });
        binding.cancelTv.setOnClickListener(v -> dialog.dismiss());
        binding.contentEt.addTextChangedListener(new VoteContentWatcher(binding));
        binding.contentEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String content = binding.contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToastRes(R.string.vote_empty_hint);
                } else {
                    VersionVoteEntity entity = new VersionVoteEntity();
                    entity.setName(content);
                    submitVote(entity, true);
                    dialog.dismiss();
                }
                // The done key is consumed even when the text is empty, so the dialog stays open
                // with the hint.
                return true;
            }
            return false;
        });
        // Dismissing by either button, by back, or by tapping outside hides the keyboard from the
        // activity.
        dialog.setOnDismissListener(dialog1 -> {
            KeyboardUtils.hideKeyboard(requireActivity());
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // The keyboard is requested 300 ms after show, giving the dialog's field time to attach
        // and take focus.
        contentView.postDelayed(() -> {
            KeyboardUtils.showKeyboard(getContext(), binding.contentEt);
        }, 300L);
    }

    private class VoteContentWatcher implements TextWatcher {

        final DialogAddVoteBinding binding;

        public VoteContentWatcher(DialogAddVoteBinding binding) {
            this.binding = binding;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The length is untrimmed, so spaces alone switch the button to its active look even
            // though confirming them is rejected.
            int length = s.toString().length();
            if (length > 0) {
                binding.confirmBtn.setImageResource(R.drawable.ic_public_add);
                binding.confirmBtn.setBackgroundResource(R.drawable.vote_dialog_btn_bg);
            } else {
                binding.confirmBtn.setImageResource(R.drawable.ic_public_add_white);
                binding.confirmBtn.setBackgroundResource(R.drawable.vote_dialog_btn_bg_dark);
            }
        }
    }

    @NotNull
    @Override
    public VoteViewModel createViewModel() {
        // The factory hands mGameId to the ViewModel, so onCreate must set it before this runs.
        return ViewModelProviders
                .of(this, new VoteViewModel.Factory(mGameId))
                .get(VoteViewModel.class);
    }

    private class VoteClickHandler implements Function1<VersionVoteEntity, Unit> {

        @Override
        public Unit invoke(VersionVoteEntity entity) {
            onVoteClick(entity);

            return Unit.INSTANCE;
        }

        /**
         * Voting for a listed entry asks for login first, then calls submitVote with checkVoted
         * true.
         */
        public final void onVoteClick(@Nullable VersionVoteEntity entity) {
            ExtensionsKt.ifLogin(
                    VoteFragment.this,
                    "下载游戏-求版本-[投票]",
                    new VoteAction(entity)
            );
        }

        private class VoteAction implements Function0<Unit> {

            private final VersionVoteEntity entity;

            public VoteAction(VersionVoteEntity entity) {
                this.entity = entity;
            }

            @Override
            public Unit invoke() {
                vote();

                return Unit.INSTANCE;
            }

            public final void vote() {
                submitVote(entity, true);
            }
        }
    }

    /**
     * With checkVoted, an entry of the same name that the user already voted for ends the call
     * with a toast and no request. Example: voting "1.2" when the list has "1.2" with me.isVoted
     * true shows vote_success and sends nothing.
     */
    public final void submitVote(VersionVoteEntity entity, boolean checkVoted) {
        String name = Optional.ofNullable(entity.getName()).orElse("");

        if (checkVoted) {
            // Names compare exactly, and a null entry or null name never matches a non-null name.
            Iterable<VersionVoteEntity> dataList = mAdapter.getEntityList();
            if (dataList != null) {
                for (VersionVoteEntity item : dataList) {
                    if (name.equals(item == null ? null : item.getName())) {
                        MeEntity me = item.getMe();
                        if (me != null && me.isVoted()) {
                            showToastRes(R.string.vote_success);
                            return;
                        }
                    }
                }
            }
        }

        // The loading dialog goes to both callbacks, and each of them dismisses it.
        Dialog dialog = DialogUtils.showLoadingDialog(requireContext(), getString(R.string.vote_post));

        // A newly built entity has no MeEntity here, so the voted flag sent is false. A name typed
        // in (not checkVoted) goes up as the game's new request; a listed one is voted for; a vote
        // already given is withdrawn. An error answer from the server reaches the failure callback
        // as an exception result.
        VoteSuccessCallback successCallback = new VoteSuccessCallback(dialog);
        VoteFailureCallback failureCallback = new VoteFailureCallback(dialog, checkVoted, name);
        viewModel.postVersionVote(
                name, !checkVoted, Optional.ofNullable(entity.getMe()).map(MeEntity::isVoted).orElse(false),
                body -> successCallback.invoke(),
                exception -> failureCallback.invoke(true)
        );
    }

    private class VoteSuccessCallback implements Function0<Unit> {

        private final Dialog dialog;

        public VoteSuccessCallback(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public Unit invoke() {
            onVoteSuccess();

            return Unit.INSTANCE;
        }

        /**
         * The list is reloaded from the server after a vote, not patched locally, so the new
         * counts come from the server.
         */
        public final void onVoteSuccess() {
            dialog.dismiss();
            showToastRes(R.string.vote_success);
            viewModel.loadData(LoadType.REFRESH);
            mAdapter.notifyDataSetChanged();
        }
    }

    private class VoteFailureCallback implements Function1<Boolean, Unit> {

        private final Dialog dialog;
        private final boolean checkVoted;
        private final String name;

        public VoteFailureCallback(Dialog dialog, boolean checkVoted, String name) {
            this.dialog = dialog;
            this.checkVoted = checkVoted;
            this.name = name;
        }

        @Override
        public Unit invoke(Boolean aBoolean) {
            onVoteFailure(aBoolean);

            return Unit.INSTANCE;
        }

        /**
         * For a typed name, an entry of that name already voted for ends the method after
         * dismissal, with no toast and no reload. Otherwise the vote_success string is shown, and
         * the false path shows vote_fail before the same reload.
         */
        public final void onVoteFailure(boolean isException) {
            dialog.dismiss();
            if (isException) {
                if (!checkVoted) {
                    Iterable<VersionVoteEntity> dataList = mAdapter.getEntityList();
                    if (dataList != null) {
                        for (VersionVoteEntity entity : dataList) {
                            if (name.equals(entity == null ? null : entity.getName())) {
                                MeEntity me = entity.getMe();
                                if (me != null && me.isVoted()) {
                                    return;
                                }
                            }
                        }
                    }
                }
                showToastRes(R.string.vote_success);
            } else {
                showToastRes(R.string.vote_fail);
            }
            viewModel.loadData(LoadType.REFRESH);
        }
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // No divider is added between rows.
        return null;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;

        // Only request code 103 is handled; its extras describe an installed package, and a
        // missing string extra becomes "".
        if (requestCode == 103) {
            String packageName = Optional.ofNullable(data.getStringExtra("packageName")).orElse("");
            String path = Optional.ofNullable(data.getStringExtra("path")).orElse("");
            // The signature is looked up from the installed package by name, not read from the
            // file at path.
            String signature = PackageUtils.getApkSignatureByPackageName(requireContext(), packageName);
            int versionCode = data.getIntExtra("version_code", 0);
            String format = Optional.ofNullable(data.getStringExtra("format")).orElse("");
            String platformRequestsId = Optional.ofNullable(data.getStringExtra("platform_requests_id")).orElse("");
            // File.length returns 0 for a missing path, so an empty or wrong path passes the size
            // check.
            final long fileSize = new File(path).length();
            // Files over 5 * 1024 * 1024 * 1024 = 5,368,709,120 bytes get a toast and are never
            // uploaded.
            if (fileSize > 5 * 1024 * 1024 * 1024L) {
                final String string = getString(R.string.apk_max_size_hint, 5);
                ToastUtils.showToast(string);
            } else {
                InstallGameEntity entity = new InstallGameEntity();
                entity.setPackageName(packageName);
                entity.setGameSize(fileSize);
                entity.setGamePath(path);
                entity.setSignature(signature);
                entity.setVersionCode(versionCode);
                entity.setFormat(format);
                entity.setPlatformRequestsId(platformRequestsId);

                onUploadSelected(entity);
            }
        }
    }

    /** A game picked in the select-game dialog (SelectGameAdapter reports it here) goes on to onUploadSelected. */
    @Override
    public void onBind(Object entity) {
        onUploadSelected(entity);
    }

    /**
     * A String is a typed request name that is sent with checkVoted false after login; an
     * InstallGameEntity starts an upload; null and other types do nothing.
     */
    public void onUploadSelected(@Nullable Object uploadData) {
        if (uploadData instanceof String) {
            CheckLoginUtils.checkLogin(
                    requireContext(),
                    "下载游戏-求版本-[投票]",
                    () -> {
                        VersionVoteEntity entity = new VersionVoteEntity();
                        entity.setName((String) uploadData);
                        submitVote(entity, false);
                    }
            );
        }
        if (uploadData instanceof InstallGameEntity) {
            // The adapter's picker dialog is closed before the progress dialog opens, so only one
            // of them shows at a time.
            Dialog dialog = mAdapter.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mUploadDialog == null) {
                mUploadDialog = new UploadScheduleDialog();
            }
            // The listener is replaced before show, so the reused dialog never calls the handler
            // of an earlier entity.
            mUploadDialog.setListener(createUploadActionHandler((InstallGameEntity) uploadData));
            mUploadDialog.show(getChildFragmentManager(), "upload");

            // The transfer starts right after the dialog is shown, so the first progress callback
            // finds mUploadDialog already set.
            uploadInstallGame((InstallGameEntity) uploadData);
        }
    }


}
