package com.bratetix.commonapp.module.yushang.user.event;

/**
 * Whether adding products to the room cart went through.
 */
public class AddToCartEvent {
    public boolean isOk;
}
