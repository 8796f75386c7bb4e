/*
 * Handles the accelerator feature's VIP purchase flow and its saved service-area records, wrapping
 * remote calls and a local record store in RxJava types. Alipay payment runs as one chain: the
 * SDK's result code is checked, a zero code is confirmed against the server with retries, and
 * PayResultHandler turns the final code into a PayResult event plus a tracking report. WeChat
 * payment is handed to a routed PayProcessor, and checkVipOrderPaid checks its paid state
 * separately. Saved records are checked against the game's current service areas, and a stale
 * record is deleted and its removal announced on the EventBus. syncServiceArea and saveAcctRecord
 * subscribe on the io scheduler and discard both their results and their errors.
 */
package accelerator2;

import account.UserSession;

import android.annotation.SuppressLint;
import android.app.Activity;

import apiservice.ApiService2;

import bridge.AlipayBridge;
import bridge.LogFileProvider;
import app.bridge2.PayProcessor;

import com.gh.gamecenter.eventbus.EBAcctRecordChanged;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.AcctRecord;
import com.gh.gamecenter.feature.entity.AliPayEntity;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.OrderEntity;
import com.gh.gamecenter.feature.entity.TrialEntity;
import com.gh.gamecenter.feature.entity.VipEntity;
import com.gh.gamecenter.feature.entity.WechatPayEntity;
import com.gh.gamecenter.gamedetail.accelerator.AccelerationDataBase;
import com.gh.gamecenter.login.retrofit.RetrofitManager;
import com.google.protobuf.Empty;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import account.dao.AcctDao;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.therouter.TheRouter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;


public final class AccelerationRepository {
   @NotNull
   public static final String VIP_GAME_CODE = "gjonline_vip";
   @NotNull
   public static final String PAY_SUCCESS_MESSAGE = "充值成功";
   @NotNull
   public static final String PAY_CANCEL_MESSAGE = "充值取消";
   @NotNull
   public static final String PAY_FAIL_MESSAGE = "充值失败";
   @NotNull
   public static final String ALIPAY_CHANNEL = "支付宝";
   @NotNull
   public static final String WECHAT_CHANNEL = "微信";
   @NotNull
   public static final AccelerationRepository.Factory FACTORY = new AccelerationRepository.Factory();
   @NotNull
   private final ApiService2 newApi;
   @NotNull
   private final ApiService2 api;
   @NotNull
   private final AcctDao localStore;

   public AccelerationRepository(ApiService2 newApi, ApiService2 api, AcctDao localStore) {
      this.newApi = newApi;
      this.api = api;
      this.localStore = localStore;
   }

   @NotNull
   public final Single<BaseEntity<VipEntity>> fetchVipStatus() {
      Single<BaseEntity<VipEntity>> vipStatus = RetrofitManager.getInstance().getNewApi()
            .getVipStatus(UserSession.getInstance().getUserId(), "gjonline_vip", true);
      return vipStatus;
   }

   @SuppressLint({"CheckResult"})
   public final void payWithAlipay(@NotNull OrderEntity order, @NotNull AliPayEntity payEntity, @NotNull Activity activity) {
      AlipayBridge alipayBridge = TheRouter.get(AlipayBridge.class);
      if (alipayBridge != null) {
         Single payResult = alipayBridge.pay(activity, payEntity.getOrderStrOrEmpty());
         if (payResult != null) {
            Function1 resultMapper = new AccelerationRepository.AlipayResultMapper(payEntity, order);
            // A zero SDK code is replaced by the server's confirmation code; any other code passes
            // through unchanged.
            Single statusResult = payResult.flatMap(code -> (SingleSource) resultMapper.invoke(code));
            if (statusResult != null) {
               Single scheduled = statusResult.compose(ExtensionsKt.singleToMain());
               if (scheduled != null) {
                  Function1 resultHandler = new AccelerationRepository.PayResultHandler(order);
                  Consumer onResult = value -> resultHandler.invoke(value);
                  Function1 errorHandler = AccelerationRepository.PayErrorHandler.INSTANCE;
                  scheduled.subscribe(onResult, throwable -> errorHandler.invoke(throwable));
               }
            }
         }
      }
   }

