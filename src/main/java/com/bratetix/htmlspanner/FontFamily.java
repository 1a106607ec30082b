package com.bratetix.htmlspanner;

/**
 * A named font family, drawn with the system typeface of that name (e.g. serif, monospace).
 */
public class FontFamily {
    private final String name;

    public FontFamily(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
