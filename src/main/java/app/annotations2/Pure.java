/*
 * Defines a documented annotation for methods and constructors that is kept at run time and has no
 * elements of its own. It nests an Effect enum with two constants, one for side-effect-free and
 * one for deterministic behavior.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Pure {

    public enum Effect {
        /**
         * 方法没有副作用
         */
        SIDE_EFFECT_FREE,

        /**
         * 方法始终返回相同的输出
         */
        DETERMINISTIC
    }
}
