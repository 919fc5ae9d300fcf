/*
 * Runtime retention keeps the urls readable by reflection; one activity may list several urls, all
 * opening it.
 */
package com.pelviza.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The urls that open the annotated activity; the module's RouterInit_* table maps them. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindRouter {
    String[] urls();
}
