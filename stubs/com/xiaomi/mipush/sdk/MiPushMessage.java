// Stand-in for Xiaomi push's message (com.xiaomi.mipush.sdk.MiPushMessage): what a push carries.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    private java.util.Map<String, String> extra = new java.util.HashMap<>();

    public java.util.Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(java.util.Map<String, String> extra) {
        this.extra = extra;
    }
}
