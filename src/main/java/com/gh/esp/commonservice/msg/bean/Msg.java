/*
 * Holds two lists of MsgType, types and subtypes. Each getter returns a new empty list when its
 * field is null, so callers can iterate without a null check. Items added to that fallback list
 * are not stored.
 */
package com.gh.esp.commonservice.msg.bean;

import java.util.ArrayList;

public class Msg {
    private ArrayList<MsgType> subtypes;
    private ArrayList<MsgType> types;

    public ArrayList<MsgType> getSubtypes() {
        return this.subtypes == null ? new ArrayList<>() : this.subtypes;
    }

    public ArrayList<MsgType> getTypes() {
        return this.types == null ? new ArrayList<>() : this.types;
    }

    public void setSubtypes(ArrayList<MsgType> subtypes) {
        this.subtypes = subtypes;
    }

    public void setTypes(ArrayList<MsgType> types) {
        this.types = types;
    }

}
