/*
 * Smack extension element describing a gift by id, name, picture, count and an int type. toXML
 * writes these as child tags of giftinfo in that order. The name and picture are escaped; the rest
 * are appended as stored. String values that were never set appear as the text "null".
 */
package com.bratetix.smack.xml;

import java.io.Serializable;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class GiftXML implements ExtensionElement, Serializable {

    private String giftid;
    private String giftname;
    private String giftpic;
    private String giftcount;
    /**
     * A primitive, so an unset type is written as 0.
     */
    private int type;

    @Override
    public String getElementName() {
        return "giftinfo";
    }

    @Override
    public String getNamespace() {
        // Not included in toXML's output, whose opening tag has no xmlns attribute.
        return "giftxml";
    }

    @Override
    public CharSequence toXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(getElementName()).append(">");
        // Escaping turns characters such as & and < in the name or picture into entities. giftid
        // and giftcount are written exactly as stored.
        xml
                .append("<").append("giftid").append(">").append(getGiftid()).append("</").append("giftid").append(">")
                .append("<").append("giftname").append(">").append(StringUtils.escapeForXML(getGiftname())).append("</").append("giftname").append(">")
                .append("<").append("giftpic").append(">").append(StringUtils.escapeForXML(getGiftpic())).append("</").append("giftpic").append(">")
                .append("<").append("giftcount").append(">").append(getGiftcount()).append("</").append("giftcount").append(">")
                .append("<").append("type").append(">").append(getType()).append("</").append("type").append(">");
        xml.append("</").append(getElementName()).append(">");
        return xml.toString();
    }

    public String getGiftid() {
        return giftid;
    }

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public String getGiftpic() {
        return giftpic;
    }

    public void setGiftpic(String giftpic) {
        this.giftpic = giftpic;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGiftcount() {
        return giftcount;
    }

    public void setGiftcount(String giftcount) {
        this.giftcount = giftcount;
    }
}
