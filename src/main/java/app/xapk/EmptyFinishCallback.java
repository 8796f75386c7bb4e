package app.xapk;

import java.io.OutputStream;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;
import zb0.n0_2;

/**
 * No-op finish callback for copyEntry callers that leave onCopyFinish out; copyEntry closes the
 * stream itself.
 */
public final class EmptyFinishCallback extends n0_2 implements l_2 {
   public static final EmptyFinishCallback INSTANCE = new EmptyFinishCallback();

   public EmptyFinishCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      invoke((OutputStream)value);
      return m2_2.a;
   }

   public final void invoke(@sj0.l_2 OutputStream it) {
      l0_2.p(it, "it");
   }
}
