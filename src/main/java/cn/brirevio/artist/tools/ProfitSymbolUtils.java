/*
 * Keeps static, in-memory caches of symbol configs (loaded by initSymbolDatas) and latest quotes
 * (registered by addSymbols, dropped by clearProfitsInfo), and does trading arithmetic on them:
 * floating profit, margin, commission and spread. Each calculation looks up its config by
 * case-insensitive symbol through getSymbolConfigInfo, and takes conversion prices from
 * getSymbolModel, which needs the matching quote to be registered first. When a needed config or
 * quote is missing, most calculations return 0 instead of throwing. Every method shares the same
 * three static collections, so configs must be loaded before any lookup gives results.
 */
package cn.brirevio.artist.tools;

import android.text.TextUtils;

import cn.brirevio.reflect.ProfitConverter;
import cn.brirevio.artist.model.hq.SymbolItem;
import cn.brirevio.artist.model.hq.SymbolQuoteInfo;
import cn.brirevio.base.SharePrefUtils;
import cn.ixrelor.quote.util.KNumberUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 跟盈利止损预估相关的算法
 */
public class ProfitSymbolUtils {
    // 商品列表数据
    private static List<SymbolItem> ALL_SYMBOLS = new ArrayList<SymbolItem>();
    // 用户订单中的商品
    private static Set<String> curSymbols = new HashSet<String>();
    // 获取最新报价的商品信息列表
    private static List<SymbolQuoteInfo> quoteLists = new ArrayList<SymbolQuoteInfo>();

    /**
     * 通过商品名在所有商品中找到有关此关键字的商品
     *
     * @param keyword
     * @return
     */
    public static List<SymbolItem> getSymbolByKeyword(String keyword) {
        // Case-sensitive substring match on the code or the Chinese name; an empty keyword matches
        // every symbol.
        List<SymbolItem> temps = new ArrayList<SymbolItem>();
        for (int i = 0; i < ALL_SYMBOLS.size(); i++) {
            SymbolItem config = ALL_SYMBOLS.get(i);
            if (config.getSymbol().contains(keyword) || (config.getSymbolcn() != null && config.getSymbolcn().contains(keyword)))
                temps.add(ALL_SYMBOLS.get(i));
        }
        return temps;
    }

    /**
     * 通过商品类型id获取所属此类型的所有商品
     *
     * @param type_id
     * @return
     */
    public static List<SymbolItem> getSymbolByTypeId(String type_id) {
        List<SymbolItem> temps = new ArrayList<SymbolItem>();
        // A null or empty type returns an empty list rather than every symbol.
        if (TextUtils.isEmpty(type_id))
            return temps;
        for (int i = 0; i < ALL_SYMBOLS.size(); i++) {
            if (ALL_SYMBOLS.get(i).getStype_id() != null && ALL_SYMBOLS.get(i).getStype_id().equalsIgnoreCase(type_id))
                temps.add(ALL_SYMBOLS.get(i));
        }
        return temps;
    }

    /**
     * 初始化商品数据列表
     */
    public static void initSymbolDatas(List<SymbolItem> symbols) {
        // A null or empty list keeps the earlier configs instead of wiping them.
        if (symbols == null || symbols.isEmpty())
            return;
        ALL_SYMBOLS.clear();
        ALL_SYMBOLS.addAll(symbols);
    }

    /**
     * 返回盈亏计算的商品名称(有些多盈利货币不是实际报价的货币)
     *
     * @return
     */
    public static String getProfitSymbol(String symbol) {
        // Returns the raw currency code, such as "JPY", unlike getProfitCurrency, which returns a
        // pair.
        if (ALL_SYMBOLS != null && !ALL_SYMBOLS.isEmpty()) {
            for (int i = 0; i < ALL_SYMBOLS.size(); i++) {
                if (ALL_SYMBOLS.get(i).getSymbol().equalsIgnoreCase(symbol))
                    return ALL_SYMBOLS.get(i).getProfitCurrency();
            }
        }
        return null;
    }

    /**
     * The kind of a symbol by its security type: 0 forex, 2 crypto currency, 1 the others
     * (commodities, indices).
     */
    public static int getSymbolType(String symbolType) {
        // Null counts as forex. For example, "Crypto" or "BitCoin" give 2, and "Metals" gives 1.
        if (symbolType == null || "Forex".equalsIgnoreCase(symbolType)) {
            return 0;
        }
        String type = symbolType.toLowerCase();
        return type.contains("crypto") || type.contains("coin") || type.contains("digital") ? 2 : 1;
    }

