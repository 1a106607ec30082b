package com.bratetix.commonapp.module.hot.recommendview;

public class GuiZuRecListData {
}
