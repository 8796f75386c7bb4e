/*
 * Callers must opt in explicitly, or the compiler reports an error.
 */
package gamecenter.annotations

@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class OptInMarker