    /**
     * 获取商品基础配置信息
     *
     * @param symbol
     * @return
     */
    /**
     * The pair that turns the symbol's profit into USD, as its callers quote it and cut it into two
     * currencies (USDJPY for a profit counted in JPY, GBPUSD for one in GBP); null when the profit is
     * counted in USD already or the symbol is unknown.
     */
    public static String getProfitCurrency(String symbol) {
        SymbolItem item = getSymbolConfigInfo(symbol);
        String currency = item == null ? null : item.getProfitCurrency();
        // Returns null for empty or USD, so calcProfitOrLoss keeps the amount unconverted.
        if (TextUtils.isEmpty(currency) || currency.equalsIgnoreCase("USD"))
            return null;
        // Prefers USDxxx when it is configured: JPY gives "USDJPY" if that config exists.
        // Otherwise it returns xxxUSD without checking that it exists, for example "GBPUSD".
        return getSymbolConfigInfo("USD" + currency) != null ? "USD" + currency : currency + "USD";
    }

    public static SymbolItem getSymbolConfigInfo(String symbol) {
        if (TextUtils.isEmpty(symbol))
            return null;
        if (ALL_SYMBOLS != null && !ALL_SYMBOLS.isEmpty()) {
            for (int i = 0; i < ALL_SYMBOLS.size(); i++) {
                if (ALL_SYMBOLS.get(i).getSymbol().equalsIgnoreCase(symbol))
                    return ALL_SYMBOLS.get(i);
            }
        }
        return null;
    }

    /**
     * 查询最新报价信息
     *
     * @return
     */
    public static SymbolQuoteInfo getSymbolQuoteInfo(String symbol, String symbolcn) {
        SymbolItem item = getSymbolConfigInfo(symbol);
        // Never null; digits and show symbol are set only for a known config.
        SymbolQuoteInfo info = new SymbolQuoteInfo(symbolcn, symbol);
        if (item != null) {
            info.setDigit(item.getDigits());
            info.setShowSymbol(item.getShowSymbol());
        }
        return info;
    }

    /**
     * 获取商品stopLevel值，默认100
     *
     * @param symbol
     * @return
     */
    public static int getStopLimet(String symbol) {
        SymbolItem item = getSymbolConfigInfo(symbol);
        // Unknown symbols fall back to 100.
        return ((item != null) ? item.getStopLevel() : 100);
    }

    /**
     * 使用往期行情换算
     *
     * @param openPrice
     * @param curPrice
     * @param lots
     * @param orderType 原始订单的类型，传这个目的是为计算出来的盈利因为测平仓需要改为相反数
     * @return 浮动盈亏对应的货币类型是商品的盈利计算因子，这里需要把它转换为客户端基础货币
     */
    public static double calcProfitOrLoss(String symbol, int orderType, double openPrice, double curPrice, double lots) {

        SymbolItem item = getSymbolConfigInfo(symbol);
        if (item == null)
            return 0;

        double value = 0;
        // 卖单
        if (orderType % 2 == 1) {
            value = (curPrice - openPrice);
        }
        // 买单
        else if (orderType % 2 == 0) {
            value = (openPrice - curPrice);
        }
        // 盈利/亏损 = （价差）*（合约规格）*（手数）
        value = value * item.getContractSize() * lots;
        // 获取盈利的货币类型
        String profitSymbol = getProfitCurrency(symbol);
        // 盈亏单位需要通过计算转换到账户的货币单位
        if (profitSymbol == null) {
            // The profit is already in USD or unset. A USD-based symbol with a registered quote is
            // converted by ProfitConverter at its ask (type 0) or bid (other types); otherwise the
            // amount is returned as is.
            if (symbol.startsWith("USD")) {
                SymbolQuoteInfo baseInfo = getSymbolModel(symbol);
                if (baseInfo != null) {
                    return ProfitConverter.convertByPrice(value, (orderType == 0) ? baseInfo.getAsk() : baseInfo.getBid());
                }
            }
            return value;
        }
        // 获取与此币种相关的信息（如GBPJPY：JPY，那么就需要GBPUSD，USDJPY等商品的货币定价计算方式的配置信息）
        SymbolQuoteInfo base = getSymbolModel(profitSymbol);
        if (base == null)
            return 0;
        double price = 0;
        if (orderType % 2 == 0)
            price = base.getAsk();
        else
            price = base.getBid();
        // Divides for USD-based pairs and multiplies otherwise. For example, 1000 JPY at USDJPY
        // 150 gives about 6.67, and 100 GBP at GBPUSD 1.25 gives 125.
        if (profitSymbol.startsWith("USD")) {
            value = value / price;
        } else {
            value = value * price;
        }
        return value;
    }

