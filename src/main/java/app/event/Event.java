/*
 * Wraps a value so that it is consumed once. The first getContentIfNotHandled call returns the
 * content and marks it handled, and later calls return null.
 */
package app.event;

import org.jetbrains.annotations.Nullable;

/**
 * 事件类
 *
 */
public final class Event<T> {

    // LiveData一个事件只处理一次的包装类。

    public final T content;


    public boolean handled = false;

    public Event(T content) {

        this.content = content;
    }

    /**
     * 如果`content`没被处理(handled), 如果返回`content`并`handle`标识为true表示已被处理,
     * 下次返回null. 这样确保 [Event] 观察者只会被处理一次.
     */
    @Nullable
    public final T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        } else {
            // The flag is set before returning, so any second reader, such as a redelivered
            // observer, gets null.
            this.handled = true;
            return this.content;
        }
    }

    /** 返回內容, 即使content已被处理 */
    public final T peekContent() {
        return this.content;
    }
}
