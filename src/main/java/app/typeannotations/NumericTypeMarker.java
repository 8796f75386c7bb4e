package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.f0_2;
import mj0.h0_2;
import mj0.k0_2;

/**
 * Each kinds list lines up entry for entry with its types list, primitive with boxed; the second
 * pair keeps only FLOAT and DOUBLE.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@mj0.e_2(typeKinds = {h0_2.BYTE, h0_2.INT, h0_2.LONG, h0_2.SHORT, h0_2.FLOAT, h0_2.DOUBLE}, types = {Byte.class, Integer.class, Long.class, Short.class, Float.class, Double.class})
@f0_2(DefaultTypeMarker.class)
@k0_2(typeKinds = {h0_2.FLOAT, h0_2.DOUBLE}, types = {Float.class, Double.class})
public @interface NumericTypeMarker {
}
