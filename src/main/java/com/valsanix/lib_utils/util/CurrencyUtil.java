package com.valsanix.lib_utils.util;

/**
 * Price text helpers.
 */
public class CurrencyUtil {

    /** The price text without its currency symbols (such as $, ¥, €), trimmed. */
    public static String removeCurrencySymbol(String price) {
        if (price == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(price.length());
        for (int i = 0; i < price.length(); i++) {
            char c = price.charAt(i);
            if (Character.getType(c) != Character.CURRENCY_SYMBOL) {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }
}