   @NotNull
   public final Single<AliPayEntity> createAlipayOrder(@NotNull OrderEntity order) {
      String userId = UserSession.getInstance().getUserId();
      Single orderResult = this.newApi.postAlipayGoods(order.getGoodIdOrEmpty(), userId, order.getTypeOrDefault());
      Function1 extractor = AccelerationRepository.AliPayExtractor.INSTANCE;
      Single<AliPayEntity> aliPayEntity = orderResult.map(value -> extractor.invoke(value));
      return aliPayEntity;
   }

   @NotNull
   public final Single<BaseEntity<WechatPayEntity>> createWechatOrder(@NotNull OrderEntity order) {
      String userId = UserSession.getInstance().getUserId();
      Single<BaseEntity<WechatPayEntity>> wechatOrder = this.newApi.postWechatGoods(order.getGoodIdOrEmpty(), userId, order.getTypeOrDefault());
      return wechatOrder;
   }

   @NotNull
   public final Single<BaseEntity<TrialEntity>> fetchTrialStatus(@NotNull String userId) {
      Single<BaseEntity<TrialEntity>> trialStatus = this.newApi.rechargeTrial(userId, "gjonline_vip");
      return trialStatus;
   }

   @SuppressLint({"CheckResult"})
   public final void syncServiceArea(@NotNull String gameId, @NotNull AcctGameInfo.ZoneInfo zoneInfo, boolean isMoreServiceArea) {
      // Tells the server which service area the user chose for the game. The request runs on the
      // io scheduler and both its result and any error are discarded, so callers get no signal of
      // failure.
      String userId = UserSession.getInstance().getUserId();
      // These key names form the server request body and must match what postVipGame
      // expects.
      RequestBody body = ExtensionsKt.toJsonBody(MapsKt.mapOf(
            TuplesKt.to("game_id", gameId),
            TuplesKt.to("service_area_id", zoneInfo.getId()),
            TuplesKt.to("service_area", zoneInfo.getCnName()),
            TuplesKt.to("is_more_service_area", isMoreServiceArea)));
      Single syncResult = com.gh.gamecenter.retrofit.RetrofitManager.getInstance().getNewApi()
            .postVipGame(userId, "gjonline_vip", body)
            .subscribeOn(Schedulers.io());
      Function1 onSynced = AccelerationRepository.NoOpEntityConsumer.INSTANCE;
      Consumer onSuccess = value -> onSynced.invoke(value);
      Function1 onSyncError = AccelerationRepository.IgnoreSyncErrorConsumer.INSTANCE;
      syncResult.subscribe(onSuccess, throwable -> onSyncError.invoke(throwable));
   }

   @SuppressLint({"CheckResult"})
   public final void saveAcctRecord(@NotNull GameEntity game, @NotNull AcctGameInfo.ZoneInfo zoneInfo, boolean isMoreServiceArea) {
      AcctRecord record = new AcctRecord(game.getId(), game, zoneInfo, isMoreServiceArea, System.currentTimeMillis());
      Single insertResult = this.localStore.insertRecord(record).subscribeOn(Schedulers.io());
      Function1 onInserted = AccelerationRepository.NoOpLongConsumer.INSTANCE;
      Consumer onSuccess = value -> onInserted.invoke(value);
      Function1 onInsertError = AccelerationRepository.IgnoreRecordErrorConsumer.INSTANCE;
      insertResult.subscribe(onSuccess, throwable -> onInsertError.invoke(throwable));
   }

   public final void launchWechatPay(@NotNull OrderEntity order, @NotNull WechatPayEntity payEntity) {
      // Hands WeChat payment to the routed PayProcessor; when none is registered the call is a
      // no-op.
      PayProcessor payProcessor = TheRouter.get(PayProcessor.class);
      if (payProcessor != null) {
         payProcessor.pay(order, payEntity);
      }
   }

   @NotNull
   public final Single<ResponseBody> uploadErrorLog(@NotNull RequestBody body) {
      Single<ResponseBody> uploadResult = this.api.uploadAcceleratorErrorLog(body);
      return uploadResult;
   }

   @NotNull
   public final Single<String> createLogObservable() {
      Single<String> logResult = Single.create(AccelerationRepository::readLogFiles);
      return logResult;
   }

