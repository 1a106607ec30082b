package com.bratetix.commonapp.module.search.overlay;

/**
 * A place found by the address search of AmapGetLocationActivity.
 */
public class AddressSearchTextEntity {
}
