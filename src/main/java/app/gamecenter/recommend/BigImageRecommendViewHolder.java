/*
 * Fills one big-image recommendation row from a SubjectEntity and routes clicks on it. bind shows
 * the poster, hides the tag and second text line when their strings are empty, sets all three
 * texts, and installs a click listener on the row root. On click, navigateToLink builds a
 * LinkEntity from the subject's id, link type and link text, hands it to the caller's callback,
 * and then opens it through GameRouter using the row's Context and the entrance string captured at
 * bind time.
 */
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

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class BigImageRecommendViewHolder extends ItemViewHolder<Object> {

    @NotNull
    public final BigImageRecommendItemBinding binding;

    public BigImageRecommendViewHolder(@NotNull BigImageRecommendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(@NotNull SubjectEntity subjectEntity,
                           @NotNull String entrance,
                           @NotNull kotlin.jvm.functions.Function1<? super LinkEntity, Unit> clickCallback) {
        BigImageRecommendItemBinding binding = this.binding;
        ImageUtils.display(binding.poster, subjectEntity.getImage());
        // recommend tag
        TextView tag = binding.recommendTag;
        Intrinsics.checkNotNullExpressionValue(tag, "recommendTag");
        // goneIf hides the tag when the subject's tag string is empty; a null tag would make
        // length() throw.
        ExtensionsKt.goneIf(tag, subjectEntity.getRecommendTag().length() == 0);
        // recommend text two
        TextView textTwo = binding.recommendTextTwo;
        Intrinsics.checkNotNullExpressionValue(textTwo, "recommendTextTwo");
        // Only the second line is hidden when empty; bind never changes the first line's
        // visibility, so it stays as laid out even with empty text.
        ExtensionsKt.goneIf(textTwo, subjectEntity.getSecondLineRecommend().length() == 0);
        // set text
        binding.recommendTag.setText(subjectEntity.getRecommendTag());
        binding.recommendTextOne.setText(subjectEntity.getFirstLineRecommend());
        binding.recommendTextTwo.setText(subjectEntity.getSecondLineRecommend());
        // click to navigate
        binding.getRoot().setOnClickListener(view -> {
            // The lambda captures this bind call's subject, callback, binding and entrance.
            // Rebinding the holder to another subject installs a new listener that replaces the
            // old one, so a click always uses the most recent subject.
            navigateToLink(subjectEntity, clickCallback, binding, entrance, view);
        });
    }

    public static final void navigateToLink(SubjectEntity $subjectEntity, kotlin.jvm.functions.Function1 $clickCallback, BigImageRecommendItemBinding $this_run, String $entrance, View view) {
        Intrinsics.checkNotNullParameter($subjectEntity, "$subjectEntity");
        Intrinsics.checkNotNullParameter($clickCallback, "$clickCallback");
        Intrinsics.checkNotNullParameter($this_run, "$this_run");
        Intrinsics.checkNotNullParameter($entrance, "$entrance");
        LinkEntity entity = new LinkEntity();
        // The subject's id becomes the link target, and the link type and text below are copied
        // unchanged.
        entity.setLink($subjectEntity.getId());
        entity.setType($subjectEntity.getLinkType());
        entity.setLinkText($subjectEntity.getLinkText());
        // The callback runs before navigation starts and receives the same LinkEntity object that
        // GameRouter opens next.
        $clickCallback.invoke(entity);
        // get Context
        Context context = $this_run.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        GameRouter.openLink(context, entity, $entrance, "");
    }

    @NotNull
    public final BigImageRecommendItemBinding getBinding() {
        return binding;
    }
}
