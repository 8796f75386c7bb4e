/*
 * Shows a dialog where the user says why a piece of content did not help: they pick one of four
 * reasons from a two-column grid, may add up to 300 characters of text, and submit. Submission
 * builds one feedback string from an optional cached game name, the content id, the reason and the
 * trimmed extra text, and hands it to a FeedbackViewModel. That view model's boolean result closes
 * the dialog on success and dismisses the loading dialog either way. The content id is set through
 * Launcher, kept in the saved state across recreation, and passed to the view model factory in
 * onCreate. init() reapplies the theme colors; it runs after a configuration change and on resume
 * when the dark-mode state no longer matches the stored one.
 */
package feedback.qa;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge2.ChannelInfo;
import app.bridge2.DialogFactory;
import app.core3.R2;
import app.dialog2.BaseDialogFragment;
import com.therouter.TheRouter;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;
import app.tracking.TextHelper;
import app.ui.widget.GridSpacingItemDecoration;
import app.utils.ToastUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.feedback.databinding.DialogQaFeedbackBinding;
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 没帮助反馈弹窗：选择原因、填写补充说明后提交
 */
public final class QaFeedbackDialog extends BaseDialogFragment {
    /**
     * The single launcher instance behind the static show entry point.
     */
    @NotNull
    public static final Launcher LAUNCHER = new Launcher(null);
    /**
     * Assigned in onCreateView. Every later access throws an uninitialized-property exception if
     * it is still null.
     */
    public DialogQaFeedbackBinding binding;
    /**
     * Empty until Launcher or the saved state supplies an id. While it is empty, submitFeedback
     * does nothing.
     */
    @NotNull
    public String contentId = "";
    /**
     * The system dark-mode state as last read by onCreate or init. onResume compares the current
     * state against it to decide whether the colors must be reapplied.
     */
    public boolean isNightMode;
    public FeedbackViewModel viewModel;
    @NotNull
    public final ArrayList<String> options = CollectionsKt.arrayListOf(new String[]{"内容看不懂", "没有解决办法", "方法不可行", "其他原因"});
    /**
     * Created in onViewCreated. Until then it is null, and init styles the submit button as
     * enabled.
     */
    public ReasonAdapter adapter;
    /**
     * Progress dialog from the registered DialogFactory, or null when no factory is registered.
     * Each submit replaces it, and the result observer dismisses it.
     */
    @Nullable
    public Dialog loadingDialog;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @JvmStatic
        public final void show(@NotNull AppCompatActivity activity, @NotNull String contentId) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            boolean isResumed = activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            if (!isResumed) {
                return;
            }
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(QaFeedbackDialog.class.getName());
            QaFeedbackDialog qaFeedbackDialog = fragment instanceof QaFeedbackDialog ? (QaFeedbackDialog) fragment : null;
            if (qaFeedbackDialog == null) {
                QaFeedbackDialog newDialog = new QaFeedbackDialog();
                newDialog.setContentId(contentId);
                newDialog.show(activity.getSupportFragmentManager(), QaFeedbackDialog.class.getName());
                return;
            }
            // Only this field changes for an existing dialog. Its view model was obtained in
            // onCreate, with whatever id was set at that time.
            qaFeedbackDialog.setContentId(contentId);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
            transaction.show(qaFeedbackDialog);
            transaction.commit();
        }
    }

    /**
     * Static accessor that lets the nested result and reason observers read the binding.
     */
    public static final DialogQaFeedbackBinding bindingOf(QaFeedbackDialog qaFeedbackDialog) {
        return qaFeedbackDialog.binding;
    }

    /**
     * Static accessor that lets the result observer reach the current progress dialog.
     */
    public static final Dialog loadingDialogOf(QaFeedbackDialog qaFeedbackDialog) {
        return qaFeedbackDialog.loadingDialog;
    }

    /**
     * Hands a LiveData value to a Kotlin function. It throws if the function is null.
     */
    public static final void forwardChange(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Re-reads every theme-dependent color and drawable from the current context, so it needs
     * binding from onCreateView to be set first. It also refreshes isNightMode, so the next
     * onResume compares against the state just applied.
     */
    public final void init() {
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.isNightMode = darkModeManager.isSystemDarkMode(context);
        DialogQaFeedbackBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        FrameLayout constraintLayout = binding.getRoot();
        int rootBackgroundRes = R2.DrawableIds.dialogBackground;
        Context rootContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(rootContext, "requireContext(...)");
        constraintLayout.setBackground(ExtensionsKt.getDrawableWithContext(rootBackgroundRes, rootContext));
        TextView titleView = binding.titleTv;
        int primaryColorRes = R2.ColorIds.textPrimary;
        Context titleContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(titleContext, "requireContext(...)");
        titleView.setTextColor(ExtensionsKt.getColorWithContext(primaryColorRes, titleContext));
        // Notifying a change across all items makes the adapter rebind each reason cell, so the
        // cells pick up the current resources. Nothing happens while the adapter is not attached.
        RecyclerView.Adapter recyclerAdapter = binding.reasonRv.getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyItemRangeChanged(0, recyclerAdapter.getItemCount());
        }
        EditText editText = binding.feedbackEt;
        int inputBackgroundRes = R2.DrawableIds.inputBackground;
        Context inputContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(inputContext, "requireContext(...)");
        editText.setBackground(ExtensionsKt.getDrawableWithContext(inputBackgroundRes, inputContext));
        int hintColorRes = R2.ColorIds.textHint;
        Context hintContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(hintContext, "requireContext(...)");
        editText.setHintTextColor(ExtensionsKt.getColorWithContext(hintColorRes, hintContext));
        Context inputTextContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(inputTextContext, "requireContext(...)");
        editText.setTextColor(ExtensionsKt.getColorWithContext(primaryColorRes, inputTextContext));
        TextView submitView = binding.submitTv;
        ReasonAdapter adapter = this.adapter;
        // 还没有选择原因时，提交按钮显示为不可用样式
        if (adapter != null && adapter.getSelectedReason().length() == 0) {
            int disabledBackgroundRes = R2.DrawableIds.buttonDisabledBackground;
            Context disabledBackgroundContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(disabledBackgroundContext, "requireContext(...)");
            submitView.setBackground(ExtensionsKt.getDrawableWithContext(disabledBackgroundRes, disabledBackgroundContext));
            Context disabledTextContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(disabledTextContext, "requireContext(...)");
            submitView.setTextColor(ExtensionsKt.getColorWithContext(hintColorRes, disabledTextContext));
        } else {
            int enabledBackgroundRes = R2.DrawableIds.buttonBackground;
            Context enabledBackgroundContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(enabledBackgroundContext, "requireContext(...)");
            submitView.setBackground(ExtensionsKt.getDrawableWithContext(enabledBackgroundRes, enabledBackgroundContext));
            int enabledTextColorRes = R2.ColorIds.buttonText;
            Context enabledTextContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(enabledTextContext, "requireContext(...)");
            submitView.setTextColor(ExtensionsKt.getColorWithContext(enabledTextColorRes, enabledTextContext));
        }
        TextView suggestView = binding.suggestTv;
        int linkColorRes = R2.ColorIds.textLink;
        Context suggestContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(suggestContext, "requireContext(...)");
        suggestView.setTextColor(ExtensionsKt.getColorWithContext(linkColorRes, suggestContext));
    }

    /**
     * Ignores taps while the selected reason is an empty string. As a result, submitFeedback only
     * ever receives a non-empty reason.
     */
    public static final void onSubmitClick(QaFeedbackDialog qaFeedbackDialog, View view) {
        Intrinsics.checkNotNullParameter(qaFeedbackDialog, "this$0");
        ReasonAdapter reasonAdapter = qaFeedbackDialog.adapter;
        if (reasonAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            reasonAdapter = null;
        }
        String selectedReason = reasonAdapter.getSelectedReason();
        if (selectedReason.length() == 0) {
            return;
        }
        qaFeedbackDialog.submitFeedback(selectedReason);
    }

    /**
     * Starts the suggestion screen from the dialog's context. The dialog itself is left open.
     */
    public static final void onSuggestionClick(QaFeedbackDialog qaFeedbackDialog, View view) {
        Intrinsics.checkNotNullParameter(qaFeedbackDialog, "this$0");
        qaFeedbackDialog.requireContext()
                .startActivity(SuggestionActivity.Companion.createIntent(qaFeedbackDialog.requireContext(), null, "", "",
                "", null, false, "", false, "", true, false));
    }

    /**
     * Dismissing with state loss allowed avoids the exception a normal dismiss throws once the
     * host's state has been saved.
     */
    public static final void onCloseClick(QaFeedbackDialog qaFeedbackDialog, View view) {
        Intrinsics.checkNotNullParameter(qaFeedbackDialog, "this$0");
        qaFeedbackDialog.dismissAllowingStateLoss();
    }

    /**
     * Static entry point for Java callers. It follows the same rules as Launcher.show.
     */
    @JvmStatic
    public static final void show(@NotNull AppCompatActivity activity, @NotNull String contentId) {
        LAUNCHER.show(activity, contentId);
    }

    /**
     * Assembles header, content id, "；", reason and, if any extra text was typed, "；" plus that
     * text trimmed. For example, game name G, id 42, reason R and typed text "  slow " give
     * 【来自：G-没帮助】42；R；slow. Without a game name the header is 【没帮助】.
     */
    public final void submitFeedback(String reason) {
        // A missing content id drops the submission silently: no loading dialog is created and no
        // result arrives.
        if (this.contentId.length() == 0) {
            return;
        }
        StringBuilder feedbackText = new StringBuilder();
        Object cachedGameName = null;
        // The game name is used only when a ChannelInfo is registered and its cached value is a
        // non-empty String. Anything else falls back to the plain header.
        ChannelInfo channelInfo = TheRouter.get(ChannelInfo.class);
        if (channelInfo != null) {
            cachedGameName = channelInfo.getCache("game_name", false);
        }
        String gameName = cachedGameName instanceof String ? (String) cachedGameName : null;
        if (gameName != null && gameName.length() != 0) {
            feedbackText.append("【来自：" + gameName + "-没帮助】");
        } else {
            feedbackText.append("【没帮助】");
        }
        feedbackText.append(this.contentId);
        feedbackText.append("；");
        feedbackText.append(reason);
        DialogQaFeedbackBinding dialogQaFeedbackBinding = this.binding;
        if (dialogQaFeedbackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogQaFeedbackBinding = null;
        }
        Editable text = dialogQaFeedbackBinding.feedbackEt.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // The length is checked before trimming, so input made only of spaces still adds the
        // separator followed by an empty string.
        if (text.length() > 0) {
            feedbackText.append("；");
            DialogQaFeedbackBinding dialogQaFeedbackBinding2 = this.binding;
            if (dialogQaFeedbackBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                dialogQaFeedbackBinding2 = null;
            }
            feedbackText.append(StringsKt.trim(dialogQaFeedbackBinding2.feedbackEt.getText().toString()).toString());
        }
        // The progress dialog is stored before the request goes out, so the result observer can
        // dismiss it whichever way the submission ends.
        DialogFactory dialogFactory = TheRouter.get(DialogFactory.class);
        Dialog dialog = null;
        if (dialogFactory != null) {
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            dialog = dialogFactory.createProgressDialog(contextRequireContext, "提交中...");
        }
        this.loadingDialog = dialog;
        FeedbackViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        String content = feedbackText.toString();
        Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
        // The outcome comes back through the result LiveData observed in onCreate, not as a return
        // value.
        viewModel.submitFeedback(content);
    }

    @NotNull
    public final String getContentId() {
        return this.contentId;
    }

    public final void setContentId(@NotNull String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "<set-?>");
        this.contentId = contentId;
    }

    public QaFeedbackDialog() {
    }

    /**
     * Reruns init so that colors follow the new configuration, such as a day/night change handled
     * without recreating the dialog.
     */
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is restored before the view model is obtained, so after recreation the factory
        // receives the previous id rather than the empty default.
        if (savedInstanceState != null) {
            this.contentId = savedInstanceState.getString("contentId", this.contentId);
        }
        // The view model is scoped to this fragment. When an instance already exists it is
        // returned and the factory is not used.
        FeedbackViewModel feedbackViewModel = (FeedbackViewModel) ViewModelProviders.of(this, new FeedbackViewModel.FeedbackViewModelFactory(this.contentId)).get(FeedbackViewModel.class);
        this.viewModel = feedbackViewModel;
        if (feedbackViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            feedbackViewModel = null;
        }
        LiveData result = feedbackViewModel.getResult();
        final class ResultObserver extends Lambda implements Function1 {
            ResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean success) {
                // A null result throws. On true, the user sees a thanks toast, a "feedbackRefresh"
                // event is posted on the default EventBus, and the dialog closes. On false the
                // dialog stays open, so the user can submit again.
                Intrinsics.checkNotNull(success);
                if (success) {
                    ToastUtils2.show("感谢您的反馈");
                    EventBus.getDefault().post(new EBReuse("feedbackRefresh"));
                    QaFeedbackDialog.this.dismissAllowingStateLoss();
                }
                // Runs for both outcomes, so the progress dialog is closed once any result
                // arrives.
                Dialog loadingDialog = QaFeedbackDialog.loadingDialogOf(QaFeedbackDialog.this);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }
        final Function1 function1 = new ResultObserver();
        // With the fragment as lifecycle owner, results are delivered only while it is started and
        // stop after it is destroyed.
        result.observe(this, obj -> forwardChange(function1, obj));
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // Seeds isNightMode before the first onResume comparison.
        this.isNightMode = darkModeManager.isSystemDarkMode(contextRequireContext);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, because the dialog window hosts the returned root view.
        DialogQaFeedbackBinding dialogQaFeedbackBinding = DialogQaFeedbackBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNull(dialogQaFeedbackBinding);
        this.binding = dialogQaFeedbackBinding;
        FrameLayout constraintLayoutRoot = dialogQaFeedbackBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayoutRoot, "getRoot(...)");
        return constraintLayoutRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        DarkModeManager darkModeManager = DarkModeManager.INSTANCE;
        // The check is skipped when the app follows the system setting. Otherwise, a change in
        // system dark mode since the last read triggers init.
        if (!darkModeManager.isFollowSystemEnabled()) {
            boolean wasNightMode = this.isNightMode;
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            if (wasNightMode != darkModeManager.isSystemDarkMode(contextRequireContext)) {
                init();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putString("contentId", this.contentId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is the screen width minus 40dp: at 1080px wide and density 3 that is 1080 −
        // 120 = 960px. A height of -2 is WRAP_CONTENT, so the dialog grows with its content.
        int width = requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPxFloat(40.0F);
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout(width, -2);
        }
        // Taps outside the dialog do not close it. The close button or a successful submit does.
        requireDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogQaFeedbackBinding dialogQaFeedbackBinding = this.binding;
        DialogQaFeedbackBinding dialogQaFeedbackBinding2 = null;
        if (dialogQaFeedbackBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogQaFeedbackBinding = null;
        }
        // Limits the extra text to 300 characters and passes the filter the message to use when
        // the limit is hit.
        dialogQaFeedbackBinding.feedbackEt.setFilters(new InputFilter[]{TextHelper.maxLengthFilter(300, "最多允许输入300个字")});
        DialogQaFeedbackBinding dialogQaFeedbackBinding3 = this.binding;
        if (dialogQaFeedbackBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogQaFeedbackBinding3 = null;
        }
        RecyclerView recyclerView = dialogQaFeedbackBinding3.reasonRv;
        Context contextRequireContext = requireContext();
        // Lays the four reasons out in two columns with 8dp spacing between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(contextRequireContext, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ExtensionsKt.dpToPxFloat(8.0F), false));
        Context contextRequireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
        ArrayList<String> options = this.options;
        final class ReasonSelectedObserver extends Lambda implements Function1 {
            ReasonSelectedObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((String) obj);
                return Unit.INSTANCE;
            }

            /**
             * ReasonAdapter calls this with the picked reason. It only restyles the submit button
             * as enabled, because onSubmitClick reads the selection from the adapter when the user
             * submits.
             */
            public final void invoke(@NotNull String reason) {
                Intrinsics.checkNotNullParameter(reason, "it");
                DialogQaFeedbackBinding dialogQaFeedbackBinding4 = QaFeedbackDialog.bindingOf(QaFeedbackDialog.this);
                if (dialogQaFeedbackBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    dialogQaFeedbackBinding4 = null;
                }
                TextView textView = dialogQaFeedbackBinding4.submitTv;
                int backgroundRes = R2.DrawableIds.buttonBackground;
                Context contextRequireContext = QaFeedbackDialog.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                textView.setBackground(ExtensionsKt.getDrawableWithContext(backgroundRes, contextRequireContext));
                DialogQaFeedbackBinding dialogQaFeedbackBinding5 = QaFeedbackDialog.bindingOf(QaFeedbackDialog.this);
                if (dialogQaFeedbackBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    dialogQaFeedbackBinding5 = null;
                }
                TextView textView2 = dialogQaFeedbackBinding5.submitTv;
                int textColorRes = R2.ColorIds.buttonText;
                Context contextRequireContext2 = QaFeedbackDialog.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                textView2.setTextColor(ExtensionsKt.getColorWithContext(textColorRes, contextRequireContext2));
            }
        }
        // The adapter is stored in the field before the click listeners exist, because
        // onSubmitClick and init read it from there.
        ReasonAdapter reasonAdapter = new ReasonAdapter(contextRequireContext2, options, new ReasonSelectedObserver());
        this.adapter = reasonAdapter;
        recyclerView.setAdapter(reasonAdapter);
        DialogQaFeedbackBinding dialogQaFeedbackBinding4 = this.binding;
        if (dialogQaFeedbackBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogQaFeedbackBinding4 = null;
        }
        final QaFeedbackDialog qaFeedbackDialog = this;
        // Every listener receives this dialog as an explicit argument, so the static handlers act
        // on the right instance.
        dialogQaFeedbackBinding4.submitTv.setOnClickListener(view2 -> onSubmitClick(qaFeedbackDialog, view2));
        DialogQaFeedbackBinding dialogQaFeedbackBinding5 = this.binding;
        if (dialogQaFeedbackBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogQaFeedbackBinding5 = null;
        }
        dialogQaFeedbackBinding5.suggestTv.setOnClickListener(view2 -> onSuggestionClick(qaFeedbackDialog, view2));
        DialogQaFeedbackBinding dialogQaFeedbackBinding6 = this.binding;
        if (dialogQaFeedbackBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            dialogQaFeedbackBinding2 = dialogQaFeedbackBinding6;
        }
        dialogQaFeedbackBinding2.closeBtn.setOnClickListener(view2 -> onCloseClick(qaFeedbackDialog, view2));
    }
}
