/*
 * Response model that extends BaseResp and carries three parts: a page of messages, per-type
 * counts and a total count. The nested MessagePage holds the MsgBean items along with page,
 * records and total, all kept as strings. MsgCount entries give the count and first message
 * content for each type. Both list getters return an empty list when the JSON left the array out.
 */
package com.gh.esp.commonsdk.model.msg;

import com.gh.esp.commonsdk.model.BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MsgDTO extends BaseResp  {

    /**
     * This field has no fallback, so a response without messagePage returns null from
     * getMessagePage.
     */
    private MessagePage messagePage;
    //子消息数量列表
    @SerializedName("messageCountList")
    private List<MsgCount> msgCountList;
    //消息总数量
    @SerializedName("messageTotalCount")
    private String totalCount;

    public MessagePage getMessagePage() {
        return messagePage;
    }

    public List<MsgCount> getMsgCountList() {
        // A new empty list is built on each call while the field is null, so anything added to it
        // is not kept.
        return msgCountList == null ? new ArrayList<>() : msgCountList;
    }

    public String getTotalCount() {
        // The total arrives as a string under messageTotalCount and is not parsed here. A caller
        // converting it to a number has to allow for null or non-numeric text.
        return totalCount;
    }

    public void setMessagePage(MessagePage messagePage) {
        this.messagePage = messagePage;
    }

    public void setMsgCountList(List<MsgCount> msgCountList) {
        this.msgCountList = msgCountList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Serializable, so it can be serialized together with its MsgBean items. The paging values
     * page, records and total stay unparsed strings.
     */
    public static class MessagePage implements Serializable {

        private List<MsgBean> data;
        private String page;
        private String records;
        private String total;

        public List<MsgBean> getData() {
            return data == null ? new ArrayList<>() : data;
        }

        public String getPage() {
            return page;
        }

        public String getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        public void setData(List<MsgBean> data) {
            this.data = data;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setRecords(String records) {
            this.records = records;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
