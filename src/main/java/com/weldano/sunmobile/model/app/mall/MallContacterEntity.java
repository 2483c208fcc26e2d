/*
 * Holds one contact record as a serializable mutable bean: an int contacterId plus name, telephone
 * and address strings, each with a plain getter and setter.
 */
package com.weldano.sunmobile.model.app.mall;

import java.io.Serializable;

public class MallContacterEntity implements Serializable {

    /**
     * The name contacterAdrr is spelled the same way in both accessors, so any code that maps
     * fields by name must use that exact spelling.
     */
    private String contacterAdrr;
    private int contacterId;
    private String contacterName;
    private String contacterTel;

    public String getContacterAdrr() {
        return contacterAdrr;
    }

    public int getContacterId() {
        return contacterId;
    }

    public String getContacterName() {
        return contacterName;
    }

    public String getContacterTel() {
        return contacterTel;
    }

    public void setContacterAdrr(String contacterAdrr) {
        this.contacterAdrr = contacterAdrr;
    }

    public void setContacterId(int contacterId) {
        this.contacterId = contacterId;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public void setContacterTel(String contacterTel) {
        this.contacterTel = contacterTel;
    }
}
