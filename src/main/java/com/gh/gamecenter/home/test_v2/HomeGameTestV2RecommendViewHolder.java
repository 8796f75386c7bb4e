/*
 * Shows one recommendation label in the new-game test section and turns a tap on it into
 * navigation plus an analytics record. The holder keeps the section location and an optional
 * subject entity. bind sets the label's text and style and installs a click handler. That handler
 * opens the label's link, then reports the location, the subject's id and name, the label, the row
 * position and the link details. A missing subject id or name and missing link fields are sent as
 * empty strings.
 */
package com.gh.gamecenter.home.test_v2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2RecommendLabelBinding;
import com.gh.gamecenter.entity.RecommendLabel;
import com.gh.gamecenter.entity.SubjectRecommendEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.LinkRouter;
import app.analytics.GameRouter;

public final class HomeGameTestV2RecommendViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public final ItemHomeGameTestV2RecommendLabelBinding binding;

    @NotNull
    public final String location;

    @Nullable
    public final SubjectRecommendEntity entity;

    /**
     * When the mask has bit value 4 set, the entity argument is ignored and null is used instead,
     * so callers can leave the subject out.
     */
    public HomeGameTestV2RecommendViewHolder(ItemHomeGameTestV2RecommendLabelBinding binding, String location,
            SubjectRecommendEntity entity, int mask, DefaultConstructorMarker marker) {
        this(binding, location, (mask & 4) != 0 ? null : entity);
    }

    public HomeGameTestV2RecommendViewHolder(@NotNull ItemHomeGameTestV2RecommendLabelBinding mBinding, @NotNull String mLocation,
                                             @Nullable SubjectRecommendEntity entity) {
        super(mBinding.getRoot());
        Intrinsics.p(mBinding, "mBinding");
        Intrinsics.p(mLocation, "mLocation");

        this.binding = mBinding;
        this.location = mLocation;
        this.entity = entity;
    }

    /**
     * Static accessors that the click handler's anonymous class uses to read this holder's fields.
     */
    public static final SubjectRecommendEntity getEntity(HomeGameTestV2RecommendViewHolder holder) {
        return holder.entity;
    }

    public static final String getLocation(HomeGameTestV2RecommendViewHolder holder) {
        return holder.location;
    }

    public final void bind(@NotNull final RecommendLabel data) {
        Intrinsics.p(data, "data");

        final Context context = this.binding.tvLabel.getContext();
        this.binding.tvLabel.setText(data.getText());

        this.binding.tvLabel.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100638, context));
        this.binding.tvLabel.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_game_test_v2_recommend_label));

        AppCompatTextView tvLabel = this.binding.tvLabel;
        Intrinsics.o(tvLabel, "tvLabel");
        // The handler reads location and entity when the click happens, not when bind runs.
        ExtensionsKt.setDebouncedClickListener(tvLabel, new Function0() {
            @Override
            public final Object invoke() {
                trackLinkClick();
                return Unit.INSTANCE;
            }

            private final void trackLinkClick() {
                // The link opens before the event is tracked, with '新游开测' as its source label.
                GameRouter.openLink(context, data.getLink(), "新游开测", "");
                AnalyticsTracker eventTracker = AnalyticsTracker.INSTANCE;
                String location = HomeGameTestV2RecommendViewHolder.getLocation(HomeGameTestV2RecommendViewHolder.this);
                SubjectRecommendEntity subjectRecommendEntity = HomeGameTestV2RecommendViewHolder.getEntity(HomeGameTestV2RecommendViewHolder.this);
                String entityName = "";
                String entityId = subjectRecommendEntity == null ? null : subjectRecommendEntity.getId();
                if (entityId == null) {
                    entityId = "";
                }
                SubjectRecommendEntity subjectRecommendEntity2 = HomeGameTestV2RecommendViewHolder.getEntity(HomeGameTestV2RecommendViewHolder.this);
                String name = subjectRecommendEntity2 == null ? null : subjectRecommendEntity2.getName();
                if (name != null) {
                    entityName = name;
                }
                // The position is read at click time; getBindingAdapterPosition returns
                // RecyclerView.NO_POSITION if the row is no longer bound to an adapter.
                eventTracker.trackRecommendLabelClick(location, entityId, entityName, data.getId(), data.getText(), HomeGameTestV2RecommendViewHolder.this.getBindingAdapterPosition(), data.getLink().getType() == null ? "" : data.getLink().getType(), data.getLink().getLink() == null ? "" : data.getLink().getLink(), data.getLink().getText() == null ? "" : data.getLink().getText());
            }
        });
    }

}
