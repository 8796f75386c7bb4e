/*
 * Type-use qualifier carrying one required string, placed by @SubtypeOf directly below
 * RepeatableContainerList and above TypeBoundQualifier in one Checker Framework qualifier
 * hierarchy.
 */
package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(RepeatableContainerList.class)
public @interface NamedTypeAnnotation {
    String value();
}
