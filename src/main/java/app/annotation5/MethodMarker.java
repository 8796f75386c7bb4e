/*
 * Marker annotation for methods with an optional string value, recorded in class files but not
 * kept for runtime reflection.
 */
package app.annotation5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodMarker {
    String value() default "";
}
