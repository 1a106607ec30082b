/*
 * Declares GiftBgImageView as an empty class with no members or supertype.
 */
package com.bratetix.commonapp.page.user

class GiftBgImageView
