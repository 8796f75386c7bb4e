/*
 * Serves environment values and two debug dialogs. Base URLs are looked up from the AppConfig
 * registered with TheRouter on every call, and each falls back to a built-in default. The test
 * flag and app key are computed once through lazy fields and then kept for the life of the
 * process. showIpDialog and showChannelDialog build their form in code and keep the chosen value
 * in shared preferences under their own keys. When a changed value is confirmed, they schedule a
 * restart that relaunches the launcher activity and exits the process.
 */
package app.tracking;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import app.bridge2.AppConfig;
import app.bridge2.ChannelInfo;
import app.utils.DensityUtils;
import app.utils.SharedPrefsHelper;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.therouter.TheRouter;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import core.AppExecutors;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nEnvHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EnvHelper.kt\ncom/gh/gamecenter/common/utils/EnvHelper\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,275:1\n1#2:276\n1855#3,2:277\n215#4,2:279\n*S KotlinDebug\n*F\n+ 1 EnvHelper.kt\ncom/gh/gamecenter/common/utils/EnvHelper\n*L\n145#1:277,2\n235#1:279,2\n*E\n"})
public final class EnvHelper {
    @NotNull
    public static final String APP_TAG = "ghzs";
    @NotNull
    public static final EnvHelper INSTANCE = new EnvHelper();

    // Always false, whatever the config holds; unlike isTestFlagEnabled, it never consults
    // AppConfig.
    public static final boolean isTestModeEnabled() {
        return false;
    }

    // Always returns false; no setting of this build turns a simplified mode on.
    public static final boolean isSimplifiedMode() {
        return false;
    }

    /** The dev/test environment: the app config's test flag. */
    @JvmStatic
    public static final boolean isDevEnv() {
        return isTestFlagEnabled();
    }

    public static final boolean isTestFlagEnabled() {
        // Reads testFlagLazy, so the AppConfig test flag is sampled on the first call only and a
        // config registered or changed later is not seen. If no config exists at that first call,
        // the result stays false for the rest of the process.
        return ((Boolean) testFlagLazy.getValue()).booleanValue();
    }

    // Each URL getter prefers the value from the config provider and falls back to a built-in default.
    @JvmStatic
    @NotNull
    public static final String getZxBaseUrl() {
        // The config is fetched on every call rather than cached, so a provider registered after
        // startup is picked up by the next call. A null config and a null URL both lead to the
        // default.
        AppConfig config = TheRouter.get(AppConfig.class);
        String vcs = config != null ? config.getZxBaseUrl() : null;
        if (vcs != null) {
            return vcs;
        }
        return "https://content.service.example/";
    }

    @JvmStatic
    @NotNull
    public static final String getAndApiBaseUrl() {
        AppConfig config = TheRouter.get(AppConfig.class);
        String vcs2 = config != null ? config.getAndApiBaseUrl() : null;
        if (vcs2 != null) {
            return vcs2;
        }
        return "https://api.service.example/v5d5d0/";
    }

    @NotNull
    public static final String getAppKey() {
        // Cached after the first call by appKeyLazy; if no config or key exists at that moment,
        // APP_TAG is kept for the process.
        return (String) appKeyLazy.getValue();
    }

    @JvmStatic
    @NotNull
    public static final String getAppApiBaseUrl() {
        AppConfig config = TheRouter.get(AppConfig.class);
        String url = config != null ? config.getAppApiBaseUrl() : null;
        if (url != null) {
            return url;
        }
        return "https://app.service.example/";
    }

    @JvmStatic
    @NotNull
    public static final String getBackupApiUrl() {
        AppConfig config = TheRouter.get(AppConfig.class);
        String url = config != null ? config.getBackupApiUrl() : null;
        if (url != null) {
            return url;
        }
        return "https://backup.service.example";
    }

    @JvmStatic
    @NotNull
    public static final String getSecondaryHost() {
        AppConfig config = TheRouter.get(AppConfig.class);
        // Unlike the URL getters, the fallback here is the empty string rather than an address.
        String host = config != null ? config.getSecondaryHost() : null;
        if (host != null) {
            return host;
        }
        return "";
    }

    @JvmStatic
    @NotNull
    public static final String getMrjBaseUrl() {
        AppConfig config = TheRouter.get(AppConfig.class);
        String vcs3 = config != null ? config.getMrjBaseUrl() : null;
        if (vcs3 != null) {
            return vcs3;
        }
        return "https://games.service.example/dlwxgame/api/";
    }

    // Both lazies use Kotlin's default synchronized mode, so their initializer completes at most
    // once even when several threads make the first call together.
    @NotNull
    public static final Lazy testFlagLazy = LazyKt.lazy(TestFlagLazyInit.INSTANCE);

    @NotNull
    public static final Lazy appKeyLazy = LazyKt.lazy(AppKeyLazyInit.INSTANCE);

