/*
 * Shows a dialog with a title, a scrollable body and two optional corner labels. Callers go
 * through Companion.showDialog or the static show and showDialog wrappers. That method finds a
 * FragmentActivity, returns early when one of these dialogs is already attached, and stores the
 * five values as fragment arguments. onCreate copies the arguments into fields with empty-string
 * and false fallbacks. onViewCreated wires the close button, sets the title and corner labels and
 * renders the body through updateContent, which onResume runs again; isHtmlContent chooses between
 * HTML rendering and plain text with ###-delimited segments.
 */
package gamedetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.databinding.DialogGameDetailScrollableTextBinding;

import java.util.Iterator;

import app.fragment.tabs.BaseBindingDialogFragment;
import app.tracking.ExtensionsKt;
import util.SearchEntrance;
import app.tracking.TextHelper;
import app.utils.TextFallbackAction;

import androidx.core.os.BundleKt;

import app.utils.ActivityStack;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

public final class ScrollableTextDialogFragment extends BaseBindingDialogFragment<DialogGameDetailScrollableTextBinding> {

    @NonNull
    public static final Companion Companion;

    /**
     * Argument keys shared by showDialog and onCreate; the body uses the literal key "content" in
     * both places instead of a constant, so renaming it means changing both.
     */
    @NonNull
    public static final String IS_HTML_CONTENT_ARG = "is_html_content";

    @NonNull
    public static final String TITLE_ARG = "title";

    @NonNull
    public static final String TOP_LEFT_CONTENT_ARG = "top_left_content";

    @NonNull
    public static final String TOP_RIGHT_CONTENT_ARG = "top_right_content";
    /**
     * Chooses the rendering path in updateContent; onCreate reads it from the arguments and uses
     * false when it is absent.
     */
    public boolean isHtmlContent;

    /**
     * These four strings start as "" so the views never receive null, and onCreate keeps that by
     * falling back to "" for any missing argument.
     */
    @NonNull
    public String title = "";

    @NonNull
    public String content = "";

    @NonNull
    public String topLeftContent = "";

    @NonNull
    public String topRightContent = "";

    @SourceDebugExtension("SMAP\nGameDetailScrollableTextDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailScrollableTextDialogFragment.kt\ncom/gh/gamecenter/gamedetail/dialog/GameDetailScrollableTextDialogFragment$Companion\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,123:1\n1855#2,2:124\n*S KotlinDebug\n*F\n+ 1 GameDetailScrollableTextDialogFragment.kt\ncom/gh/gamecenter/gamedetail/dialog/GameDetailScrollableTextDialogFragment$Companion\n*L\n117#1:124,2\n*E\n")
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isShowing(FragmentActivity fragmentActivity) {
            // Only fragments held directly by the activity's support FragmentManager are scanned;
            // a match by type anywhere in that list counts, whatever its tag.
            Iterator<Fragment> it = fragmentActivity.getSupportFragmentManager().getFragments().iterator();
            while (it.hasNext()) {
                if (it.next() instanceof ScrollableTextDialogFragment) {
                    return true;
                }
            }
            return false;
        }

        // Bits 8, 16 and 32 of the mask select the default values of the optional arguments.
        public static void showDialogWithDefaults(Companion companion, Context context, String title, String content, String topLeftContent, String topRightContent, boolean isHtmlContent, int mask, Object ignored) {
            // Example: mask 24 (8 + 16) replaces both corner texts with "" but keeps the given
            // isHtmlContent, while mask 32 forces plain-text rendering; the last parameter is
            // never read.
            companion.showDialog(context, title, content, (mask & 8) != 0 ? "" : topLeftContent, (mask & 16) != 0 ? "" : topRightContent, (mask & 32) != 0 ? false : isHtmlContent);
        }

