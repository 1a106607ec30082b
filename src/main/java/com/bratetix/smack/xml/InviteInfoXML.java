/*
 * Smack extension element for an invitation, holding a ticket id, a room number, a validity code
 * and an invite type. toXML writes only the ticket id, inside an invite1v1info element; the other
 * values stay on the object. The static constants list the codes used for invite type and
 * validity, and isValied tests a validity string against them.
 */
package com.bratetix.smack.xml;

import java.io.Serializable;

import org.jivesoftware.smack.packet.ExtensionElement;

public class InviteInfoXML implements ExtensionElement, Serializable {

    /**
     * String codes for invite_type, so comparisons must use equals rather than ==.
     */
    public static final String TYPE_1V1 = "0";
    public static final String TYPE_PAIDAN = "1";
    public static final String TYPE_VOICE_CALL = "2";
    public static final String TYPE_IPV6_MODE = "3";
    private String ticketid;
    private String roomnumber;
    private String valied;//0 成功可以用 1失败
    private String invite_type;
    /**
     * Validity codes for valied. isValied accepts only VALIED, so VALID_CONFIRM "2" fails that
     * check just as INVALIED does.
     */
    public static final String VALIED = "0";
    public static final String INVALIED = "1";
    public static final String VALID_CONFIRM = "2";


    /**
     * Static and tolerant of null: isValied(null) returns false because the constant is the
     * receiver of equals.
     */
    public static boolean isValied(String valied) {
        if (VALIED.equals(valied)) {
            return true;
        }
        return false;
    }

    @Override
    public String getElementName() {
        return "invite1v1info";
    }

    @Override
    public String getNamespace() {
        return "inviteinfoxml";
    }

    @Override
    public CharSequence toXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(getElementName()).append(">");
        addField(xml, "ticketid", getTicketid());
        xml.append("</").append(getElementName()).append(">");
        return xml.toString();
    }

    /**
     * Appends the value unescaped, so a null ticket id is written as "null".
     */
    private StringBuilder addField(StringBuilder xml, String fieldName, String fieldValue) {
        xml.append("<").append(fieldName).append(">").append(fieldValue).append("</").append(fieldName).append(">");
        return xml;
    }

    public String getTicketid() {
        return ticketid;
    }

    public void setTicketid(String ticketid) {
        this.ticketid = ticketid;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getValied() {
        return valied;
    }

    public void setValied(String valied) {
        this.valied = valied;
    }

    public String getInvite_type() {
        return invite_type;
    }

    public void setInvite_type(String invite_type) {
        this.invite_type = invite_type;
    }
}
