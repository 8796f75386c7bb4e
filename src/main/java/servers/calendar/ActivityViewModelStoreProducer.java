/*
 * Supplies the ViewModelStore of a fragment's host activity: each invoke calls requireActivity and
 * returns that activity's store. It is the store half of the dialog's activity-scoped lazy, so any
 * fragment of that activity asking for ServersCalendarViewModel this way gets the instance kept in
 * this one store.
 */
package servers.calendar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nFragmentViewModelLazy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt$activityViewModels$1\n*L\n1#1,96:1\n*E\n"})
public final class ActivityViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // The store is fetched on every invoke rather than cached here; requireActivity throws
        // IllegalStateException when the fragment has no host, so the lazy must not be resolved
        // before attach.
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
