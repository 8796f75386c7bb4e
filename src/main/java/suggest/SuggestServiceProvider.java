package suggest;

import app.suggestion.SuggestionNavigator;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import com.therouter.TheRouter;

import kotlin.jvm.internal.Lambda;

/**
 * Initializer for SuggestRouter.serviceLazy. It asks TheRouter for SuggestionNavigator, and the
 * result may be null.
 */
public final class SuggestServiceProvider extends Lambda<SuggestionNavigator> implements Function0<SuggestionNavigator>{
    public static final SuggestServiceProvider INSTANCE = new SuggestServiceProvider();
    @Override
    @Nullable
    public final SuggestionNavigator invoke(){
        return TheRouter.get(SuggestionNavigator.class);
    }

    public SuggestServiceProvider(){
        // Arity 0 matches Function0.
        super(0);
    }
}
