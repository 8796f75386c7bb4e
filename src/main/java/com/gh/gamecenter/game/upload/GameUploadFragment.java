/*
 * Collects a game submission on one screen and uploads it in three chained stages. The stages are
 * the installation package, then the chosen icon and screenshots, then a JSON form posted through
 * GameUploadViewModel. The package comes from the suggest-game dialog or the APK picker and
 * arrives in onBind, which records it in installGameEntity. startSubmit checks the required
 * fields, opens the upload progress dialog and starts uploadFile. Its success starts uploadImages,
 * and that batch's onFinish calls submitGameInfo; the view model's submit result then closes the
 * activity or marks the dialog as failed. The three Disposable fields and the uploadedUrls map are
 * shared along this chain, so they are disposed both when the user abandons the upload and in
 * onDestroy.
 */
package com.gh.gamecenter.game.upload;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.tabs.ToolbarHostFragment;
import ui.events.ViewEventCallback;
import com.gh.gamecenter.CleanApkActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.databinding.FragmentGameUploadBinding;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.selector.LocalMediaActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.fenrovio.assistant.HaloApp;
import app.tracking.PermissionHelper;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.GameArchiveUploader;
import app.tracking.TextHelper;
import app.tracking.UploadImageUtils;
import settings.AppSettings;
import app.upload.GameResourcePolicyDialog;
import app.upload.UploadScheduleDialog;
import app.analytics.GameRouter;
import app.analytics.PackageUtils;
import app.install.SelectGameAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import keyboard.KeyboardUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import com.zhihu.matisse.Matisse;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import picupload.UploadPicAdapter;
import com.zhihu.matisse.internal.utils.PathUtils;
import app.utils.ColoredSpanBuilder;
import app.utils.JsonUtils;
import toast.ToastUtils;

/**
 * 游戏上传界面
 */
public final class GameUploadFragment extends ToolbarHostFragment {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the
     * screenshot and icon codes share the image-picking branch there.
     */
    public static final int REQUEST_SCREENSHOT = 100;
    public static final int REQUEST_ICON = 101;
    public static final int REQUEST_PERMISSION = 102;
    public static final int REQUEST_APK = 103;

    /**
     * Maps each local image path to its uploaded URL. Insertion order matters because
     * submitGameInfo treats the first entry as the icon, and the map is cleared when an image
     * batch fails.
     */
    private final LinkedHashMap<String, String> uploadedUrls = new LinkedHashMap<>();

    /**
     * Holds the "is_online" value; an empty string keeps that key out of the submitted JSON and
     * counts as unfilled in hasToolbar.
     */
    private String networkStatus = "";

    private String language = "";

    private String gameType = "";

    private final ArrayList<String> labels = new ArrayList<>();

    /**
     * Cap on labels: addLabel hides the add button when the list reaches it, and onAddLabelClick
     * refuses to open the input dialog at or above it.
     */
    private final int maxLabelCount = 10;

    private GameUploadViewModel viewModel;

    /**
     * Set only by a successful package upload and sent as "package_url".
     */
    private String packageUrl = "";

    /**
     * Disposables for the upload chain; each is disposed when the user abandons the upload from
     * the dialog, in onDestroy, or at the stage that finishes it.
     */
    private Disposable timerDisposable;

    private Disposable uploadDisposable;

    private UploadPicAdapter screenshotAdapter;

    private UploadPicAdapter iconAdapter;

    private FragmentGameUploadBinding binding;

    /**
     * Created on the first submit and reused afterwards; the upload callbacks call it without a
     * null check, so they rely on startSubmit having set it.
     */
    private UploadScheduleDialog uploadDialog;

    private Disposable imageUploadDisposable;

    /**
     * Kept so that onBind and the back button can cancel the game chooser after a game is picked.
     */
    private Dialog suggestGameDialog;

    /**
     * Null until a package is chosen; gamePackageNameTv is only filled by onBind together with
     * this field, so a non-empty package name in startSubmit means this is set.
     */
    private InstallGameEntity installGameEntity;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    public GameUploadFragment() {
    }

    /**
     * No layout resource is given here; createContentView builds the view from the view binding
     * instead.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    /**
     * Inflated with a null parent and not attached; the binding is stored so every other method
     * reaches the views through it.
     */
    @Override
    public View createContentView() {
        binding = FragmentGameUploadBinding.inflate(LayoutInflater.from(requireContext()), null, false);
        LinearLayout root = binding.getRoot();
        return root;
    }

