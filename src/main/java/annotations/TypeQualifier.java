/*
 * Declares a polymorphic qualifier for the hierarchy rooted at DefaultQualifier, so an annotated
 * method type takes whichever qualifier its arguments carry at each call.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@PolymorphicQualifier(DefaultQualifier.class)
public @interface TypeQualifier {
}
