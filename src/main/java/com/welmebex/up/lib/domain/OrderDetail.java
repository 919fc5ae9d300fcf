/*
 * Carries the data of one order as a mutable, Serializable bean in which every field but the
 * boolean flag is a String with a plain getter and setter. Nothing here validates, parses or
 * converts values: callers fill fields through setters and read them back unchanged. A few fields
 * start with non-null defaults that stay until a setter replaces them. The one derived value is
 * getYmd, which falls back to the part of oid before its first dash while ymd is unset, so whether
 * oid is set before getYmd is called changes the result. toString prints most stored fields and
 * reads ymd raw rather than through getYmd.
 */
package com.welmebex.up.lib.domain;

import java.io.Serializable;

/**
 * 订单结构体
 * @Description: OrderDetail
 */
@SuppressWarnings("serial")
public class OrderDetail implements Serializable{

	/**
	 * No serialVersionUID is declared, so Java serialization derives one from the shape of the
	 * class; adding, removing or retyping a field changes it and can stop instances written before
	 * the change from being read back.
	 */
	private String pmode;
	private String pstatus;
	private String pstring;
	private String status;
	private String paydate;
	private String statusdesc;
	private String mid;
	private String oid;
	private String orderindex;
	/**
	 * amount is kept as text exactly as set; no arithmetic or format check happens in this class,
	 * so any numeric parsing is up to the caller.
	 */
	private String amount;
	private String moneytype;
	private String isvirement;
	private String sign;
	private String merdata;
	private String rcvname;
	/**
	 * rcvtel and rcvpost start non-null, so a fresh instance reports these defaults from its
	 * getters and from toString until setRcvtel or setRcvpost replaces them; passing null to
	 * either setter clears the default.
	 */
	private String rcvtel = "13600000000";
	private String rcvpost = "123456";
	private String cardno;
	private String errorcode;
	private String erroraction;
	private String responsetimes;
	private String orderimage;
	/**
	 * rcvCskName is read and written by getCskRcvName and setCskRcvName, whose word order differs
	 * from the field; by JavaBeans naming the property is cskRcvName, which matters to any code
	 * that maps properties by name. toString does not print it.
	 */
	private String rcvCskName;
	/**
	 * merdate is declared further down, next to merdata19; it is a separate field from merdata and
	 * from the numbered merdataN fields, and toString leaves it out.
	 */
	public String getMerdate() {
		return merdate;
	}

	public void setMerdate(String merdate) {
		this.merdate = merdate;
	}
	public String getCskRcvName() {
		return rcvCskName;
	}

	public void setCskRcvName(String rcvCskName) {
		this.rcvCskName = rcvCskName;
	}
	private String rcvaddr;
	private String ordmail;
	private String idtype;
	private String idnumber;
	private String orderdate;
	private String mername;
	private String ymd;
	/**
	 * orderstatus, ordername, card and viewtype also begin with defaults; card starts as the empty
	 * string rather than null, so a null check on a fresh instance's card finds a non-null value.
	 */
	private String orderstatus="0";
	private String ordername="0000";
	private String ordip;
	private String card = "";
	private String viewtype = "0";
	/**
	 * url has a fixed default that getUrl returns until setUrl is called.
	 */
	private String url= "http://www.beijing.com.cn";
	private String merref;
	/**
	 * gotourl, unlike url, has no default and is left out of toString.
	 */
	private String gotourl;
	/**
	 * flag is the only primitive field: it defaults to false, and as a boolean its getter is
	 * isFlag rather than getFlag.
	 */
	private boolean flag;
	private String servicetype;
	private String ordtel;
	public String getGotourl() {
		return gotourl;
	}

	public void setGotourl(String gotourl) {
		this.gotourl = gotourl;
	}
	/**
	 * productMerData5 and productMerData8 are stored apart from merdata5 and merdata8; setting one
	 * pair does not touch the other, and toString prints only the merdataN versions.
	 */
	private String productMerData5;
	private String productMerData8;

	public String getProductMerData5() {
		return productMerData5;
	}

	public void setProductMerData5(String productMerData5) {
		this.productMerData5 = productMerData5;
	}

	public String getProductMerData8() {
		return productMerData8;
	}

	public void setProductMerData8(String productMerData8) {
		this.productMerData8 = productMerData8;
	}
	/**
	 * productItemCount, productItemPrice and rmbamount are strings like amount; nothing here
	 * computes one from the others, and none of the three appears in toString.
	 */
	private String productItemCount;
	private String productItemPrice;
	private String rmbamount;

