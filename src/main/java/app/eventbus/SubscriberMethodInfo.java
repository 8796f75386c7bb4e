/*
 * Immutable description of one handler method, given by name and event type plus thread mode,
 * priority and stickiness, from which the subscriber method is later resolved by reflection.
 */
package app.eventbus;

import org.greenrobot.eventbus.ThreadMode;

/** 订阅方法信息 -- */
public class SubscriberMethodInfo {
    public final int priority;
    public final boolean sticky;
    /** 方法 */
    public final String methodName;
    /** 线程模式 */
    public final ThreadMode threadMode;
    /** 事件类型 */
    public final Class<?> eventType;

    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode,
                                int priority, boolean sticky) {
        this.methodName = methodName;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Defaults to POSTING, priority 0 and not sticky; the three-argument form below keeps only the
     * last two defaults.
     */
    public SubscriberMethodInfo(String methodName, Class<?> eventType) {
        this(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode) {
        this(methodName, eventType, threadMode, 0, false);
    }
}
