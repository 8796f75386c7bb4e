/*
 * Binds the developer-word section of a game detail page: a title, an HTML body, and an expand
 * button that opens the full text in a scrollable dialog. bind converts the HTML and posts a check
 * that shows or hides the expand button once the text has been laid out. Tapping the button opens
 * the dialog and sends a module click to tracking. When the data has no developer word, nothing is
 * bound.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemGameDetailDeveloperWordBinding;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import com.gh.gamecenter.gamedetail.dialog.GameDetailScrollableTextDialogFragment;
import com.gh.gamecenter.gamedetail.entity.DeveloperWord;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.TextFallbackAction;

import app.tracking.SensorsBridge;
import util.SearchEntrance;

@SourceDebugExtension({"SMAP\nGameDetailDeveloperWordItemViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailDeveloperWordItemViewHolder.kt\ncom/gh/gamecenter/gamedetail/detail/viewholder/GameDetailDeveloperWordItemViewHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,54:1\n254#2,2:55\n*S KotlinDebug\n*F\n+ 1 GameDetailDeveloperWordItemViewHolder.kt\ncom/gh/gamecenter/gamedetail/detail/viewholder/GameDetailDeveloperWordItemViewHolder\n*L\n30#1:55,2\n*E\n"})
public final class GameDetailDeveloperWordItemViewHolder extends BaseGameDetailItemViewHolder {

    // Holds titleTv, contentTv and expandTv, which bind fills.
    @NotNull
    public final ItemGameDetailDeveloperWordBinding binding;

    public GameDetailDeveloperWordItemViewHolder(@NotNull ItemGameDetailDeveloperWordBinding itemGameDetailDeveloperWordBinding, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel gameDetailViewModel) {
        super(itemGameDetailDeveloperWordBinding.getRoot(), downloadButton, gameDetailViewModel);
        Intrinsics.checkNotNullParameter(itemGameDetailDeveloperWordBinding, "binding");
        Intrinsics.checkNotNullParameter(gameDetailViewModel, "viewModel");
        ConstraintLayout root = itemGameDetailDeveloperWordBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = itemGameDetailDeveloperWordBinding;
    }

    // Shows the expand button when the content is cut off at three lines or runs longer.
    public static final void updateExpandVisibility(ItemGameDetailDeveloperWordBinding itemGameDetailDeveloperWordBinding) {
        Intrinsics.checkNotNullParameter(itemGameDetailDeveloperWordBinding, "$this_run");
        TextView textView = itemGameDetailDeveloperWordBinding.expandTv;
        Intrinsics.checkNotNullExpressionValue(textView, "expandTv");
        // Before layout, getLineCount returns 0 and getLayout returns null, which is why bind
        // posts this check.
        int lineCount = itemGameDetailDeveloperWordBinding.contentTv.getLineCount();
        boolean ellipsized = false;
        boolean showExpand;
        // At exactly three lines the text may be cut, so the ellipsis count of the third line
        // (index 2) decides; a null layout counts as no ellipsis. Example: three lines with five
        // characters elided shows the button, three lines that fit hide it, and five lines show
        // it.
        if (lineCount == 3) {
            Layout layout = itemGameDetailDeveloperWordBinding.contentTv.getLayout();
            if ((layout == null ? 0 : layout.getEllipsisCount(2)) > 0) {
                ellipsized = true;
            } else {
                ellipsized = false;
            }
        }
        if (ellipsized) {
            showExpand = ellipsized;
        } else {
            showExpand = itemGameDetailDeveloperWordBinding.contentTv.getLineCount() > 3;
        }
        textView.setVisibility(showExpand ? View.VISIBLE : View.GONE);
    }

    // Opens the dialog with the word's name and full text. It then tracks the click with the
    // word's name as module name, plus the download status text read at tap time.
    public static final void onExpandClicked(GameDetailDeveloperWordItemViewHolder gameDetailDeveloperWordItemViewHolder, DeveloperWord developerWord, View view) {
        Intrinsics.checkNotNullParameter(gameDetailDeveloperWordItemViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(developerWord, "$entity");
        GameDetailScrollableTextDialogFragment.Companion companion = GameDetailScrollableTextDialogFragment.Companion;
        GameDetailScrollableTextDialogFragment.Companion.show$default(companion, gameDetailDeveloperWordItemViewHolder.getContext(), developerWord.getName(), developerWord.getText(), null, null, true, 24, null);
        SensorsBridge.trackGameDetailModuleClick(gameDetailDeveloperWordItemViewHolder.getGameId(), gameDetailDeveloperWordItemViewHolder.getGameName(), gameDetailDeveloperWordItemViewHolder.getGameStatus(), "\u7ec4\u4ef6\u5185\u5bb9", gameDetailDeveloperWordItemViewHolder.getModuleType(), developerWord.getName(), gameDetailDeveloperWordItemViewHolder.getSequence(), null, null, null, null, null, gameDetailDeveloperWordItemViewHolder.getDownloadStatusText());
    }

    @NotNull
    public final ItemGameDetailDeveloperWordBinding getBinding() {
        return this.binding;
    }

    // A null developer word returns early and leaves the views as last bound. Colors, text,
    // background and listener are set on every bind, so a recycled holder shows the new word.
    @Override
    public void bind(@NotNull GameDetailData gameDetailData) {
        Intrinsics.checkNotNullParameter(gameDetailData, "data");
        super.bind(gameDetailData);
        DeveloperWord developerWord = gameDetailData.getLinkDeveloperWord();
        if (developerWord == null) {
            return;
        }
        ItemGameDetailDeveloperWordBinding binding = this.binding;
        binding.titleTv.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.text_body_primary, getContext()));
        binding.contentTv.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.text_body_secondary, getContext()));
        binding.titleTv.setText(developerWord.getName());
        TextView textView = binding.contentTv;
        Intrinsics.checkNotNullExpressionValue(textView, "contentTv");
        String content = developerWord.getText();
        Context context = binding.contentTv.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The HTML passes through stripColorStyles, is turned into spanned text with
        // SearchEntrance and TextFallbackAction handlers, and is then set on contentTv.
        ExtensionsKt.setHtmlText(textView, ExtensionsKt.htmlToSpannedWithHandlers(ExtensionsKt.stripColorStyles(content, context), new SearchEntrance(binding.contentTv), new TextFallbackAction()));
        // Posted so the check runs after contentTv has laid out the new text; run at once, it may
        // find no layout yet.
        binding.contentTv.post(new Runnable() {
            @Override
            public final void run() {
                GameDetailDeveloperWordItemViewHolder.updateExpandVisibility(binding);
            }
        });
        binding.expandTv.setBackground(ExtensionsKt.getDrawableByIdWithContext(R.drawable.bg_ui_surface_expand_gradient, getContext()));
        binding.expandTv.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.ui_floating_text_default, getContext()));
        // The listener captures this bind's word, so each bind replaces it with one for the
        // current word.
        binding.expandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GameDetailDeveloperWordItemViewHolder.onExpandClicked(GameDetailDeveloperWordItemViewHolder.this, developerWord, view);
            }
        });
    }
}
