/*
 * Implemented by ProvinceEntity, CityEntity and CountyEntity, whose names fill
 * ProvinceListDialog's wheels.
 */
package com.qualeno.order.widget.wheelview;

/** An item of a picker wheel: the name it shows. */
public interface WheelItem {
    String getName();
}
