/*
 * Method and constructor annotation with a text value, a pure flag that defaults to false and a
 * mutates label, both labels defaulting to empty.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface MethodContract {
    @StringLabel String value() default "";

    boolean pure() default false;

    @StringLabel String mutates() default "";

}
