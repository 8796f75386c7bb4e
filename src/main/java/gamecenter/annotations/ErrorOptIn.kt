/*
 * Marks APIs that fail to compile unless callers explicitly opt in.
 */
package gamecenter.annotations

@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ErrorOptIn
