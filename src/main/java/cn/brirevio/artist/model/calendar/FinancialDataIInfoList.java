/*
 * Response listing financial data items, with a settable status and item list. Status starts at
 * -1, so a response whose status was never set reports failure until it is set to 200.
 */
package cn.brirevio.artist.model.calendar;

import cn.brirevio.base.DataSource;

import java.util.List;

/**
 * Describe：金融数据
 */

public class FinancialDataIInfoList extends DataSource {
    /**
     * Starts at -1 rather than 0 so isSuccess is false until a real status arrives.
     */
    private int status = -1;
    private List<FinancialDataItemInfo> infos;



    @Override
    public int getStatus() {
        return status;
    }


    @Override
    public boolean isSuccess() {
        return status == 200;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<FinancialDataItemInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<FinancialDataItemInfo> infos) {
        this.infos = infos;
    }

    @Override
    public String getMsg() {
        // Unlike FinancialTemplate, which returns an empty string, this returns null, so callers
        // must null-check before showing it.
        return null;
    }

    @Override
    public boolean isTokenDisable() {
        return false;
    }
}