   // Joins the content of every log file; missing or unreadable files get a marker line instead
   private static void readLogFiles(SingleEmitter<String> emitter) throws FileNotFoundException {
      // Counts the files already handled, so a newline goes before every file except the first.
      int index = 0;
      LogFileProvider logFileProvider = TheRouter.get(LogFileProvider.class);
      Iterable logFiles;
      if (logFileProvider != null) {
         logFiles = logFileProvider.getLogFiles();
      } else {
         logFiles = null;
      }

      StringBuilder content = new StringBuilder();
      // With no LogFileProvider or no file list, content stays empty and the blank check below
      // emits the placeholder.
      if (logFiles != null) {
         for (Object element : logFiles) {
            int nextIndex = index + 1;
            File logFile = (File) element;
            if (index > 0) {
               content.append("\n");
            }

            // A missing file leaves a dashed separator line in place of its content.
            if (!logFile.exists()) {
               content.append("\n---------------\n");
               content.append('\n');
            } else if (!logFile.canRead()) {
               content.append("文件无法读取");
               content.append('\n');
            } else {
               Charset charset = Charsets.UTF_8;
               // Reads as UTF-8 through Sentry's file-stream wrapper; the stream opens here, so a
               // file removed after the exists check throws FileNotFoundException out of the
               // method.
               InputStreamReader streamReader = new InputStreamReader(
                     SentryFileInputStream.Factory.create(new FileInputStream(logFile), logFile), charset);
               BufferedReader lineReader;
               if ((Object) streamReader instanceof BufferedReader) {
                  lineReader = (BufferedReader) (Object) streamReader;
               } else {
                  lineReader = new BufferedReader(streamReader, 8192);
               }

               // Each line is copied with a trailing newline. Example: a missing first file
               // followed by a file holding lines a and b yields the dashed separator, an empty
               // line, the between-files newline, then a and b, each ending in a newline.
               try {
                  for (Iterator<String> lines = TextStreamsKt.lineSequence(lineReader).iterator(); lines.hasNext();) {
                     String line = lines.next();
                     content.append(line);
                     content.append('\n');
                  }
               } catch (Throwable readError) {
                  try {
                     throw readError;
                  } finally {
                     CloseableKt.closeFinally(lineReader, readError);
                  }
               }

               // Normal completion closes the reader with no pending error.
               CloseableKt.closeFinally(lineReader, null);
            }

            index = nextIndex;
         }
      }

      String log = content.toString();
      // Text made only of whitespace, including empty text, is replaced by the fixed placeholder,
      // so the emitted text is never blank.
      if (StringsKt.isBlank(log)) {
         emitter.onSuccess("log is empty");
      } else {
         emitter.onSuccess(log);
      }
   }

   /**
    * Confirms an Alipay order with the server and maps the reply onto the SDK's code scale: 0 when
    * the reply carries data, 2 otherwise. PayRetryPolicy retries failed requests before any code
    * is produced.
    */
   private final Single<Integer> requestOrderStatus(String orderNo, String type) {
      String userId = UserSession.getInstance().getUserId();
      Single statusResult = com.gh.gamecenter.retrofit.RetrofitManager.getInstance().getNewApi().getAlipayOrder(orderNo, userId, type);
      Function1 retryPolicy = AccelerationRepository.PayRetryPolicy.INSTANCE;
      Single retried = statusResult.retryWhen(errors -> (Publisher) retryPolicy.invoke(errors));
      Function1 codeMapper = AccelerationRepository.ResultCodeMapper.INSTANCE;
      Single<Integer> resultCode = retried.map(value -> codeMapper.invoke(value));
      return resultCode;
   }

   @NotNull
   public final Observable<Boolean> observeAcctRecordsExist() {
      return this.localStore.hasRecords();
   }

   @SuppressLint({"CheckResult"})
   @NotNull
   public final Observable<AcctGameInfo> getValidatedLastAcctGameInfo(@NotNull GameEntity game) {
      Observable storedInfo = this.localStore.queryGameInfo(game.getId());
      Function1 mapper = new AccelerationRepository.LastAcctGameInfoMapper(game, this);
      Observable<AcctGameInfo> validatedInfo = storedInfo.flatMap(value -> (ObservableSource) mapper.invoke(value));
      return validatedInfo;
   }

   @NotNull
   public final Single<Boolean> checkVipOrderPaid(@NotNull String orderNo) {
      String userId = UserSession.getInstance().getUserId();
      Single orderResult = com.gh.gamecenter.retrofit.RetrofitManager.getInstance().getNewApi().getWechatOrder(orderNo, userId, "gjonline_vip");
      Function1 retryPolicy = AccelerationRepository.QueryRetryPolicy.INSTANCE;
      Single retried = orderResult.retryWhen(errors -> (Publisher) retryPolicy.invoke(errors));
      Function1 dataFilter = AccelerationRepository.HasPayDataFilter.INSTANCE;
      Single<Boolean> paid = retried.map(value -> dataFilter.invoke(value));
      return paid;
   }

