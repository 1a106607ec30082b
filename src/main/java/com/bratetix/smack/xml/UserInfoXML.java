/*
 * Carries the sender's details (id, name, avatar, send time, room number) as a Smack packet
 * extension and writes them as XML. toXML emits the five fields as child elements of userinfo in a
 * fixed order, each value escaped with Smack's StringUtils, so a nickname containing < or & stays
 * inside its element. All fields are plain text, so callers convert times and ids to strings
 * before setting them.
 */
package com.bratetix.smack.xml;

import java.io.Serializable;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Sender extension in the element userinfo, namespace userinfoxml. avatar holds the avatar update
 * time that NetConfig.getAvatar turns into a url; time is the send time in ms as text.
 */
public class UserInfoXML implements ExtensionElement, Serializable {

    private String userid;
    private String name;
    private String avatar;
    /**
     * Milliseconds as text; for example a send time of 1700000000000 ms is stored as the string
     * "1700000000000".
     */
    private String time;
    /**
     * Room number as text, written as the last child element.
     */
    private String roomnumber;

    @Override
    public CharSequence toXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(getElementName()).append(">");
        addField(xml, "userid", getUserid());
        addField(xml, "name", getName());
        addField(xml, "avatar", getAvatar());
        addField(xml, "time", getTime());
        addField(xml, "roomnumber", getRoomnumber());
        xml.append("</").append(getElementName()).append(">");
        return xml.toString();
    }

    /**
     * Writes one child element with the value escaped; name A&B becomes <name>A&amp;B</name>.
     */
    private void addField(StringBuilder xml, String fieldName, String fieldValue) {
        xml.append("<").append(fieldName).append(">").append(StringUtils.escapeForXML(fieldValue)).append("</").append(fieldName).append(">");
    }

    @Override
    public String getElementName() {
        return "userinfo";
    }

    @Override
    public String getNamespace() {
        return "userinfoxml";
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }
}
