/*
 * Declares no members, so an instance carries nothing but its type.
 */
package com.bratetix.commonapp.widget.view.roomuser.normal;

public class UserListChangeData {
}
