/*
 * Adds a getter and setter for the observation date, and setters for forecast and actual, to
 * fields declared in FinanceItemsInfo.
 */
package cn.ixrelor.quote.entity;

/**
 * One past value of a calendar figure: the date it was observed, its forecast and actual value.
 */
public class HistoryInfo extends FinanceItemsInfo {

    public long getObservation_date() {
        return observation_date;
    }

    public void setObservation_date(long observation_date) {
        this.observation_date = observation_date;
    }

    public void setForecast(String forecast) {
        this.forecast = forecast;
    }

    public void setActual(String actual) {
        this.actual = actual;
    }
}
