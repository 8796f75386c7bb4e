package account;

import androidx.annotation.NonNull;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.VipEntity;

import java.util.List;

import accelerator2.AccelerationRepository;
import account.dao.AcctDao;
import com.gh.gamecenter.gamedetail.accelerator.AccelerationDataBase;
import io.reactivex.Observable;

/**
 * The accelerator account data a game detail header shows: the account info stored for the game
 * (AcctDao, the store the accelerator keeps) and whether the user holds the accelerator VIP
 * (AccelerationRepository.fetchVipStatus).
 */
public final class AccountGameRepository {
    @NonNull
    public static final Companion Companion = new Companion();

    private static AccountGameRepository instance;

    @NonNull
    private final AcctDao localStore;
    @NonNull
    private final AccelerationRepository acceleration;

    private AccountGameRepository(@NonNull AcctDao localStore, @NonNull AccelerationRepository acceleration) {
        this.localStore = localStore;
        this.acceleration = acceleration;
    }

    /** The stored account info rows of the game (none when the game has no account yet). */
    @NonNull
    public Observable<List<AcctGameInfo>> getAcctGameInfo(@NonNull String gameId) {
        return localStore.queryGameInfo(gameId);
    }

    /** True when the user's accelerator VIP status is on; a reply without data counts as false. */
    @NonNull
    public Observable<Boolean> checkAccountBound() {
        return acceleration.fetchVipStatus().map(entity -> {
            VipEntity vip = entity.getData();
            return vip != null && vip.isVipStatus();
        }).toObservable();
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public synchronized AccountGameRepository getInstance() {
            if (instance == null) {
                instance = new AccountGameRepository(AccelerationDataBase.Companion.getInstance().getAccelerationDao(),
                        AccelerationRepository.FACTORY.create());
            }
            return instance;
        }
    }
}
