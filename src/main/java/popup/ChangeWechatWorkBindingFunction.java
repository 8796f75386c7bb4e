/*
 * Bound function reference that, when invoked, calls changeWechatWorkBinding on the DialogListener
 * passed as receiver and returns Unit; EditBindWechatPop uses it as its single action when
 * workBinding is true.
 */
package popup;

import app.dialog.DialogListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChangeWechatWorkBindingFunction extends FunctionReferenceImpl implements Function0 {
  @Override
  public Unit invoke() {
    doInvoke();
    return Unit.INSTANCE;
  }

  public final void doInvoke()  {
    ((DialogListener )this.receiver).changeWechatWorkBinding();
  }

  public ChangeWechatWorkBindingFunction(Object receiver) {
    super(0, receiver, DialogListener.class, "changeWechatWorkBinding", "changeWechatWorkBinding()V", 0);
  }
}
