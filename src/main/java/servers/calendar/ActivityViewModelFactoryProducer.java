/*
 * Supplies the ViewModelProvider.Factory for a view model scoped to a fragment's host activity:
 * each invoke asks that activity for its default factory and returns it.
 * ServersCalendarRemindDialog pairs it with ActivityViewModelStoreProducer in createViewModelLazy,
 * so the activity both stores and builds the dialog's ServersCalendarViewModel.
 */
package servers.calendar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nFragmentViewModelLazy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt$activityViewModels$2\n*L\n1#1,96:1\n*E\n"})
public final class ActivityViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    // The fragment whose host activity is queried; it is read only when invoke runs, not at
    // construction.
    public final Fragment $this_activityViewModels;

    public ActivityViewModelFactoryProducer(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    @NotNull
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException while the fragment is not attached, so this
        // producer must only run between attach and detach, as it does when the lazy view model is
        // first read from a click or an observer.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
