/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import java.io.Serializable;

public class EmoticonBuyResult implements Serializable {
}
