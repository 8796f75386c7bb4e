/*
 * Drives the start of the accelerator screen through three separate requests whose results reach
 * the UI as Event-wrapped LiveData. startAccelerator verifies the user's token. checkVip loads VIP
 * info or reuses the copy cached in AcceleratorDataHolder. checkTrial asks whether a trial is
 * granted and, if so, stores a VIP entity and clears the expired-membership preference. Each
 * MutableLiveData is exposed through a LiveData field pointing at the same object, and Rx
 * subscriptions are kept in one CompositeDisposable that onCleared clears.
 */
package app.gamedetail;

import app.acceleration.AccelerationUseCase;

import accelerator2.AcceleratorDataHolder;

import account.UserAccountManager;
import account.UserSession;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.TrialEntity;
import com.gh.gamecenter.feature.entity.VipEntity;

import app.event.Event;

import app.tracking.ExtensionsKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import app.utils.SharedPrefsHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.bridge2.DialogService;

@SourceDebugExtension("SMAP\nStartingAcceleratorViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StartingAcceleratorViewModel.kt\ncom/gh/gamecenter/gamedetail/StartingAcceleratorViewModel\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,102:1\n1#2:103\n*E\n")
public final class StartingAcceleratorViewModel extends ViewModel {
   @NotNull
   public final CompositeDisposable disposables = new CompositeDisposable();
   /**
    * Source of the VIP and trial requests.
    */
   @NotNull
   public final AccelerationUseCase api;
   @NotNull
   public final MutableLiveData<Event<Unit>> acceleratorResult = new MutableLiveData<>();
   /**
    * Same object as acceleratorResult typed as LiveData, so observers cannot post to it through
    * this field.
    */
   @NotNull
   public final LiveData<Event<Unit>> acceleratorResultLive;
   @NotNull
   public final MutableLiveData<Event<Boolean>> membershipResult;
   @NotNull
   public final LiveData<Event<Boolean>> membershipResultLive;
   @NotNull
   public final MutableLiveData<Event<VipEntity>> vipResult;
   @NotNull
   public final LiveData<Event<VipEntity>> vipResultLive;

   public StartingAcceleratorViewModel() {
      super();
      this.api = new AccelerationUseCase();
      this.acceleratorResultLive = this.acceleratorResult;
      this.membershipResult = new MutableLiveData<>();
      this.membershipResultLive = this.membershipResult;
      this.vipResult = new MutableLiveData<>();
      this.vipResultLive = this.vipResult;
   }

   // $FF: synthetic method
   public static final MutableLiveData membershipResultOf(StartingAcceleratorViewModel $this) {
      // Used by the callbacks below to reach the mutable LiveData.
      return $this.membershipResult;
   }

   // $FF: synthetic method
   public static final MutableLiveData acceleratorResultOf(StartingAcceleratorViewModel $this) {
      return $this.acceleratorResult;
   }

   // $FF: synthetic method
   public static final MutableLiveData vipResultOf(StartingAcceleratorViewModel $this) {
      return $this.vipResult;
   }

   @Override
   public void onCleared() {
      super.onCleared();
      // clear disposes every subscription added by checkVip and checkTrial, so their callbacks do
      // not post after the ViewModel is cleared; the container itself stays usable.
      this.disposables.clear();
   }

   @NotNull
   public final LiveData<Event<Boolean>> getMembershipResult() {
      return this.membershipResultLive;
   }

   @NotNull
   public final LiveData<Event<Unit>> getAcceleratorResult() {
      return this.acceleratorResultLive;
   }

   @NotNull
   public final AccelerationUseCase getApi() {
      return this.api;
   }

   @NotNull
   public final LiveData<Event<VipEntity>> getVipResult() {
      return this.vipResultLive;
   }

