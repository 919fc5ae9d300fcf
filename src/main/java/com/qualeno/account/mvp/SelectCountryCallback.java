/*
 * Receives the country phone code entity that the user picks in a selection.
 */
package com.qualeno.account.mvp;

import com.qualeno.account.entity.CountryPhoneCodeEntity;

public interface SelectCountryCallback {
    void onSelect(CountryPhoneCodeEntity entity);
}
