/*
 * Base SubscriberInfo that keeps the subscriber class, an optional class for the superclass's info
 * and the check-superclass flag. It turns a method name plus an event type into a SubscriberMethod
 * through reflection. Subclasses supply getSubscriberMethods and build each entry with
 * createSubscriberMethod.
 */
package app.eventbus;

import java.lang.reflect.Method;

import eventbus.EventBusException;
import eventbus.SubscriberMethod;

import org.greenrobot.eventbus.ThreadMode;

/** 事件订阅类反射信息  -- */
public abstract class AbstractSubscriberInfo implements SubscriberInfo {
    public final Class subscriberClass;
    public final Class<? extends SubscriberInfo> superSubscriberInfoClass;
    public final boolean checkSuperclass;

    public AbstractSubscriberInfo(Class subscriberClass, Class<? extends SubscriberInfo> superSubscriberInfoClass,
                                  boolean checkSuperclass) {
        this.subscriberClass = subscriberClass;
        this.superSubscriberInfoClass = superSubscriberInfoClass;
        this.checkSuperclass = checkSuperclass;
    }

    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }

    /**
     * Builds a new instance of the stored class through its no-argument constructor on every call,
     * so nothing is cached. A null class means there is no superclass info and yields null, and
     * reflection failures are rethrown as unchecked exceptions.
     */
    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        if (superSubscriberInfoClass == null) {
            return null;
        }
        try {
            return superSubscriberInfoClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean isCheckSuperclass() {
        return checkSuperclass;
    }

    /**
     * Shorthand with the defaults POSTING, priority 0 and not sticky.
     */
    public SubscriberMethod findSubscriberMethod(String methodName, Class<?> eventType) {
        return createSubscriberMethod(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethod findSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        return createSubscriberMethod(methodName, eventType, threadMode, 0, false);
    }

    public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode,
                                                   int priority, boolean sticky) {
        try {
            // Only methods declared on subscriberClass itself match, and only with exactly one
            // parameter of eventType; an inherited or differently typed method leads to the
            // EventBusException below.
            Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass +
                    ". Maybe a missing ProGuard rule?", e);
        }
    }
}
