/*
 * Row showing one recommended label chip. bind sets the chip's text and styling, plus a click
 * handler that opens the label's link. The handler then logs the click with the location, subject
 * id and name, label id and text, adapter position and link details. The subject is fixed at
 * construction and may be null; in that case its fields are logged as empty strings.
 */
package home.testv2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2RecommendLabelBinding;
import com.gh.gamecenter.entity.RecommendLabel;
import com.gh.gamecenter.entity.SubjectRecommendEntity;

import app.analytics.EventLogUtils;
import app.analytics.GameRouter;

import app.crash.ItemViewHolder;

import app.tracking.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecommendLabelViewHolder extends ItemViewHolder<Object> {
    @NotNull
    public final ItemHomeGameTestV2RecommendLabelBinding mBinding;
    /**
     * Location string sent with every click log; it must not be null.
     */
    @NotNull
    public final String mLocation;
    @Nullable
    public final SubjectRecommendEntity entity;

    public RecommendLabelViewHolder(ItemHomeGameTestV2RecommendLabelBinding binding, String location, SubjectRecommendEntity entity, int mask,
                                    DefaultConstructorMarker marker) {
        // If bit 4 of mask is set, entity becomes null whatever was passed; binding and location
        // are always used as given.
        this(binding, location, (mask & 4) != 0 ? null : entity);
    }

    public final void bind(@NotNull final RecommendLabel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Context context = mBinding.label.getContext();

        mBinding.label.setText(data.getText());
        mBinding.label.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
        mBinding.label.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_game_test_v2_recommend_label));
        AppCompatTextView labelView = mBinding.label;
        Intrinsics.checkNotNullExpressionValue(labelView, "tvLabel");
        // The listener builds and runs the Function0 on each click, so the link opens before the
        // event is logged.
        labelView.setOnClickListener(v -> new Function0<Unit>() {
            @Override
            public Unit invoke() {
                GameRouter.openLink(context, data.getLink(), "新游开测", "");
                EventLogUtils eventLog = EventLogUtils.INSTANCE;
                String location = mLocation;
                String subjectId;
                // Subject id and name come from the constructor's entity, and default to empty
                // strings when it or its fields are null.
                if (entity != null) {
                    subjectId = entity.getLink();
                    if (subjectId != null) {
                        subjectId = subjectId;
                    } else {
                        subjectId = "";
                    }
                } else {
                    subjectId = "";
                }

                String subjectName;
                if (entity != null) {
                    subjectName = entity.getText();
                    if (subjectName != null) {
                        subjectName = subjectName;
                    } else {
                        subjectName = "";
                    }
                } else {
                    subjectName = "";
                }

                String labelId = data.getId();
                String labelText = data.getText();
                // Read at click time, so it reflects where the row sits then, and can be
                // RecyclerView.NO_POSITION when the holder is not bound to a position.
                int position = getAdapterPosition();
                // Null link type, target and text are each logged as empty strings.
                String linkType = data.getLink().getType();
                if (linkType == null) {
                    linkType = "";
                }

                String linkTarget = data.getLink().getLink();
                if (linkTarget == null) {
                    linkTarget = "";
                }

                String linkText = data.getLink().getText();
                if (linkText == null) {
                    linkText = "";
                }

                eventLog.logRecommendLabelClick(location, subjectId, subjectName, labelId, labelText, position, linkType, linkTarget, linkText);
                return Unit.INSTANCE;
            }
        }.invoke());
    }

    public RecommendLabelViewHolder(@NotNull ItemHomeGameTestV2RecommendLabelBinding mBinding, @NotNull String mLocation,
                                    @Nullable SubjectRecommendEntity entity) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        Intrinsics.checkNotNullParameter(mLocation, "mLocation");
        this.mBinding = mBinding;
        this.mLocation = mLocation;
        this.entity = entity;
    }
}
