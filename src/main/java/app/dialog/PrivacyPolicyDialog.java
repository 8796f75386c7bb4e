/*
 * Shows a privacy-policy consent dialog that the user can leave only through its buttons, and
 * reports the choice through a Boolean callback. Companion.showDialog reuses the fragment already
 * registered under the class-name tag or creates a new one. It stores the callback and puts the
 * policy entity, which may be null, into the arguments. onViewCreated then renders either default
 * text with two links when no entity is given, or the entity's HTML content with buttons chosen by
 * its alert type. Agreeing passes true, the default refuse button passes false, and the entity's
 * refuse button exits the app without calling back; the entity paths record the entity id as the
 * last accepted dialog id.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.databinding.DialogPrivacyProtocolBinding;
import com.gh.gamecenter.entity.DialogEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.utils.ActivityStack;
import app.utils.SharedPrefsHelper;
import app.ui.widget.ClickThroughMovementMethod;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;

public final class PrivacyPolicyDialog extends BaseDialogFragment {
    /**
     * Argument key for the policy entity; the code reads and writes the same literal "data".
     */
    @NotNull
    public static final String ARG_DATA = "data";
    @NotNull
    public static final Companion companion = new Companion();
    /**
     * Inflated on the first getBinding call with the fragment's own layout inflater and then
     * cached by the Lazy, so onCreateView returns the same root whenever it runs.
     */
    @NotNull
    public final Lazy binding = LazyKt.lazy(() -> DialogPrivacyProtocolBinding.inflate(getLayoutInflater()));
    /**
     * Receives true from any agree or acknowledge button and false only from the default refuse
     * button. It is never invoked when the entity refuse button exits the app, and a null value
     * means choices are not reported.
     */
    @Nullable
    public Function1<? super Boolean, Unit> resultCallback;

    public PrivacyPolicyDialog() {
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Outside touches do not cancel the dialog and BackKeyListener swallows the back key, so
        // the buttons are the only way out.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the system recreated the fragment; such an instance closes at
        // once, and its resultCallback, being a plain field, would be null on it anyway.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CardView root = this.getBinding().getRoot();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = this.requireContext();
        // Width is the screen width minus 60dp and height is -2 (WRAP_CONTENT), applied only when
        // the window exists.
        int width = context.getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPxFloat(60.0F);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, -2);
            }
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets long policy content scroll inside its TextView.
        this.getBinding().contentTv.setMovementMethod(new ScrollingMovementMethod());
        Bundle arguments = this.getArguments();
        // A missing bundle, a missing "data" entry or a value of another type all fall through to
        // the default content.
        Object data = arguments != null ? arguments.get("data") : null;
        DialogEntity.PrivacyPolicyEntity entity = data instanceof DialogEntity.PrivacyPolicyEntity
                ? (DialogEntity.PrivacyPolicyEntity) data : null;
        if (entity == null) {
            this.setupDefaultContent();
        } else {
            this.showPolicyEntity(entity);
        }
    }

    public final DialogPrivacyProtocolBinding getBinding() {
        return (DialogPrivacyProtocolBinding)this.binding.getValue();
    }

    /**
     * Default consent view: a line with two links, plus agree and refuse buttons that report true
     * or false without storing any id.
     */
    public final void setupDefaultContent() {
        // The text has 15 characters: six leading characters, 隐私政策 at indices 6 to 9, 和 at 10 and
        // 用户协议 at 11 to 14. The spans below use 15-9=6 to 15-5=10 and 15-4=11 to 15, so changing
        // the text means changing these offsets. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        SpannableStringBuilder mSpanStr = new SpannableStringBuilder("查看完整版的隐私政策和用户协议");
        // “隐私政策”
        mSpanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                // Builds a web intent for the privacy_policy_url resource and starts it only if
                // the fragment still has a context when the link is tapped.
                WebActivity.Companion webCompanion = WebActivity.Companion;
                Context context = PrivacyPolicyDialog.this.requireContext();
                Context currentContext = PrivacyPolicyDialog.this.getContext();
                String url = currentContext.getString(R.string.privacy_policy_url);
                Intent mIntent = webCompanion.buildCompletionIntent(context, url, true);
                currentContext = PrivacyPolicyDialog.this.getContext();
                if (currentContext != null) {
                    currentContext.startActivity(mIntent);
                }

            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the theme text color without the default underline.
                ds.setColor(ContextCompat.getColor(PrivacyPolicyDialog.this.requireContext(), R.color.text_theme));
                ds.setUnderlineText(false);
            }
        }, mSpanStr.length() - 9, mSpanStr.length() - 5, 33);
        // “用户协议”
        mSpanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                WebActivity.Companion webCompanion = WebActivity.Companion;
                Context context = PrivacyPolicyDialog.this.requireContext();
                Context currentContext = PrivacyPolicyDialog.this.getContext();
                // Same steps as the first link, but opens the disclaimer_url resource.
                String url = currentContext.getString(R.string.disclaimer_url);
                Intent mIntent = webCompanion.buildCompletionIntent(context, url, true);
                currentContext = PrivacyPolicyDialog.this.getContext();
                if (currentContext != null) {
                    currentContext.startActivity(mIntent);
                }

            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(PrivacyPolicyDialog.this.requireContext(), R.color.text_theme));
                ds.setUnderlineText(false);
            }
        }, mSpanStr.length() - 4, mSpanStr.length(), 33);
        // descTv gets a ClickThroughMovementMethod along with the spanned text; without a movement
        // method, a TextView does not deliver taps to ClickableSpan.
        this.getBinding().descTv.setMovementMethod(new ClickThroughMovementMethod());
        this.getBinding().descTv.setText(mSpanStr);
        final PrivacyPolicyDialog d = this;
        this.getBinding().refuseTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PrivacyPolicyDialog.onDefaultDisagree(d, it);
            }
        });
        this.getBinding().agreeTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PrivacyPolicyDialog.onDefaultAgree(d, it);
            }
        });
    }

    /**
     * Entity view: shows the title image and a fixed update title, renders the entity content as
     * HTML and adds a link line with one span.
     */
    public final void showPolicyEntity(DialogEntity.PrivacyPolicyEntity privacyPolicyEntity) {
        this.getBinding().titleIv.setVisibility(View.VISIBLE);
        this.getBinding().privacyTitleTv.setText("示例应用《隐私协议》更新");
        this.getBinding().contentTv.setText(ExtensionsKt.fromHtmlSpanned(privacyPolicyEntity.getContent()));
        // This text has 8 characters, so the span from 8-6=2 to 8 covers exactly 隐私政策详情.
        SpannableStringBuilder mSpanStr = new SpannableStringBuilder("查看隐私政策详情");
        // “隐私政策详情”
        mSpanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                WebActivity.Companion webCompanion = WebActivity.Companion;
                Context context = PrivacyPolicyDialog.this.requireContext();
                Context currentContext = PrivacyPolicyDialog.this.getContext();
                String url = currentContext.getString(R.string.privacy_policy_url);
                Intent mIntent = webCompanion.buildCompletionIntent(context, url, true);
                currentContext = PrivacyPolicyDialog.this.getContext();
                if (currentContext != null) {
                    currentContext.startActivity(mIntent);
                }

            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(PrivacyPolicyDialog.this.requireContext(), R.color.text_theme));
                ds.setUnderlineText(false);
            }
        }, mSpanStr.length() - 6, mSpanStr.length(), 33);
        this.getBinding().descTv.setMovementMethod(new ClickThroughMovementMethod());
        this.getBinding().descTv.setText(mSpanStr);
        // Any other alert type, including null, gets the refuse-and-agree pair in the else branch.
        if ("INFORM".equals(privacyPolicyEntity.getAlertType())) {
            // An INFORM alert offers only the acknowledge button.
            this.getBinding().refuseTv.setVisibility(View.GONE);
            this.getBinding().agreeTv.setText("我知道了");
            final PrivacyPolicyDialog d = this;
            this.getBinding().agreeTv.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    PrivacyPolicyDialog.onInformAcknowledged(privacyPolicyEntity, d, it);
                }
            });
        } else {
            // Refusing here dismisses the dialog and exits the app; agreeing stores the entity id
            // and reports true.
            this.getBinding().refuseTv.setText("不同意退出");
            this.getBinding().agreeTv.setText("同意");
            this.getBinding().refuseTv.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    PrivacyPolicyDialog.onRefuseAndExit(PrivacyPolicyDialog.this, it);
                }
            });
            final PrivacyPolicyDialog d = this;
            this.getBinding().agreeTv.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    PrivacyPolicyDialog.onPolicyAgreed(privacyPolicyEntity, d, it);
                }
            });
        }

    }

    /**
     * Java-callable entry point that forwards unchanged to Companion.showDialog.
     */
    @JvmStatic
    public static final void show(@NotNull FragmentActivity activity, @Nullable DialogEntity.PrivacyPolicyEntity data, @Nullable Function1<? super Boolean, Unit> resultCallback) {
        companion.showDialog(activity, data, resultCallback);
    }

    /**
     * Stores the entity id under last_accepted_privacy_dialog_id, reports true, then dismisses
     * with state loss allowed, so the dismissal also goes through after the activity has saved its
     * state.
     */
    public static final void onInformAcknowledged(DialogEntity.PrivacyPolicyEntity $privacyPolicyEntity, PrivacyPolicyDialog this$0, View it) {
        SharedPrefsHelper.putString2("last_accepted_privacy_dialog_id", $privacyPolicyEntity.getId());
        Function1 callback = this$0.resultCallback;
        if (callback != null) {
            callback.invoke(true);
        }

        this$0.dismissAllowingStateLoss();
    }

    /**
     * Dismisses and then asks ActivityStack to exit the app; resultCallback is not invoked on this
     * path.
     */
    public static final void onRefuseAndExit(PrivacyPolicyDialog this$0, View it) {
        this$0.dismissAllowingStateLoss();
        ActivityStack.getInstance().exitApp();
    }

    /**
     * Same steps as onInformAcknowledged, for the agree button of a non-INFORM entity.
     */
    public static final void onPolicyAgreed(DialogEntity.PrivacyPolicyEntity $privacyPolicyEntity, PrivacyPolicyDialog this$0, View it) {
        SharedPrefsHelper.putString2("last_accepted_privacy_dialog_id", $privacyPolicyEntity.getId());
        Function1 callback = this$0.resultCallback;
        if (callback != null) {
            callback.invoke(true);
        }

        this$0.dismissAllowingStateLoss();
    }

    /**
     * Reports false before dismissing; unlike onRefuseAndExit, it leaves the app running and
     * stores no id.
     */
    public static final void onDefaultDisagree(PrivacyPolicyDialog this$0, View it) {
        Function1 callback = this$0.resultCallback;
        if (callback != null) {
            callback.invoke(false);
        }

        this$0.dismissAllowingStateLoss();
    }

    /**
     * Reports true and dismisses without storing any entity id.
     */
    public static final void onDefaultAgree(PrivacyPolicyDialog this$0, View it) {
        Function1 callback = this$0.resultCallback;
        if (callback != null) {
            callback.invoke(true);
        }

        this$0.dismissAllowingStateLoss();
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        public final void showDialog(@NotNull FragmentActivity activity, @Nullable DialogEntity.PrivacyPolicyEntity data, @Nullable Function1<? super Boolean, Unit> resultCallback) {
            // Looks up an existing instance by the class-name tag, so repeated calls reuse one
            // dialog instead of stacking copies.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog.class.getName());
            PrivacyPolicyDialog mDialog = fragment instanceof PrivacyPolicyDialog ? (PrivacyPolicyDialog)fragment : null;
            if (mDialog != null) {
                // An existing instance gets the new callback, replacing the earlier one, and is
                // made visible with a show transaction.
                mDialog.resultCallback = resultCallback;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.show(mDialog);
                transaction.commit();
            } else {
                mDialog = new PrivacyPolicyDialog();
                mDialog.resultCallback = resultCallback;
            }

            // Every call replaces the arguments with a fresh bundle; data may be null, which
            // selects the default content.
            Bundle arguments = new Bundle();
            arguments.putParcelable("data", data);
            mDialog.setArguments(arguments);
            // A fragment not yet added is shown and renders from the arguments in onViewCreated.
            // An added fragment whose view exists is re-rendered here directly, because
            // onViewCreated does not run again. An added fragment without a view reads the new
            // arguments once its view is created.
            if (!mDialog.isAdded()) {
                mDialog.show(activity.getSupportFragmentManager(), PrivacyPolicyDialog.class.getName());
            } else if (mDialog.getView() != null) {
                if (data == null) {
                    mDialog.setupDefaultContent();
                } else {
                    mDialog.showPolicyEntity(data);
                }
            }
        }
    }
}
