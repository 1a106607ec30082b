package com.bratetix.commonapp.net;

import java.io.Serializable;

/**
 * app 网络请求bean的基类
 */
public class BaseBean implements Serializable {
}
