/*
 * Supplies a ViewModelStore on demand. Each call invokes the owner producer and returns that
 * owner's store, so a ViewModel can be fetched lazily from another owner, such as a parent
 * fragment.
 */
package com.gh.gamecenter.qa.article.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nFragmentViewModelLazy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt$viewModels$2\n*L\n1#1,96:1\n*E\n")
public final class ViewModelStoreProducer
        extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    public final Function0<ViewModelStoreOwner> ownerProducer;

    public ViewModelStoreProducer(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // The owner is looked up on every call rather than stored, so the store always comes from
        // the owner at the time of access. checkNotNull throws if that store is null.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
