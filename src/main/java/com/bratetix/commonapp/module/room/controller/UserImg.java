/*
 * A serializable holder pairing one image string with a list of image strings.
 */
package com.bratetix.commonapp.module.room.controller;

import java.io.Serializable;
import java.util.List;

public class UserImg implements Serializable {
    public String guizhu_img;
    public List<String> tietiao_img;
}
