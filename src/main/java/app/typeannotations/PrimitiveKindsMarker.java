package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.b0_2;
import mj0.f0_2;
import mj0.s_2;

/**
 * Names both CharTypeMarker and NumericTypeMarker, and each of those points back to
 * DefaultTypeMarker.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@b0_2({s_2.INT, s_2.LONG, s_2.CHAR})
@f0_2({CharTypeMarker.class, NumericTypeMarker.class})
public @interface PrimitiveKindsMarker {
}
