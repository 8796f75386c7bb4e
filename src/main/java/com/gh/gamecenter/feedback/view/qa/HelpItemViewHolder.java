/*
 * Fills one help-article row and opens its page when tapped. bind resets the row's text styling,
 * sets the title from HTML, shows or hides the divider, passes the rank badge to a visibility
 * helper whose callback numbers and colors it, and picks a label icon from the recommend type.
 * bind$default fills in omitted arguments before calling bind. The click listener that bind
 * installs calls onItemClick, which gets a web intent from the IWebProvider router service and
 * then runs the optional callback.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feedback.databinding.HelpItemBinding;
import com.gh.gamecenter.feedback.entity.HelpEntity;

import app.tracking.EnvHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.core.provider.IWebProvider;

import com.therouter.TheRouter;

public final class HelpItemViewHolder extends BaseRecyclerViewHolder<Object> {
    @NotNull
    public final HelpItemBinding binding;

    @NotNull
    public final HelpItemBinding getBinding() {
        return this.binding;
    }

    public HelpItemViewHolder(@NotNull HelpItemBinding helpItemBinding) {
        super(helpItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(helpItemBinding, "binding");
        this.binding = helpItemBinding;
    }

    // Applies the default values for the parameters whose bits are set in mask.
    public static void bind$default(HelpItemViewHolder helpItemViewHolder, Context context, HelpEntity helpEntity, String navigationTitle, String category, int index, boolean isShowDivider, Function0 onClickCallback, int mask, Object marker) {
        // Bit 8 covers category, bit 16 covers index and bit 64 covers onClickCallback; for
        // example, mask 24 passes category "" and index -1 and keeps the caller's callback.
        // navigationTitle and isShowDivider are always passed through unchanged.
        if ((mask & 8) != 0) {
            category = "";
        }
        helpItemViewHolder.bind(context, helpEntity, navigationTitle, category, (mask & 16) != 0 ? -1 : index, isShowDivider, (mask & 64) != 0 ? null : onClickCallback);
    }

    // Links starting with "http" open directly; other entries open the help page for their content.
    public static final void onItemClick(HelpEntity entity, Context context, String navigationTitle, String category, Function0 onClickCallback, View view) {
        Intrinsics.checkNotNullParameter(entity, "$entity");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(navigationTitle, "$navigationTitle");
        IWebProvider routerService = (IWebProvider) TheRouter.get(IWebProvider.class);
        String link = entity.getContent();
        Intent intent = null;
        // The prefix check is case-sensitive, so content starting with "https" also opens
        // directly, while content starting with "HTTP" goes to the help page instead.
        if (StringsKt.startsWith(link, "http", false)) {
            context.startActivity(routerService != null ? routerService.getWebIntentAutoTitle(context, entity.getContent(), false) : intent);
        } else {
            // Any other content is treated as a help key: it is appended to the test or production
            // help page, followed by the entity id as help_id, so content "abc" with id "7" ends
            // in "?content=abc&help_id=7".
            String baseUrl = EnvHelper.isTestModeEnabled() ? "https://dev-static.app.example/web/help/help.html?content=" : "https://static.app.example/web/help/help.html?content=";
            // The last argument is 0 when a category is given and 1 when it is null or empty.
            context.startActivity(routerService != null ? routerService.getWebIntentWithTitle(context, baseUrl + entity.getContent() + "&help_id=" + entity.getId(), navigationTitle, false, category != null && category.length() != 0 ? 0 : 1) : intent);
        }
        // The callback runs after the page is started, whichever branch was taken.
        if (onClickCallback != null) {
            onClickCallback.invoke();
        }
    }

    public final void bind(@NotNull Context context, @NotNull HelpEntity entity, @NotNull String navigationTitle, @Nullable String category, int index, boolean isShowDivider, @Nullable Function0<Unit> onClickCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(navigationTitle, "navigationTitle");
        // Rows are recycled, so visibility, text color and typeface are set on every bind rather
        // than left over from the previous item.
        this.binding.container.setVisibility(View.VISIBLE);
        this.binding.content.setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_primary, context));
        this.binding.content.setText(ExtensionsKt.htmlToSpanned(entity.getTitle()));
        this.binding.content.setTypeface(Typeface.DEFAULT);
        View view = this.binding.divider;
        Intrinsics.checkNotNullExpressionValue(view, "divider");
        view.setVisibility(isShowDivider ? View.VISIBLE : View.GONE);
        TextView textView = this.binding.indexTv;
        Intrinsics.checkNotNullExpressionValue(textView, "indexTv");
        // The flag is index == -1, and -1 is what bind$default supplies when no index is given;
        // the callback writes index + 1 in the numeric font, so index 0 shows "1".
        ExtensionsKt.setVisibilityWithCallback(textView, index == -1, () -> {
            getBinding().indexTv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/d_din_bold_only_number.ttf"));
            getBinding().indexTv.setText(String.valueOf(index + 1));
            // Indexes 0, 1 and 2 each get their own color, and every other index falls to
            // text_tertiary; index 4, for example, shows "5" in the tertiary color.
            if (index == 0) {
                getBinding().indexTv.setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.common.R.color.number_1, context));
            } else if (index == 1) {
                getBinding().indexTv.setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.common.R.color.number_2, context));
            } else if (index != 2) {
                getBinding().indexTv.setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_tertiary, context));
            } else {
                getBinding().indexTv.setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.common.R.color.number_3, context));
            }
            return Unit.INSTANCE;
        });
        // An empty recommend type or the literal "none" means no label, so any drawable left by a
        // previously bound item is removed.
        if (!(entity.getRecommendType().length() > 0) || Intrinsics.areEqual(entity.getRecommendType(), "none")) {
            AppCompatTextView appCompatTextView = this.binding.content;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "content");
            ExtensionsKt.clearCompoundDrawables(appCompatTextView);
        } else {
            AppCompatTextView appCompatTextView2 = this.binding.content;
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "content");
            String tag = entity.getRecommendType();
            int labelRes;
            switch (tag) {
                case "activity":
                    labelRes = com.gh.gamecenter.R.drawable.label_activity;
                    break;
                case "notice":
                    labelRes = com.gh.gamecenter.R.drawable.label_announcement;
                    break;
                case "hot":
                    labelRes = com.gh.gamecenter.R.drawable.label_hot;
                    break;
                case "new":
                    labelRes = com.gh.gamecenter.R.drawable.label_new;
                    break;
                // An unrecognized tag also clears the drawable and leaves labelRes at 0, which
                // skips the set call below.
                default:
                    ExtensionsKt.clearCompoundDrawables(appCompatTextView2);
                    labelRes = 0;
                    break;
            }
            if (labelRes != 0) {
                ExtensionsKt.setCompoundDrawableRes(appCompatTextView2, labelRes, null, null);
            }
        }
        // The listener is replaced on each bind so that it captures this item's entity, title,
        // category and callback instead of those the holder showed before.
        this.itemView.setOnClickListener(clickedView -> onItemClick(entity, context, navigationTitle, category, onClickCallback, clickedView));
    }
}
