/*
 * Checker Framework qualifier for type uses and type parameters that sits below
 * RepeatableTypeUseContainer and is the default in that hierarchy, so unannotated types in the
 * hierarchy get it.
 */
package typeannotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(RepeatableTypeUseContainer.class)
@DefaultQualifierInHierarchy
public @interface RepeatableTypeUse {
}
