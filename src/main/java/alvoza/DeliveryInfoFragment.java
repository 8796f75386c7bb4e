/*
 * Shows a screen of three tappable rows, address, prize and withdraw, each of which opens its own
 * screen through GameRouter using the fragment's context. The content view is the root of a
 * binding created lazily on first use. onViewCreated registers the fragment as the click listener
 * on the three row containers so onClick can dispatch by view id. onNightModeChanged reapplies
 * theme colors to the dividers, backgrounds and labels.
 */
package alvoza;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.databinding.FragmentDeliveryInfoBinding;

import app.tracking.ExtensionsKt;

import app.fragment.tabs.ToolbarHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

@SourceDebugExtension({"SMAP\nDeliveryInfoFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DeliveryInfoFragment.kt\ncom/gh/gamecenter/personal/DeliveryInfoFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,54:1\n1855#2,2:55\n*S KotlinDebug\n*F\n+ 1 DeliveryInfoFragment.kt\ncom/gh/gamecenter/personal/DeliveryInfoFragment\n*L\n26#1:55,2\n*E\n"})
public final class DeliveryInfoFragment extends ToolbarHostFragment {
    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(() -> FragmentDeliveryInfoBinding.inflate(getLayoutInflater()));

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // The four dividers take ui_background, the root and container take ui_surface, and the
        // three labels take text_primary. requireContext throws if the fragment is not attached.
        getBinding().divider.setBackgroundColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_background, requireContext()));
        getBinding().divider2.setBackgroundColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_background, requireContext()));
        getBinding().divider3.setBackgroundColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_background, requireContext()));
        getBinding().divider4.setBackgroundColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_background, requireContext()));
        getBinding().getRoot().setBackgroundColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_surface, requireContext()));
        getBinding().container.setBackgroundColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_surface, requireContext()));
        getBinding().addressTv.setTextColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.text_primary, requireContext()));
        getBinding().prizeTv.setTextColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.text_primary, requireContext()));
        getBinding().withdrawTv.setTextColor(ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.text_primary, requireContext()));
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The superclass handles the click first. Ids other than the three containers get no
        // further action here.
        super.onClick(view);
        int id = view.getId();
        if (id == com.gh.gamecenter.R.id.addressContainer) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            GameRouter.openDeliveryAddress(requireContext);
        } else if (id == com.gh.gamecenter.R.id.prizeContainer) {
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            GameRouter.openPrize(requireContext2);
        } else if (id == com.gh.gamecenter.R.id.withdrawContainer) {
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
            GameRouter.openWithdraw(requireContext3);
        }
    }

    @Override
    @NotNull
    
    public LinearLayout createContentView() {
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final FragmentDeliveryInfoBinding getBinding() {
        return (FragmentDeliveryInfoBinding) this.binding$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        // Returns 0 while the content view comes from createContentView instead.
        return 0;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the single listener for all three rows; onClick tells them
        // apart by view id.
        for (RelativeLayout relativeLayout : CollectionsKt.arrayListOf(getBinding().addressContainer, getBinding().prizeContainer, getBinding().withdrawContainer)) {
            relativeLayout.setOnClickListener(this);
        }
    }
}
