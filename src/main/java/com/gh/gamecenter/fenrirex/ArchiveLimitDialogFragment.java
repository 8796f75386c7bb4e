/*
 * Shows a dialog listing a game's archives, which the user picks from and confirms or cancels.
 * Companion.show packs the list into the arguments bundle and onCreate reads it back into
 * archiveList. onCreateView inflates the binding, and onViewCreated then wraps each entity for the
 * lazily built adapter and wires both buttons. Confirm hands the adapter's selection to the
 * ArchiveCallback that onAttach took from the host, if the host implements it. onStart sizes the
 * window to the screen width minus a 60 dp margin.
 */
package com.gh.gamecenter.fenrirex;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fragment.tabs.BaseDialogFragment;

import archive2.ArchiveCallback;

import com.gh.gamecenter.databinding.FragmentArchiveLimitDialogBinding;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.fenrovio.assistant.HaloApp;

import app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArchiveLimitDialogFragment extends BaseDialogFragment {
    /**
     * Matches the literal key used in Companion.show and onCreate, so all three must stay equal.
     */
    public static final String ARCHIVE_DATA_KEY = "key_archive_data";
    public static final Companion Companion = new Companion(null);
    /**
     * Same string as the tag literal in Companion.show.
     */
    public static final String TAG = "archive_tah";

    /**
     * Built on the first getAdapter call. Its requireContext throws if the fragment is not
     * attached yet, so the adapter must not be touched before onAttach.
     */
    public final Lazy adapter$delegate;
    /**
     * Stays an empty list, never null, when the arguments are absent or lack the key.
     */
    public List<ArchiveEntity> archiveList = CollectionsKt.emptyList();
    public FragmentArchiveLimitDialogBinding binding;
    /**
     * Remains null when the host context does not implement ArchiveCallback. Confirm then only
     * closes the dialog.
     */
    public ArchiveCallback listener;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The list travels as a Parcelable list in the arguments bundle, so the fragment can
         * rebuild it after being recreated.
         */
        public final void show(FragmentManager fragmentManager, ArrayList<ArchiveEntity> archiveList) {
            ArchiveLimitDialogFragment dialogFragment = new ArchiveLimitDialogFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("key_archive_data", archiveList);
            dialogFragment.setArguments(args);
            dialogFragment.show(fragmentManager, "archive_tah");
        }
    }

    public ArchiveLimitDialogFragment() {
        this.adapter$delegate = LazyKt.lazy(() -> new ArchiveLimitAdapter(requireContext()));
    }

    public final ArchiveLimitAdapter getAdapter() {
        return (ArchiveLimitAdapter) this.adapter$delegate.getValue();
    }

    public static final void onCancelClick(ArchiveLimitDialogFragment this$0, View view) {
        this$0.dismiss();
    }

    /**
     * The dialog closes first in every case. The callback fires only with a listener and a
     * non-empty list, so an empty list confirms nothing.
     */
    public static final void onConfirmClick(ArchiveLimitDialogFragment this$0, View view) {
        this$0.dismiss();
        ArchiveCallback archiveCallback = this$0.listener;
        if (archiveCallback != null && !this$0.archiveList.isEmpty()) {
            archiveCallback.onArchive(this$0.getAdapter().getSelectedArchive());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ArchiveCallback) {
            this.listener = (ArchiveCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List<ArchiveEntity> list3 = null;
        // From Android 13 (TIRAMISU) the typed overload is used; older releases only have the
        // untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                list3 = arguments.getParcelableArrayList("key_archive_data", ArchiveEntity.class);
            }
        } else {
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                list3 = arguments2.getParcelableArrayList("key_archive_data");
            }
        }
        // Null arguments or a missing key fall back to an empty list, so later code can iterate
        // without null checks.
        this.archiveList = list3 == null ? CollectionsKt.emptyList() : list3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        FragmentArchiveLimitDialogBinding inflate = FragmentArchiveLimitDialogBinding.inflate(inflater, viewGroup, false);
        // Stored for onViewCreated, which reads it without a null check and relies on onCreateView
        // running first.
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // For example, if dpToPx(60) returns 180 on a 1080-pixel-wide display, the dialog is 900
        // pixels wide.
        int widthPixels = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(60.0f);
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        int layoutHeight;
        // Keeps whatever height the window already has. With no dialog, window or attributes it
        // uses -2, which is WindowManager.LayoutParams.WRAP_CONTENT.
        if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            layoutHeight = attributes.height;
        } else {
            layoutHeight = -2;
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setLayout(widthPixels, layoutHeight);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentArchiveLimitDialogBinding fragmentArchiveLimitDialogBinding = this.binding;
        fragmentArchiveLimitDialogBinding.rvArchives.setLayoutManager(new LinearLayoutManager(getContext()));
        FragmentArchiveLimitDialogBinding fragmentArchiveLimitDialogBinding2 = this.binding;
        fragmentArchiveLimitDialogBinding2.rvArchives.setAdapter(getAdapter());
        ArchiveLimitAdapter adapter = getAdapter();
        List<ArchiveEntity> list = this.archiveList;
        // Capacity is the list's size. Each entity is wrapped with a false flag before it reaches
        // the adapter.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ArchiveEntity entity : list) {
            arrayList.add(new ArchiveLimitAdapter.ArchiveItem(entity, false));
        }
        adapter.setData(CollectionsKt.toMutableList(arrayList));
        FragmentArchiveLimitDialogBinding fragmentArchiveLimitDialogBinding3 = this.binding;
        ArchiveLimitDialogFragment fragment = this;
        // Both listeners capture this fragment and run the static handlers above.
        fragmentArchiveLimitDialogBinding3.tvCancel.setOnClickListener(view1 -> onCancelClick(fragment, view1));
        FragmentArchiveLimitDialogBinding fragmentArchiveLimitDialogBinding4 = this.binding;
        fragmentArchiveLimitDialogBinding4.tvConfirm.setOnClickListener(view1 -> onConfirmClick(fragment, view1));
    }
}
