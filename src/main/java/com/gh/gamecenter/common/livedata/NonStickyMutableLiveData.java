/*
 * Turns a MutableLiveData into one whose new observers are not meant to receive the value already
 * stored, only values set after they subscribe. observe first registers the observer through
 * LiveData, and then resetObserverVersion uses reflection to reach LiveData's private observer
 * map. It finds the wrapper created for that observer and copies the LiveData's current version
 * into the wrapper's last-seen version. LiveData skips an observer whose last-seen version is not
 * below the current one, so the value held at subscription counts as already delivered.
 */
package com.gh.gamecenter.common.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 此类可解决 LiveData 的粘性问题
 */
public final class NonStickyMutableLiveData<T> extends MutableLiveData<T> {

    public NonStickyMutableLiveData() {}

    public NonStickyMutableLiveData(T value) {
        super(value);
    }

    /**
     * Returns quietly when the observer map, the observer's entry, the wrapper's superclass or the
     * version value is null. An entry with no wrapper value raises NullPointerException instead.
     * The map is read through its own declared get method, which returns a Map.Entry whose value
     * is the wrapper.
     */
    public final void resetObserverVersion(Observer<?> observer) {
        try {
            Field mObserverField = LiveData.class.getDeclaredField("mObservers");
            Intrinsics.checkNotNullExpressionValue(mObserverField, "getDeclaredField(...)");
            mObserverField.setAccessible(true);
            Object mObservers = mObserverField.get(this);
            if (mObservers == null) {
                return;
            }
            Method get = mObservers.getClass().getDeclaredMethod("get", Object.class);
            Intrinsics.checkNotNullExpressionValue(get, "getDeclaredMethod(...)");
            get.setAccessible(true);
            Object objectWrapperEntry = get.invoke(mObservers, observer);
            if (objectWrapperEntry == null) {
                return;
            }
            Object wrapper = null;
            if (objectWrapperEntry instanceof Map.Entry<?, ?>) {
                wrapper = ((Map.Entry<?, ?>) objectWrapperEntry).getValue();
            }
            if (wrapper == null) {
                throw new NullPointerException("Wrapper can not be bull!");
            }
            Class<?> wrapperClass = wrapper.getClass().getSuperclass();
            if (wrapperClass == null) {
                return;
            }
            // mLastVersion is looked up on the wrapper's superclass because getDeclaredField only
            // sees fields declared by the exact class it is called on.
            Field mLastVersion = wrapperClass.getDeclaredField("mLastVersion");

            Intrinsics.checkNotNullExpressionValue(mLastVersion, "getDeclaredField(...)");
            mLastVersion.setAccessible(true);
            Field mVersion = LiveData.class.getDeclaredField("mVersion");

            Intrinsics.checkNotNullExpressionValue(mVersion, "getDeclaredField(...)");
            mVersion.setAccessible(true);
            Object mVersionValue = mVersion.get(this);

            if (mVersionValue == null) {
                return;
            }
            mLastVersion.set(wrapper, mVersionValue);

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void observe(@NotNull LifecycleOwner owner, @NotNull Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");

        // Registration has to come first, because the wrapper entry that resetObserverVersion
        // reads exists only after super.observe has added it.
        super.observe(owner, observer);
        //注册实时刷新LiveData版本号
        resetObserverVersion(observer);
    }

    // 不经包装地重新抛出反射异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased at runtime, so any Throwable, checked ones included, leaves
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (E) throwable;
    }

}
