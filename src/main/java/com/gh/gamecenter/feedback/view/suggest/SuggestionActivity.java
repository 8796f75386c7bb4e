package com.gh.gamecenter.feedback.view.suggest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;

import androidx.core.os.BundleKt;

import java.util.Arrays;

import gamehelper.PlatformManager;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.config3.ResourceIds;

import com.gh.gamecenter.R;

import app.tracking.ExtensionsKt;

import kotlin.jvm.JvmField;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import feedback.suggest.SuggestFunctionFragment;
import feedback.suggest.SuggestGameFragment;
import feedback.suggest.SuggestUpdateFragment;
import feedback.suggest.SuggestionCategoryFragment;

public final class SuggestionActivity extends ToolBarActivity {
    /**
     * Backs the static wrappers below; it holds no state, so one shared instance serves every
     * caller.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

    /** Companion.createBundleIntent as a static, for Kotlin callers; no bundle passes null. */
    @NonNull
    public static Intent createBundleIntent(@NonNull Context context, @Nullable Bundle bundle) {
        return Companion.createBundleIntent(context, bundle);
    }

    @NonNull
    public static Intent createBundleIntent(@NonNull Context context) {
        // Same as passing a null bundle: the category picker opens with no extras.
        return Companion.createBundleIntent(context, null);
    }

    @JvmField
    @Nullable
    public String content;
    @JvmField
    @Nullable
    public String diagnosis;
    @JvmField
    @Nullable
    public Boolean fromRating;
    @JvmField
    @Nullable
    public SimpleGameEntity game;
    @JvmField
    @Nullable
    public String hideSuggestHint;
    @JvmField
    @Nullable
    public Boolean isQaFeedback;
    @JvmField
    @Nullable
    public String qaContentId;
    @JvmField
    public boolean showSuggestHint = true;
    @JvmField
    @Nullable
    public Boolean smoothGame;
    @JvmField
    @Nullable
    public String suggestHintType;

    // Lets the companion reach ToolBarActivity's intent builder.
    public static final Intent createTargetIntent(Context context, Class activityClass, Class fragmentClass, Bundle bundle) {
        return ToolBarActivity.createIntentWithBundle(context, activityClass, fragmentClass, bundle);
    }

    /**
     * Every builder goes through createTargetIntent, so every intent names SuggestionActivity and
     * differs only in fragment class and bundle.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: bit n of the mask marks parameter n, counting context as
         * bit 0. Omitted strings become "", the game becomes null, every flag becomes false except
         * forceLogin (bit 1024), which becomes true. An omitted diagnosis therefore reaches createIntent
         * as "", never null.
         */
        public static Intent createIntent$default(Companion companion, Context context, SuggestType suggestType, String hideSuggestHint, String suggestHintType, String content, SimpleGameEntity game, boolean isQaFeedback, String qaContentId, boolean fromRating, String diagnosis, boolean forceLogin, boolean smoothGame, int mask, Object marker) {
            return companion.createIntent(context, suggestType, (mask & 4) != 0 ? "" : hideSuggestHint, (mask & 8) != 0 ? "" : suggestHintType, (mask & 16) != 0 ? "" : content, (mask & 32) != 0 ? null : game, (mask & 64) != 0 ? false : isQaFeedback, (mask & 128) != 0 ? "" : qaContentId, (mask & 256) != 0 ? false : fromRating, (mask & 512) != 0 ? "" : diagnosis, (mask & 1024) != 0 ? true : forceLogin, (mask & 2048) != 0 ? false : smoothGame);
        }

        /**
         * Bridge for createAppIntent: bit 1 (value 2) is forceLogin and defaults to true. Bits 2
         * to 4 default content, hideSuggestHint and diagnosis to "". Bit 5 sets isQaFeedback false
         * and bit 6 sets qaContentId to "". Example: mask 6 (2 + 4) gives forceLogin true and
         * content "", and keeps the rest as passed.
         */
        public static Intent createAppIntent$default(Companion companion, Context context, boolean forceLogin, String content, String hideSuggestHint, String diagnosis, boolean isQaFeedback, String qaContentId, int mask, Object marker) {
            return companion.createAppIntent(context, (mask & 2) != 0 ? true : forceLogin, (mask & 4) != 0 ? "" : content, (mask & 8) != 0 ? "" : hideSuggestHint, (mask & 16) != 0 ? "" : diagnosis, (mask & 32) != 0 ? false : isQaFeedback, (mask & 64) != 0 ? "" : qaContentId);
        }

