/*
 * Shows a paged list of version-vote options for one game and lets the user search the list, add
 * an option, vote for one, and upload a game package picked on the device. onCreate reads the game
 * id and name from the arguments and then builds the ad banner, the search bar and the toolbar's
 * add button. The adapter and view model come from the base list's create callbacks and are shared
 * through mAdapter and mListViewModel. postVote and the add-option dialog send votes to the view
 * model. onActivityResult and doResult turn a picked package into an upload with a progress
 * dialog, and the view model's installing LiveData ends that flow.
 */
package vote;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.DialogAddVoteBinding;
import com.gh.gamecenter.databinding.FragmentVoteBinding;
import com.gh.gamecenter.databinding.LayoutSearchBarBinding;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import androidx.core.os.BundleKt;
import common.CommonDialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.GameArchiveUploader;
import settings.AppSettings;
import disposables.Disposable;
import ui.events.CancelListener;
import app.exposure.ExposureListener;
import functions.Function0;
import functions.Function1;
import keyboard.KeyboardUtils;
import app.paging.PagedViewModel;
import stdlib.TuplesKt;
import stdlib.Unit;
import text.StringsKt;
import app.utils.ToastUtils2;
import app.upload.UploadScheduleDialog;
import com.gh.common.util.AdHelper;
import app.analytics.DialogHelper;
import app.analytics.GameRouter;
import app.analytics.LoginChecker;
import utils.NewLogUtils;
import app.analytics.PackageUtils;

import java.io.File;
import java.util.Objects;

public final class VoteFragment extends BaseListFragment<VersionVoteEntity, VoteViewModel> {
    /**
     * Assigned only in createContentView; every later use, including onCreate and
     * onHandleBackPressed, dereferences it without a null check.
     */
    public FragmentVoteBinding mBinding;
    /**
     * Built once by createAdapter and reused after that; onViewCreated also passes it to the
     * ExposureListener.
     */
    public VersionVoteAdapter mAdapter;
    /**
     * Created on the first InstallGameEntity passed to doResult and kept for later uploads. The
     * upload listener, the installing observer and createUploadCallback all dereference it, so
     * they rely on doResult having run first.
     */
    public UploadScheduleDialog mUploadDialog;
    /**
     * Disposed together with uploadDisposable when the user chooses to leave an upload; it is
     * never assigned in this class.
     */
    public Disposable disposable;
    /**
     * Holds the handle returned by GameArchiveUploader. Each uploadGame call replaces it, and it
     * is disposed on success or when the user asks to exit the upload.
     */
    public Disposable uploadDisposable;
    public ExposureListener exposureHelper;
    /**
     * Starts as an empty string so it is never null, and onCreate overwrites it from the
     * arguments; gameName and uploadUrl follow the same rule.
     */
    public String gameId = "";
    public String gameName = "";
    /**
     * Set by a successful upload and reset to an empty string once the installing LiveData reports
     * success.
     */
    public String uploadUrl = "";

    /**
     * Handles a click on the ad banner: a link of type "qa_list" opens help and feedback with an
     * entrance label plus the game id and name, and any other link opens through
     * GameRouter.openLink with the same entrance label.
     */
    public static final void setupGameRequestVersion$lambda$4$lambda$3$lambda$2$lambda$1(SettingsEntity.AD ad, VoteFragment this$0, View view) {
        ad.getTitle();
        LinkEntity entity = ad.getLink();
        if (Objects.equals(entity.getType(), "qa_list")) {
            Context context = this$0.requireContext();
            GameRouter.openHelpAndFeedback(context,
                    BundleKt.bundleOf(TuplesKt.to("entrance", "(\u6e38\u620f\u4e0b\u8f7d\u6c42\u7248\u672c-\u5e7f\u544a\u4f4d)"),
                            TuplesKt.to("game_id", this$0.gameId), TuplesKt.to("game_name", this$0.gameName)));
        } else {
            Context context = this$0.requireContext();
            GameRouter.openLink(context, entity, "(\u6e38\u620f\u4e0b\u8f7d\u6c42\u7248\u672c-\u5e7f\u544a\u4f4d)", "");
        }
    }

    /**
     * Clearing the text triggers the afterTextChanged watcher, so the view model also receives the
     * empty search string.
     */
    public static final void onSearchClearClick(LayoutSearchBarBinding binding, View view) {
        binding.etSearch.getText().clear();
    }

