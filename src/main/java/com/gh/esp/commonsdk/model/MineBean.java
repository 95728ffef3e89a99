/*
 * User profile data, which CommonApi returns as the HttpResult payload of the user-info request
 * and which is filled field by field through its getters and setters. Several values come in
 * pairs, a full form and a form with "Star" in its name. The class only stores both forms and does
 * no masking itself. It extends BaseResp, so any fields declared there come along with these.
 */
package com.gh.esp.commonsdk.model;

public class MineBean extends BaseResp {
    private String comShortName;
    private String agencyName;
    private String agentType;
    /**
     * Held as text, like every field here, so grade comparisons are string comparisons.
     */
    private String agentGrade;          //职级
    private String belongCom;
    private String belongComNameNoStar;
    private String belongComNoStar;
    /**
     * code and codeStr both hold the work number and are set independently, so they need not
     * match.
     */
    private String code;                //工号
    private String codeStr;             //工号
    private String name;                //姓名
    /**
     * A String rather than a boolean, so callers must compare against the exact text the server
     * sends.
     */
    private String isManager;           //是否为管理人员
    private String mobile;              //手机号
    /**
     * mobile and mobileStar are stored separately, and nothing here derives one from the other.
     */
    private String mobileStar;          //手机号*
    /**
     * imgeUrl and headPortraitUrl are two independent image URL fields, both kept as received.
     */
    private String imgeUrl;
    private String headPortraitUrl;
    /**
     * Holds the full ID number next to the "Star" form in idNoStar.
     */
    private String idNo;                //身份证号
    private String idNoStar;            //身份证号*


    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgentGrade() {
        return agentGrade;
    }

    public void setAgentGrade(String agentGrade) {
        this.agentGrade = agentGrade;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getBelongCom() {
        return belongCom;
    }

    public void setBelongCom(String belongCom) {
        this.belongCom = belongCom;
    }

    public String getBelongComNameNoStar() {
        return belongComNameNoStar;
    }

    public void setBelongComNameNoStar(String belongComNameNoStar) {
        this.belongComNameNoStar = belongComNameNoStar;
    }

    public String getBelongComNoStar() {
        return belongComNoStar;
    }

    public void setBelongComNoStar(String belongComNoStar) {
        this.belongComNoStar = belongComNoStar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeStr() {
        return codeStr;
    }

    public void setCodeStr(String codeStr) {
        this.codeStr = codeStr;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdNoStar() {
        return idNoStar;
    }

    public void setIdNoStar(String idNoStar) {
        this.idNoStar = idNoStar;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public void setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileStar() {
        return mobileStar;
    }

    public void setMobileStar(String mobileStar) {
        this.mobileStar = mobileStar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComShortName() {
        return comShortName;
    }

    /**
     * The parameter is named policyComNo, but the value goes into comShortName, and the accessor
     * pair is getComShortName/setComShortName.
     */
    public void setComShortName(String policyComNo) {
        this.comShortName = policyComNo;
    }

}
