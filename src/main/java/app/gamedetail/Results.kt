@file:JvmName("Results")

package app.gamedetail

/**
 * kotlin.Result for the Java files of this folder: Result is an inline class, so Java can neither
 * build one nor read it. These hand out and take the boxed Result.
 */
fun success(value: Any?): Any = Result.success(value)

fun failure(error: Throwable): Any = Result.failure<Any?>(error)

/** The value of a successful Result, null for a failed one. */
fun valueOrNull(result: Any): Any? = (result as Result<*>).getOrNull()

fun isFailure(result: Any): Boolean = (result as Result<*>).isFailure
