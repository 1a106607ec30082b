package com.bratetix.commonapp.widget.activity.multipick;

public class Video {
}
