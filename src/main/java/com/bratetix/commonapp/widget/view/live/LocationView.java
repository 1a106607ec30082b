package com.bratetix.commonapp.widget.view.live;

public class LocationView {
}
