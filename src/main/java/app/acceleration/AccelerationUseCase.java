/*
 * Coordinates accelerator actions for one owner through a single AccelerationRepository: paying
 * for orders through Alipay or WeChat, recording game zones, reporting accelerator failures, and
 * reading VIP and trial status. Order requests switch to the main thread through a transformer and
 * publish their result as an Event on a LiveData. HTTP failures go to handleError, which maps
 * three server codes to AccelerationState errors on accelerationLive. The pay payloads those
 * LiveData carry are the same arguments that startAliPay and startWechatPay take, along with the
 * order. Only the order subscriptions are tracked in disposables, and clearDisposables ends them.
 */
package app.acceleration;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import accelerator2.AccelerationRepository;

import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.eventbus.EBAcctRecordChanged;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AliPayEntity;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.OrderEntity;
import com.gh.gamecenter.feature.entity.TrialEntity;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.gh.gamecenter.feature.entity.WechatPayEntity;
import com.gh.gamecenter.gamedetail.accelerator.AccelerationDataBase;

import app.event.Event;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import kotlin.text.StringsKt;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.functions.Consumer;

import app.utils.JsonUtils;

import app.tracking.ExtensionsKt;

import retrofit2.HttpException;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nAccelerationUseCase.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AccelerationUseCase.kt\ncom/halo/assistant/accelerator/AccelerationUseCase\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,186:1\n1#2:187\n459#3,5:188\n*S KotlinDebug\n*F\n+ 1 AccelerationUseCase.kt\ncom/halo/assistant/accelerator/AccelerationUseCase\n*L\n94#1:188,5\n*E\n")
public final class AccelerationUseCase {
   /**
    * Holds only the two order-request subscriptions; once clearDisposables disposes it, anything
    * added later is disposed at once.
    */
   @NotNull
   public final CompositeDisposable disposables = new CompositeDisposable();
   @NotNull
   public final AccelerationRepository repository = AccelerationRepository.FACTORY.create();
   /**
    * Written by handleError; accelerationLive below is the same object exposed read-only.
    */
   @NotNull
   public final MutableLiveData<Event<AccelerationState>> accelerationMutable = new MutableLiveData<>();
   @NotNull
   public final LiveData<Event<AccelerationState>> accelerationLive = accelerationMutable;
   /**
    * Pairs the original order with the server's Alipay payload, so an observer has both arguments
    * that startAliPay needs.
    */
   @NotNull
   public final MutableLiveData<Event<Pair<OrderEntity, AliPayEntity>>> aliPayMutable = new MutableLiveData<>();
   @NotNull
   public final LiveData<Event<Pair<OrderEntity, AliPayEntity>>> aliPayLive = aliPayMutable;
   /**
    * Same pairing for WeChat; only a non-null inner payload is ever posted here.
    */
   @NotNull
   public final MutableLiveData<Event<Pair<OrderEntity, WechatPayEntity>>> wechatPayMutable = new MutableLiveData<>();
   @NotNull
   public final LiveData<Event<Pair<OrderEntity, WechatPayEntity>>> wechatPayLive = wechatPayMutable;

   /**
    * Turns an HTTP failure into an acceleration state event, and ignores any other exception. The
    * error body is read as text and parsed into ErrorEntity. A missing body or a failed parse
    * gives no entity, with the parse error printed rather than thrown, and the code then falls to
    * 0 so nothing is posted. Reading the body can throw IOException, which reaches the caller.
    * Example: a body with code 403129 and toast t posts ErrorStateB(t).
    */
   public final void handleError(Exception exception) throws IOException {
      if (exception instanceof HttpException) {
         ResponseBody errorBody = ((HttpException) exception).response().errorBody();
         ErrorEntity entityError;
         label53: {
            if (errorBody != null) {
               String body = errorBody.string();
               if (body != null) {
                  Object parsed;
                  try {
                     // The type token gives Gson the target class ErrorEntity.
                     parsed = JsonUtils.getGson().fromJson(body, (new ErrorEntityTypeToken()).getType());
                  } catch (Exception parseException) {
                     parseException.printStackTrace();
                     parsed = null;
                  }

                  entityError = (ErrorEntity) parsed;
                  break label53;
               }
            }

            entityError = null;
         }

         // A missing code becomes 0, which no case below matches.
         Integer code = entityError != null ? entityError.getCode() : null;
         int codeValue;
         if (code != null) {
            codeValue = code;
         } else {
            codeValue = 0;
         }

         String toast;
         if (entityError != null) {
            toast = entityError.getToast();
         } else {
            toast = null;
         }

         // Only these server error codes are turned into acceleration states
         AccelerationState state;
         switch (codeValue) {
         case 403128:
            state = new AccelerationState.ErrorStateA(toast);
            break;
         case 403129:
            state = new AccelerationState.ErrorStateB(toast);
            break;
         case 403130:
            state = new AccelerationState.ErrorStateC(toast);
            break;
         default:
            state = null;
         }

         // Unmatched codes post nothing, so observers keep whatever state they last saw.
         if (state != null) {
            this.accelerationMutable.setValue(new Event<>(state));
         }
      }
   }

