/*
 * Holds a list screen whose single container switches between a loading skeleton, the RecyclerView
 * and four overlays: no data, grantAppsLayout, no connection and data exception. Subclasses supply
 * the skeleton layout, a LiveData of LoadState and the reload work. onViewInflated stores the
 * binding. onFirstVisible then shows the skeleton, wires the no-connection retry button to
 * reloadData and observes the state, sending each initial state to one show method. Each show
 * method hides the skeleton and sets all five views, leaving exactly one visible, while reloadData
 * hides all five and reshows the skeleton before calling onReload.
 */
package alvoza;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.databinding.FragmentAlvoZaListBaseBinding;

import com.gh.common.iinterface.IScrollable;

import app.fragment.tabs.LazyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.LoadState;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

@SourceDebugExtension({"SMAP\nAlvoZaBaseListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AlvoZaBaseListFragment.kt\ncom/gh/gamecenter/personal/AlvoZaBaseListFragment\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,129:1\n254#2,2:130\n254#2,2:132\n254#2,2:134\n254#2,2:136\n254#2,2:138\n254#2,2:140\n254#2,2:142\n254#2,2:144\n254#2,2:146\n254#2,2:148\n254#2,2:150\n254#2,2:152\n254#2,2:154\n254#2,2:156\n254#2,2:158\n254#2,2:160\n254#2,2:162\n254#2,2:164\n254#2,2:166\n254#2,2:168\n254#2,2:170\n254#2,2:172\n254#2,2:174\n254#2,2:176\n254#2,2:178\n1#3:180\n*S KotlinDebug\n*F\n+ 1 AlvoZaBaseListFragment.kt\ncom/gh/gamecenter/personal/AlvoZaBaseListFragment\n*L\n62#1:130,2\n63#1:132,2\n64#1:134,2\n65#1:136,2\n66#1:138,2\n75#1:140,2\n76#1:142,2\n77#1:144,2\n78#1:146,2\n79#1:148,2\n86#1:150,2\n87#1:152,2\n88#1:154,2\n89#1:156,2\n90#1:158,2\n98#1:160,2\n99#1:162,2\n100#1:164,2\n101#1:166,2\n102#1:168,2\n107#1:170,2\n108#1:172,2\n109#1:174,2\n110#1:176,2\n111#1:178,2\n*E\n"})
public abstract class AlvoZaBaseListFragment extends LazyFragment implements IScrollable {
    // Set from the inflated view in onViewInflated. getBinding throws while it is still null, and
    // hasBinding reports whether it has been set.
    public FragmentAlvoZaListBaseBinding binding;
    // Null until showSkeleton first runs, and each showSkeleton call replaces it. The show methods
    // hide whichever instance it holds, and reloadData shows it again.
    @Nullable
    public SkeletonScreen skeletonScreen;

    // Click target for the no-connection retry button set up in onFirstVisible; it only forwards
    // to reloadData on the given fragment.
    public static final void onRetryClick(AlvoZaBaseListFragment alvoZaBaseListFragment, View view) {

        Intrinsics.checkNotNullParameter(alvoZaBaseListFragment, "this$0");
        alvoZaBaseListFragment.reloadData();
    }

    // Bridges a LiveData observer to a Kotlin function: each observed value, null included, is
    // passed to function1 unchanged.
    public static final void onListDataChanged(Function1 function1, Object obj) {

        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    // Default-argument bridge: bit 0 of the mask means showNoData was omitted and defaults to true
    public static void showEmpty$default(AlvoZaBaseListFragment fragment, boolean showNoData, int mask, Object handler) {
        // A non-null last argument is rejected, so this bridge only works with null there.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmpty");
        }
        fragment.showEmpty((mask & 1) != 0 ? true : showNoData);
    }

    // Lets callers that may run before onViewInflated test for the binding instead of hitting the
    // exception thrown by getBinding.
    public final boolean hasBinding() {
        return this.binding != null;
    }

    @Override
    public void scrollToTop() {
        // Before the view is bound, the scroll request is dropped without effect.
        if (!hasBinding()) {
            return;
        }
        getBinding().listRv.scrollToPosition(0);
    }

    // Binds a shimmer skeleton over listContainer, with an 18-degree angle and a 1200 ms cycle,
    // using the subclass's getSkeletonLayout. It shows the skeleton at once and stores it in
    // skeletonScreen, where the state methods later find it to hide it.
    public void showSkeleton() {
        this.skeletonScreen = Skeleton.bind(getBinding().listContainer).shimmer(true).angle(18).color(com.gh.gamecenter.R.color.ui_skeleton_highlight).duration(1200).n(0.8f).l(0.1f).load(getSkeletonLayout()).show();
    }

