/*
 * Reflective handles for the platform's internal AndroidFuture class, loaded by name through
 * ReflectLoader, with a constructor handle and a one-argument complete method.
 */
package app.mirror.infra;

import mirror.MethodParams;

import reflect.ReflectConstructor;
import reflect.InstanceMethodRef;
import reflect.ReflectLoader;

public class AndroidFutureRef {
    public static ReflectConstructor<Object> ctor;
    @MethodParams({Object.class})
    public static InstanceMethodRef<Boolean> complete;
    public static Class<?> TYPE = ReflectLoader.load(AndroidFutureRef.class, "com.android.internal.infra.AndroidFuture");
}