   @NotNull
   public final LiveData<Event<Pair<OrderEntity, AliPayEntity>>> getAliPayLive() {
      return this.aliPayLive;
   }

   @NotNull
   public final LiveData<Event<Pair<OrderEntity, WechatPayEntity>>> getWechatPayLive() {
      return this.wechatPayLive;
   }

   @NotNull
   public final LiveData<Event<AccelerationState>> getAccelerationLive() {
      return this.accelerationLive;
   }

   @SuppressLint("CheckResult")
   public final void addAcctRecord(@NotNull AcctGameInfo acctGameInfo) {
      Intrinsics.checkNotNullParameter(acctGameInfo, "acctGameInfo");
      // A zone without id needs at least a name to be recorded
      if (acctGameInfo.getZoneInfo().getId() == -1) {
         String zoneName = acctGameInfo.getZoneInfo().getCnName();
         // With id -1, a null or blank cnName returns before any event is posted or anything is
         // written.
         if (zoneName == null || StringsKt.isBlank(zoneName)) {
            return;
         }
      }
      // The event is posted before the insert even starts, so listeners can see the record before
      // it is stored.
      org.greenrobot.eventbus.EventBus.getDefault().post(new EBAcctRecordChanged.AddAcctRecord(acctGameInfo));
      Single insert = AccelerationDataBase.Companion.getInstance().getAccelerationDao().insertGameInfo(acctGameInfo).subscribeOn(Schedulers.io());
      Function1 onInserted = LongIgnoreAction.INSTANCE;
      Consumer insertConsumer = value -> onInserted.invoke(value);
      Function1 onInsertError = ThrowableIgnoreAction.INSTANCE;
      insert.subscribe(insertConsumer, error -> onInsertError.invoke(error));
   }

   @SuppressLint("CheckResult")
   public final void checkAccelerator(@NotNull GameEntity game) {
      Intrinsics.checkNotNullParameter(game, "game");
      // After a short delay, collect the accelerator log and post it as feedback
      Single delayed = Single.just(Unit.INSTANCE).delay(3L, TimeUnit.SECONDS);
      // createLogObservable is called only when the delayed value arrives, so the log is fetched
      // three seconds after the call, not at once.
      final class LogSourceLambda extends Lambda<io.reactivex.SingleSource<? extends String>> implements Function1<Unit, io.reactivex.SingleSource<? extends String>> {
         @Override
         @NotNull
         public final io.reactivex.SingleSource<? extends String> invoke(@NotNull Unit it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return AccelerationUseCase.this.repository.createLogObservable();
         }

         LogSourceLambda() {
            super(1);
         }
      }

      Function1 logSource = new LogSourceLambda();
      Single obs = delayed.flatMap(value -> (io.reactivex.SingleSource) logSource.invoke(value));
      // Carries the game so that the report can include its id and name.
      Function1 logRequest = new AccelerationLogRequest(game, this);
      obs = obs.flatMap(value -> (io.reactivex.SingleSource) logRequest.invoke(value));
      Function1 onPosted = ResponseIgnoreAction.INSTANCE;
      Consumer subscribe = value -> onPosted.invoke(value);
      Function1 onPostError = ThrowableDiscardAction.INSTANCE;
      obs.subscribe(subscribe, error -> onPostError.invoke(error));
   }

