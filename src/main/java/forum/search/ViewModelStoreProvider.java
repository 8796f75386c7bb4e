/*
 * Turns an owner producer into the ViewModelStore supplier that createViewModelLazy takes, asking
 * the producer for the owner again on each call.
 */
package forum.search;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    @NonNull
    public final ViewModelStore invoke() {
        // The producer's result is cast, so it must return a ViewModelStoreOwner or a
        // ClassCastException is thrown.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
