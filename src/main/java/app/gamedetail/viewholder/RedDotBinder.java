/*
 * Writes a content card's red-dot count into redDotTv. bindContentCard passes it to goneIfOrRun
 * with the negated visibility flag, which needs a non-zero count and the view model's approval.
 */
package app.gamedetail.viewholder;

import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class RedDotBinder extends Lambda implements Function0 {
    public final LayoutGameDetailContentCardBinding $itemBinding;
    public final ContentCardEntity $contentCardEntity;

    public RedDotBinder(LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding, ContentCardEntity contentCardEntity) {
        super(0);
        this.$itemBinding = layoutGameDetailContentCardBinding;
        this.$contentCardEntity = contentCardEntity;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // String.valueOf gives the count as decimal text, so a count of 12 shows as "12".
        this.$itemBinding.redDotTv.setText(String.valueOf(this.$contentCardEntity.getRedDot()));
    }
}
