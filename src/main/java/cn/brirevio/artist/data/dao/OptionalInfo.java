package cn.brirevio.artist.data.dao;

import android.text.TextUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class OptionalInfo {

    @Id()
    private Long uid;
    private String symbol;
    private String symbolcn;
    private String showSymbol;




    @Generated(hash = 224886690)
    public OptionalInfo(Long uid, String symbol, String symbolcn, String showSymbol) {
        this.uid = uid;
        this.symbol = symbol;
        this.symbolcn = symbolcn;
        this.showSymbol = showSymbol;
    }

    @Generated(hash = 504990509)
    public OptionalInfo() {
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbolcn() {
        return symbolcn;
    }

    public void setSymbolcn(String symbolcn) {
        this.symbolcn = symbolcn;
    }

    public String getShowSymbol() {
        if(TextUtils.isEmpty(showSymbol)){
            return symbol;
        }
        return showSymbol;
    }

    public void setShowSymbol(String showSymbol) {
        this.showSymbol = showSymbol;
    }
}
