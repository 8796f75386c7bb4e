/*
 * Shows a bottom-anchored dialog that lists a game's tags; tapping a tag opens the tag page and
 * logs an analytics event. Callers go through Companion.show, which packs the game id, name,
 * download status, type and tag list into the fragment arguments. onCreate reads them back with
 * empty-string or empty-list fallbacks, so the fields are non-null before any view exists. The
 * view binding is built lazily when onCreateView first asks for it, and onViewCreated then wires
 * the list, its dividers and the click handler. onCreateDialog and onStart handle window
 * placement, animation and sizing.
 */
package com.gh.gamecenter.gamedetail.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import download.dialog.DownloadDialog;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.view.divider.HorizontalDividerItemDecoration;
import com.gh.gamecenter.databinding.DialogGameTagsBinding;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.tag.TagsActivity;
import com.fenrovio.assistant.HaloApp;

import app.utils.DensityUtils;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import helper.AnalyticsTracker;

public final class GameTagsDialog extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * These four strings are set only in onCreate from the argument bundle, and a missing key
     * becomes the empty string, so they are never null after that.
     */
    public String gameId;
    public String gameName;
    public String downloadStatus;
    public String gameType;

    /**
     * Read from the "tagType" argument key; when it is absent it becomes a new empty list, so the
     * adapter always gets a list and just shows no rows.
     */
    public ArrayList<TagStyleEntity> tagStyles;

    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(new Function0<DialogGameTagsBinding>() {
        @Override
        @NotNull
        public final DialogGameTagsBinding invoke() {
            return DialogGameTagsBinding.inflate(getLayoutInflater());
        }
    });

    public final DialogGameTagsBinding getBinding() {
        return (DialogGameTagsBinding) binding$delegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if the fragment has no arguments, which is why Companion.show is
        // the way to build this dialog.
        String gameId = requireArguments().getString("game_id");
        this.gameId = gameId == null ? "" : gameId;

        String gameName = requireArguments().getString("game_name");
        this.gameName = gameName == null ? "" : gameName;

        String downloadStatus = requireArguments().getString("download_status");
        this.downloadStatus = downloadStatus == null ? "" : downloadStatus;

        String gameType = requireArguments().getString("game_type");
        this.gameType = gameType == null ? "" : gameType;

        ArrayList<TagStyleEntity> tagStyles = requireArguments().getParcelableArrayList("tagType");
        this.tagStyles =
                tagStyles == null ? new ArrayList<>() : tagStyles;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Tapping outside the dialog area dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        // Bottom gravity and the window animation style are applied only when the dialog already
        // has a window; otherwise both steps are skipped.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        if (window != null) {
            window.setWindowAnimations(R.style.DownloadDialogAnim);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        int dialogWidth = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels; // 默认宽度为屏幕宽度
        // The height keeps whatever the window attributes already hold and falls back to
        // WRAP_CONTENT only when the dialog, its window or its attributes are missing, so only the
        // width is forced, to the full screen width.
        int dialogHeight = getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getAttributes() != null ? getDialog().getWindow().getAttributes().height : ViewGroup.LayoutParams.WRAP_CONTENT; // 默认高度为 WRAP_CONTENT

        // Sizing happens in onStart, after onCreateDialog has created the window, and is skipped
        // if there is no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = getBinding().recyclerView;

        // A vertical list with a divider 1dp thick, inset 20dp; both sizes are converted to pixels
        // for the current screen density.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .margin(DensityUtils.dpToPx(20f))
                .size(DensityUtils.dpToPx(1f))
                .color(ContextCompat.getColor(requireContext(), R.color.ui_divider_subtle))
                .build());

        GameTagsAdapter gameTagsAdapter = new GameTagsAdapter(requireContext(), tagStyles);
        recyclerView.setAdapter(gameTagsAdapter);

        // The adapter calls back with the tapped tag and an Integer that this handler does not
        // use.
        gameTagsAdapter.setItemClickListener(new Function2<TagStyleEntity, Integer, Unit>() {
            @Override
            public Unit invoke(@NotNull TagStyleEntity tagStyleEntity, Integer i) {
                Intrinsics.checkNotNullParameter(tagStyleEntity, "tag");

                // mask 32: the last parameter takes its default value
                requireContext().startActivity(TagsActivity.newIntent(
                        requireContext(), tagStyleEntity.getName(), tagStyleEntity.getName(), "", "", null));

                // Analytics receives the gameId and gameName read in onCreate, so they are empty
                // strings rather than null when the arguments lacked them.
                AnalyticsTracker.INSTANCE.logGameTagClick(gameId, gameName, tagStyleEntity.getId(), tagStyleEntity.getName(), tagStyleEntity.getType());

                new StringBuilder()
                        .append(gameName)
                        .append('+')
                        .append(tagStyleEntity.getName());
                // The Function2 callback must return Unit, so Unit.INSTANCE is returned after the
                // work is done.
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A static entry point for the dialog; the public Companion field holds the instance that is
     * used.
     */
    public final static class Companion {
        public Companion() {
        }

        public final void show(
                @NotNull FragmentActivity context,
                @NotNull ArrayList<TagStyleEntity> tagStyles,
                @NotNull String gameId,
                @NotNull String gameName,
                @NotNull String downloadStatus,
                @NotNull String gameType
        ) {
            // Each argument is checked up front, so a null passed from Java fails here with the
            // parameter name instead of failing later inside onCreate.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(tagStyles, "tagStyles");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
            Intrinsics.checkNotNullParameter(gameType, "gameType");

            GameTagsDialog dialogFragment = new GameTagsDialog();
            // These keys must match the ones read in onCreate; note that the tag list goes under
            // "tagType".
            dialogFragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("game_id", gameId),
                    TuplesKt.to("game_name", gameName),
                    TuplesKt.to("tagType", tagStyles),
                    TuplesKt.to("download_status", downloadStatus),
                    TuplesKt.to("game_type", gameType)
            ));
            // The dialog is added to the activity's fragment manager using DownloadDialog's class
            // name as its tag.
            dialogFragment.show(context.getSupportFragmentManager(), DownloadDialog.class.getName());
        }

        /**
         * A delegating constructor that takes a marker argument; the static Companion field calls
         * it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
