/*
 * Shows a paged list inside the shared ListFragment base, wiring a fragment-scoped
 * ServersCalendarRemindListViewModel to a ServersCalendarRemindListAdapter that is created once
 * and cached.
 */
package servers.calendar;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.BaseListAdapter;
import app.paging.PagedViewModel;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.feature.entity.ServerCalendarGame;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nServersCalendarRemindListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ServersCalendarRemindListFragment.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarRemindListFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,36:1\n131#2,4:37\n*S KotlinDebug\n*F\n+ 1 ServersCalendarRemindListFragment.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersCalendarRemindListFragment\n*L\n34#1:37,4\n*E\n")
public final class ServersCalendarRemindListFragment extends ListFragment<ServerCalendarGame, ServersCalendarRemindListViewModel> {
    @Nullable
    public ServersCalendarRemindListAdapter adapter;

    @Override
    @NotNull
    public ServersCalendarRemindListViewModel createViewModel() {
        // A null factory makes ViewModelProviders fall back to the application factory, which can
        // build this view model because its constructor takes only an Application. The instance is
        // scoped to this fragment.
        return ViewModelProviders.of(this, null).get(ServersCalendarRemindListViewModel.class);
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null leaves the list without an item decoration.
        return null;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Runs on first visibility, after the base class has set up contentView, and paints it
        // with the ui_surface color loaded as a drawable.
        contentView.setBackground(ContextCompat.getDrawable(requireContext(), R.color.ui_surface));
    }

    @Override
    @NotNull
    public BaseListAdapter<?> getAdapter() {
        // Creates the adapter on the first call and returns the cached one afterwards. That first
        // call needs an attached context and an already assigned view model, otherwise
        // requireContext() or the null check throws.
        ServersCalendarRemindListAdapter serversCalendarRemindListAdapter = this.adapter;
        if (serversCalendarRemindListAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            PagedViewModel viewModel = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(viewModel, "mListViewModel");
            serversCalendarRemindListAdapter = new ServersCalendarRemindListAdapter(requireContext, (ServersCalendarRemindListViewModel) viewModel);
            this.adapter = serversCalendarRemindListAdapter;
        }
        return serversCalendarRemindListAdapter;
    }
}
