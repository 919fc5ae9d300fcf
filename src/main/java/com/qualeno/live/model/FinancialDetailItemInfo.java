/*
 * Plain data holder with a getter and setter per field and no logic. Being Serializable, an
 * instance can be put into an Intent or Bundle as a whole.
 */
package com.qualeno.live.model;

import java.io.Serializable;

/**
 * Description of one economic data series, shown on the calendar detail screen: how often it is
 * released, by whom, why it matters and what it measures.
 */
public class FinancialDetailItemInfo implements Serializable {
    /**
     * Every field starts null and stays null until its setter is called, so readers must allow for
     * missing text.
     */
    private String cateId;
    private String frequency;
    private String institutions;
    private String impact;
    private String paraphrase;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getInstitutions() {
        return institutions;
    }

    public void setInstitutions(String institutions) {
        this.institutions = institutions;
    }

    public String getImpact() {
        return impact;
    }

    public void setImpact(String impact) {
        this.impact = impact;
    }

    public String getParaphrase() {
        return paraphrase;
    }

    public void setParaphrase(String paraphrase) {
        this.paraphrase = paraphrase;
    }
}
