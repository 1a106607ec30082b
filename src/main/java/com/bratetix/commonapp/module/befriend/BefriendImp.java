/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.bratetix.commonapp.module.befriend;

public interface BefriendImp {


}
