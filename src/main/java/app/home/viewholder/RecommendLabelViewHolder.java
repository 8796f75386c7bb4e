/*
 * Shows one recommendation label as a tappable text chip. bindLabel sets its text, secondary text
 * colour and background drawable, and installs a click listener. A click opens the label's link
 * through GameRouter and then sends a custom-page click event to SensorsBridge. That event is
 * built from the page location, the label's link and the label text. The holder keeps nothing but
 * its binding, and each bind replaces the view's previous click listener.
 */
package app.home.viewholder;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.analytics.GameRouter;
import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2RecommendLabelCustomBinding;
import com.gh.gamecenter.entity.RecommendLabel;
import com.gh.gamecenter.feature.entity.PageLocation;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendLabelViewHolder extends ItemViewHolder<Object> {

    @NotNull
    public final ItemHomeGameTestV2RecommendLabelCustomBinding binding;

    public RecommendLabelViewHolder(@NotNull ItemHomeGameTestV2RecommendLabelCustomBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
    }

    /**
     * Click action holding the context, label, page location and link text that bindLabel
     * received. A later rebind installs a new instance and does not change this one.
     */
    public final class LabelClickAction extends Lambda implements Function0 {
        public final Context context;
        public final RecommendLabel data;
        public final PageLocation pageLocation;
        public final String linkText;

        public LabelClickAction(Context context, RecommendLabel recommendLabel, PageLocation pageLocation, String linkText) {
            super(0);
            this.context = context;
            this.data = recommendLabel;
            this.pageLocation = pageLocation;
            this.linkText = linkText;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "$context");
            // The link is opened first, and the tracking call below runs after it returns.
            GameRouter.openLink(context, this.data.getLink(), "新游开测", "");
            // Argument order runs as follows: the page location's tab and page values, then the
            // link's target, type and text, then two nulls, and last the label's own text.
            SensorsBridge.trackCustomPageClick("自定义页面", this.linkText, "内容标签", this.pageLocation.getBottomTabValue(), this.pageLocation.getSeveralTabPageIdValue(), this.pageLocation.getSeveralTabPageNameValue(), this.pageLocation.getTabPositionValue(), this.pageLocation.getTabContentValue(),
                    this.pageLocation.getPageIdValue(), this.pageLocation.getPageNameValue(), this.data.getLink().getLink(), this.data.getLink().getType(), this.data.getLink().getText(), null,
                    null, this.data.getText());
        }
    }

    public final void bindLabel(@NotNull RecommendLabel data, @NotNull String linkText, @NotNull PageLocation pageLocation) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
        Context context = this.binding.label.getContext();
        this.binding.label.setText(data.getText());
        TextView textView = this.binding.label;
        // The context is asserted non-null here because the colour and drawable lookups below need
        // it.
        Intrinsics.checkNotNull(context);
        textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
        this.binding.label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_game_test_v2_recommend_label));
        AppCompatTextView appCompatTextView = this.binding.label;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLabel");
        // Every tap builds a fresh LabelClickAction from the values captured at bind time.
        appCompatTextView.setOnClickListener(v -> new LabelClickAction(context, data, pageLocation, linkText).invoke());
    }
}
