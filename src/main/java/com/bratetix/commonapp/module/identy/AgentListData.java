/*
 * An empty class, so an instance means something only through its type.
 */
package com.bratetix.commonapp.module.identy;

public class AgentListData {

}
