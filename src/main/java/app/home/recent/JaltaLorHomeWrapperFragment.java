package app.home.recent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentJaltalorHomeBinding;

import app.analytics.GameRouter;

import app.fragment.tabs.ToolbarHostFragment;

public final class JaltaLorHomeWrapperFragment extends ToolbarHostFragment {
    public FragmentJaltalorHomeBinding viewBinding;

    /**
     * Static so the click lambda needs no fragment reference; the search page is opened with the
     * clicked view's context.
     */
    public static final void onSearchClick(View view) {
        Context context = view.getContext();
        GameRouter.openGameSearch(context, "\u8bf7\u8f93\u5165\u5c0f\u6e38\u620f\u5173\u952e\u8bcd", "\u5c0f\u6e38\u620f");
    }

    @Override
    public View createContentView() {
        FragmentJaltalorHomeBinding binding = FragmentJaltalorHomeBinding.inflate(getLayoutInflater());
        this.viewBinding = binding;
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    /**
     * Relies on viewBinding already being set by createContentView; if it is still null here,
     * the dereference throws.
     */
    @Override
    public void bindNavButtons(View view) {
        super.bindNavButtons(view);
        FragmentJaltalorHomeBinding binding = this.viewBinding;
        binding.searchBarBinding.getRoot().setOnClickListener(view1 -> onSearchClick(view1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubtitle(getString(R.string.mini_game_title));
        // A new JaltaLorFragment is created only when findFragmentById returns null for wrapper_content; otherwise
        // the existing instance is put back into the same container.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.wrapper_content);
        if (fragment == null) {
            fragment = new JaltaLorFragment();
        }
        getChildFragmentManager().beginTransaction().replace(R.id.wrapper_content, fragment).commitAllowingStateLoss();
    }

    /**
     * Returns 0 because the content view is inflated in createContentView.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }
}
