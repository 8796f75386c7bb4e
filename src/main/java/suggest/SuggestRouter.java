/*
 * Static helpers build intents for suggestion screens or launch suggestion flows. Each helper
 * first asks getSuggestService for the navigator. Intent builders return null without it, and
 * launch methods do nothing. The $default variants mimic Kotlin default arguments: a set mask bit
 * swaps the bundle for null.
 */
package suggest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.suggestion.SuggestionNavigator;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static entry point for suggestion screens and actions. Every call is forwarded to the
 * SuggestionNavigator that serviceLazy resolves on first use.
 */
public final class SuggestRouter{
    /**
     * Singleton whose getSuggestService is called by every static helper.
     */
    @NonNull
    public final static SuggestRouter INSTANCE = new SuggestRouter();

    /**
     * A single-argument Kotlin lazy is synchronized, so the initializer runs at most once under
     * concurrent calls. Its result is cached even when it is null, so a missing navigator stays
     * missing.
     */
    @NonNull
    public static final Lazy<SuggestionNavigator> serviceLazy = LazyKt.lazy(SuggestServiceProvider.INSTANCE);

    public final SuggestionNavigator getSuggestService(){
        return serviceLazy.getValue();
    }

    @JvmStatic
    @Nullable
    public static Intent createSuggestIntent(Context context,
            SuggestType suggestType,
            String bbsId, String bbsType,
            String contextJson, SimpleGameEntity simpleGameEntity,
            boolean disableFastArgument, String fastArgument, boolean enableAddScreenshot,
            @NonNull String diagnosis, boolean autoSubmitSuggest, boolean isGameChat){
        // diagnosis is the only argument null-checked here. All others go to the navigator as
        // given.
        Intrinsics.checkNotNullParameter(diagnosis, "diagnosis");

        SuggestionNavigator service = INSTANCE.getSuggestService();
        if(service != null){
            // Returns null whenever no SuggestionNavigator was resolved, so callers must handle a
            // null intent.
            return service.getSuggestionIntent(context, suggestType, bbsId, bbsType,
                    contextJson, simpleGameEntity, disableFastArgument, fastArgument,
                    enableAddScreenshot, diagnosis, autoSubmitSuggest, isGameChat);
        }
        return null;
    }


    // mask 中第 2 位为 1 时 bundle 取默认值 null
    public static Intent createDefaultIntent$default(Context context, Bundle bundle,int mask,Object var){
        // With mask 2, 2&2 is 2, so the bundle is replaced by null. With mask 1, 1&2 is 0, so the
        // given bundle is kept.
        return createDefaultIntent(context,(mask&2)!=0?null:bundle);
    }
    @JvmStatic
    @Nullable
    public static  Intent createDefaultIntent(@NonNull Context context, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(context ,"context");
        SuggestionNavigator service = INSTANCE.getSuggestService();
        if (service != null) {
            return service.getSuggestionCategoryIntent(context ,bundle);
        }
        return null;
    }

    // mask 中第 3 位为 1 时 bundle 取默认值 null
    public static Intent createTypedIntent$default( Context context,  SuggestType suggestType,Bundle bundle,int mask,Object var){
        // With mask 6, 6&4 is 4, so the bundle becomes null. With mask 3, 3&4 is 0, so the bundle
        // is passed on.
        return createTypedIntent(context,suggestType,(mask&4)!=0?null:bundle);
    }
    @JvmStatic
    @Nullable
    public static  Intent createTypedIntent(@NonNull Context context, @NonNull SuggestType suggestType,@Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(context ,"context");
        Intrinsics.checkNotNullParameter(suggestType, "suggestType");
        SuggestionNavigator service = INSTANCE.getSuggestService();
        if (service != null) {
            return service.getSuggestionTypeIntent(context ,suggestType ,bundle);
        }
        return null;
    }

    @JvmStatic
    @Nullable
    public static String getSuggestKey(@Nullable SuggestType suggestType) {
       SuggestionNavigator service = INSTANCE.getSuggestService();
       // A null suggestType is passed to the navigator as is. The result is null when no navigator
       // is present.
       return(service != null) ? service.getSuggestionTypeName(suggestType) :  null;
    }

    @JvmStatic
    public static void submitSuggest(@Nullable Context context ,@Nullable SuggestType suggestType ,@Nullable String bbsType) {
        SuggestionNavigator suggestNavigator = INSTANCE.getSuggestService();
        if(suggestNavigator != null) {
            // Without a navigator this returns silently, so the caller gets no sign that nothing
            // opened.
            suggestNavigator.launchSuggestionPage(context, suggestType, bbsType);
        }
    }

    @JvmStatic
    public static void reportSuggest(@Nullable Context context ,@Nullable SuggestType suggestType,
                                     @Nullable String contextJson ,@Nullable String searchKeyWord) {
        SuggestionNavigator suggestNavigator = INSTANCE.getSuggestService();
        if(suggestNavigator != null){
            // Same silent no-op when the navigator is absent. contextJson and searchKeyWord are
            // forwarded unchanged.
            suggestNavigator.startSuggestion(context, suggestType, contextJson ,searchKeyWord);
        }
    }

    @JvmStatic
    public static void reportGameSuggest(@Nullable Context context ,@Nullable SuggestType suggestType,
                                         @Nullable String contextJson,@Nullable String bbsType,@Nullable SimpleGameEntity gameEntity) {
        SuggestionNavigator suggestNavigator = INSTANCE.getSuggestService();
        if(suggestNavigator != null){
            // Forwards gameEntity and bbsType together, and does nothing if no navigator was
            // resolved.
            suggestNavigator.startSuggestionForGame(context, suggestType, contextJson ,bbsType ,gameEntity);
        }
    }

}
