/*
 * Throw helpers for common exception types. Each returns Nothing, so a call can stand as an
 * expression, such as an elvis fallback or a when branch.
 */
package app.placeholder

import android.content.Intent

/**
 * Throws IllegalStateException through error, with the value appended to the message.
 */
fun failUnexpectedValue(value: Any?): Nothing = error("${"Unexpected value:"} $value")

fun failUnsupportedOperation(errorMessage: String? = null): Nothing {
    throw UnsupportedOperationException(errorMessage)
}

fun failUnsupportedAction(intent: Intent): Nothing = failUnsupportedOperation("Unsupported action: ${intent.action}")

fun failIllegalArgument(argument: Any?): Nothing {
    throw IllegalArgumentException(buildString {
        append("Illegal argument: ")
        append(argument)
    })
}

fun failIllegalArgumentMessage(errorMessage: String? = null): Nothing = throw IllegalArgumentException(errorMessage)
