/*
 * Carries a calendar filter choice: the chosen country models, the chosen importance models and
 * two select-all flags. The constructor stores both lists as given, so later changes the sender
 * makes to them show through this event. The setters let a holder replace any part afterward.
 */
package cn.brirevio.artist.event.calendar;

import cn.brirevio.artist.data.CountryInfoModel;
import cn.brirevio.artist.data.calendar.FilterImportModel;

import java.util.List;

public class UpdateCalendarByConditionEvent {

    private List<CountryInfoModel> countrys;
    private List<FilterImportModel> importants;
    private boolean               isAllCurrency;// 是否全选国家
    private boolean               isAllImport;// 是否全选重要性

    /**
     * The third argument fills isAllCurrency. Either list may be null and is stored without
     * checks.
     */
    public UpdateCalendarByConditionEvent(List<CountryInfoModel> countrys, List<FilterImportModel> importants, boolean isAllCurrent,
                                          boolean isAllImport) {
        this.countrys = countrys;
        this.importants = importants;
        this.isAllCurrency = isAllCurrent;
        this.isAllImport = isAllImport;
    }

    public List<CountryInfoModel> getCountrys() {
        return countrys;
    }

    public void setCountrys(List<CountryInfoModel> countrys) {
        this.countrys = countrys;
    }

    public List<FilterImportModel> getImportants() {
        return importants;
    }

    public void setImportants(List<FilterImportModel> importants) {
        this.importants = importants;
    }

    public boolean isAllCurrency() {
        return isAllCurrency;
    }

    public void setAllCurrency(boolean allCurrent) {
        isAllCurrency = allCurrent;
    }

    public boolean isAllImport() {
        return isAllImport;
    }

    public void setAllImport(boolean allImport) {
        isAllImport = allImport;
    }
}
