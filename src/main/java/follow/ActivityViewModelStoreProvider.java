/*
 * Supplies the ViewModelStore of the activity that hosts a given fragment, fetched fresh on each
 * call, so that view models taken from it are shared by the activity's fragments rather than held
 * by one fragment.
 */
package follow;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nFragmentViewModelLazy.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt$activityViewModels$1\n*L\n1#1,96:1\n*E\n")
public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * The fragment whose host activity is looked up; it is set once in the constructor and kept
     * for every later invoke.
     */
    public final Fragment $this_activityViewModels;

    @Override
    @NotNull
    public final ViewModelStore invoke() {
        // The activity is resolved when invoke runs, not at construction, so the fragment must be
        // attached by then; requireActivity throws if it is not.
        ComponentActivity requireActivity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        ViewModelStore viewModelStore = requireActivity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        // The arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$this_activityViewModels = fragment;
    }
}
