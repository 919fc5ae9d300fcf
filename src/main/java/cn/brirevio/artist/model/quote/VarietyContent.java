/*
 * Groups Varieties into four lists (forex, precious metals, spot and energy) and keeps a separate
 * insertion-ordered map of SymbolQuoteInfo keyed by English symbol. init() stamps a numeric type
 * code on every item according to its list. add and remove edit the map, and getSyncItems turns it
 * into OnLineItem objects in insertion order. initSelectOptional flags the first item whose symbol
 * appears in a saved string, and getSelectDatas runs a substring search over all four lists.
 */
package cn.brirevio.artist.model.quote;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VarietyContent {
	/**
	 * Null until the first add() call creates it, which is why remove and getSyncItems check for
	 * null.
	 */
	public Map<String, SymbolQuoteInfo> mInfos;
	/**
	 * 外汇
	 */
	public ArrayList<Varieties> forex;
	/**
	 * 贵金属
	 */
	public ArrayList<Varieties> metal;
	/**
	 * 现货
	 */
	public ArrayList<Varieties> cfd;
	/**
	 * 能源
	 */
	public ArrayList<Varieties> energy;

	/**
	 * Run after the lists are filled, since it changes the items in place. The codes are forex 0,
	 * metal 1, energy 2 and cfd 3, so cfd gets 3 even though it is checked before energy.
	 */
	public void init() {
		if (forex != null && !forex.isEmpty()) {
			for (int f = 0; f < forex.size(); f++) {
				forex.get(f).type = 0;// 外汇
			}
		}
		if (metal != null && !metal.isEmpty()) {
			for (int f = 0; f < metal.size(); f++) {
				metal.get(f).type = 1;// 贵金属
			}
		}
		if (cfd != null && !cfd.isEmpty()) {
			for (int f = 0; f < cfd.size(); f++) {
				cfd.get(f).type = 3;// 现货
			}
		}
		if (energy != null && !energy.isEmpty()) {
			for (int f = 0; f < energy.size(); f++) {
				energy.get(f).type = 2;// 能源
			}
		}
	}

	/**
	 * Adding an English name that is already present replaces its info, and LinkedHashMap keeps
	 * the key's first insertion position.
	 */
	public void add(String eName, String cName) {
		if (mInfos == null) {
			mInfos = new LinkedHashMap<String, SymbolQuoteInfo>();
		}
		SymbolQuoteInfo info = new SymbolQuoteInfo();
		info.setSymbol_en(eName);
		info.setSymbol_cn(cName);
		mInfos.put(eName, info);
	}

	/**
	 * A null map or an absent key leaves everything unchanged.
	 */
	public void remove(String eName) {
		if (mInfos != null && mInfos.containsKey(eName)) {
			mInfos.remove(eName);
		}
	}

	/**
	 * Always returns a new list, which is empty when nothing was added. Each OnLineItem takes the
	 * Chinese name first and the English name second.
	 */
	public List<OnLineItem> getSyncItems() {
		List<OnLineItem> items = new ArrayList<OnLineItem>();
		if (mInfos != null) {
			Iterator<String> iterator = mInfos.keySet().iterator();
			while (iterator.hasNext()) {
				SymbolQuoteInfo quote = mInfos.get(iterator.next());
				OnLineItem item = new OnLineItem(quote.getSymbol_cn(),
						quote.getSymbol_en());
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Does nothing for a null or empty string. Lists are checked in the order forex, metal, cfd,
	 * energy, and the search stops at the first item whose getSymbol() occurs inside optional.
	 * Only that item can be flagged. Flags are only set to true and never cleared.
	 */
	public void initSelectOptional(String optional) {
		boolean isFind = false;
		if (!TextUtils.isEmpty(optional)) {
			if (forex != null && !forex.isEmpty()) {
				for (int f = 0; f < forex.size(); f++) {
					// The contains test must pass before any equality check runs, so getSymbol50()
					// or getSymbol200() can only match when optional also contains the base
					// symbol. A contained but unequal string still ends the search without setting
					// a flag.
					if (optional.contains(forex.get(f).getSymbol())) {
						if (optional.equals(forex.get(f).getSymbol())) {
							forex.get(f).isSelect100 = true;
						} else if (optional.equals(forex.get(f).getSymbol50())) {
							forex.get(f).isSelect50 = true;
						} else if (optional.equals(forex.get(f).getSymbol200())) {
							forex.get(f).isSelect200 = true;
						}
						isFind = true;
						break;
					}
				}
				if (isFind)
					return;
			}
			if (metal != null && !metal.isEmpty()) {
				for (int f = 0; f < metal.size(); f++) {
					if (optional.contains(metal.get(f).getSymbol())) {
						if (optional.equals(metal.get(f).getSymbol())) {
							metal.get(f).isSelect100 = true;
						} else if (optional.equals(metal.get(f).getSymbol50())) {
							metal.get(f).isSelect50 = true;
						} else if (optional.equals(metal.get(f).getSymbol200())) {
							metal.get(f).isSelect200 = true;
						}
						isFind = true;
						break;
					}
				}
				if (isFind)
					return;
			}
			if (cfd != null && !cfd.isEmpty()) {
				for (int f = 0; f < cfd.size(); f++) {
					// For cfd and energy only an exact base-symbol match sets a flag, and it is
					// always isSelect100.
					if (optional.contains(cfd.get(f).getSymbol())) {
						if (optional.equals(cfd.get(f).getSymbol())) {
							cfd.get(f).isSelect100 = true;
						}
						isFind = true;
						break;
					}
				}
				if (isFind)
					return;
			}
			if (energy != null && !energy.isEmpty()) {
				for (int f = 0; f < energy.size(); f++) {
					if (optional.contains(energy.get(f).getSymbol())) {
						if (optional.equals(energy.get(f).getSymbol())) {
							energy.get(f).isSelect100 = true;
						}
						isFind = true;
						break;
					}
				}
				if (isFind)
					return;
			}
		}
	}

	/**
	 * Case-sensitive substring match on the symbol or the Chinese name, collected in the order
	 * forex, metal, cfd, energy. An empty key matches every item, and a null key throws
	 * NullPointerException from String.contains.
	 */
	public List<Varieties> getSelectDatas(String key) {
		List<Varieties> keys = new ArrayList<>();
		if (forex != null && !forex.isEmpty()) {
			for (int f = 0; f < forex.size(); f++) {
				if (forex.get(f).getSymbol().contains(key)
						|| forex.get(f).getSymbol_cn().contains(key)) {
					keys.add(forex.get(f));
				}
			}
		}
		if (metal != null && !metal.isEmpty()) {
			for (int f = 0; f < metal.size(); f++) {
				if (metal.get(f).getSymbol().contains(key)
						|| metal.get(f).getSymbol_cn().contains(key)) {
					keys.add(metal.get(f));
				}
			}
		}
		if (cfd != null && !cfd.isEmpty()) {
			for (int f = 0; f < cfd.size(); f++) {
				if (cfd.get(f).getSymbol().contains(key)
						|| cfd.get(f).getSymbol_cn().contains(key)) {
					keys.add(cfd.get(f));
				}
			}
		}
		if (energy != null && !energy.isEmpty()) {
			for (int f = 0; f < energy.size(); f++) {
				if (energy.get(f).getSymbol().contains(key)
						|| energy.get(f).getSymbol_cn().contains(key)) {
					keys.add(energy.get(f));
				}
			}
		}
		return keys;
	}
}
