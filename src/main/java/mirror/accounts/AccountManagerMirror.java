/*
 * Reflection handles for the hidden android.accounts.IAccountManager interface and its Stub class;
 * each TYPE holds what ReflectLoader.load returns for that class name, and asInterface is declared
 * with one IBinder parameter.
 */
package mirror.accounts;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class AccountManagerMirror {

  public static Class<?> TYPE = ReflectLoader.load(AccountManagerMirror.class, "android.accounts.IAccountManager");

  public static class AccountManagerStubMirror {

    public static Class<?> TYPE = ReflectLoader.load(AccountManagerStubMirror.class, "android.accounts.IAccountManager$Stub");

    @MethodParams({IBinder.class})
    public static MethodRef<IInterface> asInterface;
  }
}
