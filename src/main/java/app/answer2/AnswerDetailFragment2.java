/*
 * Variant of the answer detail screen that lets the parent build its view, then turns off
 * pull-to-refresh and hides the padding, attribute block, refresh-all label and both comment
 * areas; it also answers false to the parent's normal-mode and share checks.
 */
package app.answer2;

import android.os.Bundle;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 禁用并隐藏部分控件的答案详情页面。
 */
public final class AnswerDetailFragment2 extends AnswerDetailFragment {

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// The parent runs first, so these changes apply on top of the views and state it sets up.
		super.onViewCreated(view, savedInstanceState);
		getBinding().refreshLayout.setEnabled(false);
		getBinding().paddingView.setVisibility(View.GONE);
		getBinding().attributeContainer.getRoot().setVisibility(View.GONE);
		getBinding().refreshAllTv.setVisibility(View.GONE);
		getBinding().commentView.setVisibility(View.GONE);
		getBinding().normalCommentContainer.setVisibility(View.GONE);
	}

	@Override
	public boolean isNormalMode() {
		return false;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}
}