	public String getProductItemCount() {
		return productItemCount;
	}

	public void setProductItemCount(String productItemCount) {
		this.productItemCount = productItemCount;
	}

	public String getProductItemPrice() {
		return productItemPrice;
	}

	public void setProductItemPrice(String productItemPrice) {
		this.productItemPrice = productItemPrice;
	}

	public String getRmbamount() {
		return rmbamount;
	}

	public void setRmbamount(String rmbamount) {
		this.rmbamount = rmbamount;
	}

	/**
	 * isshowmername and sitename are not printed by toString; the three travel fields below are,
	 * placed in its output between merdata5 and merdata6.
	 */
	private String isshowmername;
	private String sitename;
	private String traveltype;
	private String traveldeparttime;
	private String travelroute;
	private String producttype;
	private String idname;
	private String idcountry;
	private String idaddress;
	private String userref;
	private String billstreet;
	private String billcity;
	private String billstate;
	private String billpost;
	private String billcountry;
	private String billphone;
	private String billemail;
	private String shipstreet;
	private String shipcity;
	private String shipstate;
	private String shippost;
	private String shipcountry;
	private String shipphone;
	private String shipemail;
	/**
	 * merdata1 through merdata19 are nineteen independent slots, each with its own getter and
	 * setter, and toString prints all nineteen.
	 */
	private String merdata1;
	private String merdata2;
	private String merdata3;
	private String merdata4;
	private String merdata5;
	private String merdata6;
	private String merdata7;
	private String merdata8;
	private String merdata9;
	private String merdata10;
	private String merdata11;
	private String merdata12;
	private String merdata13;
	private String merdata14;
	private String merdata15;
	private String merdata16;
	private String merdata17;
	private String merdata18;
	private String merdata19;
	/**
	 * merdate backs getMerdate and setMerdate near the top of the class; where the field is
	 * declared has no effect on how those accessors use it.
	 */
	private String merdate;
	public String getIsshowmername() {
		return isshowmername;
	}

	public void setIsshowmername(String isshowmername) {
		this.isshowmername = isshowmername;
	}


	
	public String getSitename() {
		return sitename;
	}

	public void setSitename(String sitename) {
		this.sitename = sitename;
	}

	public String getTraveltype() {
		return traveltype;
	}

	public void setTraveltype(String traveltype) {
		this.traveltype = traveltype;
	}

	public String getTraveldeparttime() {
		return traveldeparttime;
	}

	public void setTraveldeparttime(String traveldeparttime) {
		this.traveldeparttime = traveldeparttime;
	}

	public String getTravelroute() {
		return travelroute;
	}

	public void setTravelroute(String travelroute) {
		this.travelroute = travelroute;
	}

	public String getOrdtel() {
		return ordtel;
	}

	public void setOrdtel(String ordtel) {
		this.ordtel = ordtel;
	}

	public String getProducttype() {
		return producttype;
	}

	public void setProducttype(String producttype) {
		this.producttype = producttype;
	}

	public String getIdname() {
		return idname;
	}

	public void setIdname(String idname) {
		this.idname = idname;
	}

	public String getIdcountry() {
		return idcountry;
	}

	public void setIdcountry(String idcountry) {
		this.idcountry = idcountry;
	}

	public String getIdaddress() {
		return idaddress;
	}

	public void setIdaddress(String idaddress) {
		this.idaddress = idaddress;
	}

	public String getUserref() {
		return userref;
	}

	public void setUserref(String userref) {
		this.userref = userref;
	}

	public String getBillstreet() {
		return billstreet;
	}

	public void setBillstreet(String billstreet) {
		this.billstreet = billstreet;
	}

	public String getBillcity() {
		return billcity;
	}

	public void setBillcity(String billcity) {
		this.billcity = billcity;
	}

	public String getBillstate() {
		return billstate;
	}

	public void setBillstate(String billstate) {
		this.billstate = billstate;
	}

	public String getBillpost() {
		return billpost;
	}

	public void setBillpost(String billpost) {
		this.billpost = billpost;
	}

	public String getBillcountry() {
		return billcountry;
	}

	public void setBillcountry(String billcountry) {
		this.billcountry = billcountry;
	}

	public String getBillphone() {
		return billphone;
	}

