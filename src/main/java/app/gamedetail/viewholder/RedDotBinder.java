package app.gamedetail.viewholder;

import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import functions.a_2;

import za0.m2_2;

import zb0.n0_2;

/**
 * Puts the red-dot count into redDotTv as plain digits, for example 5 becomes "5". Visibility is
 * decided by the caller.
 */
public final class RedDotBinder extends n0_2 implements a_2 {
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
        return m2_2.a;
    }

    public final void invoke_2() {
        this.$itemBinding.redDotTv.setText(String.valueOf(this.$contentCardEntity.getRedDot()));
    }
}
