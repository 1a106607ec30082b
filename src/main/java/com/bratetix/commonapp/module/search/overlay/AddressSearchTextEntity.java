package com.bratetix.commonapp.module.search.overlay;

public class AddressSearchTextEntity {
}
