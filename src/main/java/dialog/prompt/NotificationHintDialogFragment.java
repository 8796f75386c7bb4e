/*
 * Shows a dialog that asks the user to turn on notifications, styled at random from the bundled
 * notification_style.json asset. Companion.show builds the fragment, stores the ugc value and
 * dismiss callback in plain fields, and returns it without showing it. onViewCreated wires the
 * open and close buttons. It then loads the asset, picks one of its first two entries, and binds
 * the entry's object keyed by the ugc value to the image, title and content views. Every dismissal
 * goes through onDismiss, which runs the callback.
 */
package dialog.prompt;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.common.databinding.DialogNotificationHintBinding;
import com.gh.gamecenter.common.entity.NotificationStyleEntity;
import com.gh.gamecenter.common.entity.NotificationUgc;
import com.gh.gamecenter.core.utils.PluginRedirectHelper;

import app.bridge2.AppConfig;
import app.core3.R2;
import app.fragment.tabs.BaseDialogFragment;
import com.therouter.TheRouter;
import app.tracking.PermissionHelper;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.utils.JsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class NotificationHintDialogFragment extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final Lazy binding = LazyKt.lazy(new Function0<DialogNotificationHintBinding>() {
        @Override
        @NotNull
        public final DialogNotificationHintBinding invoke() {
            DialogNotificationHintBinding inflate = DialogNotificationHintBinding.inflate(NotificationHintDialogFragment.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return inflate;
        }
    });
    /**
     * Set only by setDismissCallback from Companion.show. It stays null on an instance built any
     * other way, and onDismiss then skips it.
     */
    @Nullable
    public Function0<Unit> dismissCallback;
    /**
     * The value of ugc picks which nested object of the chosen style entry is bound.
     */
    @Nullable
    public NotificationUgc ugc;

    public static final void setDismissCallback(NotificationHintDialogFragment fragment, Function0<Unit> dismissCallback) {
        fragment.dismissCallback = dismissCallback;
    }

    public static final void setUgc(NotificationHintDialogFragment fragment, NotificationUgc ugc) {
        fragment.ugc = ugc;
    }

    /**
     * Dismisses first, so the dialog is gone before settings opens. On API 26 and up it opens the
     * app's own notification settings, using the package name from AppConfig (null if no AppConfig
     * is registered). If no activity handles that intent, it falls back to
     * PermissionHelper.openPermissionSettings. Below API 26 it goes straight to that fallback.
     */
    public static final void onOpenClick(final NotificationHintDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        AppConfig appConfig = (AppConfig) TheRouter.get(AppConfig.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", appConfig != null ? appConfig.getPackageName() : null);
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                PermissionHelper.openPermissionSettings(requireActivity);
            }
        } else {
            FragmentActivity requireActivity2 = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
            PermissionHelper.openPermissionSettings(requireActivity2);
        }
    }

    /**
     * Only dismisses; the dismiss callback still fires through onDismiss.
     */
    public static final void onCancelClick(final NotificationHintDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment was recreated, for example after a configuration
        // change or process death. ugc and dismissCallback are not saved in arguments, so the
        // restored copy closes itself instead of showing without them.
        if (bundle != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        return (View) getBinding().getRoot();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs after the superclass dismissal on every path: open, cancel, or a tap outside the
        // dialog.
        Function0<Unit> function0 = this.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        // onViewCreated cannot declare checked exceptions. IOException from the asset and
        // JSONException from parsing are rethrown unchanged through sneakyThrow.
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, bundle);

            // In every style, and with no style at all, titleText opens settings and leftIcon
            // closes the dialog.
            getBinding().titleText.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    NotificationHintDialogFragment.onOpenClick(NotificationHintDialogFragment.this, view2);
                }
            });

            getBinding().leftIcon.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    NotificationHintDialogFragment.onCancelClick(NotificationHintDialogFragment.this, view2);
                }
            });

            // With an empty or unreadable asset, nothing more is bound: the layout keeps its
            // defaults.
            String loadNotificationStyles = loadNotificationStyles();
            if (loadNotificationStyles == null || loadNotificationStyles.length() == 0) {
                return;
            }
            // nextInt(2) returns 0 or 1, so the asset must be an array with at least two entries.
            // getJSONObject throws JSONException for a missing index.
            int nextInt = Random.Default.nextInt(2);
            JSONArray jSONArray = new JSONArray(loadNotificationStyles);

            JSONObject jSONObject = jSONArray.getJSONObject(nextInt);
            NotificationUgc notificationUgc = this.ugc;

            // If the chosen style has no entry for the ugc value, the view keeps its defaults.
            if (!jSONObject.has(notificationUgc != null ? notificationUgc.getValue() : null)) {
                return;
            }
            NotificationUgc ugc = this.ugc;
            Intrinsics.checkNotNull(ugc);
            // The nested object is turned back into a string so JsonUtils.fromJson can map it onto
            // NotificationStyleEntity.
            String jSONObject2 = jSONObject.getJSONObject(ugc.getValue()).toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
            NotificationStyleEntity notificationStyleEntity = (NotificationStyleEntity) JsonUtils.fromJson(jSONObject2, NotificationStyleEntity.class);
            // image holds a drawable resource name that is looked up at runtime in the app's own
            // package. getIdentifier returns 0 when no such drawable exists.
            int identifier = getResources().getIdentifier(notificationStyleEntity.getImage(), "drawable", requireContext().getPackageName());
            DialogNotificationHintBinding binding = getBinding();
            binding.rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), identifier));
            binding.actionText.setText(notificationStyleEntity.getTitle());
            // content is HTML, so it is converted to styled text rather than shown as raw markup.
            binding.contentText.setText(ExtensionsKt.htmlToSpanned(notificationStyleEntity.getContent()));

            // Entry 0 changes only the close icon. Entry 1 keeps the icon but gives the open
            // button a background and fixed label text.
            if (nextInt == 0) {
                binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R2.DrawableIds.ugcNoticeIcon));
            } else {
                binding.titleText.setBackground(ContextCompat.getDrawable(requireContext(), R2.DrawableIds.ugcNoticeBackground));
                binding.titleText.setText("优雅的开启");
            }

            // Closing by an outside tap is turned on only after a style has been bound. The early
            // returns above keep the dialog's default behaviour.
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the asset line by line and joins the lines with no separator. That is harmless for
     * JSON, where line breaks are only whitespace. On IOException it logs the error and returns
     * whatever was read so far, possibly an empty string, which onViewCreated treats as no styles.
     * Any other throwable closes the readers and is rethrown.
     */
    public final String loadNotificationStyles() throws IOException {
        String result;
        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(PluginRedirectHelper.openAsset(requireContext().getAssets(), "notification_style.json"));
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
            inputStreamReader.close();
            bufferedReader.close();
            result = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        } catch (IOException e) {
            e.printStackTrace();
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            result = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        } catch (Throwable th) {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            throw th;
        }
        return result;
    }

    public final DialogNotificationHintBinding getBinding() {
        return (DialogNotificationHintBinding) this.binding.getValue();
    }

    /**
     * Static entry point that forwards to Companion.show.
     */
    @JvmStatic
    @NotNull
    public static final NotificationHintDialogFragment show(@NotNull NotificationUgc ugc, @NotNull Function0<Unit> dismissCallback) {
        return Companion.show(ugc, dismissCallback);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final NotificationHintDialogFragment show(@NotNull NotificationUgc ugc, @NotNull Function0<Unit> dismissCallback) {
            Intrinsics.checkNotNullParameter(ugc, "ugc");
            Intrinsics.checkNotNullParameter(dismissCallback, "dismissCallback");
            NotificationHintDialogFragment fragment = new NotificationHintDialogFragment();
            NotificationHintDialogFragment.setUgc(fragment, ugc);
            NotificationHintDialogFragment.setDismissCallback(fragment, dismissCallback);
            return fragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
