/*
 * Response to the home pop-up request. data wraps a pop that holds start and end time strings and
 * the list of pop-up items.
 */
package com.gh.esp.home.mvp.model.entity;

import com.gh.esp.commonsdk.model.BaseResp;
import com.gh.esp.commonsdk.model.RouteItemModel;

import java.util.ArrayList;

public class PopBean extends BaseResp {

    private PopData data;

    public PopData getData() {
        return data;
    }

    public void setData(PopData data) {
        this.data = data;
    }

    /**
     * Only popArray is guarded against null. data, pop and the time strings can be null when the
     * response omits them, so callers must check each level.
     */
    public static class PopData{
        private Pop pop;

        public Pop getPop() {
            return pop;
        }

        public void setPop(Pop pop) {
            this.pop = pop;
        }
    }


    public static class Pop {

        private String startTime;
        private String endTime;
        private ArrayList<RouteItemModel> popArray;

        public String getEndTime() {
            return endTime;
        }

        public ArrayList<RouteItemModel> getPopArray() {
            // A missing pop-up list reads as an empty list, which is new on each call.
            return popArray==null?new ArrayList<>():popArray;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setPopArray(ArrayList<RouteItemModel> popArray) {
            this.popArray = popArray;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
