package app.gamecenter.recommend;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.analytics.GameRouter;
import app.crash.ItemViewHolder;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.BigImageRecommendItemBinding;
import com.gh.gamecenter.entity.SubjectEntity;

import annotations3.l_2;

import za0.m2_2;

import zb0.l0_2;

public final class BigImageRecommendViewHolder extends ItemViewHolder<Object> {

    @l_2
    public final BigImageRecommendItemBinding binding;

    public BigImageRecommendViewHolder(@l_2 BigImageRecommendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(@l_2 SubjectEntity subjectEntity,
                           @l_2 String entrance,
                           @l_2 yb0.l_2<? super LinkEntity, m2_2> clickCallback) {
        BigImageRecommendItemBinding binding = this.binding;
        ImageUtils.display(binding.poster, subjectEntity.getImage());
        // recommend tag
        TextView tag = binding.recommendTag;
        l0_2.o(tag, "recommendTag");
        // The tag view is hidden when the tag is empty; its text is still set below regardless of
        // visibility.
        ExtensionsKt.goneIf(tag, subjectEntity.getRecommendTag().length() == 0);
        // recommend text two
        TextView textTwo = binding.recommendTextTwo;
        l0_2.o(textTwo, "recommendTextTwo");
        ExtensionsKt.goneIf(textTwo, subjectEntity.getRecommendTextTwo().length() == 0);
        // set text
        binding.recommendTag.setText(subjectEntity.getRecommendTag());
        binding.recommendTextOne.setText(subjectEntity.getRecommendTextOne());
        binding.recommendTextTwo.setText(subjectEntity.getRecommendTextTwo());
        // click to navigate
        binding.getRoot().setOnClickListener(view -> {
            navigateToLink(subjectEntity, clickCallback, binding, entrance, view);
        });
    }

    /**
     * The callback receives the same LinkEntity instance that is opened afterwards, and it runs
     * before navigation starts.
     */
    public static final void navigateToLink(SubjectEntity $subjectEntity, yb0.l_2 $clickCallback, BigImageRecommendItemBinding $this_run, String $entrance, View view) {
        l0_2.p($subjectEntity, "$subjectEntity");
        l0_2.p($clickCallback, "$clickCallback");
        l0_2.p($this_run, "$this_run");
        l0_2.p($entrance, "$entrance");
        LinkEntity entity = new LinkEntity(null, null, null, $subjectEntity.getLink(), $subjectEntity.getLinkType(),
                null, null, null, null, $subjectEntity.getLinkText(),
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                0, null, null, null, 2147483111, null);
        $clickCallback.invoke(entity);
        // get Context
        Context context = $this_run.getRoot().getContext();
        l0_2.o(context, "getContext(...)");
        // Opens the link with the entrance passed to bind and an empty fourth argument.
        GameRouter.openLink(context, entity, $entrance, "");
    }

    @l_2
    public final BigImageRecommendItemBinding getBinding() {
        return binding;
    }
}
