/*
 * Wraps IWXAPI from the WeChat open SDK in sessions that send requests and receive responses
 * through LiveData. Each response posted to the single static responseLiveData is offered to every
 * WxSession's MediatorLiveData while that mediator has an active observer. The mediator keeps only
 * the responses for which its RequestHandler's parseResponse returns non-null. A transaction
 * session stamps each outgoing request with an id fixed at creation and accepts only responses
 * that echo that id, so requests must go through sendRequest, which calls fillRequest before
 * sendReq.
 */
package app.tracking;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

public final class WxShareHelper {

   /**
    * One app-wide stream; getResponseLiveData and getResponses both return this same instance.
    */
   public static final MutableLiveData<BaseResp> responseLiveData = new MutableLiveData<>();

   public static MutableLiveData getResponseLiveData() {
      return responseLiveData;
   }

   public static <T extends BaseReq, R extends BaseResp> WxSession<T, R> createTransactionSession(
            Context context, String appID) {
      // Responses are matched to this session's requests by the transaction id
      final String transaction = String.valueOf(System.currentTimeMillis());
      return createSession(context, appID, new RequestHandler<T, R>() {
         @Override
         public void fillRequest(T req) {
            ((BaseReq)req).transaction = transaction;
         }

         @Override
         public R parseResponse(BaseResp response) {
            // Example: a session stamped with id t keeps a response whose transaction equals t and
            // returns null for any other value, including a null transaction; the session then
            // skips that response.
            return transaction.equals(response.transaction) ? (R) response : null;
         }
      });
   }

   public static <T extends BaseReq, R extends BaseResp> WxSession<T, R> createSession(Context context, String appID,
         RequestHandler<T, R> callback) {
      return new WxSession<>(context, appID, callback);
   }

   public static MutableLiveData<BaseResp> getResponses() {
      return responseLiveData;
   }

   public interface RequestHandler<T extends BaseReq, R extends BaseResp> {
      void fillRequest(T req);

      R parseResponse(BaseResp response);
   }

   public static final class WxSession<T extends BaseReq, R extends BaseResp> {
      public RequestHandler<T, R> callback;
      public final IWXAPI api;
      public final MediatorLiveData<R> responseData = (new MediatorLiveData<R>() {
         {
            // Runs while the field is initialised; addSource forwards values only while this
            // mediator has an active observer.
            addSource(getResponseLiveData(), response -> onResponse((BaseResp) response));
         }

         private void onResponse(BaseResp response) {
            // The callback field is read on each response, so reassigning the public callback
            // changes filtering for later responses.
            R parsed = WxSession.this.callback.parseResponse(response);
            // A null result means the response is not for this session, so setValue is skipped.
            if (parsed != null) {
               setValue(parsed);
            }

         }
      });

      public static RequestHandler getCallback(WxSession session) {
         return session.callback;
      }

      public static MediatorLiveData getResponseData(WxSession session) {
         return session.responseData;
      }

      public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
         return api.handleIntent(intent, handler);
      }

      public boolean isWxInstalled() {
         return api.isWXAppInstalled();
      }

      public boolean openWxApp() {
         return api.openWXApp();
      }

      public boolean registerApp(String appId) {
         return api.registerApp(appId);
      }

      public boolean registerAppWithCheck(String appId, long checkInterval) {
         return api.registerApp(appId, checkInterval);
      }

      public boolean sendRequest(T req) {
         // fillRequest must run before sendReq so the request already carries the session's
         // transaction id when it is sent.
         callback.fillRequest(req);
         return api.sendReq(req);
      }

      public boolean sendResponse(R resp) {
         return api.sendResp(resp);
      }

      public LiveData<R> getResponses() {
         return responseData;
      }

      public int getSupportApiLevel() {
         return api.getWXAppSupportAPI();
      }

      public void unregisterApp() {
         api.unregisterApp();
      }

      public void detach() {
         api.detach();
      }

      public void setLog(ILog log) {
         api.setLogImpl(log);
      }

      public WxSession(Context context, String appID, RequestHandler<T, R> callback) {
         this.callback = callback;
         // Each session creates its own IWXAPI from the context and app id; registering the app is
         // a separate call.
         api = WXAPIFactory.createWXAPI(context, appID);
      }
   }
}
