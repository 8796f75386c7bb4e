/*
 * Renders a game-detail card with a developer-written name and an HTML body, limited so that an
 * expand control appears only when the body runs past three lines. bindData fills the binding from
 * the data's developer word. It then posts updateExpandVisibility to the content view, so the
 * check runs against the laid-out text instead of before measurement. Tapping the expand control
 * passes the same word to onExpandClick, which opens the full text in a scrollable dialog and
 * records a click event with the holder's game and module fields.
 */
package app.gamedetail.viewholder;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.gamedetail.GameDetailViewModel;
import app.tracking.ExtensionsKt;
import app.tracking.HtmlImageGetter;
import app.tracking.SensorsBridge;
import app.utils.TextFallbackAction;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemGameDetailDeveloperWordBinding;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.entity.DeveloperWord;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;

import gamedetail.dialog.ScrollableTextDialogFragment;

public final class DeveloperWordViewHolder extends GameDetailViewHolder {

    /**
     * The constructor hands this binding's root to the superclass, so every view this holder
     * updates sits under that root.
     */
    @NonNull
    public final ItemGameDetailDeveloperWordBinding binding;

    public DeveloperWordViewHolder(@NonNull ItemGameDetailDeveloperWordBinding binding, @Nullable DownloadButton downloadButton, @NonNull GameDetailViewModel viewModel) {
        super(binding.getRoot(), downloadButton, viewModel);
        this.binding = binding;
    }

    // Shows the expand button only when the content is cut off after three lines.
    public static final void updateExpandVisibility(ItemGameDetailDeveloperWordBinding itemGameDetailDeveloperWordBinding) {
        // At exactly three lines the body may be short, or long and truncated at the limit, so the
        // ellipsis count on the third line (index 2) tells the two apart; a null layout counts as
        // no ellipsis. For example, three lines with two ellipsized characters shows the button,
        // while three lines with none falls through and hides it.
        TextView expandTv = itemGameDetailDeveloperWordBinding.expandTv;
        if (itemGameDetailDeveloperWordBinding.contentTv.getLineCount() == 3) {
            Layout layout = itemGameDetailDeveloperWordBinding.contentTv.getLayout();
            if ((layout != null ? layout.getEllipsisCount(2) : 0) > 0) {
                expandTv.setVisibility(0);
                return;
            }
        }
        // Reached for any line count other than three, or for three lines without ellipsis; 0 is
        // View.VISIBLE and 8 is View.GONE, so four or more lines show the button and one to three
        // hide it.
        expandTv.setVisibility(itemGameDetailDeveloperWordBinding.contentTv.getLineCount() > 3 ? 0 : 8);
    }

    public static final void onExpandClick(DeveloperWordViewHolder developerWordViewHolder, DeveloperWord developerWord, View view) {
        ScrollableTextDialogFragment.Companion companion = ScrollableTextDialogFragment.Companion;
        // The dialog gets the word's name and its whole text, regardless of how many lines the
        // card itself displays.
        companion.show$default(companion, developerWordViewHolder.getContext(), developerWord.getName(), developerWord.getText(), null, null, true, 24, null);
        // Mask 3968 leaves the five null arguments at their defaults.
        SensorsBridge.appList(SensorsBridge.INSTANCE, developerWordViewHolder.getGameId(), developerWordViewHolder.getGameName(), developerWordViewHolder.getGameType(), "组件内容", developerWordViewHolder.getModuleType(), developerWord.getName(), developerWordViewHolder.getSequence(), null, null, null, null, null, developerWordViewHolder.getButtonText(), 3968, null);
    }

    @Override
    public void bindData(@NonNull GameDetailData gameDetailData) {
        super.bindData(gameDetailData);
        final DeveloperWord linkDeveloperWord = gameDetailData.getLinkDeveloperWord();
        // Without a developer word the method returns before touching any view, so text, colors
        // and listeners from an earlier bind stay as they were.
        if (linkDeveloperWord == null) {
            return;
        }
        final ItemGameDetailDeveloperWordBinding itemGameDetailDeveloperWordBinding = this.binding;
        itemGameDetailDeveloperWordBinding.titleTv.setTextColor(ExtensionsKt.toColor(R.color.text_primary, getContext()));
        itemGameDetailDeveloperWordBinding.contentTv.setTextColor(ExtensionsKt.toColor(R.color.text_secondary, getContext()));
        itemGameDetailDeveloperWordBinding.titleTv.setText(linkDeveloperWord.getName());
        TextView textView = itemGameDetailDeveloperWordBinding.contentTv;
        String text = linkDeveloperWord.getText();
        Context context = itemGameDetailDeveloperWordBinding.contentTv.getContext();
        // The raw text goes through prepareHtml with the view's context, then through toSpanned
        // with an image getter built on contentTv and a TextFallbackAction; the result is applied
        // with setSpannedText.
        ExtensionsKt.setSpannedText(textView, ExtensionsKt.toSpanned(ExtensionsKt.prepareHtml(text, context), new HtmlImageGetter(itemGameDetailDeveloperWordBinding.contentTv), new TextFallbackAction()));
        // Line count and getLayout only reflect the new text after the TextView has been laid out,
        // so the check is queued on the view instead of run now.
        itemGameDetailDeveloperWordBinding.contentTv.post(new Runnable() {
            @Override
            public final void run() {
                DeveloperWordViewHolder.updateExpandVisibility(itemGameDetailDeveloperWordBinding);
            }
        });
        itemGameDetailDeveloperWordBinding.expandTv.setBackground(ExtensionsKt.toDrawable(R.drawable.bg_ui_surface_expand_gradient, getContext()));
        itemGameDetailDeveloperWordBinding.expandTv.setTextColor(ExtensionsKt.toColor(R.color.text_theme, getContext()));
        // The listener captures this bind's word, so a later bind replaces it with a listener
        // holding the new word.
        itemGameDetailDeveloperWordBinding.expandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DeveloperWordViewHolder.onExpandClick(DeveloperWordViewHolder.this, linkDeveloperWord, view);
            }
        });
    }

    @NonNull
    public final ItemGameDetailDeveloperWordBinding getBinding() {
        return this.binding;
    }
}
