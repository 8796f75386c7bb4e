/*
 * Using a marked API without opting in draws a compiler warning.
 */
package gamecenter.annotations

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class WarningOptIn
