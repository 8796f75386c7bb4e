/*
 * Shows a full-screen dialog that cannot be cancelled. Its message text, link spans and button
 * behaviour depend on a verified flag. createAndShow stores the flag and callback, then calls
 * show(), which runs onCreate. onCreate styles the window, sets the lazily inflated binding as
 * content and calls setupContent to build the message and click handler. onStart then centres the
 * window, makes it full screen and stretches it over the whole screen. A press reports true and
 * closes the dialog when verified; otherwise it reports false and leaves the dialog open.
 */
package app.realname;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.va.realname.databinding.DialogRealNameBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RealNameDialog extends BaseDialog {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Called from the title click handler; when null, a press only closes the dialog (verified) or
     * does nothing.
     */
    @Nullable
    public Function1<? super Boolean, Unit> resultCallback;
    /**
     * Read once, by setupContent during onCreate, so it must be set before show() is called.
     */
    public boolean verified;

    @NotNull
    public final Lazy<DialogRealNameBinding> bindingLazy = LazyKt.lazy(BindingInflater.INSTANCE);

    public RealNameDialog(@NotNull Context context) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmStatic
    @NotNull
    public static final RealNameDialog showRealNameDialog(@NotNull Context context, boolean z, @Nullable Function1<? super Boolean, Unit> function1) {
        return Companion.createAndShow(context, z, function1);
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public RealNameDialog createAndShow(@NotNull Context context, boolean z, @Nullable Function1<? super Boolean, Unit> function1) {
            Intrinsics.checkNotNullParameter(context, "context");

            RealNameDialog dialog = new RealNameDialog(context);
            // Assigned before show() because show() triggers onCreate, which reads both fields
            // through setupContent.
            dialog.verified = z;
            dialog.resultCallback = function1;
            dialog.show();
            return dialog;
        }
    }

    public final DialogRealNameBinding getBinding() {
        return (DialogRealNameBinding) bindingLazy.getValue();
    }

    public final boolean isVerified() {
        return verified;
    }

    public final void setupContent() {
        SpannableStringBuilder message;

        // Start of the privacy span, counted back from the message end; the span always ends 8
        // characters before the end. Example: a 40-character message gives 28..32 unverified and
        // 27..32 verified.
        int suffixLength = 12;

        if (verified) {
            suffixLength = 13;

            message = new SpannableStringBuilder(AppGlobals.instance.getAppContext().getString(ResourceIds.string.stringMinorWarning));
        } else {
            message = new SpannableStringBuilder(AppGlobals.instance.getAppContext().getString(ResourceIds.string.stringAdultWarning));
        }

        // These offsets depend on the wording of the string resources. The message needs at least
        // 13 characters, or setSpan throws IndexOutOfBoundsException.
        message.setSpan(new UserAgreementSpan(), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        message.setSpan(new PrivacyPolicySpan(), message.length() - suffixLength, message.length() - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        DialogRealNameBinding binding = getBinding();

        binding.messageText.setText(message);

        if (verified) {
            binding.titleText.setText("进入游戏");
            // -1 is the ARGB int for opaque white.
            binding.titleText.setTextColor(-1);
            binding.titleText.setBackgroundResource(ResourceIds.Drawables.buttonEnterGame);
            // Closes the dialog before reporting success, so the callback runs after the dismiss
            // request.
            binding.titleText.setOnClickListener(view -> {
                dismiss();
                if (resultCallback != null) {
                    resultCallback.invoke(true);
                }
            });
        } else {
            // Reports false without dismissing; the dialog cannot be cancelled, so it stays until
            // code closes it.
            binding.titleText.setOnClickListener(view -> {
                if (resultCallback != null) {
                    resultCallback.invoke(false);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; Android rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();

        if (window != null) {
            // A transparent window background lets only the layout's own drawables show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setContentView(getBinding().getRoot());

        // Neither the back key nor an outside tap closes the dialog; only the button handlers act.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setupContent();
    }

    @Override
    public void onStart() {
        // Each step calls getWindow again and checks it for null before changing it.
        super.onStart();

        Window window;

        window = getWindow();

        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        window = getWindow();

        if (window != null) {
            // Hides the status bar for this window; the decor-view flag below asks the system UI
            // for the same.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        window = getWindow();

        View decorView;

        if (window != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }

        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        window = getWindow();

        if (window != null) {
            // Stretches the window over the whole screen, so the layout fills it rather than
            // wrapping its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
