/*
 * Memberless marker for type uses, recorded in class files and documented, but not readable by
 * reflection.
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
public @interface TypeUseFlag {
}
