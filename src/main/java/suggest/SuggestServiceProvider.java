package suggest;

import app.suggestion.SuggestNavigator;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import com.therouter.TheRouter;

import kotlin.jvm.internal.Lambda;

/**
 * Initializer for SuggestRouter.serviceLazy. It asks TheRouter for SuggestNavigator, and the
 * result may be null.
 */
public final class SuggestServiceProvider extends Lambda<SuggestNavigator> implements Function0<SuggestNavigator>{
    public static final SuggestServiceProvider INSTANCE = new SuggestServiceProvider();
    @Override
    @Nullable
    public final SuggestNavigator invoke(){
        return TheRouter.get(SuggestNavigator.class);
    }

    public SuggestServiceProvider(){
        // Arity 0 matches Function0.
        super(0);
    }
}
