/*
 * An immutable name and phone pair for a contact picked from the address book, set once in the
 * constructor with no setters.
 */
package com.gh.esp.webview.mvp.model.entity;

/**
 * 通讯录中选中的联系人，回传给网页（contactList_selected）
 */
public class ContactModel {

    private String name;

    private String phone;

    public ContactModel(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
