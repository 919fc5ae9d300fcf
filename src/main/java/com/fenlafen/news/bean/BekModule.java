/*
 * Declares a Realm module through the annotation alone; the class has no members.
 */
package com.fenlafen.news.bean;

import io.realm.annotations.RealmModule;

@RealmModule
public class BekModule{
}
