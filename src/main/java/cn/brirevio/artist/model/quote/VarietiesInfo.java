/*
 * Holds one trading symbol's settings as a serializable bean: its English and Chinese names,
 * digits, stop level, contract size, profit, swap and margin settings, currencies and minimum
 * volume. Each private field has a plain getter and setter that neither checks nor converts the
 * value. The public fields firstPY and isSelect have no accessors and are read and written
 * directly.
 */
package cn.brirevio.artist.model.quote;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding,
 * removing or retyping a field changes it for any stored serialized instance.
 */
public class VarietiesInfo implements Serializable {
	private Long id;
	private String symbol_en;
	private String symbol_cn;
	/**
	 * Public and without an accessor, unlike the private fields, so callers set it directly.
	 */
	public String firstPY;
	/**
	 * Kept as a double, and its getter and setter keep that type too.
	 */
	private double digits;
	private int stops_level;
	/**
	 * Several of these settings are Strings; no parsing or check happens here, so callers convert
	 * them.
	 */
	private String gtc_pendings;
	private double contract_size;
	private String profit_mode;
	private String swap_type;
	private String swap_long;
	private String swap_short;
	private String margin_mode;
	private String margin_hedged;
	/**
	 * Margin numbers are held as doubles; nothing here combines margin_initial with
	 * margin_divider.
	 */
	private double margin_initial;
	private double margin_divider;
	private String currency;
	private String margin_currency;
	/**
	 * Held as a String, not a number, so any caller that compares volumes must parse it first.
	 */
	private String min_volume;
	private String margin_cal_currency;
	private String profit_cal_currency;
	/**
	 * Public flag that starts false and has no accessor; nothing in this class sets it.
	 */
	public boolean isSelect = false;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSymbol_en() {
		return symbol_en;
	}

	public void setSymbol_en(String symbol_en) {
		this.symbol_en = symbol_en;
	}

	public String getSymbol_cn() {
		return symbol_cn;
	}

	public void setSymbol_cn(String symbol_cn) {
		this.symbol_cn = symbol_cn;
	}

	public double getDigits() {
		return digits;
	}

	public void setDigits(double digits) {
		this.digits = digits;
	}

	public int getStops_level() {
		return stops_level;
	}

	public void setStops_level(int stops_level) {
		this.stops_level = stops_level;
	}

	public String getGtc_pendings() {
		return gtc_pendings;
	}

	public void setGtc_pendings(String gtc_pendings) {
		this.gtc_pendings = gtc_pendings;
	}

	public double getContract_size() {
		return contract_size;
	}

	public void setContract_size(double contract_size) {
		this.contract_size = contract_size;
	}

	public String getProfit_mode() {
		return profit_mode;
	}

	public void setProfit_mode(String profit_mode) {
		this.profit_mode = profit_mode;
	}

	public String getSwap_type() {
		return swap_type;
	}

	public void setSwap_type(String swap_type) {
		this.swap_type = swap_type;
	}

	public String getSwap_long() {
		return swap_long;
	}

	public void setSwap_long(String swap_long) {
		this.swap_long = swap_long;
	}

	public String getSwap_short() {
		return swap_short;
	}

	public void setSwap_short(String swap_short) {
		this.swap_short = swap_short;
	}

	public String getMargin_mode() {
		return margin_mode;
	}

	public void setMargin_mode(String margin_mode) {
		this.margin_mode = margin_mode;
	}

	public String getMargin_hedged() {
		return margin_hedged;
	}

	public void setMargin_hedged(String margin_hedged) {
		this.margin_hedged = margin_hedged;
	}

	public double getMargin_initial() {
		return margin_initial;
	}

	public void setMargin_initial(double margin_initial) {
		this.margin_initial = margin_initial;
	}

	public double getMargin_divider() {
		return margin_divider;
	}

	public void setMargin_divider(double margin_divider) {
		this.margin_divider = margin_divider;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getMargin_currency() {
		return margin_currency;
	}

	public void setMargin_currency(String margin_currency) {
		this.margin_currency = margin_currency;
	}

	public String getMin_volume() {
		return min_volume;
	}

	public void setMin_volume(String min_volume) {
		this.min_volume = min_volume;
	}

	public String getMargin_cal_currency() {
		return margin_cal_currency;
	}

	public void setMargin_cal_currency(String margin_cal_currency) {
		this.margin_cal_currency = margin_cal_currency;
	}

	public String getProfit_cal_currency() {
		return profit_cal_currency;
	}

	public void setProfit_cal_currency(String profit_cal_currency) {
		this.profit_cal_currency = profit_cal_currency;
	}

}
