/*
 * Shows one media album as a three-column grid, using MidaVikAdapter with single selection.
 * loadAlbum starts an AlbumMediaCollection whose callbacks swap the resulting cursor into the
 * adapter or clear it. Any earlier collection is destroyed first, and the current one is released
 * in onDestroy. The host reads the chosen photo through getSelectedPath.
 */
package com.gh.gamecenter.video.poster.photo;

import android.database.Cursor;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentMidaVikBinding;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.ui.adapter.RecyclerViewCursorAdapter;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;

import app.midavik.MidaVikViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MidaVikFragment extends BaseFragment<Object> implements AlbumMediaCollection.AlbumMediaCallbacks {
    @NotNull
    public static final MidaVikFragment.Companion Companion = new MidaVikFragment.Companion();

    public MidaVikViewModel viewModel;

    public FragmentMidaVikBinding binding;

    public MidaVikAdapter adapter;

    @Nullable
    public AlbumMediaCollection albumCollection;

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_photo_poster;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and adapter are set up in onCreate from rootView, so the adapter already
        // exists before loadAlbum or the cursor callbacks use it.
        FragmentMidaVikBinding binding = FragmentMidaVikBinding.bind(this.rootView);
        this.binding = binding;
        this.viewModel = ViewModelProviders.of(this).get(MidaVikViewModel.class);
        FragmentMidaVikBinding binding2 = this.binding;

        // Three columns match the adapter's one-third thumbnail width and MediaGridInset's span of
        // 3, with 2 dp spacing and no outer edge.
        binding2.recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
        binding2 = this.binding;

        binding2.recyclerView.addItemDecoration(new MediaGridInset(3, ExtensionsKt.dpToPx(2.0F), false));
        this.adapter = new MidaVikAdapter();
        binding2 = this.binding;

        RecyclerView recyclerView = binding2.recyclerView;
        MidaVikAdapter photoAdapter = this.adapter;

        recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onAlbumMediaLoad(@Nullable Cursor cursor) {
        RecyclerViewCursorAdapter<MidaVikItemViewHolder> cursorAdapter = this.adapter;
        // Swapping the cursor rebinds the grid, but selectedUris is keyed by position and is not
        // cleared here.
        cursorAdapter.swapCursor(cursor);
    }

    @Override
    public void onAlbumMediaReset() {
        RecyclerViewCursorAdapter<MidaVikItemViewHolder> cursorAdapter = this.adapter;
        // A null cursor empties the grid.
        cursorAdapter.swapCursor(null);
    }

    public final void loadAlbum(@NotNull Album album) {
        // When the fragment is detached, the call does nothing, because requireActivity would
        // throw.
        if (isAdded()) {
            if (this.albumCollection != null) {
                AlbumMediaCollection oldCollection = this.albumCollection;
                if (oldCollection != null) {
                    // Destroys the old collection first, so its callbacks stop before a new album
                    // loads into the same adapter.
                    oldCollection.onDestroy();
                }
            }

            this.albumCollection = new AlbumMediaCollection();
            AlbumMediaCollection collection = this.albumCollection;
            if (collection != null) {
                // onCreate must run before load so the collection knows its activity and its
                // callback target.
                collection.onCreate(this.requireActivity(), this);
            }

            collection = this.albumCollection;
            if (collection != null) {
                collection.load(album);
            }
        }
    }

    @Override
    public void onDestroy() {
        AlbumMediaCollection collection = this.albumCollection;
        if (collection != null) {
            collection.onDestroy();
            // Clearing the field prevents a second destroy of the same collection.
            this.albumCollection = null;
        }
        super.onDestroy();
    }

    @Nullable
    public final String getSelectedPath() {
        // Returns null when detached; otherwise returns the adapter's path, which is also null if
        // no photo is selected.
        return this.isAdded() ? adapter.getFirstSelectedPath() : null;
     }

    public static final class Companion {
        @NotNull
        public final MidaVikFragment newInstance() {
            // Takes no arguments; the album is given later through loadAlbum.
            return new MidaVikFragment();
        }

        public Companion() {
        }
    }
}
