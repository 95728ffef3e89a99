/*
 * Serializable pairing of a mainFlag key with an AppJsModel payload. Java serialization of an
 * instance fails unless AppJsModel is Serializable too.
 */
package com.gh.esp.commonsdk.model.tab;

import com.gh.esp.commonsdk.model.AppJsModel;

import java.io.Serializable;

public class TabCallJs implements Serializable {

    //mainFlag值一样的用于更新
    private String mainFlag;
    //js方法数据
    private AppJsModel jsModel;

    public AppJsModel getJsModel() {
        return jsModel;
    }

    public String getMainFlag() {
        return mainFlag;
    }

    public void setJsModel(AppJsModel jsModel) {
        this.jsModel = jsModel;
    }

    public void setMainFlag(String mainFlag) {
        this.mainFlag = mainFlag;
    }
}