    /**
     * 从用户信息中或者商品信息中获取用户杠杆比例
     *
     * @return
     */
    public static double getUserLeverage(String symbol) {
        SymbolItem item = getSymbolConfigInfo(symbol);
        if (item == null)
            return 0;
        // Forex, XAU and XAG use the leverage stored in "user_info"; other symbols use their
        // marginDivider as the leverage.
        if (item.isForex() || symbol.startsWith("XAU") || symbol.startsWith("XAG"))
            return SharePrefUtils.getInt("user_info", "user_leverage");
        else
            return item.getMarginDivider();
    }

    /**
     * 保证金计算
     *
     * @param symbol
     * @param curPrice
     * @param orderType
     * @param lots
     * @return
     */
    public static double calcMargin(String symbol, double curPrice, int orderType, double lots) {
        if (symbol == null)
            return 0;
        SymbolItem config = getSymbolConfigInfo(symbol);
        if (config == null)
            return 0;
        double count = 0;
        double leverage = 0;
        // 分类; 如外汇品种
        if (config.isForex()) {
            // 杠杆
            leverage = getUserLeverage(symbol);
            if (leverage <= 0)
                return 0;
            if (config.getMarginDivider() == 0)
                return 0;
            // For example, lots 1, contract 100000, leverage 100 and divider 100 give ratio 1 and
            // count 100000/100×1/100 = 10; for EURUSD at 1.1 the step below gives 11.
            double sysMarginRaio = 100.0 / (double) config.getMarginDivider();// 系统设置的保证金水平
            count = (lots * config.getContractSize() / leverage) * sysMarginRaio / 100;// 保证金
            // 保证金的货币可能不是报价的货币单位，换算时要注意
            String marginSymbol = config.getMarginCurrency();
            if (marginSymbol == null) {
                // Characters 3–6 are the quote currency; symbols shorter than 6 characters get ""
                // and no conversion.
                String quote = symbol.length() >= 6 ? symbol.substring(3, 6) : "";
                // 报价货币为USD时乘以当前价格
                if (quote.equalsIgnoreCase("USD")) {
                    count = count * curPrice;
                }
            } else {
                // 找到最新报价
                SymbolQuoteInfo marginQuoteInfo = getSymbolModel(marginSymbol);
                if (marginQuoteInfo == null)
                    return 0;
                // Skips conversion when the margin currency quote is the traded symbol itself.
                if (!marginQuoteInfo.getSymbol().equalsIgnoreCase(symbol)) // 这样可避免像UKOil（布伦特原油)此类商品的重复计算
                {
                    double price = ((orderType % 2) == 0 ? marginQuoteInfo.getAsk() : marginQuoteInfo.getBid());
                    if (marginSymbol.startsWith("USD")) {
                        count = count / price;
                    } else {
                        count = count * price;
                    }
                }
            }
        } else if (config.isAmericanStock()) {// 美股
            if (config.getMarginDivider() == 0)
                return 0;
            double sysMarginRaio = 100.0 / (double) config.getMarginDivider();// 系统设置的保证金水平
            // Contract size is scaled by 100. For example, 0.01 lots, contract 1, price 150 and
            // divider 10 give 0.01×100×150×10/100 = 15.
            count = lots * (config.getContractSize() * 100) * curPrice * sysMarginRaio / 100;// 保证金
        } else if (config.isEnglandStock() || config.isGermanyStock()) {// 英股/德股
            if (config.getMarginDivider() == 0)
                return 0;
            double sysMarginRaio = 100.0 / (double) config.getMarginDivider();// 系统设置的保证金水平
            count = lots * (config.getContractSize() * 100) * curPrice * sysMarginRaio / 100;// 保证金
            // 保证金的货币可能不是报价的货币单位，换算时要注意
            String marginSymbol = config.getMarginCurrency();
            if (marginSymbol == null) {
                // No margin currency means the amount is returned unconverted.
                return count;
            } else {
                SymbolQuoteInfo marketInfo = getSymbolModel(marginSymbol);
                if (marketInfo == null)
                    return 0;
                double price = ((orderType % 2) == 0 ? marketInfo.getAsk() : marketInfo.getBid());
                if (marginSymbol.startsWith("USD")) {
                    count = count / price;
                } else {
                    count = count * price;
                }
            }
        } else if (config.isCFD()) {// 国外CFD
            if (config.getMarginDivider() == 0)
                return 0;
            double sysMarginRaio = 100.0 / (double) config.getMarginDivider();// 系统设置的保证金水平
            // Same as the stock formula but without the ×100 scaling.
            count = lots * config.getContractSize() * curPrice * sysMarginRaio / 100;// 保证金
            // 保证金的货币可能不是报价的货币单位，换算时要注意
            String marginSymbol = config.getMarginCurrency();
            if (marginSymbol == null) {
                return count;
            } else {
                SymbolQuoteInfo marketInfo = getSymbolModel(marginSymbol);
                if (marketInfo == null)
                    return 0;
                double price = ((orderType % 2) == 0 ? marketInfo.getAsk() : marketInfo.getBid());
                if (marginSymbol.startsWith("USD")) {
                    count = count / price;
                } else {
                    count = count * price;
                }
            }
        } else if (config.isCommodity()) {// 贵金属: price*lots*contractSize/leverage
            // 白银按20、黄金按1000计算
            if (symbol.startsWith("XAG"))
                curPrice = 20;
            else if (symbol.startsWith("XAU")) {
                curPrice = 1000;
            }
            leverage = getUserLeverage(symbol);
            if (leverage <= 0)
                return 0;
            count = (curPrice * lots * config.getContractSize()) / leverage;// 保证金
        }
        // Symbols that match none of the categories give 0.
        return count;
    }


