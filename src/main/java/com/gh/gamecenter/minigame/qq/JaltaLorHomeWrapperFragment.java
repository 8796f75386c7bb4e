/*
 * Hosts the mini-game home page: a toolbar screen whose custom view holds a search bar and a
 * content slot filled by JaltaLorFragment. createCustomView inflates the binding and keeps it in
 * viewBinding. bindBackButtons later reads viewBinding so that tapping the search bar opens game
 * search. onCreate sets the toolbar title and places the child fragment into the slot.
 */
package com.gh.gamecenter.minigame.qq;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import b50.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.databinding.FragmentJaltalorHomeBinding;

import dd0.NotNull;
import dd0.Nullable;

import app.analytics.GameRouter;

public final class JaltaLorHomeWrapperFragment extends ToolbarFragment {

    public FragmentJaltalorHomeBinding viewBinding;

    @Override
    @NotNull
    public View createCustomView() {
        FragmentJaltalorHomeBinding it = FragmentJaltalorHomeBinding.inflate(this.getLayoutInflater());
        Intrinsics.m(it);
        this.viewBinding = it;
        ConstraintLayout root = it.getRoot();
        Intrinsics.o(root, "getRoot(...)");
        return root;
    }

    @Override
    public void bindBackButtons(@Nullable View view) {
        super.bindBackButtons(view);
        FragmentJaltalorHomeBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.S("viewBinding");
            binding = null;
        }

        // The static method reference fits View.OnClickListener, so the click handler needs no
        // fragment state.
        binding.searchBar.getRoot().setOnClickListener(JaltaLorHomeWrapperFragment::showKeywordDialog);
    }

    /**
     * Opens the game search screen with a fixed hint and category label; the tapped view only
     * supplies the context.
     */
    public static final void showKeywordDialog(View view) {
        Context context = view.getContext();
        Intrinsics.o(context, "getContext(...)");
        GameRouter.openGameSearch(context, "请输入小游戏关键词", "小游戏");
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setToolbarTitle(this.getString(R.string.mini_game_title));
        // Reuses a fragment already attached to the slot, such as one the child manager restored,
        // and creates a JaltaLorFragment only when the slot is empty.
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.wrapper_content);
        if (fragment == null) {
            fragment = new JaltaLorFragment();
        }

        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of the change not being kept in that saved state.
        this.getChildFragmentManager().beginTransaction().replace(R.id.wrapper_content, fragment).commitAllowingStateLoss();
    }
}
