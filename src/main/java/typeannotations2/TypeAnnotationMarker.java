/*
 * Marker annotation with no elements, allowed only on type declarations, kept at runtime for
 * reflection, and shown in Javadoc.
 */
package typeannotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TypeAnnotationMarker {
}
