package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.f0_2;
import mj0.g0_2;
import mj0.h_2;
import mj0.i0_2;
import mj0.q_2;

/**
 * Marker with no elements. Its f0_2 list is empty, while sibling annotations list this type in
 * theirs.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@h_2
@q_2
public @interface RepeatableContainerList {}
