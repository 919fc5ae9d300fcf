/*
 * Empty @Keep base class that the entity types extend.
 */
package com.fenlafen.news.entity;

import android.support.annotation.Keep;

@Keep
public class BaseEntity {
}