   public final void startAccelerator() {
      String uniqueId = UserSession.getInstance().getUserId();
      // Throws if the session has no user id; a blank id posts nothing, so observers get no result
      // at all.
      Intrinsics.checkNotNull(uniqueId);
      if (!StringsKt.isBlank(uniqueId)) {
         // The posted event carries no data; its arrival only signals that the token check
         // callback ran.
         UserAccountManager.getInstance().verifyQyToken(uniqueId, new Function0<Unit>() {
            @Override
            public Unit invoke() {
               StartingAcceleratorViewModel.acceleratorResultOf(StartingAcceleratorViewModel.this).setValue(new Event<>(Unit.INSTANCE));
               return Unit.INSTANCE;
            }
         });
      }

   }

   public final void checkVip() {
      // A refresh goes to the network; otherwise the holder's cached VIP entity is posted
      // synchronously.
      if (AcceleratorDataHolder.Companion.getInstance().needsRefresh) {
         Disposable disposable = this.api.getVipInfo().compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<BaseEntity<VipEntity>>() {
            @Override
            public void onSuccess(@NotNull BaseEntity<VipEntity> data) {
               Intrinsics.checkNotNullParameter(data, "data");
               VipEntity it = data.getData();
               // Null data leaves the cached entity unchanged but is still posted, so observers
               // get a null VIP just as on failure.
               if (it != null) {
                  AcceleratorDataHolder.Companion.getInstance().updateVip(it);
               }

               StartingAcceleratorViewModel.vipResultOf(StartingAcceleratorViewModel.this).setValue(new Event<>(it));
            }

            @Override
            public void onFailure(@NotNull Exception exception) throws IOException {
               Intrinsics.checkNotNullParameter(exception, "exception");
               // The base BiResponse failure handling runs first; observers then see null, as for
               // a response with no data.
               super.onFailure(exception);
               StartingAcceleratorViewModel.vipResultOf(StartingAcceleratorViewModel.this).setValue(new Event<>(null));
            }
         });
         this.disposables.add(disposable);
      } else {
         this.vipResult.setValue(new Event<>(AcceleratorDataHolder.Companion.getInstance().getVipEntity()));
      }

   }

   public final void checkTrial() {
      String uniqueId = UserSession.getInstance().getUserId();
      AccelerationUseCase api = this.api;
      Intrinsics.checkNotNull(uniqueId);
      // The user id is read when this call is made, and a null id throws before the request
      // starts.
      Disposable disposable = api.getTrialInfo(uniqueId).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<BaseEntity<TrialEntity>>() {
         @Override
         public void onSuccess(@NotNull BaseEntity<TrialEntity> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            TrialEntity it = data.getData();
            // False when the response has no data or its result is false; both cases post FALSE
            // below.
            boolean trialGranted;
            if (it != null) {
               trialGranted = it.isResult();
            } else {
               trialGranted = false;
            }

            if (trialGranted) {
               // Builds a VIP entity from the three leading flags with the other arguments null,
               // and stores it as the current VIP state.
               VipEntity vipEntity = new VipEntity(Boolean.TRUE, Boolean.FALSE, Boolean.TRUE, null, null, null, null, null, null, 504, null);
               AcceleratorDataHolder.Companion.getInstance().updateVip(vipEntity);
               DialogService service = TheRouter.get(DialogService.class);
               // The service re-reads the VIP info only when a DialogService is registered.
               if (service != null) {
                  service.fetchVipInfo(UserSession.getInstance().getUserId(), null);
               }

               // Writes false under the expired-membership key before observers are told of the
               // success.
               SharedPrefsHelper.putBoolean2("sp_accelerator_membership_expired", false);
               StartingAcceleratorViewModel.membershipResultOf(StartingAcceleratorViewModel.this).setValue(new Event<>(Boolean.TRUE));
            } else {
               StartingAcceleratorViewModel.membershipResultOf(StartingAcceleratorViewModel.this).setValue(new Event<>(Boolean.FALSE));
            }

         }

         @Override
         public void onFailure(@NotNull Exception exception) throws IOException {
            Intrinsics.checkNotNullParameter(exception, "exception");
            super.onFailure(exception);
            // A failed trial request reports the same FALSE as a denied trial.
            StartingAcceleratorViewModel.membershipResultOf(StartingAcceleratorViewModel.this).setValue(new Event<>(Boolean.FALSE));
         }
      });
      this.disposables.add(disposable);
   }
}
