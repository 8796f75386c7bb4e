/*
 * Qualifier carrying one name string, placed directly below TypeScope and usable on type uses and
 * type parameters.
 */
package app.typing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(TypeScope.class)
public @interface TypeName {
    String value();
}
