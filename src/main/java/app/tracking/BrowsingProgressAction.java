/*
 * Updates a browsing badge on each countdown tick, given the number of seconds left.
 */
package app.tracking;

import com.gh.gamecenter.common.databinding.LayoutBrowsingTaskBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrowsingProgressAction extends Lambda implements Function1 {

    public final LayoutBrowsingTaskBinding binding;

    public final int duration;

    public BrowsingProgressAction(LayoutBrowsingTaskBinding binding, int duration) {
        super(1);
        this.binding = binding;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object seconds) {
        // The countdown passes a boxed number, which is unwrapped here and handed to the int
        // overload.
        invoke(((Number) seconds).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int seconds) {
        LayoutBrowsingTaskBinding layoutBrowsingTaskBinding = this.binding;
        int total = this.duration;
        // Progress shows elapsed time. With a duration of 10 and 3 seconds left, the bar shows 7
        // of 10 and the label reads 3S.
        layoutBrowsingTaskBinding.progressBar.setProgress(total - seconds);
        layoutBrowsingTaskBinding.countText.setText("浏览得奖励\n" + seconds + "S");
    }
}
