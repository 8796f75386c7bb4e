/*
 * Drops the upload response at the end of AccelerationUseCase.checkAccelerator: the untyped invoke
 * casts the value to ResponseBody, does nothing with it and returns Unit.
 */
package app.acceleration;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ResponseIgnoreAction extends Lambda implements Function1 {
   public static final ResponseIgnoreAction INSTANCE = new ResponseIgnoreAction();

   public ResponseIgnoreAction() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((ResponseBody)value);
      return Unit.INSTANCE;
   }

   public final void invoke(ResponseBody responseBody) {
   }

}
