/*
 * Smack extension element holding red-packet data: balance, words, sid and status. toXML writes
 * them as child tags of hongbaoinfo and escapes only the words. Status is stored as text but read
 * back as an int through getStatus, and toXML writes that parsed int rather than the raw text.
 */
package com.bratetix.smack.xml;

import java.io.Serializable;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class HongBaoXML implements ExtensionElement, Serializable {

    private String balance;
    private String words;
    private String sid;
    private String status;

    @Override
    public String getElementName() {
        return "hongbaoinfo";
    }

    @Override
    public String getNamespace() {
        return "hongbaoxml";
    }

    @Override
    public CharSequence toXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(getElementName()).append(">");
        xml
                .append("<").append("balance").append(">").append(getBalance()).append("</").append("balance").append(">")
                .append("<").append("words").append(">").append(StringUtils.escapeForXML(getWords())).append("</").append("words").append(">")
                .append("<").append("sid").append(">").append(getSid()).append("</").append("sid").append(">")
                .append("<").append("status").append(">").append(getStatus()).append("</").append("status").append(">");
        xml.append("</").append(getElementName()).append(">");
        return xml.toString();
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Parses the stored text: "2" gives 2. A null or non-numeric value such as "ok" gives
     * Integer.MIN_VALUE, which toXML then writes as -2147483648.
     */
    public int getStatus() {
        try {
            return Integer.valueOf(status);
        } catch (Exception e) {
            return Integer.MIN_VALUE;
        }
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
