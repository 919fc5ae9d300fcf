/*
 * Retrofit interface for reading and changing the user's list of chosen symbols. Both calls share
 * one path and differ only by HTTP method. Their answers map straight onto the entity classes
 * through the converter.
 */
package com.zaltenia.marketlibrary.data.rest.interf;

import com.qualeno.global.config.ApiUrls;
import com.zaltenia.marketlibrary.entity.compose.GetCustomSymbolEntity;
import com.zaltenia.marketlibrary.entity.compose.PostCustomBodyEntity;
import com.zaltenia.marketlibrary.entity.compose.PostSymmbolEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The user's chosen symbols on the market data api; requests carry the user's token in the
 * X-Ivanka-Token header.
 */
public interface CustomSymbolApi {

    /**
     * As an interface constant, BASE_URL takes ApiUrls.apiUrl once, when the interface is
     * initialized.
     */
    String BASE_URL = ApiUrls.apiUrl;

    /**
     * The body describes the change, and the result is read into PostSymmbolEntity.
     */
    @POST("market/custom")
    Observable<PostSymmbolEntity> changeCustomSymbol(@Body PostCustomBodyEntity body);

    /**
     * Takes no parameters, so the token sent with the request decides whose list comes back.
     */
    @GET("market/custom")
    Observable<GetCustomSymbolEntity> getCustomSymbol();
}
