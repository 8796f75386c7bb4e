/*
 * Wraps a ScrollCalculatorHelper as a handler in the priority chain. It starts in state 2, and
 * each tryHandle call runs calculate and reports true without calling removeAndNotify.
 */
package app.floating;

import androidx.annotation.NonNull;

import scroll.ScrollCalculatorHelper;

public final class ScrollCalculatorTask extends PriorityChainHandler {
    @NonNull
    public final ScrollCalculatorHelper scrollCalculatorHelper;

    public ScrollCalculatorTask(final int priority,
                                @NonNull final ScrollCalculatorHelper scrollCalculatorHelper) {
        super(priority);
        this.scrollCalculatorHelper = scrollCalculatorHelper;
        this.setState(2);
    }

    @Override
    public boolean tryHandle() {
        this.scrollCalculatorHelper.calculate();
        return true;
    }

    @NonNull
    public final ScrollCalculatorHelper getScrollCalculatorHelper() {
        return this.scrollCalculatorHelper;
    }
}
