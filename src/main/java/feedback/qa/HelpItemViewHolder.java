/*
 * Binds one help article row (an HTML-rendered title, an optional rank number, an optional
 * recommend-type label and a divider) and opens the article when the row is tapped. bindItem
 * resets every view on each call and installs a click listener that delegates to openHelpItem.
 * openHelpItem builds the intent through a ShareIntentProvider obtained from the router, then runs
 * the caller's callback. bindItem$default fills in default values for the optional arguments,
 * chosen by a bit mask.
 */
package feedback.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.gh.gamecenter.feedback.databinding.HelpItemBinding;
import com.gh.gamecenter.feedback.entity.HelpEntity;

import com.gh.gamecenter.R;

import app.tracking.EnvHelper;
import app.tracking.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.bridge2.ShareIntentProvider;

import com.therouter.TheRouter;

import app.crash.ItemViewHolder;

/**
 * Keeps the generated binding so that bindItem's callbacks can reach the row's views through
 * getBinding.
 */
public final class HelpItemViewHolder extends ItemViewHolder<Object> {
    public final HelpItemBinding binding;

    public HelpItemViewHolder(HelpItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Default-argument bridge: bit 8 of mask replaces categoryId with "", bit 16 replaces index
     * with -1, and bit 64 replaces onClick with null; other arguments pass through and obj is
     * ignored. For example, mask 24 yields categoryId "" and index -1, while the given onClick is
     * kept.
     */
    public static void bindItem$default(HelpItemViewHolder helpItemViewHolder, Context context, HelpEntity helpEntity, String navigationTitle, String categoryId, int index, boolean showDivider, Function0 onClick, int mask, Object obj) {
        helpItemViewHolder.bindItem(context, helpEntity, navigationTitle, (mask & 8) != 0 ? "" : categoryId, (mask & 16) != 0 ? -1 : index, showDivider, (mask & 64) != 0 ? null : onClick);
    }

    public static final void openHelpItem(HelpEntity entity, Context context, String navigationTitle, String categoryId, Function0 onClick, View view) {
        // The provider is looked up through the router on every click, and both branches depend on
        // it to build the intent.
        ShareIntentProvider shareIntentProvider = TheRouter.get(ShareIntentProvider.class);
        Intent intent = null;
        // Content that starts with "http" is opened as a complete address. Any other content is
        // treated as an article id and loaded inside the hosted help page, whose host depends on
        // test mode.
        if (entity.getContent().startsWith("http")) {
            context.startActivity(shareIntentProvider != null ? shareIntentProvider.createIntent(context, entity.getContent(), false) : intent);
        } else {
            String baseUrl = EnvHelper.isTestModeEnabled() ? "https://dev-static.helpcenter.example/web/help/help.html?content="
                    : "https://static.helpcenter.example/web/help/help.html?content=";
            // The page address carries the entity id as content and the help id as help_id. The
            // last argument is 1 when categoryId is null or empty and 0 otherwise, so categoryId
            // "" gives 1.
            context.startActivity(shareIntentProvider != null
                    ? shareIntentProvider.createWebIntent(context, baseUrl + entity.getId() + "&help_id=" + entity.getHelpId(), navigationTitle, false,
                    (categoryId == null || categoryId.length() == 0) ? 1 : 0) : intent);
        }
        // The callback runs only after the activity start has been requested; a null callback is
        // skipped.
        if (onClick != null) {
            onClick.invoke();
        }
    }

    public final void bindItem(Context context, HelpEntity entity, String navigationTitle, String categoryId, int index, boolean showDivider, Function0<Unit> onClick) {
        // Rows are recycled, so every visual property is set again on each bind, including the
        // colour and typeface that other states might have changed.
        this.binding.itemContainer.setVisibility(View.VISIBLE);
        this.binding.content.setTextColor(ExtensionsKt.getColorWithContext(R.color.color_text_300, context));
        this.binding.content.setText(ExtensionsKt.fromHtmlSpanned(entity.getTitle()));
        this.binding.content.setTypeface(Typeface.DEFAULT);
        View divider = this.binding.divider;
        // 0 and 8 are View.VISIBLE and View.GONE.
        divider.setVisibility(showDivider ? 0 : 8);
        TextView indexTv = this.binding.indexTv;
        // The block sets only the rank number's font, text and colour, and -1 is the no-rank value
        // supplied by the default bridge. The displayed number is one-based, so index 0 shows "1".
        // Indexes 0, 1 and 2 each get their own colour, and every later index shares a fourth.
        ExtensionsKt.setVisibleOrHide(indexTv, index == -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                getBinding().indexTv.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/d_din_bold_only_number.ttf"));
                getBinding().indexTv.setText(String.valueOf(index + 1));
                if (index == 0) {
                    getBinding().indexTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.color_text_255, context));
                } else if (index == 1) {
                    getBinding().indexTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.color_text_238, context));
                } else if (index == 2) {
                    getBinding().indexTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.color_text_260, context));
                } else {
                    getBinding().indexTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.color_text_276, context));
                }
                return Unit.INSTANCE;
            }
        });
        // A label applies only when the recommend type is non-empty and not "none". Both an empty
        // type and "none" fall to the else branch, which clears any label left by an earlier bind.
        if (entity.getRecommendType().length() > 0 && !entity.getRecommendType().equals("none")) {
            AppCompatTextView appCompatTextView = this.binding.content;
            String recommendType = entity.getRecommendType();
            int tagDrawable;
            switch (recommendType) {
                case "activity":
                    tagDrawable = R.drawable.ic_label_activity;
                    break;
                case "notice":
                    tagDrawable = R.drawable.ic_label_notice;
                    break;
                case "hot":
                    tagDrawable = R.drawable.ic_label_hot;
                    break;
                case "new":
                    tagDrawable = R.drawable.ic_label_new;
                    break;
                default:
                    // An unknown tag type clears the label; the click listener below is still set.
                    com.gh.gamecenter.common.utils.ExtensionsKt.clearCompoundDrawables(appCompatTextView);
                    tagDrawable = 0;
                    break;
            }
            // Zero marks the unknown-type case already handled in default, so only a real drawable
            // resource is set on the text.
            if (tagDrawable != 0) {
                com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawableRes(appCompatTextView, tagDrawable, null, null);
            }
        } else {
            AppCompatTextView appCompatTextView2 = this.binding.content;
            com.gh.gamecenter.common.utils.ExtensionsKt.clearCompoundDrawables(appCompatTextView2);
        }
        // A fresh listener is created on each bind and captures this bind's entity, title,
        // category and callback, so a recycled row opens its current item.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HelpItemViewHolder.openHelpItem(entity, context, navigationTitle, categoryId, onClick, view);
            }
        });
    }

    public final HelpItemBinding getBinding() {
        return this.binding;
    }
}
