/*
 * Serializable holder for app configuration that Gson fills from JSON: link and text fields,
 * customer service contacts, a level type and a raw agreement object. getAppAgreementInfo turns
 * that raw object into a list of key and value pairs, and the other members are plain getters and
 * setters.
 */
package cn.brirevio.artist.data.app;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AppConfInfo implements Serializable {

    private String understand_pgwg;
    private String account_formal;
    private String customer_agreement;
    private String faq;
    private String follow_agreement;
    private String follow_Course;
    private String follow_notes;
    private String newbie_guide;
    private String recharge_question;
    private String transfer_accounts;
    private String kefu_qq;
    private String kefu_weixin;
    private String kefu_email;
    private String kefu_phone;
    private String official_website;
    private String level_type;
    /**
     * Typed as Object so Gson keeps any JSON shape; a JSON object arrives as a Gson map, which
     * getAppAgreementInfo reads back by key.
     */
    private Object customer_agreement_arr;

    public String getUnderstand_pgwg() {
        return understand_pgwg;
    }

    public void setUnderstand_pgwg(String understand_pgwg) {
        this.understand_pgwg = understand_pgwg;
    }

    public String getAccount_formal() {
        return account_formal;
    }

    public void setAccount_formal(String account_formal) {
        this.account_formal = account_formal;
    }

    public String getCustomer_agreement() {
        return customer_agreement;
    }

    public void setCustomer_agreement(String customer_agreement) {
        this.customer_agreement = customer_agreement;
    }

    public String getRecharge_question() {
        return recharge_question;
    }

    public void setRecharge_question(String recharge_question) {
        this.recharge_question = recharge_question;
    }

    public String getKefu_qq() {
        return kefu_qq;
    }

    public void setKefu_qq(String kefu_qq) {
        this.kefu_qq = kefu_qq;
    }

    public String getKefu_weixin() {
        return kefu_weixin;
    }

    public void setKefu_weixin(String kefu_weixin) {
        this.kefu_weixin = kefu_weixin;
    }

    public String getKefu_email() {
        return kefu_email;
    }

    public void setKefu_email(String kefu_email) {
        this.kefu_email = kefu_email;
    }

    public String getKefu_phone() {
        return kefu_phone;
    }

    public void setKefu_phone(String kefu_phone) {
        this.kefu_phone = kefu_phone;
    }

    public String getOfficial_website() {
        return official_website;
    }

    public void setOfficial_website(String official_website) {
        this.official_website = official_website;
    }

    public String getLevel_type() {
        return level_type;
    }

    public void setLevel_type(String level_type) {
        this.level_type = level_type;
    }

    public Object getCustomer_agreement_arr() {
        return customer_agreement_arr;
    }

    public void setCustomer_agreement_arr(Object customer_agreement_arr) {
        this.customer_agreement_arr = customer_agreement_arr;
    }

    /**
     * Builds a fresh list on each call and does not cache it, so repeated calls redo the parsing.
     */
    public List<AppAgreementInfo> getAppAgreementInfo(){
        List<AppAgreementInfo> listData = new ArrayList<>();
        try {
            // Writes the raw object back to JSON text with Gson and parses it as an org.json
            // object to walk its keys; if the field is null or holds an array, parsing throws and
            // the method returns an empty list.
            JSONObject json = new JSONObject(new Gson().toJson(customer_agreement_arr));
            if (json != null) {
                Iterator<String> iterator = json.keys();
                // Each key becomes one AppAgreementInfo with its value as text, in the order
                // keys() yields them; for example {"a":"x","b":"y"} gives (a, x) then (b, y).
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = json.getString(key);
                    listData.add(new AppAgreementInfo(key,value));
                }
            }
        } catch (Exception e) {
        }

        return listData;
    }
    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public String getNewbie_guide() {
        return newbie_guide;
    }

    public void setNewbie_guide(String newbie_guide) {
        this.newbie_guide = newbie_guide;
    }

    public String getTransfer_accounts() {
        return transfer_accounts;
    }

    public void setTransfer_accounts(String transfer_accounts) {
        this.transfer_accounts = transfer_accounts;
    }

    public String getFollow_notes() {
        return follow_notes;
    }

    public void setFollow_notes(String follow_notes) {
        this.follow_notes = follow_notes;
    }

    public String getFollow_agreement() {
        return follow_agreement;
    }

    public void setFollow_agreement(String follow_agreement) {
        this.follow_agreement = follow_agreement;
    }

    public String getFollow_Course() {
        return follow_Course;
    }

    public void setFollow_Course(String follow_Course) {
        this.follow_Course = follow_Course;
    }
}
