/*
 * Shows a privacy notice with fixed text in which each bracketed document title becomes a link
 * opening its web page. The agree and refuse buttons report true or false to the callback and
 * dismiss. Touches outside do not close it, and key events go to BackKeyListener. Companion.show
 * reuses an instance held by the fragment manager under the class-name tag, otherwise it creates
 * one carrying the entity in its arguments. The content comes from a lazily inflated binding,
 * centred in a window set to 300dp wide.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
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

import app.analytics.GameRouter;
import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.ui.widget.ClickThroughMovementMethod;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogPrivacyProtocolNewBinding;
import com.gh.gamecenter.entity.DialogEntity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyPolicyDialog2 extends BaseDialogFragment {
    /**
     * Arguments key under which Companion.show stores the privacy-policy entity as a Parcelable.
     */
    @NotNull
    public static final String ARG_DATA = "data";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Inflated on the first getBinding call, which onCreateView makes; every later access returns
     * the same binding and views.
     */
    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<DialogPrivacyProtocolNewBinding>() {
        @Override
        public final DialogPrivacyProtocolNewBinding invoke() {
            return DialogPrivacyProtocolNewBinding.inflate(getLayoutInflater());
        }
    });
    /**
     * Receives true from the agree button and false from the refuse button; when null, the buttons
     * only dismiss.
     */
    @Nullable
    public Function1<? super Boolean, Unit> callback;

    @JvmStatic
    public static final void show(@NotNull FragmentActivity activity, @Nullable DialogEntity.PrivacyPolicyEntity entity, @Nullable Function1<? super Boolean, Unit> callback) {
        Companion.show(activity, entity, callback);
    }

    /**
     * Static setter Companion uses to attach the callback to a new or reused instance.
     */
    public static final void setCallback(PrivacyPolicyDialog2 dialog, Function1 callback) {
        dialog.callback = callback;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CardView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart, so its width is set here to 300dp in pixels with
        // the height wrapping the content.
        int width = ExtensionsKt.dpToPxFloat(300.0F);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Links and button handlers are set up only now because they use the binding's views.
        setupPolicyText();
    }

    public final DialogPrivacyProtocolNewBinding getBinding() {
        return (DialogPrivacyProtocolNewBinding) this.binding$delegate.getValue();
    }

    public final void setupPolicyText() {
        // The notice text is fixed here; each title below must match a substring of it exactly, or
        // no link is created for that title.
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("1.您可以通过《光环助手隐私政策》以及《儿童隐私保护声明》，了解我们如何收集、使用、存储、保护、对外提供您的个人信息以及您享有的权利\n2.您可以通过《接入第三方SDK目录》了解本产品接入的第三方SDK的具体信息\n3.您可以通过《应用权限列表》了解权限申请与使用情况说明\n4.如果您是14周岁以下的未成年人，您需要和您监护人一起仔细阅读《儿童隐私保护声明》，并在征得您监护人同意后，使用我们的产品、服务或向我们提供信息");
        // Order here only sets the search order; each link's URL is chosen by its text, not its
        // position.
        ArrayList<String> titles = CollectionsKt.arrayListOf(new String[]{"《光环助手隐私政策》", "《儿童隐私保护声明》", "《接入第三方SDK目录》", "《应用权限列表》"});
        // Collect the start/end offsets of every occurrence of each title
        ArrayList<Pair<Integer, Integer>> ranges = new ArrayList<>();
        for (String title : titles) {
            int index = 0;
            int end = 0;
            while (index != -1) {
                // Each search starts at the end of the previous match, so repeated titles are all
                // found. Example: the second title occurs in items 1 and 4, giving two ranges; the
                // four titles give five ranges in all.
                index = StringsKt.indexOf(spannableStringBuilder, title, end, false);
                // When no match is found, end becomes title.length() - 1, but the loop then stops
                // because index is -1, so that value is never used.
                end = index + title.length();
                if (index != -1) {
                    ranges.add(new Pair<>(Integer.valueOf(index), Integer.valueOf(end)));
                }
            }
        }
        // Each range gets its own span holding that range; offsets stay valid because setSpan does
        // not change the text.
        for (final Pair<Integer, Integer> range : ranges) {
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NotNull View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    // All four URLs are read from string resources on every click; the one used is
                    // picked by the text under the clicked range.
                    String url = requireContext().getString(R.string.privacy_policy_url);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
                    String childrenPolicyUrl = requireContext().getString(R.string.children_policy_url);
                    Intrinsics.checkNotNullExpressionValue(childrenPolicyUrl, "getString(...)");
                    String sdkListUrl = requireContext().getString(R.string.sdk_list_url);
                    Intrinsics.checkNotNullExpressionValue(sdkListUrl, "getString(...)");
                    String permissionUrl = requireContext().getString(R.string.permission_and_usage_url);
                    Intrinsics.checkNotNullExpressionValue(permissionUrl, "getString(...)");
                    CharSequence text = spannableStringBuilder.subSequence(((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue()).toString();
                    if (Intrinsics.areEqual(text, "《光环助手隐私政策》")) {
                        url = url;
                    } else if (Intrinsics.areEqual(text, "《儿童隐私保护声明》")) {
                        url = childrenPolicyUrl;
                    } else if (Intrinsics.areEqual(text, "《接入第三方SDK目录》")) {
                        url = sdkListUrl;
                    } else {
                        // Text matching none of the titles gives an empty URL.
                        url = Intrinsics.areEqual(text, "《应用权限列表》") ? permissionUrl : "";
                    }
                    Context context = requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    GameRouter.openWebPage(context, url);
                }

                @Override
                public void updateDrawState(@NotNull TextPaint ds) {
                    Intrinsics.checkNotNullParameter(ds, "ds");
                    super.updateDrawState(ds);
                    // Links are drawn in the theme text colour without underline.
                    ds.setColor(ContextCompat.getColor(requireContext(), R.color.text_theme));
                    ds.setUnderlineText(false);
                }
            }, ((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getBinding().contentTv.setMovementMethod(ClickThroughMovementMethod.getInstance());
        getBinding().contentTv.setText(spannableStringBuilder);
        getBinding().refuseTv.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyPolicyDialog2.onDisagreeClick(PrivacyPolicyDialog2.this, view);
            }
        });
        getBinding().agreeTv.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyPolicyDialog2.onAgreeClick(PrivacyPolicyDialog2.this, view);
            }
        });
    }

    /**
     * Reports false to the callback, then dismisses; dismissAllowingStateLoss lets the dismissal
     * go through even after the activity has saved its state.
     */
    public static final void onDisagreeClick(PrivacyPolicyDialog2 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Boolean, Unit> callback = dialog.callback;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(false));
        }
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Same as onDisagreeClick but reports true.
     */
    public static final void onAgreeClick(PrivacyPolicyDialog2 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Boolean, Unit> callback = dialog.callback;
        if (callback != null) {
            callback.invoke(Boolean.valueOf(true));
        }
        dialog.dismissAllowingStateLoss();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reuses an instance held under the class-name tag, giving it the new callback. A reused
         * instance is only shown again; a new one gets the arguments and is shown.
         */
        @JvmStatic
        public final void show(@NotNull FragmentActivity activity, @Nullable DialogEntity.PrivacyPolicyEntity entity, @Nullable Function1<? super Boolean, Unit> callback) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Fragment existingFragment = activity.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog2.class.getName());
            PrivacyPolicyDialog2 dialog = existingFragment instanceof PrivacyPolicyDialog2 ? (PrivacyPolicyDialog2) existingFragment : null;
            if (dialog != null) {
                PrivacyPolicyDialog2.setCallback(dialog, callback);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
                transaction.show(dialog);
                transaction.commit();
                return;
            } else {
                PrivacyPolicyDialog2 newDialog = new PrivacyPolicyDialog2();
                PrivacyPolicyDialog2.setCallback(newDialog, callback);
                dialog = newDialog;
            }
            // Reached only for a new instance; a null entity is stored as a null Parcelable under
            // ARG_DATA.
            Bundle bundle = new Bundle();
            bundle.putParcelable(PrivacyPolicyDialog2.ARG_DATA, entity);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), PrivacyPolicyDialog2.class.getName());
        }

        /**
         * Default-argument bridge: bit 2 in mask replaces entity with null before delegating; no
         * other bit changes the call.
         */
        public static void showDefault(Companion companion, FragmentActivity activity, DialogEntity.PrivacyPolicyEntity entity, Function1 callback, int mask, Object marker) {
            if ((mask & 2) != 0) {
                entity = null;
            }
            companion.show(activity, entity, callback);
        }
    }
}
