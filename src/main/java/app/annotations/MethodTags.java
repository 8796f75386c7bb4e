/*
 * Holds an array of tag strings on a method, stored in class files but not available to reflection
 * at runtime.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.METHOD
})
public @interface MethodTags {
    String[] value();
}
