/*
 * Smack extension element with two values, a screenshot picture id and an inform type. toXML
 * writes them as child tags of informinfo. addField appends each value as it is, without XML
 * escaping, so a null value becomes the text "null".
 */
package com.bratetix.smack.xml;

import java.io.Serializable;

import org.jivesoftware.smack.packet.ExtensionElement;

public class InformXML implements ExtensionElement, Serializable {

    private String picscreenshotid;
    private String informtype;

    @Override
    public CharSequence toXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(getElementName()).append(">");
        addField(xml, "picscreenshotid", getPicscreenshotid());
        addField(xml, "informtype", getInformtype());
        xml.append("</").append(getElementName()).append(">");
        return xml.toString();
    }

    /**
     * Returns the builder it was given. toXML ignores the return value and relies on the appends
     * changing the shared builder.
     */
    private StringBuilder addField(StringBuilder xml, String fieldName, String fieldValue) {
        xml.append("<").append(fieldName).append(">").append(fieldValue).append("</").append(fieldName).append(">");
        return xml;
    }

    @Override
    public String getElementName() {
        return "informinfo";
    }

    @Override
    public String getNamespace() {
        // This namespace is not written into toXML's output.
        return "informinfoxml";
    }

    public String getPicscreenshotid() {
        return picscreenshotid;
    }

    public void setPicscreenshotid(String picscreenshotid) {
        this.picscreenshotid = picscreenshotid;
    }

    public String getInformtype() {
        return informtype;
    }

    public void setInformtype(String informtype) {
        this.informtype = informtype;
    }
}
