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

/**
 * Feedback screen whose hosted fragment depends on the suggestion type. The public fields are
 * filled from the launch extras by code that is not in this class.
 */
public final class SuggestionActivity extends ToolBarActivity {
    @NonNull
    public static final Companion Companion = new Companion(null);

    /** Companion.createBundleIntent as a static, for Kotlin callers; no bundle passes null. */
    @NonNull
    public static Intent createBundleIntent(@NonNull Context context, @Nullable Bundle bundle) {
        return Companion.createBundleIntent(context, bundle);
    }

    @NonNull
    public static Intent createBundleIntent(@NonNull Context context) {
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
    /**
     * Starts as true, unlike the nullable fields around it.
     */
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

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: bit n of the mask marks parameter n, counting context as
         * bit 0. Omitted strings become "", the game becomes null, every flag becomes false except
         * z3 (bit 1024), which becomes true. An omitted diagnosis therefore reaches createIntent
         * as "", never null.
         */
        public static Intent createIntent$default(Companion companion, Context context, SuggestType suggestType, String str, String str2, String str3, SimpleGameEntity simpleGameEntity, boolean z, String str4, boolean z2, String str5, boolean z3, boolean z4, int i, Object obj) {
            return companion.createIntent(context, suggestType, (i & 4) != 0 ? "" : str, (i & 8) != 0 ? "" : str2, (i & 16) != 0 ? "" : str3, (i & 32) != 0 ? null : simpleGameEntity, (i & 64) != 0 ? false : z, (i & 128) != 0 ? "" : str4, (i & 256) != 0 ? false : z2, (i & 512) != 0 ? "" : str5, (i & 1024) != 0 ? true : z3, (i & 2048) != 0 ? false : z4);
        }

        /**
         * Omitted force-login flag (bit 2) defaults to true; the other omitted strings default to
         * "" and the QA flag to false.
         */
        public static Intent createAppIntent$default(Companion companion, Context context, boolean z, String str, String str2, String str3, boolean z2, String str4, int i, Object obj) {
            return companion.createAppIntent(context, (i & 2) != 0 ? true : z, (i & 4) != 0 ? "" : str, (i & 8) != 0 ? "" : str2, (i & 16) != 0 ? "" : str3, (i & 32) != 0 ? false : z2, (i & 64) != 0 ? "" : str4);
        }

        public static Intent createCopyrightIntent$default(Companion companion, Context context, String str, boolean z, String str2, int i, Object obj) {
            if ((i & 2) != 0) {
                str = "";
            }
            if ((i & 4) != 0) {
                z = false;
            }
            if ((i & 8) != 0) {
                str2 = "";
            }
            return companion.createCopyrightIntent(context, str, z, str2);
        }

        public static Intent createFunctionIntent$default(Companion companion, Context context, String str, String str2, boolean z, String str3, int i, Object obj) {
            if ((i & 2) != 0) {
                str = "";
            }
            if ((i & 4) != 0) {
                str2 = "";
            }
            if ((i & 8) != 0) {
                z = false;
            }
            if ((i & 16) != 0) {
                str3 = "";
            }
            return companion.createFunctionIntent(context, str, str2, z, str3);
        }

        public static Intent createGameIntent$default(Companion companion, Context context, String str, String str2, String str3, boolean z, boolean z2, boolean z3, String str4, boolean z4, SimpleGameEntity simpleGameEntity, int i, Object obj) {
            if ((i & 2) != 0) {
                str = "";
            }
            if ((i & 4) != 0) {
                str2 = "";
            }
            if ((i & 8) != 0) {
                str3 = "";
            }
            if ((i & 16) != 0) {
                z = false;
            }
            if ((i & 32) != 0) {
                z2 = false;
            }
            if ((i & 64) != 0) {
                z3 = false;
            }
            if ((i & 128) != 0) {
                str4 = "";
            }
            if ((i & 256) != 0) {
                z4 = false;
            }
            if ((i & 512) != 0) {
                simpleGameEntity = null;
            }
            return companion.createGameIntent(context, str, str2, str3, z, z2, z3, str4, z4, simpleGameEntity);
        }

        /**
         * z4 starts as false and takes z3 only when bit 64 is clear, which gives the same result
         * as the other bridges.
         */
        public static Intent createUpdateIntent$default(Companion companion, Context context, String str, String str2, String str3, boolean z, boolean z2, boolean z3, String str4, int i, Object obj) {
            if ((i & 2) != 0) {
                str = "";
            }
            if ((i & 4) != 0) {
                str2 = "";
            }
            String str5 = (i & 8) != 0 ? "" : str3;
            boolean z4 = false;
            boolean z5 = (i & 16) != 0 ? false : z;
            boolean z6 = (i & 32) != 0 ? false : z2;
            if ((i & 64) == 0) {
                z4 = z3;
            }
            return companion.createUpdateIntent(context, str, str2, str5, z5, z6, z4, (i & 128) != 0 ? "" : str4);
        }

        public static Intent createBundleIntent$default(Companion companion, Context context, Bundle bundle, int i, Object obj) {
            if ((i & 2) != 0) {
                bundle = null;
            }
            return companion.createBundleIntent(context, bundle);
        }

        public static Intent createTypeIntent$default(Companion companion, Context context, SuggestType suggestType, Bundle bundle, int i, Object obj) {
            if ((i & 4) != 0) {
                bundle = null;
            }
            return companion.createTypeIntent(context, suggestType, bundle);
        }

        /**
         * Has no bit for the smooth-game flag; startSuggestion always leaves it false.
         */
        public static void startSuggestion$default(Companion companion, Context context, SuggestType suggestType, String str, String str2, String str3, SimpleGameEntity simpleGameEntity, boolean z, String str4, boolean z2, String str5, boolean z3, int i, Object obj) {
            companion.startSuggestion(context, suggestType, (i & 4) != 0 ? "" : str, (i & 8) != 0 ? "" : str2, (i & 16) != 0 ? "" : str3, (i & 32) != 0 ? null : simpleGameEntity, (i & 64) != 0 ? false : z, (i & 128) != 0 ? "" : str4, (i & 256) != 0 ? false : z2, (i & 512) != 0 ? "" : str5, (i & 1024) != 0 ? true : z3);
        }

        @NonNull
        public final Intent createAppIntent(@Nullable Context context, boolean z, @Nullable String str, @Nullable String str2, @Nullable String str3, boolean z2, @Nullable String str4) {
            // Stores z as "force_login". This is the only builder that passes a diagnosis.
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestAppFragment.class, BundleKt.bundleOf(TuplesKt.to("force_login", Boolean.valueOf(z)), TuplesKt.to("content", str), TuplesKt.to("hide_suggest_hint", str2), TuplesKt.to("diagnosis", str3), TuplesKt.to("is_qa_feedback", Boolean.valueOf(z2)), TuplesKt.to("qaContentId", str4)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createCopyrightIntent(@Nullable Context context, @Nullable String str, boolean z, @Nullable String str2) {
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestCopyrightFragment.class, BundleKt.bundleOf(TuplesKt.to("hide_suggest_hint", str), TuplesKt.to("is_qa_feedback", Boolean.valueOf(z)), TuplesKt.to("qaContentId", str2)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createFunctionIntent(@Nullable Context context, @Nullable String str, @Nullable String str2, boolean z, @Nullable String str3) {
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestFunctionFragment.class, BundleKt.bundleOf(TuplesKt.to("content", str), TuplesKt.to("hide_suggest_hint", str2), TuplesKt.to("is_qa_feedback", Boolean.valueOf(z)), TuplesKt.to("qaContentId", str3)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createGameIntent(@Nullable Context context, @Nullable String str, @Nullable String str2, @Nullable String str3, boolean z, boolean z2, boolean z3, @Nullable String str4, boolean z4, @Nullable SimpleGameEntity simpleGameEntity) {
            // The only builder that passes "from_rating", "suggestHintType" and the game entity
            // itself.
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestGameFragment.class, BundleKt.bundleOf(TuplesKt.to("content", str), TuplesKt.to("suggestHintType", str2), TuplesKt.to("hide_suggest_hint", str3), TuplesKt.to("plugin", Boolean.valueOf(z)), TuplesKt.to("smooth_game", Boolean.valueOf(z2)), TuplesKt.to("is_qa_feedback", Boolean.valueOf(z3)), TuplesKt.to("qaContentId", str4), TuplesKt.to("from_rating", Boolean.valueOf(z4)), TuplesKt.to("game", simpleGameEntity)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createUpdateIntent(@Nullable Context context, @Nullable String str, @Nullable String str2, @Nullable String str3, boolean z, boolean z2, boolean z3, @Nullable String str4) {
            // Passes only the game's name, under "seek_game", rather than the entity.
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestUpdateFragment.class, BundleKt.bundleOf(TuplesKt.to("seek_game", str), TuplesKt.to("content", str2), TuplesKt.to("hide_suggest_hint", str3), TuplesKt.to("plugin", Boolean.valueOf(z)), TuplesKt.to("smooth_game", Boolean.valueOf(z2)), TuplesKt.to("is_qa_feedback", Boolean.valueOf(z3)), TuplesKt.to("qaContentId", str4)));
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createBundleIntent(@NonNull Context context, @Nullable Bundle bundle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, SuggestionCategoryFragment.class, bundle);
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        @NonNull
        public final Intent createTypeIntent(@NonNull Context context, @NonNull SuggestType suggestType, @Nullable Bundle bundle) {
            Class cls;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(suggestType, "suggestType");
            switch (suggestType) {
                case APP:
                    cls = SuggestAppFragment.class;
                    break;
                case GAME:
                    cls = SuggestGameFragment.class;
                    break;
                case UPDATE:
                    cls = SuggestUpdateFragment.class;
                    break;
                case FUNCTION:
                    cls = SuggestFunctionFragment.class;
                    break;
                default:
                    cls = SuggestCopyrightFragment.class;
                    break;
            }
            Intent createTargetIntent = SuggestionActivity.createTargetIntent(context, SuggestionActivity.class, cls, bundle);
            Intrinsics.checkNotNullExpressionValue(createTargetIntent, "access$getTargetIntent$s-1353410710(...)");
            return createTargetIntent;
        }

        /**
         * Does nothing when context is null. Only the diagnosis is checked for null here.
         */
        public final void startSuggestion(@Nullable Context context, @Nullable SuggestType suggestType, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable SimpleGameEntity simpleGameEntity, boolean z, @Nullable String str4, boolean z2, @NonNull String str5, boolean z3) {
            Intrinsics.checkNotNullParameter(str5, "diagnosis");
            if (context != null) {
                // Mask 2048 sets only bit 11, so z4 (smooth game) is always false on this path and
                // every other argument is passed as given.
                context.startActivity(createIntent$default(this, context, suggestType, str, str2, str3, simpleGameEntity, z, str4, z2, str5, z3, false, 2048, null));
            }
        }

        @Nullable
        public final Intent createIntent(@Nullable Context context, @Nullable SuggestType suggestType, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable SimpleGameEntity simpleGameEntity, boolean z, @Nullable String str4, boolean z2, @NonNull String str5, boolean z3, boolean z4) {
            Intrinsics.checkNotNullParameter(str5, "diagnosis");
            if (suggestType == null) {
                return null;
            }
            switch (suggestType) {
                case APP:
                    return createAppIntent(context, z3, str3, str, str5, z, str4);
                case GAME:
                    return createGameIntent(context, str3, str2, str, false, z4, z, str4, z2, simpleGameEntity);
                case UPDATE:
                    // A null game gives a null "seek_game" value.
                    String str6 = null;
                    if (simpleGameEntity != null) {
                        str6 = simpleGameEntity.getName();
                    }
                    return createUpdateIntent(context, str6, str3, str, false, z4, z, str4);
                case FUNCTION:
                    return createFunctionIntent(context, str3, str, z, str4);
                case COPYRIGHT:
                    return createCopyrightIntent(context, str, z, str4);
                default:
                    return null;
            }
        }
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    @NonNull
    public Intent getFallbackIntent() {
        // Reuses the current extras so the category page opens with the same arguments. A missing
        // intent or missing extras give a null bundle.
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
        String str;
        Uri uri;
        Intent intent = getIntent();
        if (intent == null) {
            uri = null;
        } else {
            uri = intent.getData();
        }
        if (uri != null) {
            String queryParameter = uri.getQueryParameter("type");
            String queryParameter2 = uri.getQueryParameter("game_id");
            String queryParameter3 = uri.getQueryParameter("package_md5");
            String queryParameter4 = uri.getQueryParameter("platform");
            String platformName = PlatformManager.getInstance(this).getPlatformName(queryParameter4);
            // With both game_id and package_md5 present, the text is three lines. For example,
            // game_name=A, version=1.0, game_id=g and package_md5=m, with a platform that has no
            // registered name, give "A-p-V1.0", then an ID line with g and an MD5 line with m.
            // String.format renders any missing parameter as "null".
            if (!TextUtils.isEmpty(queryParameter2) && !TextUtils.isEmpty(queryParameter3)) {
                StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
                Object[] objArr = new Object[5];
                objArr[0] = uri.getQueryParameter("game_name");
                // An empty platform-name lookup falls back to the raw platform parameter. The same
                // rule applies in both branches.
                if (TextUtils.isEmpty(platformName)) {
                    platformName = queryParameter4;
                }
                objArr[1] = platformName;
                objArr[2] = uri.getQueryParameter("version");
                objArr[3] = queryParameter2;
                objArr[4] = queryParameter3;
                str = String.format("%s-%s-V%s\n游戏ID：%s\n游戏包MD5：%s\n", Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            } else {
                StringCompanionObject formatHelper2 = StringCompanionObject.INSTANCE;
                Object[] objArr2 = new Object[4];
                objArr2[0] = uri.getQueryParameter("game_name");
                objArr2[1] = uri.getQueryParameter("version");
                if (TextUtils.isEmpty(platformName)) {
                    platformName = queryParameter4;
                }
                objArr2[2] = platformName;
                objArr2[3] = uri.getQueryParameter("platform_version");
                // Without both id and md5 the text is one line: name, version, platform and
                // platform version.
                str = String.format("%s—V%s—%s（V%s），", Arrays.copyOf(objArr2, objArr2.length));
                Intrinsics.checkNotNullExpressionValue(str, "format(...)");
            }
            String queryParameter5 = uri.getQueryParameter("game_name");
            String queryParameter6 = uri.getQueryParameter("game_pkg");
            if (Intrinsics.areEqual((Object) queryParameter, (Object) "vgame")) {
                // Rewrites the launch intent to host the game fragment, with its own bundle under
                // "normalFragmentBundle".
                getIntent().putExtra("normalFragmentName", SuggestGameFragment.class.getCanonicalName());
                Intent intent2 = getIntent();
                Pair[] pairArr = new Pair[4];
                pairArr[0] = TuplesKt.to("content", str);
                pairArr[1] = TuplesKt.to("smooth_game", Boolean.TRUE);
                pairArr[2] = TuplesKt.to("hide_suggest_hint", "【畅玩问题】");
                // Missing name or package become "" before the game entity is built.
                if (queryParameter5 == null) {
                    queryParameter5 = "";
                }
                if (queryParameter6 == null) {
                    queryParameter6 = "";
                }
                // Mask 5 sets bits 0 and 2, so the first and third constructor arguments take
                // their defaults; only the name and package are supplied.
                pairArr[3] = TuplesKt.to("game", new SimpleGameEntity((String) null, queryParameter5, (String) null, queryParameter6, 5, (DefaultConstructorMarker) null));
                intent2.putExtra("normalFragmentBundle", BundleKt.bundleOf(pairArr));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // parseIntentData changes the intent extras, so it runs before super.onCreate, where the
        // base class first gets control.
        parseIntentData();
        super.onCreate(bundle);
    }

    @Override
    public void applyThemeTo(@Nullable View view) {
        // Tags the view with the common background and rich-text colour attributes.
        BaseActivity.applyThemeTags(view, CollectionsKt.listOf(Integer.valueOf(ResourceIds.Attrs.COMMON_BG), Integer.valueOf(ResourceIds.Attrs.RICH_TEXT_TEXT)));
    }
}