        /**
         * Bit 1 is hideSuggestHint, bit 2 is isQaFeedback and bit 3 is qaContentId. Mask 14 omits
         * all three and yields "", false and "".
         */
        public static Intent createCopyrightIntent$default(Companion companion, Context context, String hideSuggestHint, boolean isQaFeedback, String qaContentId, int mask, Object marker) {
            if ((mask & 2) != 0) {
                hideSuggestHint = "";
            }
            if ((mask & 4) != 0) {
                isQaFeedback = false;
            }
            if ((mask & 8) != 0) {
                qaContentId = "";
            }
            return companion.createCopyrightIntent(context, hideSuggestHint, isQaFeedback, qaContentId);
        }

        /**
         * Same scheme with content first: mask 2 clears only content, and mask 30 omits all four
         * optional arguments.
         */
        public static Intent createFunctionIntent$default(Companion companion, Context context, String content, String hideSuggestHint, boolean isQaFeedback, String qaContentId, int mask, Object marker) {
            if ((mask & 2) != 0) {
                content = "";
            }
            if ((mask & 4) != 0) {
                hideSuggestHint = "";
            }
            if ((mask & 8) != 0) {
                isQaFeedback = false;
            }
            if ((mask & 16) != 0) {
                qaContentId = "";
            }
            return companion.createFunctionIntent(context, content, hideSuggestHint, isQaFeedback, qaContentId);
        }

        /**
         * Bits 1 to 9 follow the parameter order after context, from content to game. For example,
         * mask 514 (512 + 2) sends content "" and a null game, with everything else as passed.
         */
        public static Intent createGameIntent$default(Companion companion, Context context, String content, String suggestHintType, String hideSuggestHint, boolean plugin, boolean smoothGame, boolean isQaFeedback, String qaContentId, boolean fromRating, SimpleGameEntity game, int mask, Object marker) {
            if ((mask & 2) != 0) {
                content = "";
            }
            if ((mask & 4) != 0) {
                suggestHintType = "";
            }
            if ((mask & 8) != 0) {
                hideSuggestHint = "";
            }
            if ((mask & 16) != 0) {
                plugin = false;
            }
            if ((mask & 32) != 0) {
                smoothGame = false;
            }
            if ((mask & 64) != 0) {
                isQaFeedback = false;
            }
            if ((mask & 128) != 0) {
                qaContentId = "";
            }
            if ((mask & 256) != 0) {
                fromRating = false;
            }
            if ((mask & 512) != 0) {
                game = null;
            }
            return companion.createGameIntent(context, content, suggestHintType, hideSuggestHint, plugin, smoothGame, isQaFeedback, qaContentId, fromRating, game);
        }

        /**
         * isQaFeedbackValue starts as false and takes isQaFeedback only when bit 64 is clear, which gives the same result
         * as the other bridges.
         */
        public static Intent createUpdateIntent$default(Companion companion, Context context, String gameName, String content, String hideSuggestHint, boolean plugin, boolean smoothGame, boolean isQaFeedback, String qaContentId, int mask, Object marker) {
            if ((mask & 2) != 0) {
                gameName = "";
            }
            if ((mask & 4) != 0) {
                content = "";
            }
            String hideSuggestHintValue = (mask & 8) != 0 ? "" : hideSuggestHint;
            boolean isQaFeedbackValue = false;
            boolean pluginValue = (mask & 16) != 0 ? false : plugin;
            boolean smoothGameValue = (mask & 32) != 0 ? false : smoothGame;
            if ((mask & 64) == 0) {
                isQaFeedbackValue = isQaFeedback;
            }
            return companion.createUpdateIntent(context, gameName, content, hideSuggestHintValue, pluginValue, smoothGameValue, isQaFeedbackValue, (mask & 128) != 0 ? "" : qaContentId);
        }

        /**
         * Bit 1 (value 2) marks the bundle as omitted; it becomes null, which createBundleIntent
         * forwards unchanged.
         */
        public static Intent createBundleIntent$default(Companion companion, Context context, Bundle bundle, int mask, Object marker) {
            if ((mask & 2) != 0) {
                bundle = null;
            }
            return companion.createBundleIntent(context, bundle);
        }

        /**
         * Bit 2 (value 4) is the third parameter and marks the bundle as omitted. suggestType has
         * no default.
         */
        public static Intent createTypeIntent$default(Companion companion, Context context, SuggestType suggestType, Bundle bundle, int mask, Object marker) {
            if ((mask & 4) != 0) {
                bundle = null;
            }
            return companion.createTypeIntent(context, suggestType, bundle);
        }

