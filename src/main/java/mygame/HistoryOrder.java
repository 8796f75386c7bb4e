package mygame;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.R;

/**
 * The sort orders of the "my games" tabs. des is the label the order popup shows (and matches
 * against); the default label stands for recently played.
 */
public enum HistoryOrder {
    RECENTLY_PLAYED(R.string.order_default),
    LATEST_UPDATED(R.string.order_latest_updated),
    MOST_PLAYED(R.string.order_most_played),
    LEAST_PLAYED(R.string.order_least_played);

    private final int desRes;

    HistoryOrder(int desRes) {
        this.desRes = desRes;
    }

    public String getDes() {
        return HaloApp.getInstance().getString(desRes);
    }
}
