/*
 * Base class for RSAHelper that converts between raw bytes and Base64 text with Android's DEFAULT
 * flags, which wrap long output with newlines.
 */
package com.pribevia.work.benefitlife.override.push.helper;

import android.util.Base64;

public class CodeHelper {

    public byte[] decode(String content) {
        return Base64.decode(content, Base64.DEFAULT);
    }

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