    /**
     * Rejects a duplicate label with a toast and adds nothing, so labels never holds the same text
     * twice. Otherwise it inflates a chip whose delete icon removes this exact view and label.
     */
    private void addLabel(final String label) {
        ArrayList<String> arrayList = labels;
        if (arrayList.contains(label)) {
            ToastUtils.show("");
            return;
        }
        final View inflate = LayoutInflater.from(requireContext()).inflate(com.gh.gamecenter.R.layout.item_game_upload_label, null, false);
        View findViewById = inflate.findViewById(com.gh.gamecenter.R.id.labelTv);
        ((TextView) findViewById).setText(label);
        View findViewById2 = inflate.findViewById(com.gh.gamecenter.R.id.picDelIv);
        findViewById2.setOnClickListener(v -> onLabelRemoveClick(this, label, inflate, v));
        binding.gameLabelFl.setVisibility(View.VISIBLE);
        labels.add(label);
        binding.gameLabelFl.addView(inflate);
        LinearLayout addGameLabeTv = binding.addGameLabeTv;
        // Hides the add button once the tenth label is in place; onLabelRemoveClick shows it again
        // when a label is removed.
        ExtensionsKt.goneIf(addGameLabeTv, labels.size() == maxLabelCount);
    }

    /**
     * Checks the fields in a fixed order: package, icon, name, labels, intro, screenshots, then
     * the protocol checkbox. It stops at the first gap with a toast. Only when all pass does it
     * show the progress dialog and start the package upload, which later chains into the image
     * upload and the form submit.
     */
    private void startSubmit() {
        if (TextUtils.isEmpty(binding.gamePackageNameTv.getText().toString())) {
            ToastUtils.show("");
        } else {
            if (iconAdapter.getPaths().size() == 0) {
                ToastUtils.show("");
            } else {
                if (TextUtils.isEmpty(binding.etGameName.getText().toString())) {
                    ToastUtils.show("");
                } else if (labels.isEmpty()) {
                    ToastUtils.show("");
                } else {
                    if (TextUtils.isEmpty(binding.etGameIntro.getText().toString())) {
                        ToastUtils.show("");
                    } else {
                        if (screenshotAdapter.getPaths().size() == 0) {
                            ToastUtils.show("");
                        } else {
                            if (!binding.tvProtocol.isChecked()) {
                                ToastUtils.show("\u8bf7\u5148\u540c\u610f\u5f00\u53d1\u8005\u534f\u8bae");
                            } else {
                                // The listener is attached again on every submit so that a reused
                                // dialog still routes its actions to this fragment.
                                if (uploadDialog == null) {
                                    uploadDialog = new UploadScheduleDialog();
                                }
                                uploadDialog.setActionCallback(createUploadDialogListener());
                                uploadDialog.show(getChildFragmentManager(), "upload");
                                // A null path becomes an empty string before it is handed to the
                                // uploader.
                                String gamePath = installGameEntity.getGamePath();
                                uploadFile(gamePath == null ? "" : gamePath);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks the dialog up by its tag rather than using uploadDialog, so it also finds an instance
     * the fragment manager restored with the fragment.
     */
    private void dismissUploadDialog() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("upload");
        DialogFragment dialogFragment = fragment instanceof UploadScheduleDialog ? (UploadScheduleDialog) fragment : null;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    /**
     * Lists the icon paths before the screenshot paths, so on a first upload with the map empty
     * the icon is uploaded first, which submitGameInfo relies on. When some URLs already exist,
     * paths already present as keys in uploadedUrls are removed from the list.
     */
    private List<String> collectImagePaths() {
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.addAll(iconAdapter.getPaths());
        imagePaths.addAll(screenshotAdapter.getPaths());
        if (uploadedUrls.isEmpty()) {
            return imagePaths;
        }
        imagePaths.addAll(screenshotAdapter.getPaths());
        for (Map.Entry<String, String> elementEntry : uploadedUrls.entrySet()) {
            imagePaths.remove(elementEntry.getKey());
        }
        return imagePaths;
    }

    /**
     * Maps the progress dialog's action codes to behaviour. Code 0 stops every running upload and
     * asks for confirmation; code 1 closes the dialog and the activity; code 2 opens a QQ chat
     * with the support contact.
     */
    private Function1<Integer, Unit> createUploadDialogListener() {
        return new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                int i = integer;
                // All three disposables are disposed before the question is asked, so the uploads
                // are already stopped whichever button the user then picks.
                if (i == 0) {
                    Disposable disposable = imageUploadDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Disposable disposable2 = timerDisposable;
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                    Disposable disposable3 = uploadDisposable;
                    if (disposable3 != null) {
                        disposable3.dispose();
                    }
                    uploadDialog.setUploading(true);
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    Context requireContext = requireContext();
                    // Of the two callbacks, the first only dismisses the progress dialog and the
                    // second finishes the hosting activity.
                    dialogHelper.buildAlertDialog(requireContext, "",
                            "\u6e38\u620f\u4e0a\u4f20\u4e2d\uff0c\u786e\u5b9a\u8981\u9000\u51fa\u4e0a\u4f20\u5417\uff1f",
                            "", "", new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    uploadDialog.dismissAllowingStateLoss();
                                    return Unit.INSTANCE;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                    return Unit.INSTANCE;
                                }
                            }, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1),
                            null, false, "", "");
                } else if (i == 1) {
                    // The dialog is dismissed with state loss allowed because the activity
                    // finishes straight away.
                    uploadDialog.dismissAllowingStateLoss();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (i == 2) {
                    Context requireContext = requireContext();
                    SettingsEntity settingsEntity = AppSettings.loadSettings();
                    // A missing settings object or support block passes null as the QQ number
                    // instead of throwing.
                    SettingsEntity.Support support = settingsEntity != null ? settingsEntity.getSupport() : null;
                    GameRouter.openQqChat(requireContext, support != null ? support.getQq() : null);
                }
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Each listener forwards to one of the static handlers below, keeping the lambdas one line
     * long.
     */
    private void bindClickListeners() {
        binding.chooseGameLl.setOnClickListener(v -> onSuggestGameClick(this, v));
        binding.gameIsNetworkingRg.setOnCheckedChangeListener((radioGroup, checkedId) -> onNetworkingChanged(this, radioGroup, checkedId));
        binding.gameLanguageRg.setOnCheckedChangeListener((radioGroup, checkedId) -> onLanguageChanged(this, radioGroup, checkedId));
        binding.gameTypeRg.setOnCheckedChangeListener((radioGroup, checkedId) -> onGameTypeChanged(this, radioGroup, checkedId));
        binding.addGameLabeTv.setOnClickListener(v -> onAddLabelClick(this, v));
        binding.suggestPostBtn.setOnClickListener(v -> onSubmitClick(this, v));
    }

    /**
     * Used here as an exit guard. If every text field, every radio choice, the icon, the
     * screenshots and the labels are empty, it defers to the base class. Otherwise it asks for
     * confirmation and returns true, and the activity is only finished from that dialog's
     * callback.
     */
    @Override
    public boolean hasToolbar() {
        // The adapters are created in onViewCreated, so this check needs the view to be set up
        // first.
        if (TextUtils.isEmpty(binding.gamePackageNameTv.getText().toString())) {
            if (TextUtils.isEmpty(binding.etGameName.getText().toString())) {
                if (TextUtils.isEmpty(binding.etGameIntro.getText().toString())) {
                    if (TextUtils.isEmpty(binding.gameDeveloperWordsEt.getText().toString())) {
                        if (TextUtils.isEmpty(binding.gameVideoPathEt.getText().toString())
                                && !(networkStatus.length() > 0)
                                && !(language.length() > 0)
                                && !(gameType.length() > 0)) {
                            if (iconAdapter.getPaths().size() <= 0 && labels.size() <= 0) {
                                if (screenshotAdapter.getPaths().size() <= 0) {
                                    return super.hasToolbar();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Something has been filled in, so ask before leaving
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        // Only one callback is given here, and it finishes the activity; the other slot is null.
        Context context = requireContext();
        dialogHelper.buildAlertDialog(context, "",
                "\u786e\u5b9a\u8981\u9000\u51fa\u5417\uff1f\u5df2\u4fdd\u5b58\u7684\u5185\u5bb9\u5c06\u4f1a\u6d88\u5931",
                "", "", null, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                        return Unit.INSTANCE;
                    }
                }, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1),
                null, false, "", "");
        // The returned true is reached only when something has been filled in.
        return true;
    }

    /**
     * Builds a plain Dialog from the nickname layout and reuses its title, input and buttons for
     * label entry.
     */
    private void showLabelInputDialog() {
        Dialog dialog = new Dialog(requireContext());
        View contentView = View.inflate(requireContext(), com.gh.gamecenter.R.layout.dialog_modify_nickname, null);
        TextView title = (TextView) contentView.findViewById(com.gh.gamecenter.R.id.dialog_nickname_title);
        EditText input = (EditText) contentView.findViewById(com.gh.gamecenter.R.id.dialog_nickname_input);
        title.setText("");
        input.setHint("");
        input.setSelection(input.getText().length());
        // Limits a label to 6 characters; the filter's message is shown when input goes past the
        // limit.
        input.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(6, "\u6807\u7b7e\u6700\u591a6\u4e2a\u5b57")});
        ((TextView) contentView.findViewById(com.gh.gamecenter.R.id.dialog_nickname_cancel)).setOnClickListener(v -> onLabelDialogCancel(dialog, v));
        ((TextView) contentView.findViewById(com.gh.gamecenter.R.id.dialog_nickname_confirm)).setOnClickListener(v -> onLabelDialogConfirm(input, this, dialog, v));
        dialog.setOnDismissListener(v -> onLabelDialogDismiss(this, v));
        // Not cancelable, so only the cancel or confirm button closes it, and the dismiss listener
        // then hides the keyboard.
        dialog.setCancelable(false);
        // 1 is Window.FEATURE_NO_TITLE, the same flag showSuggestGameDialog passes by name.
        dialog.requestWindowFeature(1);
        dialog.setContentView(contentView);
        dialog.show();
        // Delayed by 300 ms so the keyboard request runs after the dialog has been shown rather
        // than while it is still being attached.
        uiHandler.postDelayed(() -> showKeyboard(this, input), 300L);
    }

    /**
     * A null Intent is ignored, so a picker closed without a choice changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String str;
            File apkFile;
            if (requestCode == REQUEST_SCREENSHOT || requestCode == REQUEST_ICON) {
                List<Uri> result = Matisse.obtainResult(data);
                if (result != null) {
                    // Only the first picked image is used; both pickers are opened with a count of
                    // 1.
                    String imagePath = PathUtils.getPath(requireContext(), result.get(0));
                    // 5242880 bytes is 5 × 1024 × 1024, the 5 passed to the hint string. A file of
                    // that size or less is added to the adapter for its request code.
                    if (new File(imagePath).length() > 5242880L) {
                        str = getString(com.gh.gamecenter.R.string.pic_max_hint, 5);
                        ToastUtils.show(str);
                    } else if (requestCode == REQUEST_SCREENSHOT) {
                        screenshotAdapter.addPath(imagePath);
                    } else {
                        iconAdapter.addPath(imagePath);
                    }
                }
            } else if (requestCode == REQUEST_APK) {
                // Missing extras become empty strings, so File and the version lookup never
                // receive null.
                str = data.getStringExtra("packageName");
                if (str == null) {
                    str = "";
                }
                String path = data.getStringExtra("path");
                if (path == null) {
                    path = "";
                }
                apkFile = new File(path);
                String version = PackageUtils.getPackageVersionName(str);
                long size = apkFile.length();
                // 5368709120 bytes is 5 × 1024 × 1024 × 1024, which matches the 5 in the hint. A
                // larger APK is rejected and the current selection is kept.
                if (size > 5368709120L) {
                    String hint = getString(com.gh.gamecenter.R.string.apk_max_size_hint, Integer.valueOf(5));
                    ToastUtils.show(hint);
                } else {
                    InstallGameEntity installGameEntity = new InstallGameEntity();
                    installGameEntity.setPackageName(str);
                    installGameEntity.setGameSize(size);
                    installGameEntity.setGamePath(path);
                    installGameEntity.setGameVersion(version);
                    // The entity is built from the picked file and passed through onBind, the same
                    // path a game chosen in the suggest dialog takes.
                    this.installGameEntity = installGameEntity;
                    onBind(installGameEntity);
                }
            }
        }
    }

    /**
     * Disposes any upload still running so its callbacks cannot touch this fragment after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable disposable = imageUploadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = timerDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        Disposable disposable3 = uploadDisposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
    }

    /**
     * Sets up everything the other methods depend on. That includes the view model and its
     * observers, the two picture adapters later read by startSubmit, hasToolbar and
     * collectImagePaths, the protocol link and the click listeners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSubtitle(getString(com.gh.gamecenter.R.string.title_game_upload));
        Application application = HaloApp.getInstance().getApplication();
        // The view model is scoped to this fragment and built by its own factory with the
        // application instance.
        viewModel = ViewModelProviders.of(this, new GameUploadViewModel.Factory(application)).get(GameUploadViewModel.class);
        // Observers use the view lifecycle owner so they stop when the view is destroyed, even if
        // the fragment lives on.
        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), value -> onUploadStateChanged(this, value));
        TextView textView = binding.gameLabelTv;
        String string = getString(com.gh.gamecenter.R.string.upload_game_label);
        textView.setText(ExtensionsKt.fromHtmlSpanned(string));
        TextView textView2 = binding.gameIconTitleTv;
        String string2 = getString(com.gh.gamecenter.R.string.upload_game_icon);
        textView2.setText(ExtensionsKt.fromHtmlSpanned(string2));
        TextView textView3 = binding.tvInstallationPackage;
        String string3 = getString(com.gh.gamecenter.R.string.upload_game_pkg);
        textView3.setText(ExtensionsKt.fromHtmlSpanned(string3));
        TextView textView4 = binding.tvGameName;
        String string4 = getString(com.gh.gamecenter.R.string.suggestion_game_name);
        textView4.setText(ExtensionsKt.fromHtmlSpanned(string4));
        TextView textView5 = binding.tvGameIntro;
        String string5 = getString(com.gh.gamecenter.R.string.upload_game_intro);
        textView5.setText(ExtensionsKt.fromHtmlSpanned(string5));
        TextView textView6 = binding.tvScreenshot;
        String string6 = getString(com.gh.gamecenter.R.string.upload_game_pic);
        textView6.setText(ExtensionsKt.fromHtmlSpanned(string6));
        viewModel.getText().observe(getViewLifecycleOwner(), text -> onRemindTextChanged(this, text));
        // Observing before loading means the remind text is delivered to onRemindTextChanged as
        // soon as it arrives.
        viewModel.loadText();
        RecyclerView screenshotRv = binding.rvScreenshot;
        Context layoutContext = requireContext();
        // Vertical scrolling is turned off so the three-column grid does not scroll on its own
        // inside the form.
        screenshotRv.setLayoutManager(new GridLayoutManager(layoutContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        Context adapterContext = requireContext();
        ViewEventCallback screenshotClickCallback = new ViewEventCallback() {
            @Override
            public <T> void onViewEvent(View view, int index, T obj) {
                LocalMediaActivity.Companion companion = LocalMediaActivity.Companion;
                Context context = requireContext();
                Intent intent = LocalMediaActivity.Companion.createIntent$default(companion, context,
                        com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType.IMAGE, 1, "", 0, 16, null);
                // Screenshot picking starts directly, while the icon picker below first asks for
                // storage permission.
                startActivityForResult(intent, REQUEST_SCREENSHOT);
            }
        };
        UploadPicAdapter.OnRemoveListener onRemoveListener = s -> onScreenshotDeleted(s);
        // The adapter is given 5 here and 1 for the icon adapter; its remove listener is
        // onScreenshotDeleted.
        this.screenshotAdapter = new UploadPicAdapter(adapterContext, 5, screenshotClickCallback, onRemoveListener);
        this.screenshotAdapter.setItemType(com.gh.gamecenter.R.layout.game_upload_pic_item);
        UploadPicAdapter screenshotPicAdapter = this.screenshotAdapter;
        if (screenshotPicAdapter != null) {
            screenshotPicAdapter.setPlaceholderResId(com.gh.gamecenter.R.drawable.icon_pic_add);
        }
        screenshotRv.setAdapter(this.screenshotAdapter);
        RecyclerView iconRv = binding.gameIconRv;
        Context layoutIconContext = requireContext();
        iconRv.setLayoutManager(new GridLayoutManager(layoutIconContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        Context iconAdapterContext = requireContext();
        ViewEventCallback iconOnClick = new ViewEventCallback() {
            @Override
            public <T> void onViewEvent(View view, int index, T obj) {
                FragmentActivity activity = requireActivity();
                GameUploadFragment fragment = GameUploadFragment.this;
                // openIconPicker runs only from the permission callback, after storage access is
                // granted.
                PermissionHelper.requestStoragePermission(activity, "", "", "", "", () -> openIconPicker(fragment));
            }
        };
        UploadPicAdapter.OnRemoveListener onRemoveListener2 = s -> onIconDeleted(s);
        this.iconAdapter = new UploadPicAdapter(iconAdapterContext, 1, iconOnClick, onRemoveListener2);
        this.iconAdapter.setItemType(com.gh.gamecenter.R.layout.game_upload_pic_item);
        UploadPicAdapter iconPicAdapter = this.iconAdapter;
        if (iconPicAdapter != null) {
            iconPicAdapter.setPlaceholderResId(com.gh.gamecenter.R.drawable.icon_pic_add);
        }
        iconRv.setAdapter(this.iconAdapter);
        SpannableStringBuilder builder = new SpannableStringBuilder("\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u300a\u5f00\u53d1\u8005\u534f\u8bae\u300b");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Fragment fragment = GameUploadFragment.this;
                WebActivity.Companion companion = WebActivity.Companion;
                Context context = fragment.requireContext();
                fragment.startActivity(companion.buildUploadPolicyIntent(context));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(com.gh.gamecenter.R.color.text_theme));
                ds.setUnderlineText(false);
            }
        };
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span runs from index 7 to the end, so
        // only that tail of the sentence opens the policy page.
        builder.setSpan(clickableSpan, 7, builder.length(), 33);
        binding.tvProtocol.setText(builder);
        // Without a LinkMovementMethod the ClickableSpan would not receive taps.
        binding.tvProtocol.setMovementMethod(new LinkMovementMethod());
        bindClickListeners();
        // The resource policy dialog is shown every time the view is created.
        new GameResourcePolicyDialog().show(getChildFragmentManager(), "GameResourcePolicyDialogFragment");
        // Closes any progress dialog left in the child fragment manager from an earlier instance
        // of this view.
        dismissUploadDialog();
    }

    /**
     * Opens the chooser of candidate games in a four-column grid. The adapter receives this
     * fragment and the progress bar, and the manual option switches to the file-based APK picker.
     */
    private void showSuggestGameDialog() {
        final View contentView = View.inflate(requireContext(), com.gh.gamecenter.R.layout.dialog_suggest_game, null);
        RecyclerView gameRv = (RecyclerView) contentView.findViewById(com.gh.gamecenter.R.id.dialog_suggest_game_rv);
        View backTv = contentView.findViewById(com.gh.gamecenter.R.id.dialog_suggest_game_back);
        ProgressBar bar = (ProgressBar) contentView.findViewById(com.gh.gamecenter.R.id.dialog_suggest_game_load);
        TextView manualTv = (TextView) contentView.findViewById(com.gh.gamecenter.R.id.dialog_suggest_manual);
        TextView titleTv = (TextView) contentView.findViewById(com.gh.gamecenter.R.id.titleTv);
        gameRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        gameRv.setAdapter(new SelectGameAdapter(this, bar));
        titleTv.setText("\u8bf7\u9009\u62e9\u4f60\u8981\u4e0a\u4f20\u7684\u6e38\u620f");
        manualTv.setText("\u4ece\u8bbe\u5907\u4e0a\u9009\u62e9");
        Dialog dialog = new Dialog(requireContext());
        // Stored before it is shown so onBind and the back button can cancel it.
        suggestGameDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only the back view or picking a game closes it, since taps outside are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        dialog.show();
        backTv.setOnClickListener(v -> onSuggestDialogBack(this, v));
        manualTv.setOnClickListener(v -> onManualSelectClick(this, v));
    }

    /**
     * Starts the package upload and a one-second tick timer. Only onSuccess moves the chain on;
     * onError leaves the progress dialog showing failure with nothing else started.
     */
    private void uploadFile(String filePath) {
        Ref.ObjectRef<Disposable> timeDisposable = new Ref.ObjectRef<>();
        Observable<Long> observable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        // Ticks once a second and stops itself after 30 ticks
        timeDisposable.element = observable.subscribe(tick -> {
            if (tick >= 30L) {
                Disposable disposable = timeDisposable.element;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
        timerDisposable = timeDisposable.element;
        // The Disposable is stored so the dialog's abandon action and onDestroy can stop the
        // upload.
        uploadDisposable = GameArchiveUploader.uploadArchive(filePath, GameArchiveUploader.UploadType.GAME, new GameArchiveUploader.UploadListener() {
            @Override
            public void onProgress(long current, long total) {
                // Delegates to the interface's default progress handling; the dialog's progress is
                // not updated here.
                GameArchiveUploader.UploadListener.DefaultImpls.onProgress(this, current, total);
            }

            @Override
            public void onError(Throwable thr) {
                // The upload dialog must exist here; startSubmit creates it before calling this
                // method.
                uploadDialog.showUploadFailure();
            }

            @Override
            public void onSuccess(String url) {
                // Recorded before the image stage so submitGameInfo can include it.
                packageUrl = url;
                Disposable disposable = timerDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                Disposable disposable2 = uploadDisposable;
                if (disposable2 != null) {
                    disposable2.dispose();
                }
                // Moves the dialog to 324 before images start; onUploaded then adds to it from
                // that base.
                uploadDialog.updateProgress(324);
                // Nothing is submitted if the image list is empty, because uploadImages then
                // returns early; startSubmit requires an icon and a screenshot, so a first attempt
                // always has images.
                uploadImages(collectImagePaths());
            }
        }, "", "");
    }

    /**
     * Receives the chosen game from the suggest dialog's adapter or from onActivityResult.
     */
    @Override
    public void onBind(Object data) {
        super.onBind(data);
        // The chooser is cancelled for any data, even data that is not an InstallGameEntity.
        Dialog dialog = suggestGameDialog;
        if (dialog != null) {
            dialog.cancel();
        }
        // Clears the chooser's background and padding and hides its prompt, so the row shows just
        // the package name.
        if (data instanceof InstallGameEntity) {
            this.installGameEntity = (InstallGameEntity) data;
            binding.chooseGameLl.setBackground(null);
            binding.chooseGameLl.setPadding(0, 0, 0, 0);
            binding.tvChoose.setVisibility(View.GONE);
            TextView textView = binding.gamePackageNameTv;
            textView.setText(this.installGameEntity.getPackageName());
        }
    }

    /**
     * Builds the form JSON and hands it to the view model, whose result reaches
     * onUploadStateChanged.
     */
    private void submitGameInfo() {
        ArrayList images = new ArrayList();
        int index = 0;
        String iconUrl = "";
        // The first uploaded image is the icon, the rest are screenshots
        for (Map.Entry<String, String> elementEntry : uploadedUrls.entrySet()) {
            // Example: entries icon→u1, shot1→u2, shot2→u3 give icon u1 and images [u2, u3].
            String url = elementEntry.getValue();
            if (index == 0) {
                iconUrl = url;
            } else {
                images.add(url);
            }
            index++;
        }
        // Keys are always sent, even with empty text, except the three optional choices below.
        Map hashMap = new HashMap();
        hashMap.put("icon", iconUrl);
        hashMap.put("package_url", packageUrl);
        hashMap.put("tags", labels);
        hashMap.put("package_name", binding.gamePackageNameTv.getText().toString());
        // installGameEntity must be non-null here; submit only gets this far after startSubmit
        // found a package name.
        hashMap.put("size", installGameEntity.getGameSize());
        String gameVersion = installGameEntity.getGameVersion();
        hashMap.put("version", gameVersion != null ? gameVersion : "");
        hashMap.put("name", binding.etGameName.getText().toString());
        hashMap.put("des", binding.etGameIntro.getText().toString());
        hashMap.put("images", images);
        hashMap.put("video", binding.gameVideoPathEt.getText().toString());
        hashMap.put("developer_say", binding.gameDeveloperWordsEt.getText().toString());
        // Each radio choice is sent only when non-empty, so an unselected group leaves its key
        // out.
        if (networkStatus.length() > 0) {
            hashMap.put("is_online", networkStatus);
        }
        if (language.length() > 0) {
            hashMap.put("language", language);
        }
        if (gameType.length() > 0) {
            hashMap.put("type", gameType);
        }
        // Serialised as application/json before it is passed to the view model's submit.
        RequestBody requestBody = RequestBody.Companion.create(JsonUtils.toJson(hashMap), MediaType.get("application/json"));
        viewModel.submit(requestBody);
    }

    /**
     * Uploads the images as one batch. onUploaded fills uploadedUrls and the progress bar, onError
     * resets the map and shows failure, and onFinish submits the form.
     */
    private void uploadImages(final List<String> paths) {
        // An empty list starts no batch, so onFinish and the submit never run.
        if (paths.isEmpty()) {
            return;
        }
        imageUploadDisposable = UploadImageUtils.INSTANCE.uploadImagesWithResult(UploadImageUtils.UploadType.game_upload, paths, false, new UploadImageUtils.BatchUploadListener() {
            @Override
            public void onError() {
                // Clearing the map means a later attempt does not mix URLs from a failed batch
                // into the icon-first ordering.
                uploadedUrls.clear();
                uploadDialog.showUploadFailure();
            }

            @Override
            public void onFinish() {
                // The batch is disposed before submitting so it cannot fire again.
                Disposable disposable = imageUploadDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                submitGameInfo();
            }

            @Override
            public void onUploaded(Map<String, String> map) {
                // putAll keeps one entry per local path, so a path reported twice does not grow
                // the map.
                uploadedUrls.putAll(map);
                // picSize is the image count plus one, and the added share is integer-divided.
                // Example: one icon and two screenshots give picSize 4 and 36 / 4 = 9; after one
                // URL the progress is 324 + 9 × 2 = 342.
                int picSize = iconAdapter.getPaths().size();
                picSize += screenshotAdapter.getPaths().size() + 1;
                // Images fill the progress after the 324 reached by the package upload
                int progress = 324 + (36 / picSize * (uploadedUrls.size() + 1));
                uploadDialog.updateProgress(progress);
            }
        });
    }

    private static void onLabelDialogCancel(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Trims the input before both the empty check and the add, so blank or space-only text shows a
     * toast and leaves the dialog open.
     */
    private static void onLabelDialogConfirm(EditText input, GameUploadFragment fragment, Dialog dialog, View v) {
        boolean isEmpty = TextUtils.isEmpty(StringsKt.trim(input.getText().toString()).toString());
        if (isEmpty) {
            String string = fragment.getString(com.gh.gamecenter.R.string.vote_empty_hint);
            ToastUtils.show(string);
            return;
        }
        fragment.addLabel(StringsKt.trim(input.getText().toString()).toString());
        KeyboardUtils.hideKeyboard(fragment.requireContext(), input);
        dialog.dismiss();
    }

    /**
     * Uses the activity overload so the keyboard is hidden even when the input no longer has
     * focus.
     */
    private static void onLabelDialogDismiss(GameUploadFragment fragment, DialogInterface dialogInterface) {
        KeyboardUtils.hideKeyboard(fragment.getActivity());
    }

    private static void showKeyboard(GameUploadFragment fragment, EditText input) {
        KeyboardUtils.showKeyboard(fragment.requireContext(), input);
    }

    /**
     * Cancels rather than dismisses, the same call onBind makes when a game is chosen.
     */
    private static void onSuggestDialogBack(GameUploadFragment fragment, View v) {
        Dialog dialog = fragment.suggestGameDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * The Boolean.TRUE flag is passed to the APK chooser intent. The picker starts only after
     * storage or all-files access is granted, and its result comes back as REQUEST_APK.
     */
    private static void onManualSelectClick(GameUploadFragment fragment, View v) {
        Intent intent = CleanApkActivity.createIntentChooseApk(fragment.requireContext(), Boolean.TRUE);
        PermissionHelper handler = PermissionHelper.INSTANCE;
        FragmentActivity activity = fragment.requireActivity();
        handler.requestStorageOrAllFilesAccess(activity, () -> startApkSelect(fragment, intent));
    }

    private static void startApkSelect(GameUploadFragment fragment, Intent intent) {
        fragment.startActivityForResult(intent, REQUEST_APK);
    }

    /**
     * Opens the single-image media picker, whose result returns under REQUEST_ICON.
     */
    private static void openIconPicker(GameUploadFragment fragment) {
        LocalMediaActivity.Companion companion = LocalMediaActivity.Companion;
        Context context = fragment.requireContext();
        fragment.startActivityForResult(LocalMediaActivity.Companion.createIntent$default(companion, context,
                com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType.IMAGE, 1, "", 0, 16, null), REQUEST_ICON);
    }

    private static void onScreenshotDeleted(String path) {
    }

    private static void onIconDeleted(String path) {
    }

    /**
     * The contains check makes a second tap on the same chip do nothing. After a removal the label
     * row is hidden when empty, and the add button is re-evaluated against the cap.
     */
    private static void onLabelRemoveClick(GameUploadFragment fragment, final String label, final View inflate, View v) {
        if (fragment.labels.contains(label)) {
            fragment.binding.gameLabelFl.removeView(inflate);
            fragment.labels.remove(label);
            FlexboxLayout gameLabelFl = fragment.binding.gameLabelFl;
            ExtensionsKt.goneIf(gameLabelFl, fragment.labels.isEmpty());
            LinearLayout addGameLabeTv = fragment.binding.addGameLabeTv;
            ExtensionsKt.goneIf(addGameLabeTv, fragment.labels.size() == fragment.maxLabelCount);
        }
    }

    /**
     * Maps the checked radio button to the "type" value; an unmatched id leaves the previous value
     * in place.
     */
    private static void onGameTypeChanged(GameUploadFragment fragment, RadioGroup radioGroup, int checkedId) {
        if (checkedId == com.gh.gamecenter.R.id.gameTypeLocalRb) {
            fragment.gameType = "local";
        } else if (checkedId == com.gh.gamecenter.R.id.gameTypeOnlineRb) {
            fragment.gameType = "online";
        } else if (checkedId == com.gh.gamecenter.R.id.gameTypeOtherRb) {
            fragment.gameType = "other";
        }
    }

    /**
     * At the cap it shows a toast with the limit appended instead of opening the input dialog.
     */
    private static void onAddLabelClick(GameUploadFragment fragment, View v) {
        if (fragment.labels.size() < fragment.maxLabelCount) {
            fragment.showLabelInputDialog();
        } else {
            ToastUtils.show("\u6e38\u620f\u6807\u7b7e\u6700\u591a\u6dfb\u52a0" + fragment.maxLabelCount + "");
        }
    }

    private static void onSubmitClick(GameUploadFragment fragment, View v) {
        fragment.startSubmit();
    }

    private static void onSuggestGameClick(GameUploadFragment fragment, View v) {
        fragment.showSuggestGameDialog();
    }

    /**
     * Choosing no networking stores an empty string, which leaves "is_online" out of the submitted
     * JSON.
     */
    private static void onNetworkingChanged(GameUploadFragment fragment, RadioGroup radioGroup, int checkedId) {
        if (checkedId == com.gh.gamecenter.R.id.gameNetworkingRb) {
            fragment.networkStatus = "yes";
        } else if (checkedId == com.gh.gamecenter.R.id.gameNoNetworkingRb) {
            fragment.networkStatus = "";
        }
    }

    private static void onLanguageChanged(GameUploadFragment fragment, RadioGroup radioGroup, int checkedId) {
        if (checkedId == com.gh.gamecenter.R.id.gameLanguageChineseRb) {
            fragment.language = "";
        } else if (checkedId == com.gh.gamecenter.R.id.gameLanguageEnglishRb) {
            fragment.language = "";
        } else if (checkedId == com.gh.gamecenter.R.id.gameLanguageOtherRb) {
            fragment.language = "";
        }
    }

    /**
     * Called with the view model's submit result. Success shows a toast, closes the progress
     * dialog and finishes the activity; any other result only marks the dialog as failed, so the
     * user stays on the form.
     */
    private static void onUploadStateChanged(GameUploadFragment fragment, Boolean value) {
        boolean success = value;
        if (success) {
            ToastUtils.show("");
            fragment.uploadDialog.dismissAllowingStateLoss();
            fragment.requireActivity().finish();
            return;
        }
        fragment.uploadDialog.showUploadFailure();
    }

    /**
     * The remind banner stays hidden until the text arrives and is shown when it does.
     */
    private static void onRemindTextChanged(GameUploadFragment fragment, String remindText) {
        fragment.binding.remindTv.setVisibility(View.VISIBLE);
        // The leading spaces leave room for the remind icon drawn over the first character
        String spacePrefixText = "  " + remindText;
        fragment.binding.remindTv.setText(new ColoredSpanBuilder(spacePrefixText).withImage(0, 1, com.gh.gamecenter.R.drawable.ic_game_upload_remind).build());
    }
}
