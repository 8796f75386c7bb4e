// Stand-in for SmartRefreshLayout 1.x RefreshKernel (com.scwang.smartrefresh.layout, not served):
// the layout's controls handed to its header and footer.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);

    /** Moves the spinner to the offset (positive pulls the header down) over the duration. */
    RefreshKernel animSpinner(int endSpinner, int duration);

    /** Paints the layout behind the header or footer in the colour. */
    RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor);
}
