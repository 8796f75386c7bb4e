package app.typeannotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import annotations2.BoundType;
import annotations2.TypeBound;
import annotations2.TypeBounds;
import annotations2.TypeQualifier;

/**
 * Declares a lower bound while listing both explicit lower and upper bounds, and is qualified by
 * NullableType. It is kept at runtime for type uses and type parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeBound(BoundType.LOWER_BOUND)
@TypeQualifier(NullableType.class)
@TypeBounds({BoundType.EXPLICIT_LOWER_BOUND, BoundType.EXPLICIT_UPPER_BOUND})
public @interface BoundedType {
}
