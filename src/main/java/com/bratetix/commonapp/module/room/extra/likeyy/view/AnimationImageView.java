package com.bratetix.commonapp.module.room.extra.likeyy.view;

public class AnimationImageView {
}
