/*
 * Pairs a symbol's name with its code in public fields.
 */
package cn.brirevio.artist.model.quote;

/**
 * One optional symbol kept online: its name and its code.
 */
public class OnLineItem {

    public String name;
    public String code;

    public OnLineItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

}
