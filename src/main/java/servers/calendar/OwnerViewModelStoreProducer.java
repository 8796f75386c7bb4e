/*
 * Turns a function that yields a ViewModelStoreOwner into a store producer: each invoke runs
 * ownerProducer, casts the result to ViewModelStoreOwner and returns that owner's store. The
 * dialog passes a function that picks its parent fragment or itself, which decides where its
 * CalendarEntityViewModel lives.
 */
package servers.calendar;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nFragmentViewModelLazy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt$viewModels$2\n*L\n1#1,96:1\n*E\n"})
public final class OwnerViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    // A raw Function0 whose result is cast on use, so it must produce a ViewModelStoreOwner.
    public final Function0 $ownerProducer;

    public OwnerViewModelStoreProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // The owner is asked anew on every invoke; a result that is not a ViewModelStoreOwner
        // fails here with ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
