package app.typing;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.a0_2;
import mj0.c_2;
import mj0.p_2;

@Documented
@Repeatable(MethodRule.MethodRules.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@c_2(qualifier = TypeScope.class)
@p_2
public @interface MethodRule {
    String[] expression();

    @a0_2("value")
    String[] methods();

    boolean result();

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @c_2(qualifier = TypeScope.class)
    @p_2
    @interface MethodRules {
        MethodRule[] value();
    }
}
