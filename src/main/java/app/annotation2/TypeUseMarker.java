package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import mj0.f0_2;
import mj0.g0_2;
import mj0.i0_2;

/**
 * Applies to type uses and type parameters only, and declares no members.
 */
@f0_2({})
@g0_2({
    i0_2.EXPLICIT_LOWER_BOUND,
    i0_2.EXPLICIT_UPPER_BOUND,
})
@Documented
@Target({ElementType.TYPE_USE,ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker {

}
