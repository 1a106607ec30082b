/*
 * An empty class, so only its type carries any meaning.
 */
package com.bratetix.commonapp.module.editinfo.widget.hobby;

public class TagListData {

}
