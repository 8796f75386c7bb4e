/*
 * Lists group names on a method; kept in class files only, so it is not visible through runtime
 * reflection.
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
public @interface MethodGroups {
    String[] value();
}
