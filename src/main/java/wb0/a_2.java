/*
 * Opt-in marker from Kotlin 1.4: Kotlin warns on uses made without opt-in. It is kept in class
 * files, not at runtime, and appears in generated docs.
 */
package wb0;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SinceKotlin(
    version = "1.4"
)
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@MustBeDocumented
@Documented
public @interface a_2 {
}
