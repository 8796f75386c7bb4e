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
 * The one-type counterpart of NumericTypeMarker: CHAR pairs with Character in both lists, and it
 * also refers to DefaultTypeMarker.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@mj0.e_2(typeKinds = h0_2.CHAR, types = Character.class)
@f0_2(DefaultTypeMarker.class)
@k0_2(typeKinds = h0_2.CHAR, types = Character.class)
public @interface CharTypeMarker {
}
