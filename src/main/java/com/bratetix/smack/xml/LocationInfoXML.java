/*
 * Carries a shared location (map snapshot, latitude, longitude, address) as a Smack packet
 * extension and writes it as XML. toXML puts the four fields, always in the same order, as child
 * elements inside the locationinfo element, escaping each value with Smack's StringUtils so
 * characters such as < or & in an address cannot break the stanza.
 */
package com.bratetix.smack.xml;

import java.io.Serializable;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

/**
 * Location extension in the element locationinfo, namespace locationinfoxml. picpath is the map
 * snapshot: its url when sent, the local file once downloaded.
 */
public class LocationInfoXML implements ExtensionElement, Serializable {

    private String picpath;
    /**
     * Coordinates are kept as text, exactly as they are written into the XML, with no number
     * parsing.
     */
    private String lat;
    private String lng;
    private String address;

    @Override
    public CharSequence toXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(getElementName()).append(">");
        addField(xml, "picpath", getPicpath());
        addField(xml, "lat", getLat());
        addField(xml, "lng", getLng());
        addField(xml, "address", getAddress());
        xml.append("</").append(getElementName()).append(">");
        return xml.toString();
    }

    /**
     * Writes one child element; for example lat with the value 30.5 becomes <lat>30.5</lat>.
     */
    private void addField(StringBuilder xml, String fieldName, String fieldValue) {
        xml.append("<").append(fieldName).append(">").append(StringUtils.escapeForXML(fieldValue)).append("</").append(fieldName).append(">");
    }

    @Override
    public String getElementName() {
        return "locationinfo";
    }

    @Override
    public String getNamespace() {
        return "locationinfoxml";
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
