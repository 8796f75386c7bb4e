/*
 * Dialog fragment that shows a plugin link's title and HTML content, with a confirm button that
 * closes it. Companion.show puts the link into the fragment's arguments, onCreate reads it back
 * into pluginLink, and onCreateView renders it. onStart then sizes the window to nearly the full
 * screen width.
 */
package com.gh.download.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.MaxHeightLinearLayout;
import com.gh.gamecenter.databinding.DialogDownloadLinkBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ActivityStack;

public final class DownloadLinkDialog extends BaseDialogFragment {
    @NotNull
    public static final String KEY_LINK_ENTITY = "link_entity";
    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    public GameEntity.PluginLink pluginLink;

    public DownloadLinkDialog() {
        super();
    }

    public static final void onCloseClick(DownloadLinkDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so the fragment should be created
        // through show.
        pluginLink = (GameEntity.PluginLink) requireArguments().getParcelable(KEY_LINK_ENTITY);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        DialogDownloadLinkBinding binding = DialogDownloadLinkBinding.inflate(getLayoutInflater(), container, false);
        TextView title = binding.title;
        GameEntity.PluginLink link = this.pluginLink;
        title.setText(link != null ? link.getTitle() : null);
        WebView content = binding.webView;
        GameEntity.PluginLink contentLink = this.pluginLink;
        String html;
        // A missing link or content falls back to an empty string, so the WebView still loads an
        // empty page.
        if (contentLink == null || (html = contentLink.getContent()) == null) {
            html = "";
        }
        content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        DownloadLinkDialog dialog = this;
        // Dismisses with state loss allowed, so closing does not throw if the activity state has
        // already been saved.
        binding.confirm.setOnClickListener(view -> onCloseClick(dialog, view));
        MaxHeightLinearLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        int widthPixels = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        int height;
        // Keeps the window's current height when it can be read, and otherwise uses WRAP_CONTENT,
        // so only the width changes.
        if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            height = attributes.height;
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window currentWindow = currentDialog.getWindow();
            if (currentWindow != null) {
                // The width is the screen width minus toPx(60); for example, if toPx gives 180 on
                // a 1080-pixel-wide screen, the width is 900.
                currentWindow.setLayout(widthPixels - ExtensionsKt.toPx(60.0F), height);
            }
        }
    }

    @JvmStatic
    public static final void show(@Nullable Context context, @NotNull GameEntity.PluginLink linkEntity) {
        Companion.show(context, linkEntity);
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        public final void show(@Nullable Context context, @NotNull GameEntity.PluginLink linkEntity) {
            FragmentActivity activity;
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            } else {
                Activity currentActivity = ActivityStack.getCurrentActivity();
                if (!(currentActivity instanceof FragmentActivity)) {
                    throw new IllegalStateException("current activity context must be FragmentActivity");
                }
                activity = (FragmentActivity) currentActivity;
            }
            DownloadLinkDialog dialog = new DownloadLinkDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_LINK_ENTITY, linkEntity);
            dialog.setArguments(bundle);
            // The class name is used as the fragment tag.
            dialog.show(activity.getSupportFragmentManager(), DownloadLinkDialog.class.getName());
        }
    }
}
