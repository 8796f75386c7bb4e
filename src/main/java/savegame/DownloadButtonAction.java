/*
 * Adapts a download-button callback to a no-argument function: when invoked, it asks
 * DownloadItemUtils to refresh the captured view holder's row in the captured recommend adapter,
 * then returns Unit.
 */
package savegame;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.DownloadItemUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadButtonAction extends Lambda<Unit> implements Function0<Unit> {
    public final GameArchiveRecommendAdapter this$0;

    public final RecyclerView.ViewHolder $holder;

    /**
     * Captured at bind time, so the refresh targets the holder and adapter of that bind.
     */
    public DownloadButtonAction(RecyclerView.ViewHolder viewHolder, GameArchiveRecommendAdapter gameArchiveRecommendAdapter) {
        super(0);
        this.$holder = viewHolder;
        this.this$0 = gameArchiveRecommendAdapter;
    }

    @Override
    public Unit invoke() {
        DownloadItemUtils.INSTANCE.notifyAdapterItem(this.$holder, this.this$0);
        return Unit.INSTANCE;
    }
}
