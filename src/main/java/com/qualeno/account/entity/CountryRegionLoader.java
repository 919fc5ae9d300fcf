/*
 * Builds the country list and its letter index off the main thread and delivers results to the
 * abstract onLoaded. load builds the list from every ISO country code, stores it in ParcelCache
 * under cacheKey, then reports it. filter reads that stored copy back, so load must have completed
 * first. Empty search text is reported synchronously on the caller's thread.
 */
package com.qualeno.account.entity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.qualeno.account.model.SideBarIndexEntity;
import com.qualeno.helper.utils.ParcelCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CountryRegionLoader {
    /**
     * These fields are shared by the filter pass: the last sort letter seen and the position in
     * the filtered list. filter resets both before each search.
     */
    private String lastSort = "";
    private int matchIndex = 0;
    public static String cacheKey ="countrylrukey";

    public void load() {
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // buildCache runs on an io thread; its result is cached and reported on the main
            // thread.
            emitter.onNext(buildCache());
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object bytes) {
                        cacheAndApply((CountryRegionCacheEntity) bytes);
                    }

                    public void cacheAndApply(CountryRegionCacheEntity data) {
                        ParcelCache.getInstance().put(cacheKey, data);
                        onLoaded(data);
                    }

                    // A failure while building ends here without calling onLoaded, so nothing is
                    // cached or shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    private CountryRegionCacheEntity buildCache() {
        String[] locales = Locale.getISOCountries();
        List<CountryPhoneCodeEntity> phoneCodeEntities = new ArrayList<>();
        List<SideBarIndexEntity> indexEntities = new ArrayList<>();
        CountryRegionCacheEntity cache=new CountryRegionCacheEntity();
        String lastSort="";
        for (int i = 0; i < locales.length; i++) {
            String region = locales[i];
            CountryPhoneCodeEntity countryPhoneCode = new CountryPhoneCodeEntity();
            countryPhoneCode.setCode(region);

            phoneCodeEntities.add(countryPhoneCode);
            // A new index entry starts whenever the first letter differs from the previous code's:
            // with codes AD, AE, BA the entries are A at 0 and B at 2. Since every code is added,
            // i is also the entry's list position.
            if (!TextUtils.equals(lastSort, countryPhoneCode.sort)) {
                lastSort = countryPhoneCode.sort;
                SideBarIndexEntity sideBarIndexEntity = new SideBarIndexEntity();
                sideBarIndexEntity.startPosition = i;
                sideBarIndexEntity.sort = countryPhoneCode.sort;
                indexEntities.add(sideBarIndexEntity);
            }
        }
        cache.phoneCodeEntities=phoneCodeEntities;
        cache.sideBarIndexEntities=indexEntities;
        return cache;
    }

    public void filter(CharSequence text){
        CountryRegionCacheEntity origin=(CountryRegionCacheEntity)(ParcelCache.getInstance().get(cacheKey));
        // Empty text returns the cached full list right away, with no background work.
        if (TextUtils.isEmpty(text) ){
            onLoaded(origin);
            return;
        }

        CountryRegionCacheEntity newCache=new CountryRegionCacheEntity();

        List<CountryPhoneCodeEntity>searchEntities=new ArrayList<>();
        List<SideBarIndexEntity> indexEntities=new ArrayList<>();
        lastSort="";
        matchIndex=0;
        Observable.just("").map((Function<String, String>) s -> {
                for(CountryPhoneCodeEntity entity :origin.phoneCodeEntities){
                    // Matching is a case-sensitive substring test on the display name.
                    if (entity.getCountryDisplayName().contains(text)){
                        searchEntities.add(entity);
                        if (!TextUtils.equals(lastSort, entity.sort)) {
                            lastSort = entity.sort;
                            SideBarIndexEntity sideBarIndexEntity = new SideBarIndexEntity();
                            // Start positions count only matches, so they point into the filtered
                            // list: matches with sorts A, A, B give A at 0 and B at 2.
                            sideBarIndexEntity.startPosition = matchIndex;
                            sideBarIndexEntity.sort = entity.sort;
                            indexEntities.add(sideBarIndexEntity);
                        }
                        matchIndex++;
                    }
                }
                return "";
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) s -> {
                        // The lists are filled on the io thread and handed over here only after
                        // the map step has finished.
                        newCache.phoneCodeEntities=searchEntities;
                        newCache.sideBarIndexEntities=indexEntities;
                        onLoaded(newCache);
                });
    }


    public abstract void onLoaded(CountryRegionCacheEntity cache);
}
