package cn.brirevio.artist.model.docu;

/**
 * Holds two pay totals, both kept as strings.
 */
public class GensuiPandect {
    public String total_sum_pay;
    public String last_sum_pay;
}