        /**
         * Mirrors createIntent$default without smoothGame. Each shared parameter uses the same
         * bit, and forceLogin again defaults to true, so omitted arguments get the same values on
         * both paths.
         */
        public static void startSuggestion$default(Companion companion, Context context, SuggestType suggestType, String hideSuggestHint, String suggestHintType, String content, SimpleGameEntity game, boolean isQaFeedback, String qaContentId, boolean fromRating, String diagnosis, boolean forceLogin, int mask, Object marker) {
            companion.startSuggestion(context, suggestType, (mask & 4) != 0 ? "" : hideSuggestHint, (mask & 8) != 0 ? "" : suggestHintType, (mask & 16) != 0 ? "" : content, (mask & 32) != 0 ? null : game, (mask & 64) != 0 ? false : isQaFeedback, (mask & 128) != 0 ? "" : qaContentId, (mask & 256) != 0 ? false : fromRating, (mask & 512) != 0 ? "" : diagnosis, (mask & 1024) != 0 ? true : forceLogin);
        }

        @NonNull
        public final Intent createAppIntent(@Nullable Context context, boolean forceLogin, @Nullable String content, @Nullable String hideSuggestHint, @Nullable String diagnosis, boolean isQaFeedback, @Nullable String qaContentId) {
            // Stores forceLogin as "force_login". This is the only builder that passes a diagnosis.
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestAppFragment.class, BundleKt.bundleOf(TuplesKt.to("force_login", Boolean.valueOf(forceLogin)), TuplesKt.to("content", content), TuplesKt.to("hide_suggest_hint", hideSuggestHint), TuplesKt.to("diagnosis", diagnosis), TuplesKt.to("is_qa_feedback", Boolean.valueOf(isQaFeedback)), TuplesKt.to("qaContentId", qaContentId)));
            // checkNotNullExpressionValue throws if createTargetIntent returns null, which keeps
            // the @NonNull return true. The same check follows every builder below.
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createCopyrightIntent(@Nullable Context context, @Nullable String hideSuggestHint, boolean isQaFeedback, @Nullable String qaContentId) {
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestCopyrightFragment.class, BundleKt.bundleOf(TuplesKt.to("hide_suggest_hint", hideSuggestHint), TuplesKt.to("is_qa_feedback", Boolean.valueOf(isQaFeedback)), TuplesKt.to("qaContentId", qaContentId)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createFunctionIntent(@Nullable Context context, @Nullable String content, @Nullable String hideSuggestHint, boolean isQaFeedback, @Nullable String qaContentId) {
            // Four extras: the prefilled content, the hint, the QA flag and the content id.
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestFunctionFragment.class, BundleKt.bundleOf(TuplesKt.to("content", content), TuplesKt.to("hide_suggest_hint", hideSuggestHint), TuplesKt.to("is_qa_feedback", Boolean.valueOf(isQaFeedback)), TuplesKt.to("qaContentId", qaContentId)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createGameIntent(@Nullable Context context, @Nullable String content, @Nullable String suggestHintType, @Nullable String hideSuggestHint, boolean plugin, boolean smoothGame, boolean isQaFeedback, @Nullable String qaContentId, boolean fromRating, @Nullable SimpleGameEntity game) {
            // The largest bundle of any builder: it holds the game entity under "game" plus the
            // plugin, smooth_game and from_rating flags as Boolean objects.
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestGameFragment.class, BundleKt.bundleOf(TuplesKt.to("content", content), TuplesKt.to("suggestHintType", suggestHintType), TuplesKt.to("hide_suggest_hint", hideSuggestHint), TuplesKt.to("plugin", Boolean.valueOf(plugin)), TuplesKt.to("smooth_game", Boolean.valueOf(smoothGame)), TuplesKt.to("is_qa_feedback", Boolean.valueOf(isQaFeedback)), TuplesKt.to("qaContentId", qaContentId), TuplesKt.to("from_rating", Boolean.valueOf(fromRating)), TuplesKt.to("game", game)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createUpdateIntent(@Nullable Context context, @Nullable String gameName, @Nullable String content, @Nullable String hideSuggestHint, boolean plugin, boolean smoothGame, boolean isQaFeedback, @Nullable String qaContentId) {
            // The game travels only as its name, stored under seek_game; createIntent passes
            // game.getName() or null here.
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestUpdateFragment.class, BundleKt.bundleOf(TuplesKt.to("seek_game", gameName), TuplesKt.to("content", content), TuplesKt.to("hide_suggest_hint", hideSuggestHint), TuplesKt.to("plugin", Boolean.valueOf(plugin)), TuplesKt.to("smooth_game", Boolean.valueOf(smoothGame)), TuplesKt.to("is_qa_feedback", Boolean.valueOf(isQaFeedback)), TuplesKt.to("qaContentId", qaContentId)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createBundleIntent(@NonNull Context context, @Nullable Bundle bundle) {
            // Unlike the typed builders, this one checks context for null. The bundle, null
            // included, goes to the category picker as given.
            Intrinsics.checkNotNullParameter(context, "context");
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestionCategoryFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createTypeIntent(@NonNull Context context, @NonNull SuggestType suggestType, @Nullable Bundle bundle) {
            Class fragmentClass;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(suggestType, "suggestType");
            switch (suggestType) {
                case APP:
                    fragmentClass = SuggestAppFragment.class;
                    break;
                case GAME:
                    fragmentClass = SuggestGameFragment.class;
                    break;
                case UPDATE:
                    fragmentClass = SuggestUpdateFragment.class;
                    break;
                case FUNCTION:
                    fragmentClass = SuggestFunctionFragment.class;
                    break;
                default:
                    fragmentClass = SuggestCopyrightFragment.class;
                    break;
            }
            // The caller's bundle is passed as given; no keys are added for the chosen type.
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, fragmentClass, bundle);
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        public final void startSuggestion(@Nullable Context context, @Nullable SuggestType suggestType, @Nullable String hideSuggestHint, @Nullable String suggestHintType, @Nullable String content, @Nullable SimpleGameEntity game, boolean isQaFeedback, @Nullable String qaContentId, boolean fromRating, @NonNull String diagnosis, boolean forceLogin) {
            Intrinsics.checkNotNullParameter(diagnosis, "diagnosis");
            // A null context makes the call a silent no-op.
            if (context != null) {
                // Mask 2048 sets only bit 11, so smoothGame is always false on this path and
                // every other argument is passed as given.
                context.startActivity(createIntent$default(this, context, suggestType, hideSuggestHint, suggestHintType, content, game, isQaFeedback, qaContentId, fromRating, diagnosis, forceLogin, false, 2048, null));
            }
        }

        @Nullable
        public final Intent createIntent(@Nullable Context context, @Nullable SuggestType suggestType, @Nullable String hideSuggestHint, @Nullable String suggestHintType, @Nullable String content, @Nullable SimpleGameEntity game, boolean isQaFeedback, @Nullable String qaContentId, boolean fromRating, @NonNull String diagnosis, boolean forceLogin, boolean smoothGame) {
            Intrinsics.checkNotNullParameter(diagnosis, "diagnosis");
            // A null type yields a null intent rather than an exception; diagnosis is the only
            // argument checked for null.
            if (suggestType == null) {
                return null;
            }
            // Maps the shared parameter set onto each builder's smaller set.
            switch (suggestType) {
                case APP:
                    return createAppIntent(context, forceLogin, content, hideSuggestHint, diagnosis, isQaFeedback, qaContentId);
                case GAME:
                    // plugin is fixed to false on both the GAME and UPDATE paths, while smoothGame
                    // is passed through.
                    return createGameIntent(context, content, suggestHintType, hideSuggestHint, false, smoothGame, isQaFeedback, qaContentId, fromRating, game);
                case UPDATE:
                    // With no game, seek_game is stored as null.
                    String gameName = null;
                    if (game != null) {
                        gameName = game.getName();
                    }
                    return createUpdateIntent(context, gameName, content, hideSuggestHint, false, smoothGame, isQaFeedback, qaContentId);
                case FUNCTION:
                    return createFunctionIntent(context, content, hideSuggestHint, isQaFeedback, qaContentId);
                case COPYRIGHT:
                    return createCopyrightIntent(context, hideSuggestHint, isQaFeedback, qaContentId);
                // Any SuggestType not listed above also gives null.
                default:
                    return null;
            }
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Reapplies the surface color after the base refresh, so a theme switch keeps it.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    @NonNull
    public Intent getFallbackIntent() {
        // Keeps the current extras but sends them to the category picker. With no intent, the
        // bundle is null and the picker opens with no extras.
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        Intent createIntentWithBundle = ToolBarActivity.createIntentWithBundle(this, SuggestionActivity.class, SuggestionCategoryFragment.class, bundle);
        Intrinsics.checkNotNullExpressionValue(createIntentWithBundle, "getTargetIntent(...)");
        return createIntentWithBundle;
    }

    // For a "vgame" deep link, opens the game feedback page prefilled with the game's details.
    public final void parseIntentData() {
        String content;
        Uri uri;
        Intent intent = getIntent();
        if (intent == null) {
            uri = null;
        } else {
            uri = intent.getData();
        }
        // Without a data URI, the intent is left untouched.
        if (uri != null) {
            // A query parameter that is absent comes back null from getQueryParameter.
            String type = uri.getQueryParameter("type");
            String gameId = uri.getQueryParameter("game_id");
            String packageMd5 = uri.getQueryParameter("package_md5");
            String platform = uri.getQueryParameter("platform");
            // Turns the platform code into a display name. When that name is empty, both branches
            // below fall back to the raw platform parameter.
            String platformName = PlatformManager.getInstance(this).getPlatformName(platform);
            // When both game_id and package_md5 are present, the detailed form is used: name,
            // platform and version on one line, then the game ID and package MD5 on lines of their
            // own, e.g. "Foo-X-V1.2" first. Otherwise a one-line form uses name, version, platform
            // and platform_version; for example Foo, 1.2, X and 3 give "Foo—V1.2—X（V3），".
            if (!TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(packageMd5)) {
                StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
                Object[] formatArgs = new Object[5];
                formatArgs[0] = uri.getQueryParameter("game_name");
                if (TextUtils.isEmpty(platformName)) {
                    platformName = platform;
                }
                formatArgs[1] = platformName;
                formatArgs[2] = uri.getQueryParameter("version");
                formatArgs[3] = gameId;
                formatArgs[4] = packageMd5;
                // The format string fixes the argument order, so the formatArgs indexes must
                // follow it.
                content = String.format("%s-%s-V%s\n游戏ID：%s\n游戏包MD5：%s\n", Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkNotNullExpressionValue(content, "format(...)");
            } else {
                StringCompanionObject formatHelper2 = StringCompanionObject.INSTANCE;
                Object[] formatArgs2 = new Object[4];
                formatArgs2[0] = uri.getQueryParameter("game_name");
                formatArgs2[1] = uri.getQueryParameter("version");
                if (TextUtils.isEmpty(platformName)) {
                    platformName = platform;
                }
                formatArgs2[2] = platformName;
                formatArgs2[3] = uri.getQueryParameter("platform_version");
                // Here the platform comes third, after the version, which differs from the
                // detailed form's order.
                content = String.format("%s—V%s—%s（V%s），", Arrays.copyOf(formatArgs2, formatArgs2.length));
                Intrinsics.checkNotNullExpressionValue(content, "format(...)");
            }
            String gameName = uri.getQueryParameter("game_name");
            String gamePackage = uri.getQueryParameter("game_pkg");
            // Only type vgame changes the intent; for any other type the extras stay as they were.
            if (Intrinsics.areEqual(type, "vgame")) {
                // Points the activity at the game fragment by its canonical name. The bundle set
                // below replaces whatever was stored under normalFragmentBundle.
                getIntent().putExtra("normalFragmentName", SuggestGameFragment.class.getCanonicalName());
                Intent launchIntent = getIntent();
                Pair[] extras = new Pair[4];
                extras[0] = TuplesKt.to("content", content);
                // smooth_game true and the fixed hint text mark the report. These are the same
                // keys createGameIntent writes.
                extras[1] = TuplesKt.to("smooth_game", Boolean.TRUE);
                extras[2] = TuplesKt.to("hide_suggest_hint", "【畅玩问题】");
                // A missing game_name or game_pkg becomes "", so the entity gets a non-null name
                // and package.
                if (gameName == null) {
                    gameName = "";
                }
                if (gamePackage == null) {
                    gamePackage = "";
                }
                // Mask 5 marks the entity's first and third constructor arguments as omitted, so
                // their defaults apply and only the name and package come from the URI.
                extras[3] = TuplesKt.to("game", new SimpleGameEntity((String) null, gameName, (String) null, gamePackage, 5, (DefaultConstructorMarker) null));
                launchIntent.putExtra("normalFragmentBundle", BundleKt.bundleOf(extras));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Runs before super.onCreate, so any extras it rewrites are already on the intent when the
        // base class's creation runs.
        parseIntentData();
        super.onCreate(bundle);
    }

    @Override
    public void applyThemeTo(@Nullable View view) {
        // Tags the view with the COMMON_BG and RICH_TEXT_TEXT theme attributes through
        // BaseActivity.applyThemeTags.
        BaseActivity.applyThemeTags(view, CollectionsKt.listOf(Integer.valueOf(ResourceIds.Attrs.COMMON_BG), Integer.valueOf(ResourceIds.Attrs.RICH_TEXT_TEXT)));
    }
}
