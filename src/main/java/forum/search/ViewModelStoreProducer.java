/*
 * Lets createViewModelLazy reach a store chosen when the lazy resolves. invoke calls the wrapped
 * function, casts the result to ViewModelStoreOwner and returns that owner's store.
 */
package forum.search;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Supplies the view model store of the owner returned by the given producer.
public final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Called on every invoke, so the owner is chosen again each time.
     */
    public final Function0 $ownerProducer;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        // Throws if the owner reports a null store.
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }
}
