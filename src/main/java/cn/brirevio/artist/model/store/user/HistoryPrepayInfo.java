/*
 * Holds summary numbers and a search date string together with a list of ItemsBean records, each
 * carrying prices, amounts, ids, int codes and an embedded SkuDetailInfo. Every member is a plain
 * field reached through accessors with no checks or derived values, so whatever a caller or
 * deserializer writes comes back unchanged. The summary values are stored apart from the list and
 * nothing here recomputes them from it.
 */
package cn.brirevio.artist.model.store.user;

import cn.brirevio.artist.model.store.SkuDetailInfo;

import java.util.List;

public class HistoryPrepayInfo {

    /**
     * allQuantity and allRecordNum are set independently of items; nothing here counts the list or
     * sums item quantities, so they need not match items.size() or the total of getQuantity().
     */
    private int allQuantity;
    private double allNetGainAndLoss;
    /**
     * Kept as a raw String; no parsing or format check happens here, so any text passes through.
     */
    private String searchDate;
    private int allRecordNum;
    /**
     * Null until setItems is called; getItems hands back that same list reference, not a copy, so
     * a caller that modifies it changes this object.
     */
    private List<ItemsBean> items;

    public int getAllQuantity() {
        return allQuantity;
    }

    public void setAllQuantity(int allQuantity) {
        this.allQuantity = allQuantity;
    }

    public double getAllNetGainAndLoss() {
        return allNetGainAndLoss;
    }

    public void setAllNetGainAndLoss(double allNetGainAndLoss) {
        this.allNetGainAndLoss = allNetGainAndLoss;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public int getAllRecordNum() {
        return allRecordNum;
    }

    public void setAllRecordNum(int allRecordNum) {
        this.allRecordNum = allRecordNum;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A non-static inner class, so each ItemsBean belongs to an enclosing HistoryPrepayInfo and
     * outside code must create one as outer.new ItemsBean(); it adds no logic beyond field access.
     */
    public class ItemsBean {

        /**
         * None of the fields has an initializer, so doubles start at 0.0, ints and longs at 0 and
         * references at null, and a value never set reads the same as one set to zero.
         */
        private double closeGainAndLoss;
        private String closeDate;
        private int memberId;
        private double closePrice;
        /**
         * Nested object kept by reference; null until set.
         */
        private SkuDetailInfo skuVO;
        private double netGainAndLoss;
        /**
         * The two position ids are long while memberId and userid are int, so an id above
         * 2147483647 fits here but not in the int fields.
         */
        private long closePositionId;
        /**
         * closeDirector, closeType and openType are raw int codes with no enum or range check
         * here; any int is stored as given.
         */
        private int closeDirector;
        private long openPositionId;
        private int closeType;
        private double openPrice;
        private int userid;
        private String closeLoginAccount;
        private int quantity;
        private int num;
        private String openDate;
        private double holdPrice;
        private double amountValue;
        private double commissionAmount;
        /**
         * Typed Object, so any value is accepted and getCommoditySName returns it uncast; a caller
         * must check its runtime type before use, unlike commodityName, which is a String.
         */
        private Object commoditySName;
        private String commodityName;
        private double deliveryAmount;
        private double settleAmount;
        private double skuPrice;
        private double totalAmount;
        private double prepay;

        /**
         * agreeMargin, damages and hqDotnum are declared further down; Java lets instance methods
         * use fields declared later in the class body, so the order has no effect.
         */
        public double getAgreeMargin() {
            return agreeMargin;
        }

        public void setAgreeMargin(double agreeMargin) {
            this.agreeMargin = agreeMargin;
        }

        public double getDamages() {
            return damages;
        }

        public void setDamages(double damages) {
            this.damages = damages;
        }

        public int getHqDotnum() {
            return hqDotnum;
        }

        public void setHqDotnum(int hqDotnum) {
            this.hqDotnum = hqDotnum;
        }

        private double agreeMargin;
        private double damages;
        private int hqDotnum;

        public void setAmountValue(double amountValue) {
            this.amountValue = amountValue;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getClosePrice() {
            return closePrice;
        }

        public void setClosePrice(double closePrice) {
            this.closePrice = closePrice;
        }

        public SkuDetailInfo getSkuVO() {
            return skuVO;
        }

        public void setSkuVO(SkuDetailInfo skuVO) {
            this.skuVO = skuVO;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public void setOpenPrice(double openPrice) {
            this.openPrice = openPrice;
        }

        public double getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getCloseDate() {
            return closeDate;
        }

        public void setCloseDate(String closeDate) {
            this.closeDate = closeDate;
        }

        public double getNetGainAndLoss() {
            return netGainAndLoss;
        }

        public void setNetGainAndLoss(double netGainAndLoss) {
            this.netGainAndLoss = netGainAndLoss;
        }

        public long getClosePositionId() {
            return closePositionId;
        }

        public void setClosePositionId(long closePositionId) {
            this.closePositionId = closePositionId;
        }

        public int getCloseDirector() {
            return closeDirector;
        }

        public void setCloseDirector(int closeDirector) {
            this.closeDirector = closeDirector;
        }

        public long getOpenPositionId() {
            return openPositionId;
        }

        public void setOpenPositionId(long openPositionId) {
            this.openPositionId = openPositionId;
        }

        public int getCloseType() {
            return closeType;
        }

        public void setCloseType(int closeType) {
            this.closeType = closeType;
        }

        public double getCloseGainAndLoss() {
            return closeGainAndLoss;
        }

        public void setCloseGainAndLoss(double closeGainAndLoss) {
            this.closeGainAndLoss = closeGainAndLoss;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getCloseLoginAccount() {
            return closeLoginAccount;
        }

        public void setCloseLoginAccount(String closeLoginAccount) {
            this.closeLoginAccount = closeLoginAccount;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getHoldPrice() {
            return holdPrice;
        }

        public void setHoldPrice(double holdPrice) {
            this.holdPrice = holdPrice;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public Object getCommoditySName() {
            return commoditySName;
        }

        public void setCommoditySName(Object commoditySName) {
            this.commoditySName = commoditySName;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public double getDeliveryAmount() {
            return deliveryAmount;
        }

        public void setDeliveryAmount(double deliveryAmount) {
            this.deliveryAmount = deliveryAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(double settleAmount) {
            this.settleAmount = settleAmount;
        }

        public double getPrepay() {
            return prepay;
        }

        public void setPrepay(double prepay) {
            this.prepay = prepay;
        }

        /**
         * The two proportion values are kept as Strings rather than numbers, so no rounding or
         * parsing happens here and they are returned exactly as set.
         */
        public String getStrTpProportion() {
            return strTpProportion;
        }

        public void setStrTpProportion(String strTpProportion) {
            this.strTpProportion = strTpProportion;
        }

        public String getStrSlProportion() {
            return strSlProportion;
        }

        public void setStrSlProportion(String strSlProportion) {
            this.strSlProportion = strSlProportion;
        }

        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        /**
         * Declared after their accessors, like agreeMargin above; with no initializers they start
         * at null and 0 wherever they sit in the class body.
         */
        private String strTpProportion;
        private String strSlProportion;
        private int openType;
    }
}
