/*
 * One gift entry with type, image, name and count, all kept as strings.
 */
package com.bratetix.commonapp.pojo.gift;

import java.io.Serializable;

public class RegisterGiftItem implements Serializable {
    public String type;
    public String image;// 	图片
    public String name;
    public String num;// 数量
}
