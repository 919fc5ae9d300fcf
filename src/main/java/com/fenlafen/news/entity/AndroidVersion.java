/*
 * Holds app upgrade information as plain data: a version name and code, an upgrade URL and
 * description, a force flag and a list of versions. Each field has a getter and setter with no
 * checks.
 */
package com.fenlafen.news.entity;

import java.util.List;

public class AndroidVersion extends BaseEntity {

    /**
     * version : 5.3.0
     * version_code : 99999510
     * upgrade_description : 修复很多bug
     * force_upgrade : true
     * force_version : ["5.0.0","5.1.0"]
     */


    private String version;

    /**
     * Stored as a String although the sample value is all digits. To order versions, parse it to a
     * number, because string comparison puts "10" before "9".
     */
    private String version_code;

    private String upgrade_url;

    private String upgrade_description;

    private boolean force_upgrade;

    /**
     * Null when absent, not an empty list. The entries are plain strings like those in the sample,
     * with no parsing applied.
     */
    private List<String> force_version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getUpgrade_url() {
        return upgrade_url;
    }

    public void setUpgrade_url(String upgrade_url) {
        this.upgrade_url = upgrade_url;
    }

    public String getUpgrade_description() {
        return upgrade_description;
    }

    public void setUpgrade_description(String upgrade_description) {
        this.upgrade_description = upgrade_description;
    }

    public boolean isForce_upgrade() {
        return force_upgrade;
    }

    public void setForce_upgrade(boolean force_upgrade) {
        this.force_upgrade = force_upgrade;
    }

    public List<String> getForce_version() {
        return force_version;
    }

    public void setForce_version(List<String> force_version) {
        this.force_version = force_version;
    }
}
