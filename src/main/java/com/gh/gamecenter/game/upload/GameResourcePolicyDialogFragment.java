/*
 * Shows a centered dialog whose body is a web page loaded from the upload_game_policy_url string
 * resource, with refuse and agree buttons under it. onCreateView inflates the layout into
 * rootView, which onViewCreated, the page-finished callback and the button lookups all read back.
 * onCreateDialog blocks closing by an outside touch, and onStart sizes the window to the screen
 * width minus 60dp. When the page finishes loading, its title fills the header. Refusing dismisses
 * the dialog and finishes the host activity, while agreeing only dismisses it.
 */
package com.gh.gamecenter.game.upload;

import com.gh.common.dialog.BackKeyListener;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gh.common.DefaultJsApi;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.dsbridge.DWebView;

import app.tracking.DarkModeManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameResourcePolicyDialogFragment extends BaseDialogFragment {
    /**
     * Holds the root inflated in onCreateView; it stays null until then, and every lookup below
     * checks for that.
     */
    @Nullable
    public View rootView;

    @Nullable
    public final View getRootView() {
        return this.rootView;
    }

    public final void setRootView(@Nullable View view) {
        this.rootView = view;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base dialog is adjusted in place, so any setup done by BaseDialogFragment is kept.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        dialog.setCanceledOnTouchOutside(false);
        // The listener is the BackKeyListener imported from com.gh.common.dialog, not the one
        // declared beside this class.
        dialog.setOnKeyListener(new BackKeyListener());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater from = LayoutInflater.from(requireContext());
        int i = R.layout.dialog_game_resource_policy;
        // The inflater argument is not used; with no parent, the layout root's size attributes are
        // not applied, so the window size is set in onStart instead.
        this.rootView = from.inflate(i, (ViewGroup) null, false);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputed on every start. For example, if dpToPx(60) gives 180 pixels, a
        // 1080-pixel-wide screen gives a 900-pixel dialog.
        int dialogWidth = requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(60.0f);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content
                // while the width is fixed.
                window.setLayout(dialogWidth, -2);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View view2 = this.rootView;
        // webView is null if the root is missing or has no webView id, and every web setup step
        // below is then skipped.
        DWebView webView = view2 != null ? (DWebView) view2.findViewById(R.id.webView) : null;
        WebSettings webSettings = webView != null ? webView.getSettings() : null;
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && webSettings != null) {
            webSettings.setMixedContentMode(2);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && webSettings != null) {
            try {
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Throwable ignored) {
            }
        }
        DWebView.setWebContentsDebuggingEnabled(false);
        if (webSettings != null) {
            // Together with overview mode, the page lays out at its own viewport width and is
            // zoomed out to fit the view.
            webSettings.setUseWideViewPort(true);
        }
        if (webSettings != null) {
            webSettings.setLoadWithOverviewMode(true);
        }
        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && webSettings != null) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        if (webView != null) {
            DarkModeManager darkModeHelper = DarkModeManager.INSTANCE;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Dark mode is read once, when the view is created, so a later system change is not
            // applied to a page that is already open.
            ExtensionsKt.setForceDarkEnabled(webView, darkModeHelper.isSystemDarkMode(requireContext));
        }
        if (webView != null) {
            // Lets the dialog layout behind the web view show wherever the page draws nothing.
            ExtensionsKt.setTransparentBackground(webView);
        }
        if (webView != null) {
            // Shows the loaded page's title in the dialog header
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(@Nullable WebView webView2, @Nullable String str) {
                    super.onPageFinished(webView2, str);
                    View view3 = null;
                    // getTitle can be null, and TextView.setText(null) shows empty text.
                    String title = webView2 != null ? webView2.getTitle() : null;
                    // Reads the fragment's current root through the getter each time a page
                    // finishes, so it sees null after the field is cleared.
                    View rootView = GameResourcePolicyDialogFragment.this.getRootView();
                    if (rootView != null) {
                        view3 = rootView.findViewById(R.id.titleTv);
                    }
                    TextView textView = (TextView) view3;
                    if (textView != null) {
                        textView.setText(title);
                    }
                }
            });
        }
        if (webView != null) {
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            // Registers the JS API object with a null namespace before loadUrl, so the page can
            // reach it from its first script.
            webView.addJavascriptObject(new DefaultJsApi(requireContext2, "", null, "", "", "", null), null);
        }
        if (webView != null) {
            // The address is a string resource, so it can differ per resource configuration.
            webView.loadUrl(requireContext().getString(R.string.upload_game_policy_url));
        }
        View rootView = this.rootView;
        final GameResourcePolicyDialogFragment gameResourcePolicyDialogFragment = this;
        // The lambdas capture the fragment and pass it to the static handlers below.
        View findViewById = rootView != null ? rootView.findViewById(R.id.refuseTv) : null;
        if (findViewById != null) {
            findViewById.setOnClickListener(view3 -> onRefuseClick(gameResourcePolicyDialogFragment, view3));
        }
        View rootView2 = this.rootView;
        View findViewById2 = rootView2 != null ? rootView2.findViewById(R.id.agreeTv) : null;
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(view3 -> onAgreeClick(gameResourcePolicyDialogFragment, view3));
        }
    }

    // Refusing the policy closes the dialog and its activity
    public static final void onRefuseClick(GameResourcePolicyDialogFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Dismissing with state loss avoids an IllegalStateException if the click comes after the
        // fragment's state is saved.
        fragment.dismissAllowingStateLoss();
        fragment.requireActivity().finish();
    }

    public static final void onAgreeClick(GameResourcePolicyDialogFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Nothing is recorded here, so agreement lasts only as long as this dialog is not shown
        // again.
        fragment.dismissAllowingStateLoss();
    }
}
