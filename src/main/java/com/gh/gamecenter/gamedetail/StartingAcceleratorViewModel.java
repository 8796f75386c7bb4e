/*
 * Exposes three one-shot accelerator results to observers through LiveData: a start signal, a
 * trial-activation flag and the member's VipEntity. startAccelerator hands a callback to
 * AcceleratorManager, while checkVip and checkTrial subscribe to AcceleratorRepository Singles
 * through BiResponse. Before posting their Event, both of those update the shared
 * AcceleratorDataHolder singleton. Every subscription goes into one CompositeDisposable that
 * onCleared disposes.
 */
package com.gh.gamecenter.gamedetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import accelerator.AcceleratorService;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.TrialEntity;
import com.gh.gamecenter.feature.entity.VipEntity;

import org.jetbrains.annotations.NotNull;

import repository.AcceleratorRepository;

import vip.AcceleratorDataHolder;

import java.io.IOException;

import utils.PreferenceHelper;

import kotlin.text.StringsKt;

import app.event.Event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import manager.AcceleratorManager;
import manager.UserManager;

import com.therouter.TheRouter;

@SourceDebugExtension({"SMAP\nStartingAcceleratorViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StartingAcceleratorViewModel.kt\ncom/gh/gamecenter/gamedetail/StartingAcceleratorViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,102:1\n1#2:103\n*E\n"})
public final class StartingAcceleratorViewModel extends ViewModel {

    // Holds the checkVip and checkTrial subscriptions; once it is disposed in onCleared, RxJava
    // disposes any Disposable added later straight away.
    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();

    @NotNull
    public final AcceleratorRepository repository = new AcceleratorRepository();

    // Each mutable field has a LiveData twin that the constructor points at the same object, so
    // observers reading through the getters see exactly the values setValue posts here.
    @NotNull
    public final MutableLiveData<Event<Unit>> startResult = new MutableLiveData<>();

    @NotNull
    public final LiveData<Event<Unit>> startResultData;

    @NotNull
    public final MutableLiveData<Event<Boolean>> trialResult = new MutableLiveData<>();

    @NotNull
    public final LiveData<Event<Boolean>> trialResultData;

    @NotNull
    public final MutableLiveData<Event<VipEntity>> vipResult = new MutableLiveData<>();

    @NotNull
    public final LiveData<Event<VipEntity>> vipResultData;

    public StartingAcceleratorViewModel() {
        startResultData = startResult;
        trialResultData = trialResult;
        vipResultData = vipResult;
    }

    @NotNull
    public final LiveData<Event<Boolean>> getTrialResultData() {
        return trialResultData;
    }

    @NotNull
    public final LiveData<Event<Unit>> getStartResultData() {
        return startResultData;
    }

    @NotNull
    public final AcceleratorRepository getRepository() {
        return repository;
    }

    @NotNull
    public final LiveData<Event<VipEntity>> getVipResultData() {
        return vipResultData;
    }

    /**
     * 发起开启加速
     */
    public final void startAccelerator() {
        // checkNotNull throws a NullPointerException if getToken returns null, while a blank token
        // such as "  " skips the start and posts no startResult.
        String token = UserManager.getInstance().getToken();
        Intrinsics.checkNotNull(token);
        if (!StringsKt.isBlank(token)) {

            // When AcceleratorManager invokes this callback it posts an Event carrying Unit;
            // setValue must run on the main thread, as LiveData requires.
            final class SetStartResultAction extends Lambda implements Function0 {
                public SetStartResultAction() {
                    super(0);
                }

                public final void setStartResult() {
                    startResult.setValue(new Event(Unit.INSTANCE));
                }

                public Object invoke() {
                    this.setStartResult();
                    return Unit.INSTANCE;
                }
            }
            SetStartResultAction action = new SetStartResultAction();
            AcceleratorManager.getInstance().startAccelerate(token, action);
        }
    }

    /**
     * 获取加速器会员信息
     */
    public final void checkVip() {
        AcceleratorDataHolder holder = AcceleratorDataHolder.INSTANCE.getInstance();
        // The server is asked for fresh data only when the holder already reports isVip; otherwise
        // the holder's cached entity is posted at once without any request.
        if (holder.isVip()) {
            Disposable vip = this.repository.getVip()
                    .compose(ExtensionsKt.singleToMain())
                    .subscribeWith(new BiResponse<BaseEntity<VipEntity>>() {

                        public void onSuccess(@NotNull BaseEntity<VipEntity> data) {
                            // A null payload leaves the holder's cached entity untouched but is
                            // still posted, so observers receive an Event wrapping null, just as
                            // they do on failure.
                            VipEntity vipEntity = data.getData();
                            if (vipEntity != null) {
                                AcceleratorDataHolder.INSTANCE.getInstance().setVip(vipEntity);
                            }
                            vipResult.setValue(new Event(vipEntity));
                        }

                        public void onFailure(@NotNull Exception exception) throws IOException {
                            super.onFailure(exception);
                            vipResult.setValue(new Event(null));
                        }
                    });
            // Registered so onCleared can cancel the request if the ViewModel is cleared before it
            // completes.
            this.disposables.add(vip);
        } else {
            this.vipResult.setValue(new Event<>(holder.getVipEntity()));
        }
    }

    /**
     * 检查是否需要激活会员
     */
    public final void checkTrial() {
        String token = UserManager.getInstance().getToken();
        Intrinsics.checkNotNull(token);
        // Observers receive true only when the payload exists and hasRight() is true, and false
        // for a null payload, for no right, or for any failure.
        Disposable trial = this.repository.getTrial(token)
                .compose(ExtensionsKt.singleToMain())
                .subscribeWith(new BiResponse<BaseEntity<TrialEntity>>() {
                    public void onSuccess(@NotNull BaseEntity<TrialEntity> data) {
                        TrialEntity trialEntity = data.getData();
                        boolean trialHasRight = trialEntity != null && trialEntity.hasRight();
                        if (trialHasRight) {
                            // 缓存会员数据
                            VipEntity vipEntity = new VipEntity((Boolean) true, (Boolean) false, (Boolean) true, null, null, null, null, null, null, 504, null);
                            AcceleratorDataHolder.INSTANCE.getInstance().setVip(vipEntity);

                            // The refresh runs only when TheRouter resolves an AcceleratorService;
                            // the expiry preference is cleared either way.
                            AcceleratorService service = TheRouter.get(AcceleratorService.class);
                            if (service != null) {
                                AcceleratorService.DefaultImpls.refreshVip(service, null, null, 3, null);
                            }
                            PreferenceHelper.setBoolean("sp_accelerator_membership_expired", false);

                            trialResult.setValue(new Event(true));
                        } else {
                            trialResult.setValue(new Event(false));
                        }
                    }

                    public void onFailure(@NotNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        trialResult.setValue(new Event(false));
                    }

                });
        this.disposables.add(trial);
    }

    // Disposing here stops pending repository callbacks from calling setValue on the LiveData of a
    // cleared ViewModel.
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }
}
