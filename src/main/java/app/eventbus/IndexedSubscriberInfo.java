/*
 * Subscriber info backed by a fixed array of method descriptions, which are resolved to reflected
 * methods on demand. It passes a null superclass info class, so getSuperSubscriberInfo returns
 * null.
 */
package app.eventbus;

import eventbus.SubscriberMethod;

public class IndexedSubscriberInfo extends AbstractSubscriberInfo {
    public final SubscriberMethodInfo[] subscriberInfos;

    public IndexedSubscriberInfo(Class subscriberClass, boolean checkSuperclass,
                                 SubscriberMethodInfo[] subscriberInfos) {
        super(subscriberClass, null, checkSuperclass);
        this.subscriberInfos = subscriberInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        // Rebuilds the array on every call, one entry per description in the same order; any name
        // that cannot be resolved throws.
        int length = subscriberInfos.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodInfo info = subscriberInfos[i];
            methods[i] = createSubscriberMethod(info.methodName, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return methods;
    }
}
