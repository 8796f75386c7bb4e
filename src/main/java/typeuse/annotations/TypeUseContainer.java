package typeuse.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import mj0.w_2;

@w_2(TypeUseMarker.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseContainer {
}
