/*
 * Describes one subscriber class: its handler methods, optional superclass info and whether
 * superclasses are checked.
 */
package app.eventbus;

import eventbus.SubscriberMethod;

/** 事件订阅类信息  -- */
public interface SubscriberInfo {

    /** 订阅者类 */
    Class<?> getSubscriberClass();
    /** 订阅的事件对应的事件处理方法 */
    SubscriberMethod[] getSubscriberMethods();
    SubscriberInfo getSuperSubscriberInfo();
    boolean isCheckSuperclass();
}
