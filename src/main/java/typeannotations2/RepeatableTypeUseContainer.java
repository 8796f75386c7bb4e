/*
 * Checker Framework qualifier for type uses and type parameters whose empty SubtypeOf list gives
 * it no supertypes, making it the top of the hierarchy that RepeatableTypeUse joins.
 */
package typeannotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@SubtypeOf({})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface RepeatableTypeUseContainer {
}
