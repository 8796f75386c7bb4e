package app.reserve;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import account.UserSession;
import com.gh.gamecenter.retrofit.RetrofitManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The ids of the games the signed-in user has reserved, kept in memory: refresh() loads them from
 * the server, and reserving or cancelling a game updates them at once.
 */
public final class ReserveManager {
    public static final ReserveManager INSTANCE = new ReserveManager();

    private static final Set<String> reservedGameIds = Collections.synchronizedSet(new HashSet<>());
    private static Disposable refreshRequest;

    private ReserveManager() {
    }

    public static boolean isReserved(String gameId) {
        return gameId != null && reservedGameIds.contains(gameId);
    }

    public static void addReservedGame(String gameId) {
        reservedGameIds.add(gameId);
    }

    public static void removeReservedGame(String gameId) {
        reservedGameIds.remove(gameId);
    }

    public static void clear() {
        reservedGameIds.clear();
    }

    /**
     * Reloads the reserved ids of the signed-in user; signed out, none is reserved. A failed
     * request keeps the ids known so far.
     */
    public static synchronized void refresh() {
        stop();
        UserSession session = UserSession.getInstance();
        if (!session.isLoggedIn()) {
            clear();
            return;
        }
        refreshRequest = RetrofitManager.getInstance().getApi()
                .getAppointmentsSimple(session.getUserId(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .subscribe(ids -> {
                    synchronized (reservedGameIds) {
                        reservedGameIds.clear();
                        reservedGameIds.addAll(ids);
                    }
                }, error -> {
                });
    }

    public static void start() {
        refresh();
    }

    /** Drops a refresh still under way. */
    public static synchronized void stop() {
        if (refreshRequest != null) {
            refreshRequest.dispose();
            refreshRequest = null;
        }
    }
}
