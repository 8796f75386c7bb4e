package app.typing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import mj0.a0_2;
import mj0.x_2;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@x_2(qualifier = TypeScope.class)
public @interface MethodAlias {
    @a0_2("value")
    String[] methods();

    String[] value();
}
