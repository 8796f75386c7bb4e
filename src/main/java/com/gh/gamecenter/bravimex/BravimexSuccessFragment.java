/*
 * Shows a result screen inside a ToolbarFragment and sends the user onward from it. The view comes
 * from a lazily inflated binding whose root createCustomView returns, and onViewCreated reuses
 * that same binding to wire three click handlers. onCreate reads an optional GameEntity from the
 * "data" argument before the view exists. The first handler opens that game's detail page when it
 * is set and otherwise closes the host activity. The other handlers close the activity or open the
 * comment rules page in a WebActivity built from two string resources.
 */
package com.gh.gamecenter.bravimex;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.databinding.FragmentBravimexSuccessBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

public final class BravimexSuccessFragment extends ToolbarFragment {
    /**
     * Inflation waits until getBinding is first called, so createCustomView and onViewCreated
     * share one binding instance.
     */
    @NotNull
    public final Lazy bindingLazy;
    @Nullable
    public GameEntity gameEntity;

    public BravimexSuccessFragment() {
        bindingLazy = LazyKt.lazy(new Function0<FragmentBravimexSuccessBinding>() {
            @Override
            @NotNull
            public final FragmentBravimexSuccessBinding invoke() {
                FragmentBravimexSuccessBinding inflate = FragmentBravimexSuccessBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return inflate;
            }
        });
    }

    /**
     * With no game passed in there is no detail page to open, so the button closes the host
     * activity instead. Otherwise the detail screen opens with the same fixed label the toolbar
     * title uses.
     */
    public static final void onCheckBravimexClick(BravimexSuccessFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.gameEntity != null) {
            GameDetailActivity.startGameDetailActivity(
                    fragment.requireContext(), fragment.gameEntity, "安利墙", null,
                    true, false, false, null
            );
        } else {
            fragment.requireActivity().finish();
        }
    }

    public static final void onCheckCommentClick(BravimexSuccessFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().finish();
    }

    public static final void onCommentRuleClick(BravimexSuccessFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startActivity(WebActivity.getWebIntent(
                fragment.requireContext(),
                fragment.requireContext().getString(com.gh.gamecenter.R.string.comment_rules_title),
                fragment.requireContext().getString(com.gh.gamecenter.R.string.comment_rules_url)
        ));
    }

    @Override
    @NotNull
    public ConstraintLayout createCustomView() {
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final FragmentBravimexSuccessBinding getBinding() {
        return (FragmentBravimexSuccessBinding) bindingLazy.getValue();
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing "data" entry leave gameEntity null, which switches the
        // check button to closing the activity.
        gameEntity = arguments != null ? (GameEntity) arguments.get("data") : null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("安利墙");
        FragmentBravimexSuccessBinding binding = getBinding();
        
        binding.checkBravimexBtn.setOnClickListener(v -> onCheckBravimexClick(this, v));

        binding.checkCommentBtn.setOnClickListener(v -> onCheckCommentClick(BravimexSuccessFragment.this, v));

        binding.commentRuleTv.setOnClickListener(v -> onCommentRuleClick(BravimexSuccessFragment.this, v));
    }
}
