/*
 * Shows a list of UserAuthEntity items through BaseListFragment, supplying its adapter and view
 * model from two lazily created values. The adapter is built with the same view model instance
 * that createViewModel returns, so both share state. The view-created hook and the night-mode hook
 * both paint the content view with the ui_surface color for the current context. The night-mode
 * hook also rebinds every item.
 */
package app.userauth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.entity.UserAuthEntity;

import app.tracking.ExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserAuthFragment extends BaseListFragment<UserAuthEntity, UserAuthViewModel>
{
    @NotNull
    public final Lazy adapterLazy;
    @NotNull
    public final Lazy viewModelLazy;

    public UserAuthFragment()
    {
        this.adapterLazy = LazyKt.lazy(new Function0<UserAuthAdapter>() {
            @NotNull
            public final UserAuthAdapter invoke() {
                // requireContext throws if the fragment is not attached, so the adapter must not
                // be reached before attachment.
                final Context requireContext = UserAuthFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue((Object)requireContext, "requireContext(...)");
                return new UserAuthAdapter(requireContext, lazyViewModel());
            }
        });
        this.viewModelLazy = LazyKt.lazy(new Function0<UserAuthViewModel>() {
            @NotNull
            public final UserAuthViewModel invoke() {
                // A null factory means the default one, which can call UserAuthViewModel's
                // Application constructor; the instance is scoped to this fragment.
                return ViewModelProviders.of(UserAuthFragment.this, null).get(UserAuthViewModel.class);
            }
        });
    }

    public final UserAuthAdapter lazyAdapter() {
        return (UserAuthAdapter)this.adapterLazy.getValue();
    }

    public final UserAuthViewModel lazyViewModel() {
        return (UserAuthViewModel)this.viewModelLazy.getValue();
    }

    @Override
    @NotNull
    public UserAuthAdapter getAdapter() {
        return this.lazyAdapter();
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    @NotNull
    public UserAuthViewModel createViewModel() {
        return this.lazyViewModel();
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        final View contentView = this.contentView;
        final Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue((Object)requireContext, "requireContext(...)");
        contentView.setBackgroundColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_surface, requireContext));
        final UserAuthAdapter lazyAdapter = this.lazyAdapter();
        // Rebinds all rows from 0 to the current count, so existing views are redrawn under the
        // new mode.
        lazyAdapter.notifyItemRangeChanged(0, lazyAdapter.getItemCount());
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        super.onViewCreated(view, bundle);
        final View contentView = this.contentView;
        final Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue((Object)requireContext, "requireContext(...)");
        // Uses the same surface color as onNightModeChanged, applied after super.onViewCreated
        // returns.
        contentView.setBackgroundColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_surface, requireContext));
    }
}
