/*
 * Writes a content card's red-dot value into the card's red-dot TextView as decimal text; the
 * triple card view holder hands it to setVisibleOrHide.
 */
package app.gamedetail.viewholder;

import com.gh.gamecenter.databinding.LayoutGameDetailContentCardSmallBinding;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedDotTextUpdater extends Lambda<Unit> implements Function0<Unit> {
    public final LayoutGameDetailContentCardSmallBinding $itemBinding;
    public final ContentCardEntity $contentCardEntity;

    public RedDotTextUpdater(LayoutGameDetailContentCardSmallBinding layoutGameDetailContentCardSmallBinding, ContentCardEntity contentCardEntity) {
        super(0);
        this.$itemBinding = layoutGameDetailContentCardSmallBinding;
        this.$contentCardEntity = contentCardEntity;
    }

    @Override
    public Unit invoke() {
        updateRedDotText();
        return Unit.INSTANCE;
    }

    public final void updateRedDotText() {
        // The value is read when the updater runs, not when it is built; a count of 5 shows as
        // "5".
        this.$itemBinding.redDotTv.setText(String.valueOf(this.$contentCardEntity.getRedDot()));
    }
}