    // Only the data-exception overlay is left
    // visible, and the list is hidden.
    public void showDataException() {
        // Before showSkeleton has ever run the field is null, and hiding is skipped.
        SkeletonScreen loadingSkeleton = this.skeletonScreen;
        if (loadingSkeleton != null) {
            loadingSkeleton.hide();
        }
        View relativeLayout = getBinding().noneDataLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "reuseNoneData");
        relativeLayout.setVisibility(View.GONE);
        View relativeLayout2 = getBinding().noConnectionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "reuseNoConnection");
        relativeLayout2.setVisibility(View.GONE);
        View relativeLayout3 = getBinding().dataExceptionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "reuseDataException");
        relativeLayout3.setVisibility(View.VISIBLE);
        View relativeLayout4 = getBinding().grantAppsLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout4, "reuseGrantGetInstalledApps");
        relativeLayout4.setVisibility(View.GONE);
        View recyclerView = getBinding().listRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listRv");
        recyclerView.setVisibility(View.GONE);
    }

    // Shows one of two empty overlays: true shows noneDataLayout and hides grantAppsLayout, and
    // false does the reverse. Either way the list, connection and exception views are hidden. For
    // example, showEmpty(false) sets grantAppsLayout to 0 (View.VISIBLE) and noneDataLayout to 8
    // (View.GONE).
    public void showEmpty(boolean showNoData) {
        SkeletonScreen loadingSkeleton = this.skeletonScreen;
        if (loadingSkeleton != null) {
            loadingSkeleton.hide();
        }
        View relativeLayout = getBinding().noneDataLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "reuseNoneData");
        relativeLayout.setVisibility(showNoData ? 0 : 8);
        View relativeLayout2 = getBinding().grantAppsLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "reuseGrantGetInstalledApps");
        relativeLayout2.setVisibility(!showNoData ? 0 : 8);
        View relativeLayout3 = getBinding().noConnectionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "reuseNoConnection");
        relativeLayout3.setVisibility(View.GONE);
        View relativeLayout4 = getBinding().dataExceptionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout4, "reuseDataException");
        relativeLayout4.setVisibility(View.GONE);
        View recyclerView = getBinding().listRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listRv");
        recyclerView.setVisibility(View.GONE);
    }

    // Hides the skeleton and every overlay and leaves listRv as the only visible view.
    // onFirstVisible uses it for both INIT_LOADED and INIT_OVER.
    public void showListOnly() {
        SkeletonScreen loadingSkeleton = this.skeletonScreen;
        if (loadingSkeleton != null) {
            loadingSkeleton.hide();
        }
        View relativeLayout = getBinding().noneDataLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "reuseNoneData");
        relativeLayout.setVisibility(View.GONE);
        View relativeLayout2 = getBinding().noConnectionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "reuseNoConnection");
        relativeLayout2.setVisibility(View.GONE);
        View relativeLayout3 = getBinding().dataExceptionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "reuseDataException");
        relativeLayout3.setVisibility(View.GONE);
        View relativeLayout4 = getBinding().grantAppsLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout4, "reuseGrantGetInstalledApps");
        relativeLayout4.setVisibility(View.GONE);
        View recyclerView = getBinding().listRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listRv");
        recyclerView.setVisibility(View.VISIBLE);
    }

    // Leaves only noConnectionLayout visible, whose refresh button onFirstVisible wires to
    // reloadData, and hides the list and the other overlays.
    public void showNoConnection() {
        SkeletonScreen loadingSkeleton = this.skeletonScreen;
        if (loadingSkeleton != null) {
            loadingSkeleton.hide();
        }
        View relativeLayout = getBinding().noneDataLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "reuseNoneData");
        relativeLayout.setVisibility(View.GONE);
        View relativeLayout2 = getBinding().noConnectionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "reuseNoConnection");
        relativeLayout2.setVisibility(View.VISIBLE);
        View relativeLayout3 = getBinding().dataExceptionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "reuseDataException");
        relativeLayout3.setVisibility(View.GONE);
        View relativeLayout4 = getBinding().grantAppsLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout4, "reuseGrantGetInstalledApps");
        relativeLayout4.setVisibility(View.GONE);
        View recyclerView = getBinding().listRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listRv");
        recyclerView.setVisibility(View.GONE);
    }

    // Passes mask 1, so bit 0 is set and the false argument is ignored. showEmpty then runs with
    // true, and noneDataLayout becomes the visible view rather than grantAppsLayout.
    public void showNoData() {
        showEmpty$default(this, false, 1, null);
    }

    // Restarts loading: it reshows the existing skeleton, hides the list and all four overlays,
    // and then calls the subclass's onReload. The reset comes first, so a state the reload
    // produces afterwards lands on a cleared screen instead of being undone by it. Nothing happens
    // before the binding exists.
    public void reloadData() {
        if (!hasBinding()) {
            return;
        }
        // If showSkeleton has never run, no skeleton appears, and every view stays hidden until a
        // new state arrives.
        SkeletonScreen loadingSkeleton = this.skeletonScreen;
        if (loadingSkeleton != null) {
            // Calls show(), unlike the state methods, which call a() (hide).
            loadingSkeleton.show();
        }
        View relativeLayout = getBinding().noneDataLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "reuseNoneData");
        relativeLayout.setVisibility(View.GONE);
        View relativeLayout2 = getBinding().noConnectionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "reuseNoConnection");
        relativeLayout2.setVisibility(View.GONE);
        View relativeLayout3 = getBinding().dataExceptionLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout3, "reuseDataException");
        relativeLayout3.setVisibility(View.GONE);
        View relativeLayout4 = getBinding().grantAppsLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout4, "reuseGrantGetInstalledApps");
        relativeLayout4.setVisibility(View.GONE);
        View recyclerView = getBinding().listRv;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "listRv");
        recyclerView.setVisibility(View.GONE);
        onReload();
    }

    @Override
    public void onViewInflated(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "inflatedView");
        super.onViewInflated(view);
        // Binding and storing the inflated root is what later makes hasBinding true and getBinding
        // usable.
        FragmentAlvoZaListBaseBinding bind = FragmentAlvoZaListBaseBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        setBinding(bind);
    }

    // The inflated view comes from this layout. Because onViewInflated binds that view with
    // FragmentAlvoZaListBaseBinding, the layout must contain the views that binding expects.
    @Override
    public int getRealLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_my_halo_list_base;
    }

    @NotNull
    public final FragmentAlvoZaListBaseBinding getBinding() {
        // Returns the stored binding, or throws UninitializedPropertyAccessException naming
        // binding when it is unset; the trailing return is never reached because that call always
        // throws.
        FragmentAlvoZaListBaseBinding fragmentAlvoZaListBaseBinding = this.binding;
        if (fragmentAlvoZaListBaseBinding != null) {
            return fragmentAlvoZaListBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(@NotNull FragmentAlvoZaListBaseBinding fragmentAlvoZaListBaseBinding) {
        Intrinsics.checkNotNullParameter(fragmentAlvoZaListBaseBinding, "<set-?>");
        this.binding = fragmentAlvoZaListBaseBinding;
    }

    @Nullable
    public final SkeletonScreen getSkeletonScreen() {
        return this.skeletonScreen;
    }

    public final void setSkeletonScreen(@Nullable SkeletonScreen loadingSkeleton) {
        this.skeletonScreen = loadingSkeleton;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // If the view is bound, it builds a fresh skeleton screen that replaces the stored one and
        // hides it straight away so the list is not covered. It then marks every item from 0 to
        // getItemCount()-1 as changed so the adapter rebinds them. For example, an adapter holding
        // 20 items gets notifyItemRangeChanged(0, 20).
        if (hasBinding()) {
            showSkeleton();
            SkeletonScreen loadingSkeleton = this.skeletonScreen;
            if (loadingSkeleton != null) {
                loadingSkeleton.hide();
            }
            RecyclerView.Adapter adapter = getBinding().listRv.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    @Override
    public void onFirstVisible() {
        // The skeleton is shown before observing, so it covers the list until the first state
        // arrives. getBinding is called here without a guard, so onViewInflated must already have
        // run.
        super.onFirstVisible();
        showSkeleton();
        getBinding().noConnectionLayout.btnRefresh.setOnClickListener(view -> onRetryClick(this, view));
        LiveData<LoadState> listData = getListData();
        // A subclass returning null gets no observer, so the skeleton stays up and no show method
        // is called from here.
        if (listData != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // Maps each initial load state to one screen. Null and any state not listed change
            // nothing and leave the current screen in place.
            Function1<LoadState, Unit> stateObserver = state -> {
                if (state != null) {
                    switch (state) {
                        case INIT_EMPTY:
                            showNoData();
                            break;
                        case INIT_EXCEPTION:
                            showDataException();
                            break;
                        case INIT_FAILED:
                            showNoConnection();
                            break;
                        case INIT_LOADED:
                        case INIT_OVER:
                            showListOnly();
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            };
            // Observing with the view lifecycle owner means updates arrive only while the
            // fragment's view is at least started, and the observer is removed when that view is
            // destroyed.
            listData.observe(viewLifecycleOwner, o -> onListDataChanged(stateObserver, o));
        }
    }

    // Layout resource that showSkeleton passes to the skeleton builder.
    public abstract int getSkeletonLayout();

    // May return null, in which case onFirstVisible observes nothing.
    @Nullable
    public abstract LiveData<LoadState> getListData();

    // Called last by reloadData, after the skeleton is reshown and the list and overlays are
    // hidden.
    public abstract void onReload();
}
