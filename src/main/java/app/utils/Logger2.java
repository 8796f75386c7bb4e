/*
 * Apart from the empty log methods and the constant false enabled flag, two helpers do real work.
 * getCallerMethodName reads the current thread's stack, and describe builds a "SimpleName[hash]"
 * label.
 */
package app.utils;

// 日志输出已关闭，以下日志方法均为空实现。
public class Logger2 {
    public static final boolean enabled = false;

    public static void logWithArgs(Object tag, Object... args) {
    }

    public static void logMarker() {
    }

    public static void logClass(Class<?> topLevelClass) {
    }

    public static void logClassExit(Class<?> topLevelClass) {
    }

    public static void logObject(Object object) {
    }

    public static void logPair(Object tag, String key, String value) {
    }

    public static void logFormat(String format, Object... args) {
    }

    /**
     * 获取触发日志事件的调用者的方法名
     * @return 调用者的方法名
     */
    public static String getCallerMethodName() {
        // 获取当前线程的堆栈追踪信息
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // The fixed index picks a frame a set depth above this call, so the name returned depends
        // on how many calls lie between the logged method and here. A shorter stack throws
        // ArrayIndexOutOfBoundsException.
        StackTraceElement caller = stackTrace[4];
        return caller.getMethodName();
    }

    public static String describe(Object obj) {
        // obj must not be null. The hash is obj's own hashCode, so objects with equal hashes share
        // a label.
        int hash = obj.hashCode();
        return obj.getClass().getSimpleName() +"["+ hash +"]";
    }
}
