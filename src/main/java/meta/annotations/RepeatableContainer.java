/*
 * Type-use qualifier holding an array of RepeatableAnnotation values; in the Checker Framework
 * hierarchy it sits below RepeatableContainerList, beside NamedTypeAnnotation, and above
 * TypeBoundQualifier.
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
public @interface RepeatableContainer {
    RepeatableAnnotation[] value();
}
