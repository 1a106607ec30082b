/*
 * Smack extension element describing a file attachment: its name, a numeric type, a time, a review
 * count, a picture id and video dimensions. toXML nests each value as a child tag of fileinfo and
 * escapes only the filename. The type is stored as a string but exposed as an int. setType must
 * therefore run before toXML or getType, because parsing a null string throws
 * NumberFormatException.
 */
package com.bratetix.smack.xml;

import java.io.Serializable;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class FileXML implements ExtensionElement, Serializable {

    private String filename;

    private String type;

    private long time;

    /**
     * Starts at -1, so toXML writes -1 until setReviewcount is called.
     */
    private int reviewcount = -1;

    private String picid;

    private int videoW;
    private int videoH;

    /**
     * Neither this field nor video_cover has accessors here, and toXML writes neither of them.
     */
    private String file_base64;

    private String video_cover;


    @Override
    public CharSequence toXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(getElementName()).append(">");
        // Only the filename goes through escapeForXML. picid is appended raw, and a null picid
        // appears as "null". Numbers are written in decimal form.
        xml
                .append("<").append("filename").append(">").append(StringUtils.escapeForXML(getFilename())).append("</").append("filename").append(">")
                .append("<").append("type").append(">").append(getType()).append("</").append("type").append(">")
                .append("<").append("time").append(">").append(getTime()).append("</").append("time").append(">")
                .append("<").append("reviewcount").append(">").append(getReviewcount()).append("</").append("reviewcount").append(">")
                .append("<").append("picid").append(">").append(getPicid()).append("</").append("picid").append(">")
                .append("<").append("videoW").append(">").append(getVideoW()).append("</").append("videoW").append(">")
                .append("<").append("videoH").append(">").append(getVideoH()).append("</").append("videoH").append(">");
		xml.append("</").append(getElementName()).append(">");
        return xml.toString();
    }

    @Override
    public String getElementName() {
        return "fileinfo";
    }

    @Override
    public String getNamespace() {
        return "filexml";
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Parses the stored string: setType(3) stores "3", and this method then returns 3.
     */
    public int getType() {
        return Integer.valueOf(type);
    }

    public void setType(int type) {
        this.type = String.valueOf(type);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getReviewcount() {
        return reviewcount;
    }

    public void setReviewcount(int reviewcount) {
        this.reviewcount = reviewcount;
    }

    public String getPicid() {
        return picid;
    }

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public int getVideoW() {
        return videoW;
    }

    public void setVideoW(int videoW) {
        this.videoW = videoW;
    }

    public int getVideoH() {
        return videoH;
    }

    public void setVideoH(int videoH) {
        this.videoH = videoH;
    }

}
