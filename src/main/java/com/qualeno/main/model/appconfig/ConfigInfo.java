/*
 * Holds three configuration strings: the user agreement, the strategy agreement and the share URL.
 * Each getter and setter keeps its field's underscore, so the bean property names equal the field
 * names.
 */
package com.qualeno.main.model.appconfig;

public class ConfigInfo {

  private String user_agreement;
  private String strategy_agreement;
  private String share_url;

  public String getUser_agreement() {
    return user_agreement;
  }

  public void setUser_agreement(String user_agreement) {
    this.user_agreement = user_agreement;
  }

  public String getStrategy_agreement() {
    return strategy_agreement;
  }

  public void setStrategy_agreement(String strategy_agreement) {
    this.strategy_agreement = strategy_agreement;
  }

  public String getShare_url() {
    return share_url;
  }

  public void setShare_url(String share_url) {
    this.share_url = share_url;
  }
}
