/*
 * Shows a toolbar screen whose content comes from a view binding inflated lazily on first use.
 * createCustomView hands the binding's root to the base fragment, while getLayoutId2 returns 0.
 * onViewCreated makes the fragment the click listener of three containers, and onClick sends taps
 * on matching view ids to GameRouter's delivery address, prize or withdraw routes.
 * onNightModeChanged reapplies colors to the dividers, backgrounds and titles.
 */
package com.gh.gamecenter.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentDeliveryInfoBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import app.analytics.GameRouter;

import java.util.Iterator;

@SourceDebugExtension("SMAP\nDeliveryInfoFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DeliveryInfoFragment.kt\ncom/gh/gamecenter/personal/DeliveryInfoFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,54:1\n1855#2,2:55\n*S KotlinDebug\n*F\n+ 1 DeliveryInfoFragment.kt\ncom/gh/gamecenter/personal/DeliveryInfoFragment\n*L\n26#1:55,2\n*E\n")
public final class DeliveryInfoFragment extends ToolbarFragment {
    /**
     * Created once, on the first getBinding call, from the fragment's layout inflater; every later
     * call returns that same binding, so all views touched here belong to one inflated tree.
     */
    @NotNull
    public final Lazy binding;

    public DeliveryInfoFragment() {
        binding = LazyKt.lazy(new Function0<FragmentDeliveryInfoBinding>() {
            @Override
            public FragmentDeliveryInfoBinding invoke() {
                // Fragment.getLayoutInflater needs the fragment attached to a host, so the first
                // getBinding call must not come before that.
                return FragmentDeliveryInfoBinding.inflate(getLayoutInflater());
            }
        });
    }

    @Override
    public int getLayoutId2() {
        // No layout resource id is given here; the view tree is the one createCustomView returns.
        return 0;
    }

    @Override
    @NotNull
    public LinearLayout createCustomView() {
        // Reading the root forces the lazy inflation if it has not happened yet.
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        return root;
    }

    @Override
    public void onNightModeChanged() {
        // Base handling runs first, then the colors below are set over it.
        super.onNightModeChanged();
        // The four divider lines all get the same color id, each read through a freshly required
        // context; requireContext throws if the fragment is detached.
        View horizontalLineFirst = getBinding().horizontalLineFirst;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        horizontalLineFirst.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100675, context));
        View horizontalLineSecond = getBinding().horizontalLineSecond;
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        horizontalLineSecond.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100675, context));
        View horizontalLineThird = getBinding().horizontalLineThird;
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        horizontalLineThird.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100675, context));
        View horizontalLineTop = getBinding().horizontalLineTop;
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        horizontalLineTop.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100675, context));
        // The root and content container share a second color id, and the three titles share a
        // third text color id.
        LinearLayout root = getBinding().getRoot();
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        root.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
        LinearLayout contentContainer = getBinding().contentContainer;
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        contentContainer.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100687, context));
        TextView titleFirst = getBinding().titleFirst;
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        titleFirst.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context));
        TextView titleSecond = getBinding().titleSecond;
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        titleSecond.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context));
        TextView titleThird = getBinding().titleThird;
        context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        titleThird.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context));
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Base click handling runs before the routing below.
        super.onClick(v);
        // Ids other than the three checked here do nothing further; for example a tap on
        // prizeContainer opens the prize route with the fragment's context.
        int id = v.getId();
        if (id == R.id.addressContainer) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            GameRouter.openDeliveryAddress(context);
        } else if (id == R.id.prizeContainer) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            GameRouter.openPrize(context);
        } else if (id == R.id.withdrawContainer) {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            GameRouter.openWithdraw(context);
        }

    }

    public final FragmentDeliveryInfoBinding getBinding() {
        // Reading the value triggers inflation on the first call; the cast matches the type the
        // lazy initializer returns.
        return (FragmentDeliveryInfoBinding) this.binding.getValue();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each of the three containers gets this fragment as its click listener, so their taps
        // reach onClick, which routes only by the ids it checks.
        RelativeLayout[] containers = new RelativeLayout[]{getBinding().containerFirst, getBinding().containerSecond, getBinding().containerThird};
        Iterator iterator = CollectionsKt.s(containers).iterator();

        while(iterator.hasNext()) {
            RelativeLayout item = (RelativeLayout)iterator.next();
            item.setOnClickListener(this);
        }


    }
}
