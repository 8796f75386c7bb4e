package typeuse.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.f0_2;
import mj0.g0_2;
import mj0.i0_2;

/**
 * Type-use annotation without members, retained at runtime, applicable to type uses and type
 * parameters.
 */
@f0_2(TypeUseMarker.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseBoundMarker {
}
