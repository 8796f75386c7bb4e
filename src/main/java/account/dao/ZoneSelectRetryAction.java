/*
 * Opens the same zone dialog as ZoneSelectAction. accelerate hands it to launchEntranceAction when
 * the game has several zones but no account info is stored, so the user picks a zone instead of
 * the acceleration starting.
 */
package account.dao;

import android.content.Context;

import com.gh.gamecenter.gamedetail.accelerator.dialog.AcceleratorZoneDialogFragment;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZoneSelectRetryAction extends Lambda implements Function0 {
    public final GameEntity game;
    public final Context context;
    public final AcceleratorSection section;

    public ZoneSelectRetryAction(Context context, AcceleratorSection acceleratorSection, GameEntity gameEntity) {
        super(0);
        this.context = context;
        this.section = acceleratorSection;
        this.game = gameEntity;
    }

    @Override
    public final Unit invoke() {
        Context context = this.context;
        AcctGameInfo info = this.section.getAcctGameInfo();
        // The account info is read when the action runs, not when it is built, so info stored
        // after the tap is still preselected.
        Integer valueOf = null;
        if (info != null) {
            AcctGameInfo.ZoneInfo zoneInfo = info.getZoneInfo();
            if (zoneInfo != null) {
                valueOf = zoneInfo.getId();
            }
        }
        // The service areas are passed as an ArrayList, and the source is the game detail page
        // label.
        AcceleratorZoneDialogFragment.show(context, valueOf, com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(this.game.getServiceArea()), this.game, "游戏详情页");
        return Unit.INSTANCE;
    }
}
