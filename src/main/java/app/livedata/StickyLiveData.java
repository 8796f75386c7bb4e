/*
 * Records, for each observer added through observe, that it has already seen the version the
 * LiveData held when it was registered. observe registers the observer with the base class first.
 * clearStaleVersion then reaches LiveData's private mObservers map by reflection, finds that
 * observer's wrapper and copies LiveData's mVersion into the wrapper's mLastVersion. LiveData
 * delivers to a wrapper only while its mLastVersion is below mVersion. Reflection failures leave
 * through rethrow unwrapped, after registration has already happened.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 继承LiveData，防止数据倒灌。
 */
public final class StickyLiveData<T> extends MutableLiveData<T> {
    public StickyLiveData() {
    }

    public StickyLiveData(T value) {
        super(value);
    }

    /**
     * Versions are aligned after the observer is handed on to the base class.
     */
    @Override
    public void observe(@NotNull LifecycleOwner owner, @NotNull final Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Registration has to come first, because the wrapper is only in mObservers afterwards. If
        // the observer is not found, clearStaleVersion returns without changing anything.
        super.observe(owner, observer);
        clearStaleVersion(observer);
    }

    public final void clearStaleVersion(Observer<?> observer) {
        try {
            // Field 'mObservers' must exist on LiveData in the bundled lifecycle library, or this throws
            // NoSuchFieldException, which is rethrown.
            Field fieldLastVersion = LiveData.class.getDeclaredField("mObservers");
            Intrinsics.checkNotNullExpressionValue(fieldLastVersion, "getDeclaredField(...)");
            fieldLastVersion.setAccessible(true);

            Object mObservers = fieldLastVersion.get(this);
            if (mObservers == null) {
                return;
            }

            // getDeclaredMethod sees only methods declared on the map object's exact runtime
            // class, and setAccessible opens a non-public get. The observer itself is the lookup
            // key.
            Method getMethod = mObservers.getClass().getDeclaredMethod("get", Object.class);
            Intrinsics.checkNotNullExpressionValue(getMethod, "getDeclaredMethod(...)");
            getMethod.setAccessible(true);

            Object entry = getMethod.invoke(mObservers, observer);
            if (entry == null) {
                return;
            }

            Object observerWrapper = null;
            // Any other result keeps the wrapper null, so requireNonNull below throws
            // NullPointerException, which rethrow passes on.
            if (entry instanceof Map.Entry) {
                observerWrapper = ((Map.Entry<?, ?>) entry).getValue();
            }

            Objects.requireNonNull(observerWrapper, "Wrapper can not be bull!");
            // mLastVersion is looked up on the wrapper's superclass, not its own class; if that
            // superclass lacks the field, NoSuchFieldException is thrown.
            Class<?> observerWrapperClass = observerWrapper.getClass().getSuperclass();
            if (observerWrapperClass == null) {
                return;
            }

            Field fieldLastVersion1 = observerWrapperClass.getDeclaredField("mLastVersion");
            Intrinsics.checkNotNullExpressionValue(fieldLastVersion1, "getDeclaredField(...)");
            fieldLastVersion1.setAccessible(true);

            Field declaredFieldObj = LiveData.class.getDeclaredField("mVersion");
            Intrinsics.checkNotNullExpressionValue(declaredFieldObj, "getDeclaredField(...)");
            declaredFieldObj.setAccessible(true);

            // A null 'mVersion' leaves mLastVersion untouched.
            Object liveDataVersion = declaredFieldObj.get(this);
            if (liveDataVersion == null) {
                return;
            }

            // align the wrapper's mLastVersion with the LiveData version
            fieldLastVersion1.set(observerWrapper, liveDataVersion);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked ones included, leave without
        // wrapping. The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
