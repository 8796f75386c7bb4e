/*
 * Shows a bottom dialog with a title, a scrollable body and two optional top texts, opened through
 * the static show or the Companion's show. The caller's strings travel in the fragment arguments:
 * onCreate copies them into fields, and onViewCreated writes those fields into the binding's
 * views. showContent renders the body either as HTML or as plain text with ###-delimited segments,
 * and it runs again when night mode changes. Each activity shows at most one of these dialogs at a
 * time, which show checks through the activity's fragment manager before adding a new one.
 */
package com.gh.gamecenter.gamedetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.base.fragment.BaseBottomDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.tracking.TextHelper;
import com.gh.gamecenter.databinding.DialogGameDetailScrollableTextBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import app.utils.TextFallbackAction;

import app.utils.ActivityStack;

import util.SearchEntrance;

import kotlin.jvm.JvmStatic;

public final class GameDetailScrollableTextDialogFragment extends BaseBottomDialogFragment<DialogGameDetailScrollableTextBinding> {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Argument keys. show also uses the literals "title" and "is_html_content", which equal
     * KEY_TITLE and KEY_IS_HTML_CONTENT, and it stores the body under the literal "content", which
     * has no constant.
     */
    @NotNull
    public static final String KEY_IS_HTML_CONTENT = "is_html_content";
    @NotNull
    public static final String KEY_TITLE = "title";
    @NotNull
    public static final String KEY_TOP_LEFT_CONTENT = "top_left_content";
    @NotNull
    public static final String KEY_TOP_RIGHT_CONTENT = "top_right_content";
    /**
     * Copies of the arguments, set in onCreate. Until then they hold these defaults, so the view
     * code never sees null strings.
     */
    public boolean isHtmlContent;
    @NotNull
    public String title = "";
    @NotNull
    public String content = "";
    @NotNull
    public String topLeftContent = "";
    @NotNull
    public String topRightContent = "";

    @SourceDebugExtension({"SMAP\nGameDetailScrollableTextDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailScrollableTextDialogFragment.kt\ncom/gh/gamecenter/gamedetail/dialog/GameDetailScrollableTextDialogFragment$Companion\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,123:1\n1855#2,2:124\n*S KotlinDebug\n*F\n+ 1 GameDetailScrollableTextDialogFragment.kt\ncom/gh/gamecenter/gamedetail/dialog/GameDetailScrollableTextDialogFragment$Companion\n*L\n117#1:124,2\n*E\n"})
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Walks the activity's fragment list and returns true at the first instance of this
        // dialog. An empty list gives false.
        public final boolean isShowing(FragmentActivity fragmentActivity) {
            Iterable<Fragment> fragments = fragmentActivity.getSupportFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
            for (Fragment fragment : fragments) {
                if (fragment instanceof GameDetailScrollableTextDialogFragment) {
                    return true;
                }
            }
            return false;
        }

