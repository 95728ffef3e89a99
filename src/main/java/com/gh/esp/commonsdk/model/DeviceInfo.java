/*
 * Plain bean of five strings with getters and setters and no logic. The getter and setter names
 * are the keys it is serialized under.
 */
package com.gh.esp.commonsdk.model;

/**
 * The device description sent as the "device" header, cookie and localStorage value.
 */
public class DeviceInfo {
    /**
     * Every field starts null, and only the setters change it.
     */
    private String id;
    private String model;
    private String oversion;
    private String source;
    private String aversion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOversion() {
        return oversion;
    }

    public void setOversion(String oversion) {
        this.oversion = oversion;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAversion() {
        return aversion;
    }

    public void setAversion(String aversion) {
        this.aversion = aversion;
    }
}
