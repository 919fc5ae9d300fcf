/*
 * Runtime retention lets RouterBind.bind read the module name from the annotated class by
 * reflection while the app runs; it applies to types only.
 */
package com.pelviza.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the module whose RouterInit_&lt;value&gt; table RouterBind.bind loads. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindModule {
    String value();
}
