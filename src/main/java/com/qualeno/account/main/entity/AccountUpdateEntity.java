/*
 * Holds the extra user fields as nullable strings. The field names carry the server's underscored
 * names, while the setters use camelCase: setRealName fills real_name and setPersonalLink fills
 * personal_link, yet the getters keep the underscored forms. Anything mapping this class by field
 * name therefore sees the server names, and anything mapping by accessor name sees a mixture.
 * Every field stays null until its setter is called.
 */
package com.qualeno.account.main.entity;

/**
 * The more user info that the edit user info screen shows and saves; the fields carry the server's
 * names.
 */
public class AccountUpdateEntity {
    private String gender;
    private String real_name;
    private String birthday;
    private String introduction;
    private String personal_link;
    private String education;
    private String position;
    private String income;
    private String hobby;
    private String industry;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setRealName(String realName) {
        this.real_name = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPersonal_link() {
        return personal_link;
    }

    public void setPersonalLink(String personalLink) {
        this.personal_link = personalLink;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }
}
