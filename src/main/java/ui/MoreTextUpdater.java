/*
 * Zero-argument callback that, when invoked, sets the more label of the given row binding to the
 * stored text; WelmeRelColumnViewHolder passes it to setVisibleOrHide.
 */
package ui;

import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreTextUpdater extends Lambda implements Function0 {
    public final ItemGameDetailRecyclerViewBinding binding;
    public final String home;

    public MoreTextUpdater(ItemGameDetailRecyclerViewBinding itemGameDetailRecyclerViewBinding, String home) {
        super(0);
        this.binding = itemGameDetailRecyclerViewBinding;
        this.home = home;
    }

    /**
     * Returns Unit.INSTANCE after the update, the value Kotlin expects from a Function0 that
     * returns Unit.
     */
    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.binding.moreTv.setText(this.home);
    }
}
