/*
 * Dialog fragment that shows the game upload policy page in a web view and forces a choice:
 * agreeing only dismisses the dialog, while refusing also finishes the host activity.
 * onCreateDialog blocks the back key and outside touches, and onStart sizes the window to the
 * screen width minus 60dp. onViewCreated configures the web view, attaches a JS object and a page
 * client, loads the policy URL from string resources and wires both buttons. contentView, inflated
 * in onCreateView, is the handle every later lookup goes through, and each lookup is null-guarded.
 */
package app.upload;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseDialogFragment;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;

import com.gh.common.DefaultJsApi;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.dsbridge.DWebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import patcher.PatchedWebViewClient;

@SourceDebugExtension("SMAP\nGameResourcePolicyDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameResourcePolicyDialogFragment.kt\ncom/gh/gamecenter/game/upload/GameResourcePolicyDialogFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,103:1\n577#2,6:104\n*S KotlinDebug\n*F\n+ 1 GameResourcePolicyDialogFragment.kt\ncom/gh/gamecenter/game/upload/GameResourcePolicyDialogFragment\n*L\n42#1:104,6\n*E\n")
public final class GameResourcePolicyDialog extends BaseDialogFragment {
    /**
     * Null until onCreateView runs.
     */
    @Nullable
    public View contentView;

    /**
     * Refusing also finishes the host activity, so the user cannot stay on that screen without
     * agreeing.
     */
    public static final void onRefuseClick(final GameResourcePolicyDialog this$0, final View view) {
        Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
        this$0.dismiss();
        this$0.requireActivity().finish();
    }
    
    /**
     * Agreeing only dismisses the dialog.
     */
    public static final void onAgreeClick(final GameResourcePolicyDialog this$0, final View view) {
        Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
        this$0.dismiss();
    }
    
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue((Object)onCreateDialog, "onCreateDialog(...)");
        // Outside touches no longer close the dialog.
        onCreateDialog.setCanceledOnTouchOutside(false);
        // Consumes the back key so the dialog can only be closed through its buttons
        onCreateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(@Nullable final DialogInterface dialogInterface, final int n, @Nullable final KeyEvent keyEvent) {
                // 4 is KEYCODE_BACK; every other key returns false and is handled as usual.
                return n == 4;
            }
        });
        final Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return onCreateDialog;
    }
    
    @Override
    @Nullable
    public View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, "inflater");
        // Inflates with an inflater from requireContext and a null parent, so the window's layout
        // set in onStart decides the size.
        final LayoutInflater contextInflater = LayoutInflater.from(this.requireContext());
        this.contentView = contextInflater.inflate(R.layout.dialog_game_resource_policy, (ViewGroup)null, false);
        return this.contentView;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Window width is the screen width minus 60dp, for example 1080px at 3x density gives 1080
        // − 180 = 900px; height -2 is WRAP_CONTENT.
        final int n = this.requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPxFloat(60.0f);
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(n, -2);
            }
        }
    }
    
    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        super.onViewCreated(view, bundle);
        // The web view is null when contentView or the view id is missing, and each later step is
        // skipped in that case.
        DWebView webView;
        if (this.contentView != null) {
            webView = (DWebView)this.contentView.findViewById(R.id.webView);
        }
        else {
            webView = null;
        }
        WebSettings webSettings;
        if (webView != null) {
            webSettings = webView.getSettings();
        }
        else {
            webSettings = null;
        }
        if (webSettings != null) {
            // Scripts are enabled so the page and the injected JS object can run.
            webSettings.setJavaScriptEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && webSettings != null) {
            // 2 is MIXED_CONTENT_COMPATIBILITY_MODE, so http scripts are not run inside an https page.
            webSettings.setMixedContentMode(2);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && webSettings != null) {
            try {
                // Any Throwable from this call is ignored and setup continues.
                webSettings.setSafeBrowsingEnabled(false);
            }
            catch (Throwable e) {}
        }
        // This static call applies to every web view in the process, not just this one.
        DWebView.setWebContentsDebuggingEnabled(false);
        if (webSettings != null) {
            // Wide viewport together with overview mode scales the page to fit the dialog's width.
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
            final DarkModeManager instance = DarkModeManager.INSTANCE;
            final Context requireContext = this.requireContext();
            Intrinsics.checkNotNullExpressionValue((Object)requireContext, "requireContext(...)");
            // Dark rendering follows the system dark mode as it is when the view is created.
            ExtensionsKt.setWebViewForceDark(webView, instance.isSystemDarkMode(requireContext));
        }
        if (webView != null) {
            // The web view is made transparent so the dialog's own background shows through.
            ExtensionsKt.makeWebViewTransparent(webView);
        }
        if (webView != null) {
            webView.setWebViewClient(new PatchedWebViewClient() {
                @Override
                public void onPageFinished(@Nullable final WebView webView, @Nullable final String s) {
                    super.onPageFinished(webView, s);
                    TextView textView = null;
                    String title;
                    if (webView != null) {
                        title = webView.getTitle();
                    }
                    else {
                        title = null;
                    }
                    final View contentView = GameResourcePolicyDialog.this.getContentView();
                    if (contentView != null) {
                        textView = (TextView)contentView.findViewById(R.id.titleTv);
                    }
                    if (textView != null) {
                        textView.setText((CharSequence)title);
                    }
                }
            });
        }
        if (webView != null) {
            final Context requireContext2 = this.requireContext();
            Intrinsics.checkNotNullExpressionValue((Object)requireContext2, "requireContext(...)");
            // The JS object is registered before the URL is loaded, so the page can reach it from
            // its first script.
            webView.addJavascriptObject(new DefaultJsApi(requireContext2, "", null, "", "", "", null), null);
        }
        if (webView != null) {
            // Loading comes last, after the client and JS object are attached, so the first
            // page-finished event updates the title.
            webView.loadUrl(this.requireContext().getString(R.string.upload_game_policy_url));
        }
        if (this.contentView != null) {
            final View viewById = this.contentView.findViewById(R.id.refuseTv);
            if (viewById != null) {
                viewById.setOnClickListener(clicked -> onRefuseClick(this, clicked));
            }
        }
        if (this.contentView != null) {
            final View viewById2 = this.contentView.findViewById(R.id.agreeTv);
            if (viewById2 != null) {
                viewById2.setOnClickListener(clicked -> onAgreeClick(this, clicked));
            }
        }
    }
    
    @Nullable
    public final View getContentView() {
        return this.contentView;
    }
    
    public final void setContentView(@Nullable final View contentView) {
        this.contentView = contentView;
    }
}
