/*
 * Serializable bank-account record whose bank, holder, card, phone, id and account fields are all
 * strings.
 */
package com.dorrivik.heyichat.bean;

import java.io.Serializable;

public class BankBean implements Serializable {
    public String bank;
    public String realName;
    public String bankNum;
    public String phone;
    public String id;
    public String account;
}