    public static final boolean onSearchEditorAction(LayoutSearchBarBinding binding, TextView view, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId == 3) {
            binding.tvSearch.performClick();
        }
        // Returning false leaves the IME action unconsumed; the search itself runs through
        // tvSearch's click handler.
        return false;
    }

    /**
     * Search button handler. Empty input shows a toast and skips the search; otherwise the trimmed
     * keyword, for example "  1.2 " becoming "1.2", goes to searchKeyword and the keyboard is
     * hidden.
     */
    public static final void setupSearchBar$lambda$9$lambda$8$lambda$7(LayoutSearchBarBinding binding, VoteFragment this$0, View view) {
        CharSequence text = binding.etSearch.getText();
        if (text == null || text.length() == 0) {
            this$0.showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u8bcd");
        } else {
            VoteViewModel viewModel = this$0.mListViewModel;
            Editable keyword = binding.etSearch.getText();
            viewModel.searchKeyword(StringsKt.trim(keyword).toString());
            KeyboardUtils.hideKeyboard(this$0.requireContext(), binding.etSearch);
        }
    }

    /**
     * doResult calls this only for String data, so the cast holds. isAdd is false, which skips
     * postVote's duplicate-vote check.
     */
    public static final void postSuggestedVote(VoteFragment this$0, Object result) {
        VersionVoteEntity entity = new VersionVoteEntity();
        entity.setName((String) result);
        this$0.postVote(entity, false);
    }

    /**
     * Toolbar add button; the add-option action runs through launchEntranceFragment under the
     * add-option entrance label.
     */
    public static final void onAddVoteClick(VoteFragment this$0, View view) {
        ExtensionsKt.launchEntranceFragment(this$0, "\u4e0b\u8f7d\u6e38\u620f-\u6c42\u7248\u672c-[\u6dfb\u52a0\u9009\u9879]", new VoteFragment$AddOptionAction(this$0));
    }

    /**
     * Adapts a Function1 callback to the Observer lambda used for the installing LiveData.
     */
    public static final void invokeObserver(Function1 callback, Object value) {
        callback.invoke(value);
    }

    /**
     * Dialog confirm handler. Blank input shows the empty hint and leaves the dialog open;
     * otherwise the trimmed text is posted as a new option (isAdd true) and the dialog closes.
     */
    public static final void onAddVoteConfirmClick(DialogAddVoteBinding binding, VoteFragment this$0, Dialog dialog, View view) {
        String content = binding.contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            this$0.showToastRes(com.gh.gamecenter.R.string.vote_empty_hint);
            return;
        }
        VersionVoteEntity entity = new VersionVoteEntity();
        entity.setName(StringsKt.trim(content).toString());
        this$0.postVote(entity, true);
        dialog.dismiss();
    }

    public static final void onAddVoteCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Keyboard "done" path that mirrors the confirm button. It returns true for that action even
     * on blank input, so the IME does not act on it and the dialog stays open.
     */
    public static final boolean onAddVoteEditorAction(DialogAddVoteBinding binding, VoteFragment this$0, Dialog dialog, TextView view, int actionId,
            KeyEvent event) {
        // 6 is the IME done action
        if (actionId == 6) {
            String content = binding.contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                this$0.showToastRes(com.gh.gamecenter.R.string.vote_empty_hint);
                return true;
            }
            VersionVoteEntity entity = new VersionVoteEntity();
            entity.setName(StringsKt.trim(content).toString());
            this$0.postVote(entity, true);
            dialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Runs on every dismissal, whether from confirm, cancel or any other close, so the soft
     * keyboard never outlives the dialog.
     */
    public static final void onAddVoteDialogDismiss(VoteFragment this$0, DialogInterface dialogInterface) {
        KeyboardUtils.hideKeyboardFromActivity(this$0.requireActivity());
    }

    /**
     * Posted 300 ms after the add dialog is shown.
     */
    public static final void showAddVoteKeyboard(VoteFragment this$0, DialogAddVoteBinding binding) {
        KeyboardUtils.showKeyboard(this$0.getContext(), binding.contentEt);
    }

    /**
     * Logs the "open" choice before starting the reminder web page.
     */
    public static final void onOpenWechatReminder(VoteFragment this$0) {
        NewLogUtils.INSTANCE.logWechatReminderClick(this$0.gameId, this$0.gameName, "\u5f00\u542f\u5fae\u4fe1\u63d0\u9192");
        this$0.requireContext().startActivity(WebActivity.Companion.getWechatReminderIntent(this$0.requireContext()));
    }

    /**
     * These static methods return a given fragment's field or forward a call to it, so code that
     * holds only a VoteFragment reference can reach them.
     */
    public static final VersionVoteAdapter access$getMAdapter$p(VoteFragment fragment) {
        return fragment.mAdapter;
    }

    public static final String access$getUploadUrl$p(VoteFragment fragment) {
        return fragment.uploadUrl;
    }

    public static final Handler access$getUiHandler$p(VoteFragment fragment) {
        return fragment.uiHandler;
    }

    public static final FragmentVoteBinding access$getMBinding$p(VoteFragment fragment) {
        return fragment.mBinding;
    }

    public static final Disposable access$getDisposable$p(VoteFragment fragment) {
        return fragment.disposable;
    }

    public static final String access$getGameId$p(VoteFragment fragment) {
        return fragment.gameId;
    }

    public static final String access$getGameName$p(VoteFragment fragment) {
        return fragment.gameName;
    }

    public static final LinearLayoutManager access$getMLayoutManager$p(VoteFragment fragment) {
        return fragment.mLayoutManager;
    }

    public static final PagedViewModel access$getViewModel$p(VoteFragment fragment) {
        return fragment.mListViewModel;
    }

    public static final UploadScheduleDialog access$getMUploadDialog$p(VoteFragment fragment) {
        return fragment.mUploadDialog;
    }

    public static final Disposable access$getUploadDisposable$p(VoteFragment fragment) {
        return fragment.uploadDisposable;
    }

    public static final void access$postVote(VoteFragment fragment, VersionVoteEntity entity, boolean isAdd) {
        fragment.postVote(entity, isAdd);
    }

    public static final void access$setUploadUrl$p(VoteFragment fragment, String url) {
        fragment.uploadUrl = url;
    }

    public static final void access$showAddVoteDialog(VoteFragment fragment) {
        fragment.showAddVoteDialog();
    }

    public static final void access$showWechatReminderDialog(VoteFragment fragment, boolean isReminderEnabled) {
        fragment.showWechatReminderDialog(isReminderEnabled);
    }

    public static final void access$uploadGame(VoteFragment fragment, InstallGameEntity entity) {
        fragment.uploadGame(entity);
    }

    /**
     * Builds the search bar on mBinding, so it must run after createContentView. The clear icon
     * starts hidden. Two text watchers are attached; the anonymous one sends the trimmed text to
     * onSearchTextChanged after every edit.
     */
    public final void setupSearchBar() {
        LayoutSearchBarBinding searchBar = mBinding.searchBar;
        searchBar.getRoot().setPadding(ExtensionsKt.dpToPxFloat(16.0F), ExtensionsKt.dpToPxFloat(8.0F), ExtensionsKt.dpToPxFloat(16.0F), ExtensionsKt.dpToPxFloat(8.0F));
        searchBar.ivSearchClear.setVisibility(View.GONE);
        searchBar.etSearch.setHint("\u8f93\u5165\u641c\u7d22\u5173\u952e\u8bcd");
        searchBar.etSearch.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(searchBar, view, actionId, event));
        TextView etSearch = searchBar.etSearch;
        etSearch.addTextChangedListener(new VoteFragment$SearchTextWatcher(searchBar));
        TextView etSearch2 = searchBar.etSearch;
        etSearch2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                VoteViewModel viewModel = mListViewModel;
                viewModel.onSearchTextChanged(String.valueOf(editable).trim());
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        VoteFragment fragment = this;
        searchBar.tvSearch.setOnClickListener(view -> setupSearchBar$lambda$9$lambda$8$lambda$7(searchBar, fragment, view));
        searchBar.ivSearchClear.setOnClickListener(view -> onSearchClearClick(searchBar, view));
    }

    /**
     * Sends a vote for the entity's name, using "" when the name is null. For a new option (isAdd)
     * it first scans the adapter list. If an item titled with the same name already has the user's
     * vote, it only shows the success toast and returns. Otherwise it shows a wait dialog and
     * calls the view model with the name, isAdd, the entity's current voted flag, and success and
     * failure callbacks that receive that dialog.
     */
    public final void postVote(VersionVoteEntity entity, boolean isAdd) {
        String name = entity.getName();
        if (name == null) {
            name = "";
        }
        if (isAdd) {
            Iterable<VersionVoteEntity> entities = mAdapter.getEntityList();
            if (entities != null) {
                for (VersionVoteEntity item : entities) {
                    // name is never null here, so a null item (title null) can never match. A
                    // matching title the user has not voted for lets the loop continue, and the
                    // vote is sent.
                    if (Objects.equals(name, item != null ? item.getTitle() : null)) {
                        MeEntity me = item.getMe();
                        if (me != null && me.isVoted()) {
                            showToastRes(com.gh.gamecenter.R.string.vote_success);
                            return;
                        }
                    }
                }
            }
        }
        Dialog dialog = DialogHelper.showWaitDialog(requireContext(), getString(com.gh.gamecenter.R.string.vote_post));
        VoteViewModel viewModel = this.mListViewModel;
        MeEntity me = entity.getMe();
        // An entity without MeEntity counts as not voted, for example a freshly built suggestion
        // from postSuggestedVote.
        viewModel.vote(name, isAdd, me != null ? me.isVoted() : false, new VoteFragment$VoteSuccessCallback(dialog, isAdd, this, name, entity),
                new VoteFragment$VoteFailureCallback(dialog, this, isAdd, name));
    }

    @Override
    public VersionVoteAdapter createAdapter() {
        VersionVoteAdapter adapter = mAdapter;
        if (adapter == null) {
            Context context = requireContext();
            String id = gameId;
            String name = gameName;
            Function0<Unit> addAction = () -> {
                ExtensionsKt.launchEntranceFragment(VoteFragment.this, "\u4e0b\u8f7d\u6e38\u620f-\u6c42\u7248\u672c-[\u6dfb\u52a0\u9009\u9879]",
                        new VoteFragment$AdapterAddOptionAction(VoteFragment.this));
                return Unit.INSTANCE;
            };
            Function1<VersionVoteEntity, Unit> voteAction = voteEntity -> {
                ExtensionsKt.launchEntranceFragment(VoteFragment.this, "\u4e0b\u8f7d\u6e38\u620f-\u6c42\u7248\u672c-[\u6295\u7968]",
                        new VoteFragment$AdapterVoteAction(voteEntity, VoteFragment.this));
                return Unit.INSTANCE;
            };
            adapter = new VersionVoteAdapter(context, this, id, name, addAction, voteAction);
            mAdapter = adapter;
        }
        return adapter;
    }

    @Override
    public VoteViewModel createViewModel() {
        // The view model is scoped to this fragment. The factory, keyed by gameId, is used only
        // when no instance exists yet, so a later gameId change would not reach an existing view
        // model.
        return ViewModelProviders.of(this, new VoteViewModel.VoteViewModelFactory(gameId)).get(VoteViewModel.class);
    }

    /**
     * Builds the add-option dialog each time it is called and wires confirm, cancel, the text
     * watcher, the keyboard "done" action and the keyboard-hiding dismiss listener.
     */
    public final void showAddVoteDialog() {
        Dialog dialog = new Dialog(requireContext());
        DialogAddVoteBinding binding = DialogAddVoteBinding.inflate(LayoutInflater.from(requireContext()));
        VoteFragment fragment = this;
        binding.confirmBtn.setOnClickListener(view -> onAddVoteConfirmClick(binding, fragment, dialog, view));
        binding.cancelBtn.setOnClickListener(view -> onAddVoteCancelClick(dialog, view));
        TextView contentEt = binding.contentEt;
        contentEt.addTextChangedListener(new VoteFragment$AddVoteTextWatcher(binding));
        binding.contentEt.setOnEditorActionListener((view, actionId, event) -> onAddVoteEditorAction(binding, fragment, dialog, view, actionId, event));
        dialog.setOnDismissListener(dialogInterface -> onAddVoteDialogDismiss(fragment, dialogInterface));
        // 1 is Window.FEATURE_NO_TITLE; Android requires window features to be requested before
        // setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
        // The keyboard request is delayed 300 ms so it comes after dialog.show().
        mBaseHandler.postDelayed(() -> showAddVoteKeyboard(fragment, binding), 300L);
    }

    /**
     * When the reminder is already on, logs the acknowledgement and shows the "enabled" dialog.
     * Otherwise shows the opt-in dialog, whose confirm runs onOpenWechatReminder and whose cancel
     * logs a close click.
     */
    public final void showWechatReminderDialog(boolean isReminderEnabled) {
        if (isReminderEnabled) {
            NewLogUtils.INSTANCE.logWechatReminderClick(gameId, gameName, "\u6211\u77e5\u9053\u4e86");
            DialogHelper.showWechatReminderEnabledDialog(requireContext(), Boolean.FALSE);
        } else {
            VoteFragment fragment = this;
            DialogHelper.showWechatReminderDialog(requireContext(), Boolean.FALSE, () -> onOpenWechatReminder(fragment), new CancelListener() {
                @Override
                public void onCancel() {
                    NewLogUtils.INSTANCE.logWechatReminderClick(gameId, gameName, "\u5173\u95ed");
                }
            });
        }
    }

    /**
     * Starts uploading the package file, using "" when the path is null, and stores the returned
     * handle in uploadDisposable. Progress is scaled to 357; for example, 250 of 1000 bytes gives
     * 89.25, and the cast to int shows 89. Success pins 357 and hands the URL to
     * submitUploadedGame, and the installing observer later sets 360.
     */
    public final void uploadGame(InstallGameEntity entity) {
        String gamePath = entity.getGamePath();
        uploadDisposable = GameArchiveUploader.upload$default(gamePath == null ? "" : gamePath, GameArchiveUploader.UploadType.GAME, new GameArchiveUploader.UploadListener() {
            @Override
            public void onProgress(long uploaded, long total) {
                float progress = (float) uploaded / total * 357;
                Handler handler = uiHandler;
                // Progress updates go through uiHandler so the dialog is touched on that handler's
                // thread.
                handler.post(() -> mUploadDialog.updateProgress((int) progress));
            }

            @Override
            public void onError(Throwable throwable) {
                // An error only switches the dialog to its failure state; the handle is not
                // disposed here.
                mUploadDialog.showUploadFailure();
            }

            @Override
            public void onSuccess(String url) {
                // The URL is stored before disposal, and submitUploadedGame then reads it from the
                // field.
                uploadUrl = url;
                Disposable upload = uploadDisposable;
                if (upload != null) {
                    upload.dispose();
                }
                mUploadDialog.updateProgress(357);
                mListViewModel.submitUploadedGame(uploadUrl, entity);
            }
        }, null, null, 24, null);
    }

    @Override
    public boolean onHandleBackPressed() {
        int length = mListViewModel.getSearchKey().length();
        boolean handled = true;
        if (length > 0) {
            mBinding.searchBar.ivSearchClear.performClick();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        if (requestCode == 103) {
            String packageName = intent.getStringExtra("packageName");
            String requestId = "";
            if (packageName == null) {
                packageName = "";
            }
            String path = intent.getStringExtra("path");
            if (path == null) {
                path = "";
            }
            String name = PackageUtils.getNameByPackageName(packageName);
            int versionCode = intent.getIntExtra("version_code", 0);
            String format = intent.getStringExtra("format");
            if (format == null) {
                format = "";
            }
            String requestsId = intent.getStringExtra("platform_requests_id");
            if (requestsId != null) {
                requestId = requestsId;
            }
            long length = new File(path).length();
            // 5368709120 bytes is 5 GiB. Anything larger is rejected with a toast, and no upload
            // starts.
            if (length > 5368709120L) {
                String string = getString(com.gh.gamecenter.R.string.apk_max_size_hint, Integer.valueOf(5));
                ToastUtils2.showToast(string);
                return;
            }
            InstallGameEntity installGameEntity = new InstallGameEntity();
            installGameEntity.setPackageName(packageName);
            installGameEntity.setGameSize(length);
            installGameEntity.setGamePath(path);
            installGameEntity.setGameName(name);
            installGameEntity.setVersionCode(versionCode);
            installGameEntity.setFormat(format);
            installGameEntity.setPlatformRequestsId(requestId);
            // Routed through doResult so a picked package follows the same path as any other
            // InstallGameEntity result.
            doResult(installGameEntity);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        String string = requireArguments().getString("game_id");
        String name = "";
        gameId = string == null ? "" : string;
        String string2 = requireArguments().getString("gameName");
        if (string2 != null) {
            name = string2;
        }
        gameName = name;
        setNavigationTitle(getString(com.gh.gamecenter.R.string.title_vote_formatable, name));
        super.onCreate(bundle);
        // These steps use mBinding and therefore run after super.onCreate.
        setupGameRequestVersion();
        setupSearchBar();
        mBinding.toolbar.tvMenu.setVisibility(View.VISIBLE);
        mBinding.toolbar.tvMenu.setText(getString(com.gh.gamecenter.R.string.vote_add));
        VoteFragment fragment = this;
        mBinding.toolbar.tvMenu.setOnClickListener(view -> onAddVoteClick(fragment, view));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ExposureListener listener = exposureHelper = new ExposureListener(this, mAdapter);
        RecyclerView list = recyclerView;
        if (list != null) {
            list.addOnScrollListener(listener);
        }
        LiveData<Boolean> installing = mListViewModel.getInstalling();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1<Boolean, Unit> callback = isSuccess -> {
            boolean success = isSuccess;
            if (success) {
                // Success completes the progress bar at 360, closes the dialog, tells the adapter,
                // clears uploadUrl and shows a toast; false leaves the dialog open in its failure
                // state.
                mUploadDialog.updateProgress(360);
                mUploadDialog.dismiss();
                mAdapter.onUploadSuccess();
                uploadUrl = "";
                showToast("\u4e0a\u4f20\u6210\u529f\uff0c\u6b63\u5728\u52a0\u6025\u5236\u4f5c\u4e2d~");
            } else {
                mUploadDialog.showUploadFailure();
            }
            return Unit.INSTANCE;
        };
        installing.observe(viewLifecycleOwner, value -> invokeObserver(callback, value));
    }

    @Override
    public RelativeLayout createContentView() {
        FragmentVoteBinding binding = FragmentVoteBinding.inflate(getLayoutInflater());
        mBinding = binding;
        RelativeLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void doResult(Object data) {
        if (data instanceof String) {
            VoteFragment fragment = this;
            LoginChecker.checkLogin(requireContext(), "\u4e0b\u8f7d\u6e38\u620f-\u6c42\u7248\u672c-[\u6295\u7968]", () -> postSuggestedVote(fragment, data));
        }
        if (data instanceof InstallGameEntity) {
            Dialog dialog = mAdapter.getVoteDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mUploadDialog == null) {
                mUploadDialog = new UploadScheduleDialog();
            }
            InstallGameEntity entity = (InstallGameEntity) data;
            mUploadDialog.setActionCallback(createUploadCallback(entity));
            mUploadDialog.show(getChildFragmentManager(), "upload");
            uploadGame(entity);
        }
    }

    /**
     * Builds the upload dialog's action handler for one entity. Action 0 disposes both handles,
     * pauses the dialog and asks for confirmation through the exit confirm and cancel actions.
     * Action 1 closes the dialog. Action 2 opens support with the contact from saved settings, or
     * null when settings or support are missing. Any other value does nothing.
     */
    public final Function1<Integer, Unit> createUploadCallback(InstallGameEntity entity) {
        return action -> {
            int type = action;
            if (type == 0) {
                Disposable current = disposable;
                if (current != null) {
                    current.dispose();
                }
                Disposable upload = uploadDisposable;
                if (upload != null) {
                    upload.dispose();
                }
                mUploadDialog.setPaused(true);
                Context context = requireContext();
                CommonDialogHelper.showDialog$default(CommonDialogHelper.INSTANCE, context, "\u63d0\u793a",
                        "\u6e38\u620f\u4e0a\u4f20\u4e2d\uff0c\u786e\u5b9a\u8981\u9000\u51fa\u4e0a\u4f20\u5417\uff1f",
                        "\u4e0d\u4e86", "\u786e\u5b9a", new VoteFragment$ExitUploadConfirmAction(this, entity), new VoteFragment$ExitUploadCancelAction(this), null,
                        null, new CommonDialogHelper.Config(null, false, true, true, false, 0, 51, null), null, false, null, null,
                        15744, null);
            } else if (type == 1) {
                mUploadDialog.dismiss();
            } else if (type == 2) {
                Context context = requireContext();
                String contact = null;
                SettingsEntity settings = AppSettings.loadSettings();
                if (settings != null) {
                    SettingsEntity.Support support = settings.getSupport();
                    if (support != null) {
                        contact = support.getContact();
                    }
                }
                GameRouter.directToSupport(context, contact);
            }
            return Unit.INSTANCE;
        };
    }

    /**
     * The banner appears only when an ad is found for "game_request_version"; otherwise adTv's
     * visibility is left unchanged.
     */
    public final void setupGameRequestVersion() {
        SettingsEntity.AD ad = AdHelper.INSTANCE.findAdByLocation("game_request_version");
        if (ad != null) {
            mBinding.adTv.setVisibility(View.VISIBLE);
            mBinding.adTv.setText(ad.getTitle());
            VoteFragment fragment = this;
            mBinding.adTv.setOnClickListener(view -> setupGameRequestVersion$lambda$4$lambda$3$lambda$2$lambda$1(ad, fragment, view));
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returns null, so this fragment supplies no item decoration.
        return null;
    }

    @Override
    public int getLayoutRes() {
        // Returns 0; the content view comes from createContentView's binding instead.
        return 0;
    }
}
