/*
 * Pairs an agreement's display name with its page address; both public fields are set by the
 * constructor and stay mutable.
 */
package cn.brirevio.artist.data.app;

/**
 * One customer agreement of the app configuration: its name and its page address.
 */
public class AppAgreementInfo {

    public String name;
    public String url;

    public AppAgreementInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
