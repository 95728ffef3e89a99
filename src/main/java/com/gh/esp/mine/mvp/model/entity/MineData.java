/*
 * Holds three strings, agentCardRemark, agentName and headPortraitUrl, each null until set.
 */
package com.gh.esp.mine.mvp.model.entity;

public class MineData {
    private String agentCardRemark;
    private String agentName;
    private String headPortraitUrl;

    public String getAgentCardRemark() {
        return agentCardRemark;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setAgentCardRemark(String agentCardRemark) {
        this.agentCardRemark = agentCardRemark;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    /**
     * A separate holder for one selfSign string; MineData keeps agentCardRemark as plain text and
     * has no field of this type.
     */
    public static class MineCardRemark{
        private String selfSign;

        public String getSelfSign() {
            return selfSign;
        }

        public void setSelfSign(String selfSign) {
            this.selfSign = selfSign;
        }
    }
}
