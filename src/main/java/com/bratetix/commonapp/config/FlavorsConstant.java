package com.bratetix.commonapp.config;

/**
 * This build's flavour settings: the defaults of AbsFlavorsConstant, unchanged.
 */
public class FlavorsConstant extends AbsFlavorsConstant {
}
