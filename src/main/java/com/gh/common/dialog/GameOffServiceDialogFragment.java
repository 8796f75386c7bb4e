/*
 * Shows a dialog, built from a GameEntity.Dialog passed as a parcelable argument, with a title,
 * HTML content, a confirm button and a list of tappable site links. Companion.create (or
 * newInstance) puts the data into the arguments and stores an optional callback directly in a
 * field. onCreate reads the data back, and onViewCreated fills the views, adding one underlined
 * TextView per site whose name is not blank. Confirm runs the callback and dismisses; a site tap
 * opens the site's URL and dismisses without running the callback.
 */
package com.gh.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogGameOffServiceBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.ArrayList;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;

import app.analytics.GameRouter;

import kotlin.text.StringsKt;

@SourceDebugExtension({"SMAP\nGameOffServiceDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameOffServiceDialogFragment.kt\ncom/gh/common/dialog/GameOffServiceDialogFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,95:1\n1#2:96\n766#3:97\n857#3,2:98\n1864#3,3:100\n*S KotlinDebug\n*F\n+ 1 GameOffServiceDialogFragment.kt\ncom/gh/common/dialog/GameOffServiceDialogFragment\n*L\n52#1:97\n52#1:98,2\n54#1:100,3\n*E\n"})
public final class GameOffServiceDialogFragment extends BaseDialogFragment {
    @NotNull
    public static final String ARG_DIALOG = "dialog";
    @NotNull
    public static final Companion companion = new Companion(null);

    @Nullable
    public GameEntity.Dialog dialogData;

    @Nullable
    public DialogGameOffServiceBinding binding;

    // Kept only in this field, not in the arguments, so an instance the fragment manager recreates
    // from its arguments has no callback.
    @Nullable
    public Function0<Unit> dismissCallback;

    public GameOffServiceDialogFragment() {
    }

    // Lets Companion.create set the private callback on a new instance.
    public static final void access$setDismissCallback(GameOffServiceDialogFragment gameOffServiceDialogFragment, Function0<Unit> callback) {
        gameOffServiceDialogFragment.dismissCallback = callback;
    }

    // Runs the callback before dismissing, the reverse of the order used by the accelerator guide
    // dialog.
    public static final void onConfirmClick(GameOffServiceDialogFragment gameOffServiceDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(gameOffServiceDialogFragment, "this$0");
        Function0<Unit> callback = gameOffServiceDialogFragment.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        gameOffServiceDialogFragment.dismissAllowingStateLoss();
    }

    // Opens the site's URL through GameRouter.openWebPage with a fixed label string, then
    // dismisses; the dismiss callback is not run on this path.
    public static final void onSiteClick(GameOffServiceDialogFragment gameOffServiceDialogFragment, GameEntity.Dialog.Site site, View view) {
        Intrinsics.checkNotNullParameter(gameOffServiceDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(site, "$site");
        Context requireContext = gameOffServiceDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        GameRouter.openWebPage(requireContext, site.getUrl(), "(\u5173\u95ed\u4e0b\u8f7d\u5f39\u7a97)");
        gameOffServiceDialogFragment.dismissAllowingStateLoss();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dialogData = requireArguments().getParcelable(ARG_DIALOG);
    }

    @Override // androidx.fragment.app.DialogFragment
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        // Tapping outside dismisses the dialog, which also skips the callback.
        onCreateDialog.setCanceledOnTouchOutside(true);
        return onCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent container, so root layout params from the XML are not applied
        // against one.
        this.binding = DialogGameOffServiceBinding.inflate(layoutInflater);
        DialogGameOffServiceBinding dialogGameOffServiceBinding = this.binding;
        if (dialogGameOffServiceBinding != null) {
            return dialogGameOffServiceBinding.getRoot();
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogGameOffServiceBinding dialogGameOffServiceBinding = this.binding;
        if (dialogGameOffServiceBinding == null) {
            return;
        }
        GameEntity.Dialog dialog = this.dialogData;
        if (dialog == null) {
            return;
        }
        dialogGameOffServiceBinding.titleTv.setText(dialog.getTitle());
        TextView textView = dialogGameOffServiceBinding.contentTv;
        String content = dialog.getContent();
        // Content is parsed as HTML with flags 0, HtmlCompat's legacy mode.
        textView.setText(HtmlCompat.fromHtml(content, 0));
        dialogGameOffServiceBinding.confirmBtn.setOnClickListener(view2 -> onConfirmClick(this, view2));
        Iterable<GameEntity.Dialog.Site> sites = dialog.getSites();
        // Keeps only sites whose name is not blank: for sites named "A", " " and "B", two links
        // are added.
        ArrayList arrayList = new ArrayList();
        for (Object item : sites) {
            if (!StringsKt.isBlank(((GameEntity.Dialog.Site) item).getName())) {
                arrayList.add(item);
            }
        }
        int index = 0;
        // The index is needed so the last kept site can get the extra bottom margin.
        for (Object item : arrayList) {
            int nextIndex = index + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE, as Kotlin's
            // indexed iteration does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final GameEntity.Dialog.Site site = (GameEntity.Dialog.Site) item;
            TextView textView2 = new TextView(getContext());
            // Both dimensions wrap content; every link gets a 24dp top margin and only the last
            // one an 8dp bottom margin, so in the "A", "B" example only "B" has the bottom margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.topMargin = ExtensionsKt.dpToPx(24.0f);
            if (index == arrayList.size() - 1) {
                layoutParams.bottomMargin = ExtensionsKt.dpToPx(8.0f);
            }
            textView2.setLayoutParams(layoutParams);
            // Unit 2 is scaled pixels, so the size follows the user's font-size setting.
            textView2.setTextSize(2, 14.0f);
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            textView2.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100643, requireContext));
            textView2.setText(site.getName());
            // Underline the site link
            textView2.setPaintFlags(textView2.getPaintFlags() | 8);
            // Each listener captures its own site, so a tap opens that link's URL.
            textView2.setOnClickListener(view2 -> onSiteClick(this, site, view2));
            dialogGameOffServiceBinding.siteContainer.addView(textView2);
            index = nextIndex;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 of the mask marks the callback as omitted and replaces it with null; the dialog
         * argument always passes through.
         */
        public static GameOffServiceDialogFragment create$default(Companion companion, GameEntity.Dialog dialog, Function0 callback, int mask, Object handler) {
            if ((mask & 2) != 0) {
                callback = null;
            }
            return companion.create(dialog, callback);
        }

        @JvmStatic
        @NotNull
        public final GameOffServiceDialogFragment create(@NotNull GameEntity.Dialog dialog, @Nullable Function0<Unit> callback) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            GameOffServiceDialogFragment gameOffServiceDialogFragment = new GameOffServiceDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(GameOffServiceDialogFragment.ARG_DIALOG, dialog);
            gameOffServiceDialogFragment.setArguments(bundle);
            GameOffServiceDialogFragment.access$setDismissCallback(gameOffServiceDialogFragment, callback);
            return gameOffServiceDialogFragment;
        }
    }

    @JvmStatic
    @NotNull
    public static final GameOffServiceDialogFragment newInstance(@NotNull GameEntity.Dialog dialog, @Nullable Function0<Unit> callback) {
        return companion.create(dialog, callback);
    }
}
