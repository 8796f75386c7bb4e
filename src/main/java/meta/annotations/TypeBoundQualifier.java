package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.f0_2;
import mj0.g0_2;
import mj0.i0_2;

/**
 * Marker with no elements. It is retained at runtime and can be placed on type uses and type
 * parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@mj0.e_2(i0_2.LOWER_BOUND)
@f0_2({RepeatableContainer.class, NamedTypeAnnotation.class})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
public @interface TypeBoundQualifier {
}