        // Takes the given context if it is a FragmentActivity, and otherwise takes the current
        // activity from ActivityStack. If neither is a FragmentActivity it throws
        // IllegalStateException. It creates no dialog when one is already attached, so repeated
        // calls open at most one.
        @JvmStatic
        public final void show(@Nullable Context context, @NotNull String title, @NotNull String content, @NotNull String topLeftContent, @NotNull String topRightContent, boolean isHtmlContent) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(topLeftContent, "topLeftContent");
            Intrinsics.checkNotNullParameter(topRightContent, "topRightContent");
            FragmentActivity fragmentActivity;
            if (context instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) context;
            } else {
                Activity currentActivity = ActivityStack.getCurrentActivity();
                if (currentActivity instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) currentActivity;
                } else {
                    throw new IllegalStateException("current activity context must be FragmentActivity".toString());
                }
            }
            if (!isShowing(fragmentActivity)) {
                GameDetailScrollableTextDialogFragment gameDetailScrollableTextDialogFragment = new GameDetailScrollableTextDialogFragment();
                // Each string field needs an entry here, because onCreate reads back only these
                // keys.
                gameDetailScrollableTextDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("title", title), TuplesKt.to("content", content), TuplesKt.to(GameDetailScrollableTextDialogFragment.KEY_TOP_LEFT_CONTENT, topLeftContent), TuplesKt.to(GameDetailScrollableTextDialogFragment.KEY_TOP_RIGHT_CONTENT, topRightContent), TuplesKt.to("is_html_content", isHtmlContent)));
                gameDetailScrollableTextDialogFragment.show(fragmentActivity.getSupportFragmentManager(), GameDetailScrollableTextDialogFragment.class.getName());
            }
        }

        // Fills in the default values for the arguments flagged in the mask
        public static /* synthetic */ void show$default(Companion companion, Context context, String title, String content, String topLeftContent, String topRightContent, boolean isHtmlContent, int mask, Object marker) {
            // Bits 8, 16 and 32 stand for the last three parameters. For example, mask 56
            // (8+16+32) shows the dialog with "" and "" as the top texts and false for HTML.
            companion.show(context, title, content, (mask & 8) != 0 ? "" : topLeftContent, (mask & 16) != 0 ? "" : topRightContent, (mask & 32) != 0 ? false : isHtmlContent);
        }
    }

    /**
     * Reads topLeftContent when invoked, not when it is created, so the view gets the field's
     * value at that moment.
     */
    private final class TopLeftTextUpdater extends Lambda<Unit> implements Function0<Unit> {
        public TopLeftTextUpdater() {
            super(0);
        }

        public final void updateText() {
            GameDetailScrollableTextDialogFragment.this.getMBinding().topLeftTv.setText(GameDetailScrollableTextDialogFragment.this.topLeftContent);
        }

        @Override
        public Unit invoke() {
            updateText();
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as the top-left updater, but it writes topRightContent into topRightTv.
     */
    private final class TopRightTextUpdater extends Lambda<Unit> implements Function0<Unit> {
        public TopRightTextUpdater() {
            super(0);
        }

        public final void updateText() {
            GameDetailScrollableTextDialogFragment.this.getMBinding().topRightTv.setText(GameDetailScrollableTextDialogFragment.this.topRightContent);
        }

        @Override
        public Unit invoke() {
            updateText();
            return Unit.INSTANCE;
        }
    }

    /**
     * Static accessors for the binding and the two top-content fields, taking the fragment as an
     * argument.
     */
    public static final DialogGameDetailScrollableTextBinding access$getBinding(GameDetailScrollableTextDialogFragment fragment) {
        return fragment.getMBinding();
    }

    public static final String access$getTopLeftContent$p(GameDetailScrollableTextDialogFragment fragment) {
        return fragment.topLeftContent;
    }

    public static final String access$getTopRightContent$p(GameDetailScrollableTextDialogFragment fragment) {
        return fragment.topRightContent;
    }

    /**
     * Static entry point that passes all arguments unchanged to Companion.show.
     */
    @JvmStatic
    public static final void show(@Nullable Context context, @NotNull String title, @NotNull String content, @NotNull String topLeftContent, @NotNull String topRightContent, boolean isHtmlContent) {
        Companion.show(context, title, content, topLeftContent, topRightContent, isHtmlContent);
    }

    /**
     * Rebuilds the body after the mode switch. Both rendering paths in showContent take the
     * content view's current context.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        showContent();
    }

    /**
     * Reads isHtmlContent and content, which onCreate sets, and needs the binding, so it must only
     * run after the view exists.
     */
    public final void showContent() {
        if (isHtmlContent) {
            TextView textView = getMBinding().contentTv;
            String text = this.content;
            Context context = getMBinding().contentTv.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Color styles are stripped against the view's context first. The result is then
            // turned into spanned text, with a SearchEntrance bound to the content view and a
            // TextFallbackAction as handlers.
            ExtensionsKt.setHtmlText(textView, ExtensionsKt.htmlToSpannedWithHandlers(ExtensionsKt.stripColorStyles(text, context), new SearchEntrance(getMBinding().contentTv), new TextFallbackAction()));
            return;
        }
        TextView contentView = getMBinding().contentTv;
        Context contentContext = getMBinding().contentTv.getContext();
        Intrinsics.checkNotNullExpressionValue(contentContext, "getContext(...)");
        // The lazy group matches each ###…### pair on its own. For example, "###a### and ###b###"
        // yields the two matches a and b, not one match spanning both.
        contentView.setText(TextHelper.buildWrappedText(contentContext, this.content, "###(.+?)###"));
    }

    /**
     * Every string falls back to "" when the arguments or the key are missing, and isHtmlContent
     * falls back to false. The fragment therefore still works if it is created without show.
     */
    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        String titleArg;
        String contentArg;
        String topLeftArg;
        String topRightArg;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String fallback = "";
        if (arguments == null || (titleArg = arguments.getString("title")) == null) {
            titleArg = fallback;
        }
        this.title = titleArg;
        Bundle arguments2 = getArguments();
        if (arguments2 == null || (contentArg = arguments2.getString("content")) == null) {
            contentArg = fallback;
        }
        this.content = contentArg;
        Bundle arguments3 = getArguments();
        if (arguments3 == null || (topLeftArg = arguments3.getString(KEY_TOP_LEFT_CONTENT)) == null) {
            topLeftArg = fallback;
        }
        this.topLeftContent = topLeftArg;
        Bundle arguments4 = getArguments();
        // The condition is inverted here because the shared fallback variable is itself reused as
        // the result. A missing key leaves it "".
        if (!(arguments4 == null || (topRightArg = arguments4.getString(KEY_TOP_RIGHT_CONTENT)) == null)) {
            fallback = topRightArg;
        }
        this.topRightContent = fallback;
        Bundle arguments5 = getArguments();
        this.isHtmlContent = arguments5 != null ? arguments5.getBoolean("is_html_content") : false;
    }

    /**
     * Title and body are set here directly. Each top text view is handed a flag telling whether
     * its string is empty, plus an updater that writes the string into it.
     */
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getMBinding().closeButton.setOnClickListener(v -> onCloseClick(this, v));
        getMBinding().titleTv.setText(this.title);
        showContent();
        TextView topLeftView = getMBinding().topLeftTv;
        Intrinsics.checkNotNullExpressionValue(topLeftView, "topLeftTv");
        ExtensionsKt.setVisibilityWithCallback(topLeftView, this.topLeftContent.length() == 0, new TopLeftTextUpdater());
        TextView topRightView = getMBinding().topRightTv;
        Intrinsics.checkNotNullExpressionValue(topRightView, "topRightTv");
        ExtensionsKt.setVisibilityWithCallback(topRightView, this.topRightContent.length() == 0, new TopRightTextUpdater());
    }

    /**
     * dismissAllowingStateLoss does not throw when the activity has already saved its state.
     */
    public static final void onCloseClick(GameDetailScrollableTextDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissAllowingStateLoss();
    }
}
