/*
 * Abstract base that adds nothing to BaseObserveAdapter's listener handling.
 */
package com.qualeno.advertisement.model.ad;

public abstract class SimpleIvankaAdBinder extends BaseObserveAdapter {


}
