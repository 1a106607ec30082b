/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.bratetix.lsp.wbapi;

public class WBShareActivity {
}
