/*
 * Lists the items of one album in a three-column grid and reports the single chosen one. loadAlbum
 * replaces any earlier b_2 loader with a new one for the given album. As the b_2.a_2
 * implementation, this fragment hands the cursor from X to the adapter's V, and null from s0.
 * getSelectedPath asks the adapter for the selection, and onDestroy releases the loader.
 */
package app.midavik;

import android.database.Cursor;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.tabs.BaseListFragment;
import app.tracking.ExtensionsKt;

import b90.b_2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentMidaVikBinding;
import com.zhihu.matisse.internal.entity.Album;

import e90.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 投稿相册列表展示
 */
public final class MidaVikFragment extends BaseListFragment<Object> implements b_2.a_2 {
    @NotNull
    public static final MidaVikFragment.Companion Companion = new MidaVikFragment.Companion();
    public FragmentMidaVikBinding binding;
    public MidaVikViewModel viewModel;
    public MidaVikAdapter adapter;
    @Nullable
    public b_2 albumLoader;

    @Override
    public void X(@Nullable Cursor cursor) {
        this.adapter.V(cursor);
    }

    @Nullable
    public final String getSelectedPath() {
        // Before the fragment is added, or after it is removed, no path is read and null is
        // returned.
        if (this.isAdded()) {
            return this.adapter.getFirstSelectedPath();
        } else {
            return null;
        }
    }

    public final void loadAlbum(@NotNull Album album) {
        // Skipped while the fragment is not added, since requireActivity throws without an
        // activity.
        if (this.isAdded()) {
            b_2 loader = this.albumLoader;
            if (loader != null) {
                // The old loader gets g() before it is dropped, so albumLoader only ever refers to
                // the newest one.
                loader.g();
            }

            this.albumLoader = new b_2();
            // This fragment is passed to f, together with its activity, as the b_2.a_2
            // implementation.
            this.albumLoader.f(this.requireActivity(), this);

            loader = this.albumLoader;
            if (loader != null) {
                loader.d(album);
            }
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_photo_poster;
    }

    @Override
    public void s0() {
        this.adapter.V((Cursor) null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentMidaVikBinding photoBinding = FragmentMidaVikBinding.bind(this.contentView);
        this.binding = photoBinding;
        this.viewModel = ViewModelProviders.a(this).a(MidaVikViewModel.class);

        // The three columns must match MidaVikAdapter, which sizes previews at a third of the
        // screen width. Change both together.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));

        // The first argument, 3, equals the span count of the layout manager above.
        this.binding.recyclerView.o(new c_2(3, ExtensionsKt.dpToPxFloat(2.0F), false));
        this.adapter = new MidaVikAdapter();

        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onDestroy() {
        // The same release as in loadAlbum, after which the field is cleared so the fragment holds
        // no loader.
        b_2 loader = this.albumLoader;
        if (loader != null) {
            loader.g();
            this.albumLoader = null;
        }
        super.onDestroy();
    }

    /**
     * newInstance returns a plain fragment with no arguments bundle.
     */
    public static final class Companion {
        @NotNull
        public final MidaVikFragment newInstance() {
            return new MidaVikFragment();
        }

        public Companion() {
        }
    }
}
