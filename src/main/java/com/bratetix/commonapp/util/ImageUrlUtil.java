/*
 * Recognises chat message content that carries an image. A message counts as an image message when
 * it starts with the "[图片]" marker followed by http. extractImageUrl strips the marker and accepts
 * the rest only if it is a URL ending in one of the listed image extensions.
 */
package com.bratetix.commonapp.util;

import java.util.regex.Pattern;

import lib.util.StringUtil;

/**
 * 图片URL检测工具类
 */
public class ImageUrlUtil {

    // 图片URL扩展名检测正则表达式
    private static final Pattern IMAGE_EXTENSION_PATTERN = Pattern.compile(
            "\\.(jpg|jpeg|png|gif|bmp|webp)$", Pattern.CASE_INSENSITIVE
    );

    /**
     * 检测字符串是否为有效的图片URL
     *
     * @param url 待检测的字符串
     * @return true-是图片URL，false-不是图片URL
     */
    public static boolean isValidImageUrl(String url) {
        // Null or empty input is rejected before the URL and extension checks run.
        if (StringUtil.isEmptyOrNull(url)) {
            return false;
        }

        // 检测URL格式
        if (!StringUtil.isURL(url)) {
            return false;
        }

        // 检测图片扩展名
        return IMAGE_EXTENSION_PATTERN.matcher(url).find();
    }

    /**
     * 检测字符串是否为图片消息
     *
     * @param content 消息内容
     * @return true-是图片消息，false-不是图片消息
     */
    public static boolean isImageMessage(String content) {
        if (StringUtil.isEmptyOrNull(content)) {
            return false;
        }
        return content.startsWith("[图片]http");
    }

    /**
     * 从图片消息中提取图片URL
     *
     * @param content 图片消息内容
     * @return 提取的图片URL，如果不是图片消息或提取失败则返回null
     */
    public static String extractImageUrl(String content) {
        if (!isImageMessage(content)) {
            return null;
        }

        // 提取 "[图片]" 后面的URL部分
        if (content.length() > 4) {
            String url = content.substring(4);
            // 进一步验证提取的URL是否为有效的图片URL
            return isValidImageUrl(url) ? url : null;
        }
        return null;
    }

}
