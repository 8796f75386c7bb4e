package app.typeannotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import annotations2.TypeQualifier;

/**
 * Kept at runtime so it can be read by reflection, usable on type uses and type parameters, and
 * qualified by NonNullQualifier.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeQualifier(NonNullQualifier.class)
public @interface NullableType {
}