	public void setBillphone(String billphone) {
		this.billphone = billphone;
	}

	public String getBillemail() {
		return billemail;
	}

	public void setBillemail(String billemail) {
		this.billemail = billemail;
	}

	public String getShipstreet() {
		return shipstreet;
	}

	public void setShipstreet(String shipstreet) {
		this.shipstreet = shipstreet;
	}

	public String getShipcity() {
		return shipcity;
	}

	public void setShipcity(String shipcity) {
		this.shipcity = shipcity;
	}

	public String getShipstate() {
		return shipstate;
	}

	public void setShipstate(String shipstate) {
		this.shipstate = shipstate;
	}

	public String getShippost() {
		return shippost;
	}

	public void setShippost(String shippost) {
		this.shippost = shippost;
	}

	public String getShipcountry() {
		return shipcountry;
	}

	public void setShipcountry(String shipcountry) {
		this.shipcountry = shipcountry;
	}

	public String getShipphone() {
		return shipphone;
	}

	public void setShipphone(String shipphone) {
		this.shipphone = shipphone;
	}

	public String getShipemail() {
		return shipemail;
	}

	public void setShipemail(String shipemail) {
		this.shipemail = shipemail;
	}

	public String getMerdata1() {
		return merdata1;
	}

	public void setMerdata1(String merdata1) {
		this.merdata1 = merdata1;
	}

	public String getMerdata2() {
		return merdata2;
	}

	public void setMerdata2(String merdata2) {
		this.merdata2 = merdata2;
	}

	public String getMerdata3() {
		return merdata3;
	}

	public void setMerdata3(String merdata3) {
		this.merdata3 = merdata3;
	}

	public String getMerdata4() {
		return merdata4;
	}

	public void setMerdata4(String merdata4) {
		this.merdata4 = merdata4;
	}

	public String getMerdata5() {
		return merdata5;
	}

	public void setMerdata5(String merdata5) {
		this.merdata5 = merdata5;
	}

	public String getMerdata6() {
		return merdata6;
	}

	public void setMerdata6(String merdata6) {
		this.merdata6 = merdata6;
	}

	public String getMerdata7() {
		return merdata7;
	}

	public void setMerdata7(String merdata7) {
		this.merdata7 = merdata7;
	}

	public String getMerdata8() {
		return merdata8;
	}

	public void setMerdata8(String merdata8) {
		this.merdata8 = merdata8;
	}

	public String getMerdata9() {
		return merdata9;
	}

	public void setMerdata9(String merdata9) {
		this.merdata9 = merdata9;
	}

	public String getMerdata10() {
		return merdata10;
	}

	public void setMerdata10(String merdata10) {
		this.merdata10 = merdata10;
	}

	public String getMerdata11() {
		return merdata11;
	}

	public void setMerdata11(String merdata11) {
		this.merdata11 = merdata11;
	}

	public String getMerdata12() {
		return merdata12;
	}

	public void setMerdata12(String merdata12) {
		this.merdata12 = merdata12;
	}

	public String getMerdata13() {
		return merdata13;
	}

	public void setMerdata13(String merdata13) {
		this.merdata13 = merdata13;
	}

	public String getMerdata14() {
		return merdata14;
	}

	public void setMerdata14(String merdata14) {
		this.merdata14 = merdata14;
	}

	public String getMerdata15() {
		return merdata15;
	}

	public void setMerdata15(String merdata15) {
		this.merdata15 = merdata15;
	}

	public String getMerdata16() {
		return merdata16;
	}

	public void setMerdata16(String merdata16) {
		this.merdata16 = merdata16;
	}

	public String getMerdata17() {
		return merdata17;
	}

	public void setMerdata17(String merdata17) {
		this.merdata17 = merdata17;
	}

	public String getMerdata18() {
		return merdata18;
	}

	public void setMerdata18(String merdata18) {
		this.merdata18 = merdata18;
	}

	public String getMerdata19() {
		return merdata19;
	}

	public void setMerdata19(String merdata19) {
		this.merdata19 = merdata19;
	}