   public static final class Factory {
      public Factory() {
      }

      @NotNull
      public final AccelerationRepository create() {
         ApiService2 newApi = com.gh.gamecenter.retrofit.RetrofitManager.getInstance().getNewApi();
         ApiService2 api = com.gh.gamecenter.retrofit.RetrofitManager.getInstance().getApi();
         AcctDao accelerationDao = AccelerationDataBase.Companion.getInstance().getAccelerationDao();
         return new AccelerationRepository(newApi, api, accelerationDao);
      }
   }

   // Zero from the Alipay SDK means paid, so the server is asked to confirm the order
   final class AlipayResultMapper extends Lambda<SingleSource<? extends Integer>> implements Function1<Integer, SingleSource<? extends Integer>> {
      /**
       * Payload whose order number is sent in the confirmation query.
       */
      final AliPayEntity payEntity;
      /**
       * Order whose type goes with the order number in that query.
       */
      final OrderEntity order;

      AlipayResultMapper(AliPayEntity payEntity, OrderEntity order) {
         super(1);
         this.payEntity = payEntity;
         this.order = order;
      }

      @Override
      @NotNull
      public final SingleSource<? extends Integer> invoke(@NotNull Integer it) {
         SingleSource<? extends Integer> result;
         // As an inner class it calls requestOrderStatus on the enclosing repository; a non-zero
         // code is wrapped with Single.just so both branches yield a SingleSource.
         if (it.intValue() == 0) {
            result = AccelerationRepository.this.requestOrderStatus(this.payEntity.getOrderNoOrEmpty(), this.order.getTypeOrDefault());
         } else {
            result = Single.just(it);
         }

         return result;
      }
   }

   // Retries up to three times, one second apart
   static final class PayRetryPolicy extends Lambda<Publisher<?>> implements Function1<Flowable<Throwable>, Publisher<?>> {
      public static final AccelerationRepository.PayRetryPolicy INSTANCE = new AccelerationRepository.PayRetryPolicy();

      PayRetryPolicy() {
         super(1);
      }

      @Override
      public final Publisher<?> invoke(@NotNull Flowable<Throwable> errors) {
         // Numbers errors 1 to 3, and zipping pairs the n-th error with n. Once the range is used
         // up the zipped stream ends and no further resubscription is scheduled. Example: fail,
         // wait 1 s, fail, wait 1 s, fail, wait 1 s, then a fourth failure gets no pair, so at
         // most four requests are made.
         Flowable<Integer> attempts = Flowable.range(1, 3);
         Function2 retryPredicate = AccelerationRepository.PayRetryPolicy.PayRetryPredicate.INSTANCE;
         Flowable zipped = errors.zipWith(attempts, (error, attempt) -> retryPredicate.invoke(error, attempt));
         Function1 delay = AccelerationRepository.PayRetryPolicy.DelayOneSecond.INSTANCE;
         // Each paired error becomes a one-second timer, and that timer's emission is what makes
         // retryWhen resubscribe to the request.
         return zipped.flatMap(value -> (Publisher) delay.invoke(value));
      }

      /**
       * Passes the attempt number through unchanged; an attempt above three rethrows the error so
       * the retry stream fails with it.
       */
      static final class PayRetryPredicate extends Lambda<Integer> implements Function2<Throwable, Integer, Integer> {
         public static final AccelerationRepository.PayRetryPolicy.PayRetryPredicate INSTANCE = new AccelerationRepository.PayRetryPolicy.PayRetryPredicate();

         PayRetryPredicate() {
            super(2);
         }

         @Override
         @NotNull
         public final Integer invoke(@NotNull Throwable error, @NotNull Integer attempt) {
            if (attempt.intValue() > 3) {
               throw rethrow(error);
            }
            return attempt;
         }

         // Throws the original error without wrapping it
         private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked generic cast lets a checked exception leave a method that does not
            // declare it.
            throw (T) thrown;
         }
      }