        @JvmStatic
        public final void showDialog(@Nullable Context context, @NonNull String title, @NonNull String content, @NonNull String topLeftContent, @NonNull String topRightContent, boolean isHtmlContent) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(topLeftContent, "topLeftContent");
            Intrinsics.checkNotNullParameter(topRightContent, "topRightContent");
            FragmentActivity fragmentActivity;
            // Resolution order: use the given context if it is a FragmentActivity, otherwise
            // ActivityStack's current activity; a null or application context falls through, and
            // if the current activity is null or not a FragmentActivity the call throws
            // IllegalStateException.
            if (context instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) context;
            } else {
                Activity currentActivity = ActivityStack.getCurrentActivity();
                if (currentActivity instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) currentActivity;
                } else {
                    throw new IllegalStateException("current activity context must be FragmentActivity");
                }
            }
            // A second call while a dialog of this type is attached returns silently, and its new
            // texts are discarded.
            if (isShowing(fragmentActivity)) {
                return;
            }
            ScrollableTextDialogFragment scrollableTextDialogFragment = new ScrollableTextDialogFragment();
            // The keys here must match the ones onCreate reads; isHtmlContent is stored as a
            // boolean so getBoolean reads it back.
            scrollableTextDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to(ScrollableTextDialogFragment.TITLE_ARG, title),
                    TuplesKt.to("content", content),
                    TuplesKt.to(ScrollableTextDialogFragment.TOP_LEFT_CONTENT_ARG, topLeftContent),
                    TuplesKt.to(ScrollableTextDialogFragment.TOP_RIGHT_CONTENT_ARG, topRightContent),
                    TuplesKt.to(ScrollableTextDialogFragment.IS_HTML_CONTENT_ARG, isHtmlContent)));
            // The tag is the class name, but the duplicate guard above checks by type, not by this
            // tag.
            scrollableTextDialogFragment.show(fragmentActivity.getSupportFragmentManager(), ScrollableTextDialogFragment.class.getName());
        }
    }

    static {
        // The single Companion instance is created at class load; passing null picks the marker
        // constructor, which delegates to the no-argument one.
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    /** The static form of Companion.showDialog with its defaults: no corner texts, plain content. */
    public static void showDialog(@Nullable Context context, @NonNull String title, @NonNull String content) {
        Companion.showDialog(context, title, content, "", "", false);
    }

    /**
     * Static accessors used by the local setter classes in onViewCreated to reach the binding and
     * the corner texts; getBinding's result is cast to the concrete binding type.
     */
    public static final DialogGameDetailScrollableTextBinding access$getBinding(ScrollableTextDialogFragment scrollableTextDialogFragment) {
        return (DialogGameDetailScrollableTextBinding) scrollableTextDialogFragment.getBinding();
    }

    public static final String access$getTopLeftContent(ScrollableTextDialogFragment scrollableTextDialogFragment) {
        return scrollableTextDialogFragment.topLeftContent;
    }

    public static final String access$getTopRightContent(ScrollableTextDialogFragment scrollableTextDialogFragment) {
        return scrollableTextDialogFragment.topRightContent;
    }

    /**
     * Body of the close button listener; dismissAllowingStateLoss still dismisses after the
     * fragment state has been saved, where plain dismiss would throw.
     */
    public static final void onCloseClick(ScrollableTextDialogFragment scrollableTextDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(scrollableTextDialogFragment, "this$0");
        scrollableTextDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Rebuilds the body from content on every call and needs the binding, so it is only called
     * once the view exists: from onViewCreated and from each onResume.
     */
    public final void updateContent() {
        if (this.isHtmlContent) {
            TextView textView = ((DialogGameDetailScrollableTextBinding) getBinding()).contentTv;
            Intrinsics.checkNotNullExpressionValue(textView, "contentTv");
            String contentText = this.content;
            Context context = ((DialogGameDetailScrollableTextBinding) getBinding()).contentTv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Calls nest inside out: stripColorStyles runs first, and its result is what
            // htmlToSpannedWithHandlers converts before setHtmlText applies it.
            com.gh.gamecenter.common.utils.ExtensionsKt.setHtmlText(textView, com.gh.gamecenter.common.utils.ExtensionsKt.htmlToSpannedWithHandlers(com.gh.gamecenter.common.utils.ExtensionsKt.stripColorStyles(contentText, context), new SearchEntrance(((DialogGameDetailScrollableTextBinding) getBinding()).contentTv), new TextFallbackAction()));
            return;
        }
        TextView textView2 = ((DialogGameDetailScrollableTextBinding) getBinding()).contentTv;
        Context context2 = ((DialogGameDetailScrollableTextBinding) getBinding()).contentTv.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // The pattern is non-greedy: "Tap ###code### now" captures "code", and "###a### and
        // ###b###" gives two matches, "a" and "b", instead of one spanning "a### and ###b".
        textView2.setText(TextHelper.buildWrappedText(context2, this.content, "###(.+?)###", com.gh.gamecenter.R.color.theme_font, new TextHelper.CopyAction()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The body is re-applied each time the dialog resumes, so on first display it is rendered
        // twice: once in onViewCreated and again here.
        updateContent();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Each argument is read separately; a missing bundle or key yields "" for the strings and
        // false for the flag, so a dialog created without arguments still shows empty texts.
        Bundle arguments = getArguments();
        String topRightArg = null;
        String titleArg = arguments != null ? arguments.getString("title") : null;
        if (titleArg == null) {
            titleArg = "";
        }
        this.title = titleArg;
        Bundle arguments2 = getArguments();
        String contentArg = arguments2 != null ? arguments2.getString("content") : null;
        if (contentArg == null) {
            contentArg = "";
        }
        this.content = contentArg;
        Bundle arguments3 = getArguments();
        String topLeftArg = arguments3 != null ? arguments3.getString(TOP_LEFT_CONTENT_ARG) : null;
        if (topLeftArg == null) {
            topLeftArg = "";
        }
        this.topLeftContent = topLeftArg;
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            topRightArg = arguments4.getString(TOP_RIGHT_CONTENT_ARG);
        }
        if (topRightArg == null) {
            topRightArg = "";
        }
        this.topRightContent = topRightArg;
        Bundle arguments5 = getArguments();
        this.isHtmlContent = arguments5 != null ? arguments5.getBoolean(IS_HTML_CONTENT_ARG) : false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((DialogGameDetailScrollableTextBinding) getBinding()).closeButton.setOnClickListener((v) -> {
            // Delegates to the static onCloseClick with this fragment as the instance to dismiss.
            onCloseClick(this, v);
        });
        ((DialogGameDetailScrollableTextBinding) getBinding()).titleTv.setText(this.title);
        updateContent();
        TextView textView = ((DialogGameDetailScrollableTextBinding) getBinding()).topLeftTv;
        Intrinsics.checkNotNullExpressionValue(textView, "topLeftTv");
        // A Function0 that, when invoked, reads topLeftContent at that moment through the access$
        // helpers and writes it into topLeftTv, returning Unit as Kotlin's no-result value.
        final class TopLeftTextSetter extends Lambda implements Function0 {
            TopLeftTextSetter() {
                super(0);
            }

            public final void setTopLeftText() {
                access$getBinding(ScrollableTextDialogFragment.this).topLeftTv.setText(access$getTopLeftContent(ScrollableTextDialogFragment.this));
            }

            @Override
            public Object invoke() {
                setTopLeftText();
                return Unit.INSTANCE;
            }
        }
        // The flag is true when the corner text is empty, e.g. "" passes true and "Top" passes
        // false; setVisibleOrHide receives the setter to run rather than the text itself.
        ExtensionsKt.setVisibleOrHide(textView, this.topLeftContent.length() == 0, new TopLeftTextSetter());
        TextView textView2 = ((DialogGameDetailScrollableTextBinding) getBinding()).topRightTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "topRightTv");
        final class TopRightTextSetter extends Lambda implements Function0 {
            TopRightTextSetter() {
                super(0);
            }

            public final void setTopRightText() {
                access$getBinding(ScrollableTextDialogFragment.this).topRightTv.setText(access$getTopRightContent(ScrollableTextDialogFragment.this));
            }

            @Override
            public Object invoke() {
                setTopRightText();
                return Unit.INSTANCE;
            }
        }
        // Same as the left corner but for topRightTv; both use the values copied in onCreate, not
        // the current arguments bundle.
        ExtensionsKt.setVisibleOrHide(textView2, this.topRightContent.length() == 0, new TopRightTextSetter());
    }

    /**
     * Entry point that takes all six values with no defaults; it goes through
     * Companion.showDialog, so the same null checks, activity lookup and duplicate guard apply.
     */
    @JvmStatic
    public static final void show(@Nullable Context context, @NonNull String title, @NonNull String content, @NonNull String topLeftContent, @NonNull String topRightContent, boolean isHtmlContent) {
        Companion.showDialog(context, title, content, topLeftContent, topRightContent, isHtmlContent);
    }
}
