/*
 * Smack extension element that carries a card-like attachment: image, intro, price, name, validity
 * date, button text, and target ids for a room, a user, a dynamic or a product. toXML writes these
 * as nested child tags of extrainfo in a fixed order, passing each value through addField for
 * escaping. The action string selects the kind of card, and the is-predicates near the end each
 * test it against one literal. flutter_url, post_id and the public is_video have accessors or
 * fields here but are not part of the XML output.
 */
package com.bratetix.smack.xml;

import java.io.Serializable;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class ExtraInfoXML implements ExtensionElement, Serializable {
    /**
     * The action value that isYXTProduct matches.
     */
    public static final String TYPE_PRODUCT = "toproduct";
    private String img;
    private String intro;
    private String price;
    private String name;
    /**
     * Spelled vailddate both here and as the XML tag name, so anything reading the XML must use
     * that same spelling.
     */
    private String vailddate;
    private String action;
    private String btnname;
    private String roomnumber;
    private String userid;
    private String dynamicid;
    private String productid;
    private String url;
	private String flutter_url;

    /**
     * Public field with no accessor, not written by toXML.
     */
    public String is_video;

    @Override
    public CharSequence toXML() {
        StringBuilder xml = new StringBuilder();
        xml.append("<").append(getElementName()).append(">");
        addField(xml, "img", getImg());
        addField(xml, "intro", getIntro());
        addField(xml, "price", getPrice());
        addField(xml, "name", getName());
        addField(xml, "vailddate", getVailddate());
        addField(xml, "action", getAction());
        addField(xml, "btnname", getBtnname());
        addField(xml, "roomnumber", getRoomnumber());
        addField(xml, "userid", getUserid());
        addField(xml, "dynamicid", getDynamicid());
        addField(xml, "productid", getProductid());
        addField(xml, "url", getUrl());
        xml.append("</").append(getElementName()).append(">");
        return xml.toString();
    }

    /**
     * Returns the same builder it was given. toXML ignores the return value and relies on the
     * appends changing the shared builder.
     */
    private StringBuilder addField(StringBuilder xml, String fieldName, String fieldValue) {
        // A null value is written as the literal text "null". Values are escaped for XML.
        xml.append("<").append(fieldName).append(">").append(StringUtils.escapeForXML(fieldValue)).append("</").append(fieldName).append(">");
        return xml;
    }

    @Override
    public String getElementName() {
        // Used for both the opening and the closing tag in toXML.
        return "extrainfo";
    }

    @Override
    public String getNamespace() {
        // Reported to Smack through ExtensionElement, but the opening tag written by toXML has no
        // xmlns attribute, so this value does not appear in the output.
        return "extrainfoxml";
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVailddate() {
        return vailddate;
    }

    public void setVailddate(String vailddate) {
        this.vailddate = vailddate;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBtnname() {
        return btnname;
    }

    public void setBtnname(String btnname) {
        this.btnname = btnname;
    }

    public String getRoomnumber() {
        return roomnumber;
    }

    public void setRoomnumber(String roomnumber) {
        this.roomnumber = roomnumber;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDynamicid() {
        return dynamicid;
    }

    public void setDynamicid(String dynamicid) {
        this.dynamicid = dynamicid;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    /**
     * Unlike dynamicid, this value is not written by toXML.
     */
    private String post_id;//动态id

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

	public void setFlutter_url(String flutter_url) {
		this.flutter_url = flutter_url;
	}

	public String getFlutter_url() {
		return flutter_url;
	}

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * True only when action equals TYPE_PRODUCT, "toproduct"; a null action gives false.
     */
    public boolean isYXTProduct() {//是渔信通商品
        return TYPE_PRODUCT.equals(action);
    }

    /**
     * Each of these predicates compares action with one distinct literal. At most one of them can
     * be true, and a null action makes all of them false.
     */
    public boolean isUserPage() {
        return "touserpage".equals(action);
    }

    public boolean isRoomNumber() {
        return "toroom".equals(action);
    }

    public boolean isDynamic() {
        return "todynamic".equals(action);
    }

    public boolean isGuiZu() {
        return "myguizu".equals(action);
    }

    public boolean isZuoJia() {
        return "myzuojia".equals(action);
    }

    public boolean isLiangHao() {
        return "mylianghao".equals(action);
    }

    public boolean isXuanJue() {
        return "active".equals(action);
    }

    public boolean isDianPing() {
        return "mingjia".equals(action);
    }
}
