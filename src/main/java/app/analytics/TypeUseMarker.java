/*
 * Marker annotation with no members, placed on type uses and kept at runtime so reflection can see
 * it.
 */
package app.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@kotlin.annotation.MustBeDocumented
public @interface TypeUseMarker {
}
