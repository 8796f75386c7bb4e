// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): marks the app's class that
// implements the given proxy.
package com.tencent.qqmini.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ProxyService {
    Class<?> proxy();
}
