package app.meta

/**
 * Marks a function that may hand back no result: a nullable value, or a request that is skipped
 * when its input is missing. A marker only; nothing reads it at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class NullableReturn