    /**
     * Maps order type codes 0–5 to names; any other code gives "".
     */
    public static String getOrderDireStr(int type) {
        if (type == 0)
            return "OP_BUY";
        if (type == 1)
            return "OP_SELL";
        if (type == 2)
            return "OP_BUY_LIMIT";
        if (type == 3)
            return "OP_SELL_LIMIT";
        if (type == 4)
            return "OP_BUY_STOP";
        if (type == 5)
            return "OP_SELL_STOP";
        return "";
    }

    /**
     * 根据商品symbol从最新报价的列表查找商品
     *
     * @param symbol
     * @return
     */
    public static SymbolQuoteInfo getSymbolModel(String symbol) {
        if (quoteLists != null && quoteLists.size() > 0) {
            for (int i = 0; i < quoteLists.size(); i++) {
                // Exact, case-sensitive match, unlike the config lookups.
                if (quoteLists.get(i).getSymbol().equals(symbol))
                    return quoteLists.get(i);
            }
        }
        return null;
    }

    /**
     * 添加商品模型
     *
     * @param model
     */
    public static void addSymbols(SymbolQuoteInfo model) {
        // Adds without checking for duplicates; isContain tells whether the symbol is already
        // registered, and for a duplicate getSymbolModel returns the earlier entry.
        quoteLists.add(model);
        curSymbols.add(model.getSymbol());
    }

    /**
     * 判断quoteLists列表中是否已经含有该商品
     *
     * @param symbol
     * @return
     */
    public static boolean isContain(String symbol) {
        return curSymbols.contains(symbol);
    }

    /**
     * 清空已有盈亏数据
     */
    public static void clearProfitsInfo() {
        // Clears both collections together so that isContain and getSymbolModel stay consistent.
        curSymbols.clear();
        quoteLists.clear();
    }

    /**
     * 计算点差,保留1位小数
     *
     * @param items
     * @param digits
     * @return
     */
    public static double getSymbolDiff(double items, int digits) {
        // For example, 0.00015 with 5 digits gives 15, then 1.5 after dividing by 10.
        double denominator = Math.pow(10, digits);//分母
        double divisor = items * denominator;
        divisor = divisor / 10;
        //四舍五入1位小数
        return KNumberUtil.doubleDecimal(divisor, 1);
    }

    /**
     * 计算手续费（价格*手续费率）
     *
     * @param symbol
     * @return
     */
    public static double getCommissionFee(String symbol, double openPrice) {
        if (TextUtils.isEmpty(symbol)) {
            return 0;
        }
        SymbolItem info = getSymbolConfigInfo(symbol);
        if (info == null) {
            return 0;
        }
        // The expenses rate times the open price, rounded to 2 decimals: 0.0005×2000 gives 1.0.
        double result = info.getExpenses() * openPrice;
        return KNumberUtil.doubleDecimal(result, 2);
    }
}
