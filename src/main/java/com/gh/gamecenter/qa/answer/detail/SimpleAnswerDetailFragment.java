/*
 * Shows an answer detail with no menu and no bottom bar. After the parent builds the view, it also
 * turns off pull-to-refresh and hides the bottom controls, the edit container, the follow button
 * and the share group.
 */
package com.gh.gamecenter.qa.answer.detail;

import android.os.Bundle;
import android.view.View;

public final class SimpleAnswerDetailFragment extends AnswerDetailFragment {
    @Override
    public boolean shouldShowMenu() {
        return false;
    }

    @Override
    public boolean showBottomBar() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This runs after super.onViewCreated, so the parent's bindings exist before they are
        // changed here.
        getMBinding().refreshLayout.setEnabled(false);
        getMBinding().bottomController.getRoot().setVisibility(View.GONE);
        getMBinding().bottomController.editContainer.setVisibility(View.GONE);
        getMBinding().followTv.setVisibility(View.GONE);
        getMBinding().bottomController.bottomShareGroup.setVisibility(View.GONE);
    }
}
