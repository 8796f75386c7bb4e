/*
 * Carries guide view events back to the owning AcceleratorSection. On dismissal it clears
 * guideShowing and redraws the VIP tag. On the guide's start action it runs accelerate for the
 * bound game, marked as coming from the guide.
 */
package account.dao;

import android.content.Context;

import com.gh.gamecenter.feature.entity.GameEntity;

public final class SpeedGuideListenerImpl implements AcceleratorSection.SpeedGuideListener {
    public final AcceleratorSection section;
    public final Context context;

    public SpeedGuideListenerImpl(AcceleratorSection acceleratorSection, Context context) {
        this.section = acceleratorSection;
        this.context = context;
    }

    @Override
    public void onGuideLayerDismiss() {
        // Clearing the flag first lets refreshVipTag show the tag again.
        this.section.guideShowing = false;
        this.section.refreshVipTag();
    }

    @Override
    public void onStartAccelerator() {
        AcceleratorSection section = this.section;
        Context context = this.context;
        GameEntity gameEntity = section.game;
        section.accelerate(context, gameEntity, true);
    }
}
