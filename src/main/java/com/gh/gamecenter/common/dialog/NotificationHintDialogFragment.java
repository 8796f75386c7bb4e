/*
 * Shows a hint dialog that urges the user to turn on notifications, with an icon and text taken
 * from a JSON asset. Companion.newInstance stores a NotificationUgc key and a dismiss callback,
 * and the caller shows the fragment. onViewCreated wires the open and close buttons, reads
 * notification_style.json, picks element 0 or 1 of its top-level array at random, and maps that
 * element's entry for the ugc value to a NotificationStyleEntity with Gson. It then sets the icon,
 * the title, the HTML content and a button look that depends on the index. The open button
 * dismisses the dialog and opens notification settings, and every dismissal runs dismissCallback.
 */
package com.gh.gamecenter.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.databinding.DialogNotificationHintBinding;
import com.gh.gamecenter.common.entity.NotificationStyleEntity;
import com.gh.gamecenter.common.entity.NotificationUgc;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.core.utils.PluginRedirectHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import provider.GameInfo;

import json.GsonHelper;

import kotlin.random.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.therouter.TheRouter;

import helper.DialogHelper2;

import kotlin.jvm.JvmStatic;

@SourceDebugExtension("SMAP\nNotificationHintDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NotificationHintDialogFragment.kt\ncom/gh/gamecenter/common/dialog/NotificationHintDialogFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,148:1\n1#2:149\n*E\n")
public final class NotificationHintDialogFragment extends BaseDialogFragment {

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Invoked from onDismiss on each dismissal: the open or close button, a touch outside, and the
     * immediate dismissal after a restore.
     */
    @Nullable
    public Function0<Unit> dismissCallback;
    @NotNull
    public final Lazy binding;
    /**
     * Its getValue() is the key looked up in the chosen style object; if the key is missing, the
     * layout keeps its default content.
     */
    @Nullable
    public NotificationUgc ugc;

    public NotificationHintDialogFragment() {
        super();
        // Inflated lazily on the first getBinding call, which comes from onCreateView;
        // onViewCreated reuses the same instance.
        this.binding = LazyKt.lazy(() -> {
            DialogNotificationHintBinding binding = DialogNotificationHintBinding.inflate(getLayoutInflater());
            return binding;
        });
    }

    public final DialogNotificationHintBinding getBinding() {
        return (DialogNotificationHintBinding) this.binding.getValue();
    }

    public static final void onOpenNotificationSettingsClick(NotificationHintDialogFragment fragment, View v) {
        fragment.dismissAllowingStateLoss();
        GameInfo gameInfo = TheRouter.get(GameInfo.class);
        // Android 8.0 及以上直接打开应用通知设置页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent()
                    .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, gameInfo != null ? gameInfo.getPackageName() : null);
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                FragmentActivity activity = fragment.requireActivity();
                DialogHelper2.openSystemSettings(activity);
            }
        } else {
            FragmentActivity activity = fragment.requireActivity();
            DialogHelper2.openSystemSettings(activity);
        }
    }

    public static final void onCloseClick(NotificationHintDialogFragment fragment, View v) {
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being recreated; ugc and dismissCallback are set
        // only by newInstance and are not kept in the bundle, and the restored dialog dismisses
        // right away.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Function0<Unit> callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            // 打开通知开关按钮的点击事件
            NotificationHintDialogFragment fragment = this;
            getBinding().openBtn.setOnClickListener(v -> onOpenNotificationSettingsClick(fragment, v));
            // 取消按钮的点击事件
            getBinding().closeIv.setOnClickListener(v1 -> onCloseClick(fragment, v1));
            String json = readNotificationStyleJson();
            // An empty result, for example after a read error that was only printed, returns
            // early; the buttons still work and the layout keeps its default content.
            if (json == null || json.length() == 0) {
                return;
            }
            // 随机选取一种样式
            int randomProbability = Random.Default.nextInt(2);
            JSONObject styleJson = new JSONArray(json).getJSONObject(randomProbability);
            NotificationUgc notificationUgc = this.ugc;
            // Returns early, keeping the default content, when the chosen object has no entry
            // named by the ugc value.
            if (!styleJson.has(notificationUgc != null ? notificationUgc.getValue() : null)) {
                return;
            }
            String jsonString = styleJson.getJSONObject(this.ugc.getValue()).toString();
            NotificationStyleEntity entity = GsonHelper.fromJson(jsonString, NotificationStyleEntity.class);
            // 设置对应的drawable
            String iconName = entity.getIcon();
            // The entity's icon is a drawable resource name, resolved at runtime among the
            // drawables of this app's package.
            int resId = getResources().getIdentifier(iconName, "drawable", requireContext().getPackageName());
            // 设置View
            DialogNotificationHintBinding binding = getBinding();
            binding.iconIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId));
            binding.titleTv.setText(entity.getTitle());
            // The content string holds HTML markup, which htmlToSpanned turns into styled text.
            binding.contentTv.setText(ExtensionsKt.htmlToSpanned(entity.getContent()));
            if (randomProbability == 0) {
                // 关闭按钮
                binding.closeIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification_close_1));
            } else {
                // 开启按钮
                binding.openBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_notification_open_btn_style_1));
                binding.openBtn.setText("优雅的开启");
            }
            Dialog dialog = getDialog();
            if (dialog != null) {
                // A touch outside the dialog dismisses it, which also triggers dismissCallback.
                dialog.setCanceledOnTouchOutside(true);
            }
        } catch (IOException | JSONException e) {
            // IOException and JSONException are rethrown unchanged and unwrapped, because
            // onViewCreated cannot declare checked exceptions.
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the asset through PluginRedirectHelper.openAsset and joins its lines without
     * separators, which leaves valid JSON intact. An IOException while opening or reading is
     * printed, and whatever was read so far is returned, possibly an empty string. An IOException
     * from closing propagates to the caller.
     */
    public final String readNotificationStyleJson() throws IOException {
        StringBuilder jsonStringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(PluginRedirectHelper.openAsset(requireContext().getAssets(), "notification_style.json"));
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonStringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
        String jsonString = jsonStringBuilder.toString();
        return jsonString;
    }

    @JvmStatic
    @NotNull
    public static final NotificationHintDialogFragment newInstance(@NotNull NotificationUgc ugc, @NotNull Function0<Unit> dismissCallback) {
        return Companion.newInstance(ugc, dismissCallback);
    }

    // 不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    public final static class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final NotificationHintDialogFragment newInstance(@NotNull NotificationUgc ugc, @NotNull Function0<Unit> dismissCallback) {
            // The fields are set directly rather than through an arguments bundle, and the
            // fragment is returned without being shown; the caller must show it.
            NotificationHintDialogFragment fragment = new NotificationHintDialogFragment();
            fragment.ugc = ugc;
            fragment.dismissCallback = dismissCallback;
            return fragment;
        }

    }

}
