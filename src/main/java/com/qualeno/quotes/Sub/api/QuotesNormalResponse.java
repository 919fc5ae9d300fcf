/*
 * List response of quote entities. symbols joins their symbols into one underscore-separated
 * string, and updateSymboles copies each per-symbol snapshot from a QuotesSymbolesResponse into
 * the entities with the same symbol.
 */
package com.qualeno.quotes.Sub.api;

import com.qualeno.quotes.Sub.model.QutesItemEntity;
import com.qualeno.rpc.model.ListResponse;

import java.util.List;

public class QuotesNormalResponse extends ListResponse<QutesItemEntity> {


    /*行情列表*/
    public List<QutesItemEntity> results;

    public String symbols() {
        // Example: symbols A and B build "A_B_", and the trailing underscore is then removed to
        // give "A_B"; an empty list gives "".
        StringBuffer buffer = new StringBuffer();
        for (QutesItemEntity entity : results) {
            buffer.append(entity.symbol + "_");
        }
        if (buffer.length() > 1) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }


    private void updateSymboleBean(QuotesSymbolesResponse.SymboleItemBean bean) {
        for (QutesItemEntity entity : results) {
            // Every entity with a matching symbol is updated, and an exception from the setter is
            // printed so the rest of the loop still runs.
            if (entity.symbol.equals(bean.symbol)) {
                try {
                    entity.setSymboleItemBean(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void updateSymboles(QuotesSymbolesResponse info) {
        for (QuotesSymbolesResponse.SymboleItemBean bean : info.symbolItems) {
            updateSymboleBean(bean);
        }
    }


    @Override
    public List<QutesItemEntity> getResults() {
        return results;
    }

    @Override
    public void setResults(List<QutesItemEntity> results) {
        this.results = results;
    }

}