    private EnvHelper() {
    }

    @JvmStatic
    public static void noopInit() {
    }

    @JvmStatic
    public static void noopSetup() {
    }

    @JvmStatic
    public static void noopStart() {
    }

    // Default-argument bridge: bit 2 of the mask means shouldRestart was omitted.
    public static void showChannelDialog$default(EnvHelper envHelper, Context context, boolean shouldRestart, int mask, Object marker) {
        if ((mask & 2) != 0) {
            shouldRestart = false;
        }
        envHelper.showChannelDialog(context, shouldRestart);
    }

    public final void showIpDialog(@NotNull final Context context) {
        // The form is a vertical column (orientation 1) with the IP field on top and a horizontal
        // row of preset links beneath it. It is padded 16 dp on the left, top and right and 0 at
        // the bottom.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(16.0f), 0);
        // Declared final because the preset links and the confirm listener read it after this
        // method returns.
        final EditText editText = new EditText(context);
        String savedIp = SharedPrefsHelper.getString2("sp_test_flavor_ip");
        String savedIpText = savedIp;
        // An empty saved value counts as none, so the field shows the hint instead of empty text;
        // any non-empty value is placed in the field for editing.
        if (!(savedIpText.length() > 0)) {
            savedIp = null;
        }
        if (savedIp != null) {
            editText.setText(savedIp, TextView.BufferType.EDITABLE);
        } else {
            editText.setHintTextColor(ExtensionsKt.toColor(R.color.text_hint, context));
            editText.setHint("请输入 IP，格式是 x.x.x.x ");
        }

        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(editText);

        final LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout2.setOrientation(0);
        TextView textView = new TextView(context);
        textView.setText("预设 IP：");
        linearLayout2.addView(textView);
        // Label-to-IP presets; the entry whose value is empty lets the user clear the field.
        // HashMap iteration order is unspecified, so the links may not appear in the order they
        // are put here.
        Map<String, String> preFillInputHashMap = new HashMap<>();
        preFillInputHashMap.put("重置", "");
        preFillInputHashMap.put("黑龙江", "117.179.243.51");
        preFillInputHashMap.put("浙江", "183.128.0.0");
        preFillInputHashMap.put("河北", "120.0.0.0");
        preFillInputHashMap.put("北京", "110.96.0.0");
        preFillInputHashMap.put("上海", "180.160.0.0");

        Iterator<Map.Entry<String, String>> it = preFillInputHashMap.entrySet().iterator();
        while (it.hasNext()) {
            // Each link captures its own entry, so a tap copies that entry's IP into the field
            // without saving it; saving happens only through the positive button.
            final Map.Entry<String, String> pair = it.next();
            TextView textView2 = new TextView(context);
            textView2.setText(pair.getKey());
            textView2.setTextColor(ContextCompat.getColor(context, R.color.primary_theme));
            textView2.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    showIpDialog$fillInputText(editText, pair, view);
                }
            });
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Gap of 10 dp to the left of each link, converted to pixels.
            layoutParams2.leftMargin = ExtensionsKt.dpToPxFloat(10.0f);
            Unit unit = Unit.INSTANCE;
            linearLayout2.addView(textView2, layoutParams2);
        }
        linearLayout.addView(linearLayout2);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请输入 IP：").setView(linearLayout);
        // The negative button opens an external IP lookup page through ACTION_VIEW and leaves the
        // stored IP untouched.
        builder.setNegativeButton("网页自选", new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                showIpDialog$openIpWebsite(context, dialogInterface, which);
            }
        });
        // Confirm hands off to showIpDialog$saveIpAndRestart; the dialog is shown as soon as the
        // builder is configured.
        builder.setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                showIpDialog$saveIpAndRestart(editText, context, dialogInterface, which);
            }
        }).show();
    }

    public static final void showIpDialog$openIpWebsite(Context context, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("http://ips.chacuo.net/"));
        context.startActivity(intent);
    }

    // Replaces the field text with the preset's IP; with the empty preset, the field becomes
    // empty.
    public static final void showIpDialog$fillInputText(EditText editText, Map.Entry<String, String> pair, View view) {
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(pair, "$pair");
        editText.setText(pair.getValue(), TextView.BufferType.EDITABLE);
    }

    public static final void showIpDialog$saveIpAndRestart(EditText editText, Context context, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Unchanged text does nothing, so confirming without edits never restarts. There is no
        // empty check here, unlike the channel dialog, so an emptied field that differs from the
        // stored IP is saved and triggers a restart.
        String stringVal = SharedPrefsHelper.getString2("sp_test_flavor_ip");
        if (!Intrinsics.areEqual(editText.getText().toString(), stringVal)) {
            SharedPrefsHelper.putString2("sp_test_flavor_ip", editText.getText().toString());
            // The restart is posted 300 ms later on the main executor, so it runs after this click
            // handler has returned rather than inside it.
            AppExecutors.mainExecutor().postDelayed(new Runnable() {

                @Override
                public final void run() {
                    showIpDialog$restartApp(context);
                }
            }, 300L);
        }
    }

    // Relaunches the app and kills the current process so the new setting takes effect.
    public static final void showIpDialog$restartApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        // getLaunchIntentForPackage returns null when the package has no launcher activity;
        // checkNotNull then throws a NullPointerException instead of restarting.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intrinsics.checkNotNull(launchIntentForPackage);
        // makeRestartActivityTask starts the launcher activity as the root of a new, cleared task,
        // and exit(0) then ends the current process.
        context.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
        Runtime.getRuntime().exit(0);
    }

    public final void showChannelDialog(@NotNull final Context context, final boolean shouldRestart) {
        // The ChannelInfo provider may be absent, and each later use checks for null.
        final ChannelInfo channelInfo = (ChannelInfo) TheRouter.get(ChannelInfo.class);
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(16.0f), DensityUtils.dpToPx(16.0f), 0);
        final EditText editText = new EditText(context);
        // With no saved channel, the field is seeded from ChannelInfo, or left empty when there is
        // none or it has no channel. That seed is written back to preferences, so confirming it
        // unchanged later counts as no change.
        String stringVal = SharedPrefsHelper.getString2("sp_test_flavor_channel");
        if (TextUtils.isEmpty(stringVal)) {
            if (channelInfo != null) {
                stringVal = channelInfo.getChannel();
                if (stringVal == null) {
                    stringVal = "";
                }
            } else {
                stringVal = "";
            }
            SharedPrefsHelper.putString2("sp_test_flavor_channel", stringVal);
        }
        editText.setText(stringVal, TextView.BufferType.EDITABLE);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(editText);
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout2.setOrientation(0);
        TextView textView = new TextView(context);
        textView.setText("推荐渠道：");
        linearLayout2.addView(textView);
        // Three fixed channel names become tappable links; as with the IP presets, a tap only
        // fills the field.
        Iterator it = kotlin.collections.CollectionsKt.listOf(new String[]{"GH_REFRESH", "GH_TEST3", "GH_206"}).iterator();
        while (it.hasNext()) {
            final String channel = (String) it.next();
            TextView textView2 = new TextView(context);
            textView2.setText(channel);
            textView2.setTextColor(ContextCompat.getColor(context, R.color.primary_theme));
            textView2.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    showChannelDialog$fillInputText(editText, channel, view);
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = ExtensionsKt.dpToPxFloat(10.0f);
            Unit unit = Unit.INSTANCE;
            linearLayout2.addView(textView2, layoutParams);
        }
        linearLayout.addView(linearLayout2);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请输入渠道：").setView(linearLayout);
        // shouldRestart is captured here and later decides whether a changed channel triggers a
        // restart.
        builder.setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                showChannelDialog$saveChannelAndRestart(editText, channelInfo, shouldRestart, context, dialogInterface, which);
            }
        }).show();
    }

    public static final void showChannelDialog$fillInputText(EditText editText, String title, View view) {
        Intrinsics.checkNotNullParameter(editText, "$editText");
        editText.setText(title, TextView.BufferType.EDITABLE);
    }

    public static final void showChannelDialog$saveChannelAndRestart(EditText editText, ChannelInfo channelInfo, boolean shouldRestart, Context context, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(context, "$context");
        String stringVal = SharedPrefsHelper.getString2("sp_test_flavor_channel");
        // A save needs a non-empty field that differs from the stored channel. For example, with
        // GH_TEST3 stored and GH_206 in the field, ChannelInfo and preferences both get GH_206,
        // and the app restarts only if shouldRestart is set. An empty field or identical text
        // changes nothing.
        if (!TextUtils.isEmpty(editText.getText()) && !Intrinsics.areEqual(editText.getText().toString(), stringVal)) {
            if (channelInfo != null) {
                channelInfo.setChannel(editText.getText().toString());
            }
            SharedPrefsHelper.putString2("sp_test_flavor_channel", editText.getText().toString());
            if (shouldRestart) {
                // Same 300 ms delayed restart as the IP dialog; without shouldRestart, the process
                // keeps running with the updated ChannelInfo.
                AppExecutors.mainExecutor().postDelayed(new Runnable() {

                    @Override
                    public final void run() {
                        showChannelDialog$restartApp(context);
                    }
                }, 300L);
            }
        }
    }

    // Relaunches the app and kills the current process so the new channel takes effect.
    public static final void showChannelDialog$restartApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        // Same restart path as showIpDialog$restartApp, including the NullPointerException when no
        // launch intent exists.
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intrinsics.checkNotNull(launchIntentForPackage);
        context.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage.getComponent()));
        Runtime.getRuntime().exit(0);
    }
}
