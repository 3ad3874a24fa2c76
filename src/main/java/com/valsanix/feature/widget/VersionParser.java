/*
 * Pulls the first run of digits and dots out of free text and keeps only its first dot, so the
 * result reads as one decimal number.
 */
package com.valsanix.feature.widget;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionParser {

    /**
     * 提取字符串中第一段由数字和点组成的版本号，第一个点之后的点会被去掉
     *
     * @param input 输入字符串
     * @return 提取的版本号，否则返回空字符串
     */
    public static String extractVersion(String input) {
        // Null or empty input returns "" before any regex work.
        if (input == null || input.isEmpty()) {
            return "";
        }

        // 匹配由数字和点组成的片段
        String regex = "[0-9.]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            String version = matcher.group();
            // Only runs when there are at least two dots. For example, "v1.2.3 beta" matches
            // "1.2.3" and becomes "1." + "23" = "1.23". Input with no digit or dot, such as "abc",
            // returns "".
            if (version.indexOf('.') != version.lastIndexOf('.')) {
                version = version.substring(0, version.indexOf('.') + 1) + version.substring(version.indexOf('.') + 1).replace(".", "");
            }
            return version;
        } else {
            return "";
        }
    }
}
