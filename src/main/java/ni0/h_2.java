package ni0;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.DefaultFor;
import mj0.SubtypeOf;
import mj0.TypeUseLocation;

/**
 * Empty target, so it cannot be written in source. Applied only as the default for exception
 * parameters; it sits below g_2.
 */
@Documented
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@DefaultFor(TypeUseLocation.EXCEPTION_PARAMETER)
@SubtypeOf(g_2.class)
@mj0.h_2
public @interface h_2 {}