   /**
    * Creates an Alipay order on the server and, on success, posts the order together with the
    * returned payload on aliPayLive.
    */
   public final void requestAliPayOrder(@NotNull OrderEntity order) {
      Intrinsics.checkNotNullParameter(order, "order");
      Disposable disposable = this.repository.createAlipayOrder(order).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<AliPayEntity>() {
         @Override
         public void onSuccess(@NotNull AliPayEntity data) {
            Intrinsics.checkNotNullParameter(data, "data");
            AccelerationUseCase.this.aliPayMutable.setValue(new Event<>(TuplesKt.to(order, data)));
         }

         @Override
         public void onFailure(@NotNull Exception exception) throws IOException {
            Intrinsics.checkNotNullParameter(exception, "exception");
            // The base handling runs first, then handleError may post an acceleration state for
            // the same failure.
            super.onFailure(exception);
            AccelerationUseCase.this.handleError(exception);
         }
      });
      // Kept so that clearDisposables can cancel a request that is still pending.
      this.disposables.add(disposable);
   }

   /**
    * Follows the same flow as requestAliPayOrder, but the payload is wrapped in BaseEntity. A null
    * inner payload posts nothing, so observers get no event for that order.
    */
   public final void requestWechatPayOrder(@NotNull OrderEntity order) {
      Intrinsics.checkNotNullParameter(order, "order");
      Disposable disposable = this.repository.createWechatOrder(order).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<BaseEntity<WechatPayEntity>>() {
         @Override
         public void onSuccess(@NotNull BaseEntity<WechatPayEntity> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            WechatPayEntity payEntity = data.getData();
            if (payEntity != null) {
               AccelerationUseCase.this.wechatPayMutable.setValue(new Event<>(TuplesKt.to(order, payEntity)));
            }

         }

         @Override
         public void onFailure(@NotNull Exception exception) throws IOException {
            Intrinsics.checkNotNullParameter(exception, "exception");
            super.onFailure(exception);
            AccelerationUseCase.this.handleError(exception);
         }
      });
      this.disposables.add(disposable);
   }

   @NotNull
   public final Single<BaseEntity<VipEntity>> getVipInfo() {
      return this.repository.fetchVipStatus();
   }

   @NotNull
   public final Single<BaseEntity<TrialEntity>> getTrialInfo(@NotNull String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      return this.repository.fetchTrialStatus(userId);
   }

   /**
    * Syncs the service area for the game's id first and then saves the account record, both with
    * the same zone and simulator flag.
    */
   public final void recordGameZone(@NotNull GameEntity game, @NotNull AcctGameInfo.ZoneInfo zoneInfo, boolean isSimulator) {
      Intrinsics.checkNotNullParameter(game, "game");
      Intrinsics.checkNotNullParameter(zoneInfo, "zoneInfo");
      this.repository.syncServiceArea(game.getId(), zoneInfo, isSimulator);
      this.repository.saveAcctRecord(game, zoneInfo, isSimulator);
   }

   /**
    * Takes the pair delivered on aliPayLive and hands it, with the Activity, to the repository to
    * start payment.
    */
   public final void startAliPay(@NotNull Activity activity, @NotNull OrderEntity order, @NotNull AliPayEntity payEntity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(order, "order");
      Intrinsics.checkNotNullParameter(payEntity, "payEntity");
      this.repository.payWithAlipay(order, payEntity, activity);
   }

   public final void startWechatPay(@NotNull OrderEntity order, @NotNull WechatPayEntity payEntity) {
      Intrinsics.checkNotNullParameter(order, "order");
      Intrinsics.checkNotNullParameter(payEntity, "payEntity");
      this.repository.launchWechatPay(order, payEntity);
   }

   /**
    * Meant for the end of the owner's life: a disposed CompositeDisposable stays disposed, so any
    * order request made afterwards is cancelled as soon as it is added.
    */
   public final void clearDisposables() {
      this.disposables.dispose();
   }

   /**
    * Error outcomes of an order request. Each subclass stands for one server code and carries the
    * server's toast text, which may be null.
    */
   public abstract static class AccelerationState {
      @NotNull
      public static final CompanionObject Companion = new CompanionObject((DefaultConstructorMarker)null);
      /**
       * These match the literal cases in handleError's switch; the switch does not read them, so
       * both must be changed together.
       */
      public static final int CODE_ERROR_A = 403128;
      public static final int CODE_ERROR_B = 403129;
      public static final int CODE_ERROR_C = 403130;
      @Nullable
      public final String message;

      public AccelerationState(String message) {
         this.message = message;
      }

      /**
       * Only delegates to the one-argument constructor; the subclasses call it with a null marker.
       */
      public AccelerationState(String message, DefaultConstructorMarker marker) {
         this(message);
      }

      @Nullable
      public final String getMessage() {
         return this.message;
      }

      /**
       * Has no members; the codes live as static constants on AccelerationState itself.
       */
      public static final class CompanionObject {
         public CompanionObject() {
         }

         public CompanionObject(DefaultConstructorMarker marker) {
            this();
         }
      }

      public static final class ErrorStateA extends AccelerationState {
         public ErrorStateA(@Nullable String message) {
            super(message, (DefaultConstructorMarker)null);
         }
      }

      public static final class ErrorStateB extends AccelerationState {
         public ErrorStateB(@Nullable String message) {
            super(message, (DefaultConstructorMarker)null);
         }
      }

      public static final class ErrorStateC extends AccelerationState {
         public ErrorStateC(@Nullable String message) {
            super(message, (DefaultConstructorMarker)null);
         }
      }
   }
}
