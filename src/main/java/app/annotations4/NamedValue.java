package app.annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InvisibleQualifier;

import org.checkerframework.framework.qual.SubtypeOf;

/** Qualifier carrying a string value; it cannot be written in source. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@SubtypeOf(TypeQualifierMarker.class)
@InvisibleQualifier
public @interface NamedValue {
    // May be omitted, in which case the default given here applies.
    String value() default "";
}
