/*
 * Type-use annotation with one optional string value, itself marked with StringLabel, kept in
 * class files only.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface TypeLabel {
    @StringLabel String value() default "";
}
