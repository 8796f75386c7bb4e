/*
 * Shows a dialog that collects "not helpful" feedback for one piece of content, identified by
 * contentId. The user picks one of four fixed reasons in a two-column grid, may add up to 300
 * characters of text, and submits. The submit click reads the adapter's selected reason,
 * submitFeedback builds one message string and passes it to QaFeedbackViewModel. The view model's
 * result LiveData, observed since onCreate, shows a toast, posts a refresh event and closes the
 * dialog on success. contentId is saved and restored across recreation and handed to the view
 * model factory, and updateTheme reapplies colours on configuration changes and on resume after an
 * in-app mode change.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.tracking.TextHelper;
import com.gh.gamecenter.common.view.GridSpacingItemDecoration;
import com.gh.gamecenter.feedback.databinding.DialogQaFeedbackBinding;
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import provider.FollowManager;
import provider.GameFilterSource;

import toast.ToastUtils;

import com.therouter.TheRouter;

import theme.ThemeManager;

public final class QaFeedbackDialogFragment extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Id of the content the feedback is about; while it is empty, submitFeedback returns without
     * doing anything. It is kept across recreation through onSaveInstanceState and onCreate.
     */
    @NotNull
    public String contentId = "";
    /**
     * Dark-mode state recorded at the last theme check; onResume compares it with the current mode
     * to decide whether to restyle.
     */
    public boolean isDarkMode;
    /**
     * These are assigned in onCreateView, onViewCreated and onCreate, so methods that use them
     * assume those callbacks have already run.
     */
    public DialogQaFeedbackBinding mBinding;
    public QaFeedbackReasonAdapter mAdapter;
    public QaFeedbackViewModel mViewModel;
    /**
     * Labels shown in the grid, in display order; the adapter indexes this same list, so the
     * selected label is exactly what goes into the message.
     */
    @NotNull
    public final ArrayList<String> reasons = CollectionsKt.arrayListOf(new String[]{"内容看不懂", "没有解决办法", "方法不可行", "其他原因"});
    /**
     * Loading dialog created for each submission; the result observer dismisses it whether or not
     * the submission succeeded.
     */
    @Nullable
    public Dialog submittingDialog;

    public static final DialogQaFeedbackBinding access$getMBinding$p(QaFeedbackDialogFragment qaFeedbackDialogFragment) {
        return qaFeedbackDialogFragment.mBinding;
    }

    public static final Dialog access$getSubmittingDialog$p(QaFeedbackDialogFragment qaFeedbackDialogFragment) {
        return qaFeedbackDialogFragment.submittingDialog;
    }

    /**
     * Forwards each LiveData value to the Kotlin function built in onCreate.
     */
    public static final void onCreate$lambda$0(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    // Builds the feedback text "<prefix><contentId>；<reason>[；<extra text>]" and sends it.
    public final void submitFeedback(String str) {
        // With no content id the call returns before any loading dialog is created or any request
        // is sent.
        if (this.contentId.length() == 0) {
            return;
        }
        FollowManager followManager = TheRouter.get(FollowManager.class);
        // Looks up the "game_name" value through the router. Only a non-empty String changes the
        // prefix, so a missing service, a null or a non-String value all fall back to the plain
        // prefix.
        Object obj = followManager == null ? null : followManager.getValue("game_name", false);
        String str2 = obj instanceof String ? (String) obj : null;
        String str3 = (str2 == null || str2.length() == 0) ? "【没帮助】" : "【来自：" + str2 + "-没帮助】";
        // For game "G", contentId "42", reason "其他原因" and extra text "  too slow ", the result is
        // "【来自：G-没帮助】42；其他原因；too slow".
        StringBuilder sb = new StringBuilder(str3);
        sb.append(this.contentId);
        sb.append("；");
        sb.append(str);
        DialogQaFeedbackBinding dialogQaFeedbackBinding = this.mBinding;
        // The length test uses the untrimmed text, so input made only of spaces still appends the
        // separator followed by an empty string; any other input is trimmed before it is appended.
        if (dialogQaFeedbackBinding.contentEt.getText().length() > 0) {
            sb.append("；");
            DialogQaFeedbackBinding dialogQaFeedbackBinding2 = this.mBinding;
            sb.append(StringsKt.trim(dialogQaFeedbackBinding2.contentEt.getText().toString()).toString());
        }
        GameFilterSource gameFilterSource = TheRouter.get(GameFilterSource.class);
        // The loading dialog is null when no GameFilterSource is registered; the result observer
        // checks for that null.
        this.submittingDialog = gameFilterSource == null ? null : gameFilterSource.createLoadingDialog(requireContext(), "提交中...");
        QaFeedbackViewModel qaFeedbackViewModel = this.mViewModel;
        String sb2 = sb.toString();
        // The outcome arrives later through resultLiveData, which was observed in onCreate.
        qaFeedbackViewModel.submitFeedback(sb2);
    }

    /**
     * Submit click: nothing happens while no reason is selected, because the adapter returns an
     * empty string for index -1. Extra text alone therefore cannot be sent.
     */
    public static final void onCreateView$lambda$3(QaFeedbackDialogFragment qaFeedbackDialogFragment, View view) {
        QaFeedbackReasonAdapter qaFeedbackReasonAdapter = qaFeedbackDialogFragment.mAdapter;
        String selectedReason = qaFeedbackReasonAdapter.getSelectedReason();
        if (selectedReason.length() == 0) {
            return;
        }
        qaFeedbackDialogFragment.submitFeedback(selectedReason);
    }

    /**
     * Opens the general suggestion screen from the dialog's context; the dialog itself is not
     * dismissed.
     */
    public static final void onCreateView$lambda$4(QaFeedbackDialogFragment qaFeedbackDialogFragment, View view) {
        SuggestionActivity.Companion companion = SuggestionActivity.Companion;
        qaFeedbackDialogFragment.requireContext().startActivity(SuggestionActivity.Companion.createIntent$default(companion, qaFeedbackDialogFragment.requireContext(), null, null, null, false, false, false, null, false, null, 1022, null));
    }

    /**
     * Close button; dismissAllowingStateLoss lets the dismissal go through even after the host's
     * state has been saved.
     */
    public static final void onCreateView$lambda$5(QaFeedbackDialogFragment qaFeedbackDialogFragment, View view) {
        qaFeedbackDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Reapplies every theme-dependent colour and drawable from resources and records the current
     * dark-mode state. Resolving the resources again is what picks up the new mode. The reason
     * grid is refreshed by notifying all its items, so onBindViewHolder resolves their colours
     * again.
     */
    public final void updateTheme() {
        ThemeManager themeManager = ThemeManager.INSTANCE;
        Context requireContext = requireContext();
        this.isDarkMode = themeManager.isDarkMode(requireContext);
        DialogQaFeedbackBinding dialogQaFeedbackBinding = this.mBinding;
        dialogQaFeedbackBinding.getRoot().setBackground(ExtensionsKt.toDrawable(com.gh.gamecenter.common.R.drawable.background_shape_white_radius_8, requireContext()));
        dialogQaFeedbackBinding.titleTv.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_primary, requireContext()));
        RecyclerView.Adapter adapter = dialogQaFeedbackBinding.reasonRv.getAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        dialogQaFeedbackBinding.contentEt.setBackground(ExtensionsKt.toDrawable(com.gh.gamecenter.R.drawable.border_round_stroke_eee_4, requireContext()));
        dialogQaFeedbackBinding.contentEt.setHintTextColor(ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_instance, requireContext()));
        dialogQaFeedbackBinding.contentEt.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_primary, requireContext()));
        // The submit button keeps its disabled look only while an adapter exists and nothing is
        // selected. In every other case it gets the same enabled look that the selection callback
        // sets.
        if (this.mAdapter != null && this.mAdapter.getSelectedReason().isEmpty()) {
            dialogQaFeedbackBinding.submitTv.setBackground(ExtensionsKt.toDrawable(com.gh.gamecenter.common.R.drawable.button_round_f5f5f5, requireContext()));
            dialogQaFeedbackBinding.submitTv.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_instance, requireContext()));
        } else {
            dialogQaFeedbackBinding.submitTv.setBackground(ExtensionsKt.toDrawable(com.gh.gamecenter.common.R.drawable.bg_notification_open_btn_style_2, requireContext()));
            dialogQaFeedbackBinding.submitTv.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_white, requireContext()));
        }
        dialogQaFeedbackBinding.suggestionTv.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_theme, requireContext()));
    }

    @NotNull
    public final String getContentId() {
        return this.contentId;
    }

    public final void setContentId(@NotNull String str) {
        this.contentId = str;
    }

    /**
     * Static entry point that delegates to Companion.show.
     */
    @JvmStatic
    public static final void show(@NotNull AppCompatActivity appCompatActivity, @NotNull String str) {
        Companion.show(appCompatActivity, str);
    }

    @Override // androidx.fragment.app.Fragment, android.content.ComponentCallbacks
    public void onConfigurationChanged(@NotNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Colours are reapplied on every configuration change, not only when dark mode switches.
        updateTheme();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Restores the id before the view model is built, so the factory receives it after
        // recreation; on first creation the value set through setContentId stays.
        if (bundle != null) {
            this.contentId = bundle.getString("contentId", this.contentId);
        }
        // The factory takes contentId only at creation. A later setContentId changes what
        // submitFeedback puts in the message, but not the argument the view model was built with.
        QaFeedbackViewModel viewModel = ViewModelProviders.of(this, new QaFeedbackViewModel.Factory(this.contentId)).get(QaFeedbackViewModel.class);
        this.mViewModel = viewModel;
        LiveData<Boolean> resultLiveData = viewModel.getResultLiveData();
        // On success: toast, post the "feedbackRefresh" event, then close the dialog. On failure
        // the feedback dialog stays open. The loading dialog is dismissed in both cases.
        Function1<Boolean, Unit> onResult = success -> {
            if (success) {
                ToastUtils.show("感谢您的反馈");
                EventBus.getDefault().post(new EBReuse("feedbackRefresh"));
                dismissAllowingStateLoss();
            }
            Dialog dialog = access$getSubmittingDialog$p(this);
            if (dialog != null) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        };
        // The fragment is the lifecycle owner, so results are delivered only while it is at least
        // started, and the observer is removed when it is destroyed.
        resultLiveData.observe(this, obj -> onCreate$lambda$0(onResult, obj));
        ThemeManager themeManager = ThemeManager.INSTANCE;
        Context requireContext = requireContext();
        // Records the starting mode so that onResume can detect a later change.
        this.isDarkMode = themeManager.isDarkMode(requireContext);
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated without a parent; DialogFragment puts the returned root view into the dialog's
        // window.
        DialogQaFeedbackBinding inflate = DialogQaFeedbackBinding.inflate(layoutInflater, null, false);
        this.mBinding = inflate;
        ConstraintLayout root = inflate.getRoot();
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // The stored flag is compared with the current mode only when the theme does not follow
        // the system. updateTheme then refreshes the flag, so each change causes one restyle.
        if (!themeManager.isFollowingSystem()) {
            boolean wasDarkMode = this.isDarkMode;
            Context requireContext = requireContext();
            if (wasDarkMode != themeManager.isDarkMode(requireContext)) {
                updateTheme();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Read back in onCreate before the view model is created.
        bundle.putString("contentId", this.contentId);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // The window width is the screen width minus dip2px(40), and its height is -2 (wrap
        // content). For example, a 1080-pixel screen where dip2px(40) is 120 gives a
        // 960-pixel-wide dialog.
        int width = requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dip2px(40.0f);
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout(width, -2);
        }
        // Taps outside the window do not close it; the close button and a successful submit call
        // the dismiss.
        requireDialog().setCanceledOnTouchOutside(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Caps the extra text at 300 characters through TextHelper's filter.
        this.mBinding.contentEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(300, "最多允许输入300个字")});
        // Two columns, so the four reasons form two rows; the decoration is given the same column
        // count and a spacing of dip2px(8).
        this.mBinding.reasonRv.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        RecyclerView recyclerView = this.mBinding.reasonRv;
        int spacing = ExtensionsKt.dip2px(8.0f);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
        Context requireContext = requireContext();
        // Picking a reason switches the submit button to its enabled look.
        Function1<String, Unit> onReasonSelected = it -> {
            access$getMBinding$p(this).submitTv.setBackground(ExtensionsKt.toDrawable(com.gh.gamecenter.common.R.drawable.bg_notification_open_btn_style_2, requireContext()));
            access$getMBinding$p(this).submitTv.setTextColor(ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_white, requireContext()));
            return Unit.INSTANCE;
        };
        // The adapter receives the same reasons list, so its selected index maps directly to a
        // label here.
        QaFeedbackReasonAdapter qaFeedbackReasonAdapter = new QaFeedbackReasonAdapter(requireContext, this.reasons, onReasonSelected);
        this.mAdapter = qaFeedbackReasonAdapter;
        recyclerView.setAdapter(qaFeedbackReasonAdapter);
        // Listeners are attached only after the binding exists; each one delegates to a static
        // handler defined above.
        this.mBinding.submitTv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                QaFeedbackDialogFragment.onCreateView$lambda$3(QaFeedbackDialogFragment.this, view2);
            }
        });
        this.mBinding.suggestionTv.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                QaFeedbackDialogFragment.onCreateView$lambda$4(QaFeedbackDialogFragment.this, view2);
            }
        });
        this.mBinding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                QaFeedbackDialogFragment.onCreateView$lambda$5(QaFeedbackDialogFragment.this, view2);
            }
        });
    }

    /* compiled from: QaFeedbackDialogFragment.kt */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Does nothing unless the activity is at least RESUMED, which keeps the transaction away
         * from an already saved state. A dialog found under this class name as tag is reused: its
         * id is replaced and a plain transaction shows it. Otherwise a new instance gets the id
         * and is shown under that tag, so repeated calls through this method do not stack dialogs.
         */
        @JvmStatic
        public final void show(@NotNull AppCompatActivity appCompatActivity, @NotNull String str) {
            if (appCompatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                Fragment findFragmentByTag = appCompatActivity.getSupportFragmentManager().findFragmentByTag(QaFeedbackDialogFragment.class.getName());
                QaFeedbackDialogFragment qaFeedbackDialogFragment = findFragmentByTag instanceof QaFeedbackDialogFragment ? (QaFeedbackDialogFragment) findFragmentByTag : null;
                if (qaFeedbackDialogFragment == null) {
                    QaFeedbackDialogFragment qaFeedbackDialogFragment2 = new QaFeedbackDialogFragment();
                    qaFeedbackDialogFragment2.setContentId(str);
                    qaFeedbackDialogFragment2.show(appCompatActivity.getSupportFragmentManager(), QaFeedbackDialogFragment.class.getName());
                    return;
                }
                qaFeedbackDialogFragment.setContentId(str);
                FragmentTransaction beginTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
                beginTransaction.show(qaFeedbackDialogFragment);
                beginTransaction.commit();
            }
        }
    }
}