	public String getServicetype() {
		return servicetype;
	}

	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}

	public String getMerref(){
		return this.merref;
	}
	public void setMerref(String merref){
		this.merref=merref;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getViewtype() {
		return viewtype;
	}

	public void setViewtype(String viewtype) {
		this.viewtype = viewtype;
	}
	/**
	 * On a fresh instance this returns the empty-string default, not null.
	 */
	public String getCard() {
		return card;
	}

	public void setCard(String card) {
		this.card = card;
	}


	public String getOrdip() {
		return ordip;
	}

	public void setOrdip(String ordip) {
		this.ordip = ordip;
	}

	/**
	 * Returns the default set at construction until setOrdername replaces it.
	 */
	public String getOrdername() {
		return ordername;
	}

	public void setOrdername(String ordername) {
		this.ordername = ordername;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public void setOrderstatus(String orderstatus) {
		this.orderstatus = orderstatus;
	}

	/**
	 * @return the stored ymd, or else the part of oid before the first "-"
	 */
	public String getYmd() {
		// A stored ymd, even an empty string, wins; the oid prefix is used only when ymd is null,
		// oid is non-null and oid contains a dash. With oid "A1-B2-C3" only the first dash counts
		// and the result is "A1"; with oid "-7" indexOf gives 0, so the result is the empty
		// string.
		if (ymd != null || oid == null || oid.indexOf("-") < 0) {
			// The result can be null here: with ymd null and oid null or without a dash, null is
			// returned. The derived prefix is recomputed on each call and never written back into
			// ymd.
			return ymd;
		}
		// 取前缀
		return oid.substring(0, oid.indexOf("-"));
	}

	/**
	 * @param ymd the ymd to set
	 */
	public void setYmd(String ymd) {
		// This stores the field that toString prints as ymd, and getYmd returns it when set.
		// Otherwise getYmd derives the prefix of oid before the first "-", for example "20240101"
		// from "20240101-123-45". When oid is null or has no "-", getYmd returns the stored ymd.
		this.ymd = ymd;
	}

	/**
	 * @return the rcvpost
	 */
	public String getRcvpost() {
		return rcvpost;
	}

	/**
	 * @param rcvpost the rcvpost to set
	 */
	public void setRcvpost(String rcvpost) {
		// Overwrites the default unconditionally; the initial value comes back only if a caller
		// sets it again.
		this.rcvpost = rcvpost;
	}

	/**
	 * @return the rcvtel
	 */
	public String getRcvtel() {
		return rcvtel;
	}

	/**
	 * @param rcvtel the rcvtel to set
	 */
	public void setRcvtel(String rcvtel) {
		this.rcvtel = rcvtel;
	}

	/**
	 * status is a separate field from pstatus and orderstatus; of the three, only orderstatus has
	 * a default.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusdesc() {
		return statusdesc;
	}

	public void setStatusdesc(String statusdesc) {
		this.statusdesc = statusdesc;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	/**
	 * Returns oid exactly as set; splitting off the prefix before the dash happens only in getYmd.
	 */
	public String getOid() {
		return oid;
	}

	/**
	 * While ymd is unset, whatever is set here decides what getYmd returns. Set oid before calling getYmd.
	 */
	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getOrderindex() {
		return orderindex;
	}

	public void setOrderindex(String orderindex) {
		this.orderindex = orderindex;
	}

	public String getPmode() {
		return pmode;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

	public String getPstatus() {
		return pstatus;
	}

	public void setPstatus(String pstatus) {
		this.pstatus = pstatus;
	}

	public String getPstring() {
		return pstring;
	}

	public void setPstring(String pstring) {
		this.pstring = pstring;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getMoneytype() {
		return moneytype;
	}

	public void setMoneytype(String moneytype) {
		this.moneytype = moneytype;
	}

	public String getIsvirement() {
		return isvirement;
	}

	public void setIsvirement(String isvirement) {
		this.isvirement = isvirement;
	}

	/**
	 * sign is stored and returned unchanged; no signing or checking of it happens in this class.
	 */
	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getPaydate() {
		return paydate;
	}

	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}

	/**
	 * merdata is a single field, distinct from merdata1 to merdata19 and from merdate, which
	 * differs by one letter; each has its own accessors.
	 */
	public String getMerdata() {
		return merdata;
	}

	public void setMerdata(String merdata) {
		this.merdata = merdata;
	}

	public String getRcvname() {
		return rcvname;
	}

	public void setRcvname(String rcvname) {
		this.rcvname = rcvname;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public String getErroraction() {
		return erroraction;
	}

	public void setErroraction(String erroraction) {
		this.erroraction = erroraction;
	}

	public String getResponsetimes() {
		return responsetimes;
	}

	public void setResponsetimes(String responsetimes) {
		this.responsetimes = responsetimes;
	}

	public String getOrderimage() {
		return orderimage;
	}

	public void setOrderimage(String orderimage) {
		this.orderimage = orderimage;
	}

	public String getRcvaddr() {
		return rcvaddr;
	}

	public void setRcvaddr(String rcvaddr) {
		this.rcvaddr = rcvaddr;
	}

	public String getOrdmail() {
		return ordmail;
	}

	public void setOrdmail(String ordmail) {
		this.ordmail = ordmail;
	}

	public String getIdtype() {
		return idtype;
	}

	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}

	public String getIdnumber() {
		return idnumber;
	}

	public void setIdnumber(String idnumber) {
		this.idnumber = idnumber;
	}

	public String getOrderdate() {
		return orderdate;
	}

	public void setOrderdate(String orderdate) {
		this.orderdate = orderdate;
	}

	public String getMername() {
		return mername;
	}

	public void setMername(String mername) {
		this.mername = mername;
	}

	/**
	 * Reads false on a fresh instance; toString prints it as true or false.
	 */
	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	@Override
	public String toString() {
		// String concatenation turns a null field into the text null, so unset fields show as
		// field=null. ymd is read directly, so an order with only oid set shows ymd=null even
		// though getYmd would return the derived prefix. Fields such as gotourl, sitename,
		// merdate, rcvCskName and the product fields are not included, so this output is not a
		// full dump of the object.
		return "OrderDetail [status=" + status + ", statusdesc=" + statusdesc
				+ ", mid=" + mid + ", oid=" + oid + ", orderindex="
				+ orderindex + ", pmode=" + pmode + ", pstatus=" + pstatus
				+ ", pstring=" + pstring + ", amount=" + amount
				+ ", moneytype=" + moneytype + ", isvirement=" + isvirement
				+ ", sign=" + sign + ", paydate=" + paydate + ", merdata="
				+ merdata + ", rcvname=" + rcvname + ", cardno=" + cardno
				+ ", errorcode=" + errorcode + ", erroraction=" + erroraction
				+ ", responsetimes=" + responsetimes + ", orderimage="
				+ orderimage + ", rcvaddr=" + rcvaddr + ", ordmail=" + ordmail
				+ ", idtype=" + idtype + ", idnumber=" + idnumber
				+ ", orderdate=" + orderdate + ", mername=" + mername
				+ ", rcvtel=" + rcvtel + ", rcvpost=" + rcvpost + ", ymd="
				+ ymd + ", orderstatus=" + orderstatus + ", ordername="
				+ ordername + ", ordip=" + ordip + ", card=" + card
				+ ", viewtype=" + viewtype + ", url=" + url + ", merref="
				+ merref + ", flag=" + flag + ", servicetype=" + servicetype
				+ ", ordtel=" + ordtel + ", producttype=" + producttype
				+ ", idname=" + idname + ", idcountry=" + idcountry
				+ ", idaddress=" + idaddress + ", userref=" + userref
				+ ", billstreet=" + billstreet + ", billcity=" + billcity
				+ ", billstate=" + billstate + ", billpost=" + billpost
				+ ", billcountry=" + billcountry + ", billphone=" + billphone
				+ ", billemail=" + billemail + ", shipstreet=" + shipstreet
				+ ", shipcity=" + shipcity + ", shipstate=" + shipstate
				+ ", shippost=" + shippost + ", shipcountry=" + shipcountry
				+ ", shipphone=" + shipphone + ", shipemail=" + shipemail
				+ ", merdata1=" + merdata1 + ", merdata2=" + merdata2
				+ ", merdata3=" + merdata3 + ", merdata4=" + merdata4
				+ ", merdata5=" + merdata5 + ", traveltype=" + traveltype
				+ ", traveldeparttime=" + traveldeparttime + ", travelroute="
				+ travelroute + ", merdata6=" + merdata6 + ", merdata7="
				+ merdata7 + ", merdata8=" + merdata8 + ", merdata9="
				+ merdata9 + ", merdata10=" + merdata10 + ", merdata11="
				+ merdata11 + ", merdata12=" + merdata12 + ", merdata13="
				+ merdata13 + ", merdata14=" + merdata14 + ", merdata15="
				+ merdata15 + ", merdata16=" + merdata16 + ", merdata17="
				+ merdata17 + ", merdata18=" + merdata18 + ", merdata19="
				+ merdata19 + "]";
	}



}
