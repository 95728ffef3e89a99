/*
 * Holds a list of icon strings under agentIcon. The getter returns the field as is, which is null
 * if it was never set.
 */
package com.gh.esp.home.mvp.model.entity;

import java.util.ArrayList;

public class SaveFunctionBean {

    private ArrayList<String> agentIcon;

    public ArrayList<String> getAgentIcon() {
        return agentIcon;
    }

    public void setAgentIcon(ArrayList<String> agentIcon) {
        this.agentIcon = agentIcon;
    }
}
