/*
 * Stand-in for Realm's io.realm.annotations.RealmModule (realm-android, which no registry serves):
 * marks a class that groups model classes into one schema.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
}
