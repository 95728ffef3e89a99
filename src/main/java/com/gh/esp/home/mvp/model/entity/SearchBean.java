package com.gh.esp.home.mvp.model.entity;

import androidx.annotation.Nullable;

public class SearchBean {
    private boolean isHead;
    private String content;

    /**
     * Equality depends only on content, so head and item rows with the same text are equal. A null
     * content equals only another null content.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof SearchBean){
            SearchBean other = (SearchBean) obj;
            return this.content == null ? other.getContent() == null : this.content.equals(other.getContent());
        }
        // For any object that is not a SearchBean, falls back to identity.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return content == null ? 0 : content.hashCode();
    }

    public String getContent() {
        return content;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public SearchBean(){

    }

    public SearchBean(boolean isHead, String content) {
        this.isHead = isHead;
        this.content = content;
    }
}
