package app.mirror.infra;

import mirror.MethodParams;

import app.mirror.ref.ConstructorRef;
import app.mirror.ref.FieldRef;
import app.mirror.ref.ReflectLoader;

/**
 * Reflective handles on AndroidFuture; complete is declared with one Object parameter.
 */
public class AndroidFutureRef {
    public static ConstructorRef<Object> ctor;
    @MethodParams({Object.class})
    public static FieldRef<Boolean> complete;
    public static Class<?> TYPE = ReflectLoader.load(AndroidFutureRef.class, "com.android.internal.infra.AndroidFuture");
}