      /**
       * Ignores the attempt number and always waits one second; retryWhen uses only the fact that
       * the timer emits, not its value.
       */
      static final class DelayOneSecond extends Lambda<Publisher<? extends Long>> implements Function1<Integer, Publisher<? extends Long>> {
         public static final AccelerationRepository.PayRetryPolicy.DelayOneSecond INSTANCE = new AccelerationRepository.PayRetryPolicy.DelayOneSecond();

         DelayOneSecond() {
            super(1);
         }

         @Override
         public final Publisher<? extends Long> invoke(@NotNull Integer it) {
            return Flowable.timer(1L, TimeUnit.SECONDS);
         }
      }
   }

   /**
    * Turns the order-status reply into a result code: any data means paid (0), and no data becomes
    * 2, which PayResultHandler treats as failure.
    */
   static final class ResultCodeMapper extends Lambda<Integer> implements Function1<BaseEntity<Empty>, Integer> {
      public static final AccelerationRepository.ResultCodeMapper INSTANCE = new AccelerationRepository.ResultCodeMapper();

      ResultCodeMapper() {
         super(1);
      }

      @Override
      public final Integer invoke(@NotNull BaseEntity<Empty> it) {
         return it.getData() != null ? 0 : 2;
      }
   }

   // A stored record whose service area no longer exists for the game is deleted and reported as expired
   static final class LastAcctGameInfoMapper extends Lambda<ObservableSource<? extends AcctGameInfo>> implements Function1<List<AcctGameInfo>, ObservableSource<? extends AcctGameInfo>> {
      /**
       * Game whose current service areas decide whether the stored record is still valid.
       */
      @NotNull
      private final GameEntity game;
      /**
       * Repository whose local store is used to delete a stale record.
       */
      @NotNull
      private final AccelerationRepository repository;

      LastAcctGameInfoMapper(GameEntity game, AccelerationRepository repository) {
         super(1);
         this.game = game;
         this.repository = repository;
      }

      @Override
      public final ObservableSource<? extends AcctGameInfo> invoke(@NotNull List<AcctGameInfo> list) {
         Observable<AcctGameInfo> result;
         // An empty store result fails the stream with NoSuchElementException, so subscribers can
         // tell it apart from the expired case by exception type.
         if (list.isEmpty()) {
            result = Observable.error(new NoSuchElementException("No AcctGameInfo found"));
         } else {
            // Only the first record in the list is checked.
            AcctGameInfo info = CollectionsKt.first(list);
            List<AcctGameInfo.ZoneInfo> zones = this.game.getServiceArea();
            boolean zoneStillValid = false;
            // Matches by zone id. Example: stored zone id 7 against areas 3, 7 and 9 keeps the
            // record; against 3 and 9 it deletes the record.
            for (AcctGameInfo.ZoneInfo zone : zones) {
               if (zone.getId() == info.getZoneInfo().getId()) {
                  zoneStillValid = true;
                  break;
               }
            }

            if (zoneStillValid) {
               result = Observable.just(info);
            } else {
               // The deletion is started but not awaited: the expired error below is returned at
               // once, and the delete and its event follow later.
               Single deleteResult = this.repository.localStore.deleteGameInfo(this.game.getId());
               Function1 onDeleted = new AccelerationRepository.LastAcctGameInfoMapper.DeleteAcctRecordAction(this.game);
               Consumer onSuccess = value -> onDeleted.invoke(value);
               Function1 onDeleteError = AccelerationRepository.LastAcctGameInfoMapper.IgnoreErrorConsumer.INSTANCE;
               deleteResult.subscribe(onSuccess, throwable -> onDeleteError.invoke(throwable));
               result = Observable.error(new IllegalStateException("Invalid AcctGameInfo:Expired"));
            }
         }

         return result;
      }

      /**
       * Announces on the EventBus that the game's record was removed once the delete succeeds; the
       * integer the delete returns is ignored.
       */
      static final class DeleteAcctRecordAction extends Lambda<Unit> implements Function1<Integer, Unit> {
         @NotNull
         private final GameEntity game;

         DeleteAcctRecordAction(GameEntity game) {
            super(1);
            this.game = game;
         }

         @Override
         public final Unit invoke(Integer it) {
            EventBus.getDefault().post(new EBAcctRecordChanged.DeleteAcctRecord(this.game.getId()));
            return Unit.INSTANCE;
         }
      }

      /**
       * Discards delete failures; in that case no removal event is posted.
       */
      static final class IgnoreErrorConsumer extends Lambda<Unit> implements Function1<Throwable, Unit> {
         public static final AccelerationRepository.LastAcctGameInfoMapper.IgnoreErrorConsumer INSTANCE = new AccelerationRepository.LastAcctGameInfoMapper.IgnoreErrorConsumer();

         IgnoreErrorConsumer() {
            super(1);
         }

         @Override
         public final Unit invoke(Throwable it) {
            return Unit.INSTANCE;
         }
      }
   }

   // Retries up to three times, one second apart
   static final class QueryRetryPolicy extends Lambda<Publisher<?>> implements Function1<Flowable<Throwable>, Publisher<?>> {
      public static final AccelerationRepository.QueryRetryPolicy INSTANCE = new AccelerationRepository.QueryRetryPolicy();

      QueryRetryPolicy() {
         super(1);
      }

      @Override
      public final Publisher<?> invoke(@NotNull Flowable<Throwable> errors) {
         // Uses the same scheme as PayRetryPolicy: the n-th error pairs with n from 1 to 3, each
         // pairing waits one second before resubscribing, and the zip ends once the three numbers
         // are spent.
         Flowable<Integer> attempts = Flowable.range(1, 3);
         Function2 retryPredicate = AccelerationRepository.QueryRetryPolicy.QueryRetryPredicate.INSTANCE;
         Flowable zipped = errors.zipWith(attempts, (error, attempt) -> retryPredicate.invoke(error, attempt));
         Function1 delay = AccelerationRepository.QueryRetryPolicy.QueryDelayOneSecond.INSTANCE;
         return zipped.flatMap(value -> (Publisher) delay.invoke(value));
      }

      /**
       * Returns the attempt number unchanged, and rethrows the original error for any attempt
       * above three.
       */
      static final class QueryRetryPredicate extends Lambda<Integer> implements Function2<Throwable, Integer, Integer> {
         public static final AccelerationRepository.QueryRetryPolicy.QueryRetryPredicate INSTANCE = new AccelerationRepository.QueryRetryPolicy.QueryRetryPredicate();

         QueryRetryPredicate() {
            super(2);
         }

         @Override
         @NotNull
         public final Integer invoke(@NotNull Throwable error, @NotNull Integer attempt) {
            if (attempt.intValue() > 3) {
               throw rethrow(error);
            }
            return attempt;
         }

         // Throws the original error without wrapping it
         private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }

      /**
       * Fixed one-second pause between order queries, whatever the attempt number.
       */
      static final class QueryDelayOneSecond extends Lambda<Publisher<? extends Long>> implements Function1<Integer, Publisher<? extends Long>> {
         public static final AccelerationRepository.QueryRetryPolicy.QueryDelayOneSecond INSTANCE = new AccelerationRepository.QueryRetryPolicy.QueryDelayOneSecond();

         QueryDelayOneSecond() {
            super(1);
         }

         @Override
         public final Publisher<? extends Long> invoke(@NotNull Integer it) {
            return Flowable.timer(1L, TimeUnit.SECONDS);
         }
      }
   }

   /**
    * Treats a reply that carries data as paid; a null data field maps to false, not to an error.
    */
   static final class HasPayDataFilter extends Lambda<Boolean> implements Function1<BaseEntity<Empty>, Boolean> {
      public static final AccelerationRepository.HasPayDataFilter INSTANCE = new AccelerationRepository.HasPayDataFilter();

      HasPayDataFilter() {
         super(1);
      }

      @Override
      public final Boolean invoke(@NotNull BaseEntity<Empty> it) {
         return it.getData() != null;
      }
   }

   // Maps the order status code to a pay result: 0 success, 1 cancelled, anything else failed
   static final class PayResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
      /**
       * Order handed to AcceleratorDataHolder on success; its set-menu name and amount go into the
       * tracking report.
       */
      @NotNull
      private final OrderEntity order;

      PayResultHandler(OrderEntity order) {
         super(1);
         this.order = order;
      }

      @Override
      public final Unit invoke(Integer code) {
         Pair resultWithMessage;
         // A null code takes the failure branch, as does any value other than 0 or 1. Example: 2
         // from ResultCodeMapper, or any other SDK code, gives Failure with PAY_FAIL_MESSAGE.
         if (code == null || code.intValue() != 0) {
            if (code == null || code.intValue() != 1) {
               resultWithMessage = TuplesKt.to(PayResult.Failure.INSTANCE, PAY_FAIL_MESSAGE);
            } else {
               resultWithMessage = TuplesKt.to(PayResult.Cancel.INSTANCE, PAY_CANCEL_MESSAGE);
            }
         } else {
            resultWithMessage = TuplesKt.to(PayResult.Success.INSTANCE, PAY_SUCCESS_MESSAGE);
         }

         PayResult payResult = (PayResult) resultWithMessage.component1();
         String message = (String) resultWithMessage.component2();
         // Only a success updates the held purchase state; cancel and failure still produce the
         // report and the event.
         if (payResult instanceof PayResult.Success) {
            AcceleratorDataHolder.getInstance().onOrderPurchased(this.order);
         }

         SensorsBridge.reportMemberRechargeResult(ALIPAY_CHANNEL, this.order.getSetMenuNameOrEmpty(), this.order.getPaymentAmountOrEmpty(), message);
         // Posts the PayResult object itself, so subscribers tell outcomes apart by its type.
         EventBus.getDefault().post(payResult);
         return Unit.INSTANCE;
      }
   }

   /**
    * Stream errors bypass PayResultHandler, so no tracking report is sent and the purchase state
    * is not updated; only the Failure event goes out.
    */
   static final class PayErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
      public static final AccelerationRepository.PayErrorHandler INSTANCE = new AccelerationRepository.PayErrorHandler();

      PayErrorHandler() {
         super(1);
      }

      @Override
      public final Unit invoke(Throwable it) {
         EventBus.getDefault().post(PayResult.Failure.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   /**
    * Unwraps the payload from the order reply; RxJava's map does not accept null, so a reply
    * without data reaches createAlipayOrder's subscriber as an error.
    */
   static final class AliPayExtractor extends Lambda<AliPayEntity> implements Function1<BaseEntity<AliPayEntity>, AliPayEntity> {
      public static final AccelerationRepository.AliPayExtractor INSTANCE = new AccelerationRepository.AliPayExtractor();

      AliPayExtractor() {
         super(1);
      }

      @Override
      public final AliPayEntity invoke(@NotNull BaseEntity<AliPayEntity> it) {
         return it.getData();
      }
   }

   /**
    * Success callback for syncServiceArea; the reply is not inspected.
    */
   static final class NoOpEntityConsumer extends Lambda<Unit> implements Function1<BaseEntity<Empty>, Unit> {
      public static final AccelerationRepository.NoOpEntityConsumer INSTANCE = new AccelerationRepository.NoOpEntityConsumer();

      NoOpEntityConsumer() {
         super(1);
      }

      @Override
      public final Unit invoke(BaseEntity<Empty> it) {
         return Unit.INSTANCE;
      }
   }

   /**
    * Swallows syncServiceArea errors; because an error consumer is supplied, a failure never
    * reaches RxJava's global error handler.
    */
   static final class IgnoreSyncErrorConsumer extends Lambda<Unit> implements Function1<Throwable, Unit> {
      public static final AccelerationRepository.IgnoreSyncErrorConsumer INSTANCE = new AccelerationRepository.IgnoreSyncErrorConsumer();

      IgnoreSyncErrorConsumer() {
         super(1);
      }

      @Override
      public final Unit invoke(Throwable it) {
         return Unit.INSTANCE;
      }
   }

   /**
    * Success callback for saveAcctRecord; the Long result of the insert is ignored.
    */
   static final class NoOpLongConsumer extends Lambda<Unit> implements Function1<Long, Unit> {
      public static final AccelerationRepository.NoOpLongConsumer INSTANCE = new AccelerationRepository.NoOpLongConsumer();

      NoOpLongConsumer() {
         super(1);
      }

      @Override
      public final Unit invoke(Long it) {
         return Unit.INSTANCE;
      }
   }

   /**
    * Swallows insert errors from saveAcctRecord, so a failed save is never reported back to the
    * caller.
    */
   static final class IgnoreRecordErrorConsumer extends Lambda<Unit> implements Function1<Throwable, Unit> {
      public static final AccelerationRepository.IgnoreRecordErrorConsumer INSTANCE = new AccelerationRepository.IgnoreRecordErrorConsumer();

      IgnoreRecordErrorConsumer() {
         super(1);
      }

      @Override
      public final Unit invoke(Throwable it) {
         return Unit.INSTANCE;
      }
   }
}
