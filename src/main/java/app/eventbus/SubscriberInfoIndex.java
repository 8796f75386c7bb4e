/*
 * Lookup from a subscriber class to its subscriber info.
 */
package app.eventbus;

/** 订阅类信息索引 -- */
public interface SubscriberInfoIndex {
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
