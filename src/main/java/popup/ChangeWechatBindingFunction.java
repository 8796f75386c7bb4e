/*
 * Bound function reference that, when invoked, calls changeWechatBinding on the DialogListener
 * passed as receiver and returns Unit; EditBindWechatPop uses it when workBinding is false.
 */
package popup;

import app.dialog.DialogListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChangeWechatBindingFunction extends FunctionReferenceImpl implements Function0 {
  @Override
  public Unit invoke() {
    doInvoke();
    return Unit.INSTANCE;
  }

  public final void doInvoke()  {
    ((DialogListener )this.receiver).changeWechatBinding();
  }

  public ChangeWechatBindingFunction(Object receiver) {
    super(0, receiver, DialogListener.class, "changeWechatBinding", "changeWechatBinding()V", 0);
  }
}
