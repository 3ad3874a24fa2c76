/*
 * Reads CSS text from app assets and injects it into a WebView page by running JavaScript that
 * appends a style element to the document head.
 */
package com.valsanix.lib_utils.util

import android.content.Context
import android.webkit.WebView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AssetUtils {
    fun injectCss(webView: WebView, css: String) {
        // The CSS sits inside a single-quoted JS string, so backslashes are escaped first, before
        // later steps add new ones, then newlines and quotes. For example, a newline becomes \n
        // and ' becomes \'.
        val js = """
            var style = document.createElement('style');
            style.innerHTML = '${css.replace("\\", "\\\\").replace("\n", "\\n").replace("'", "\\'")}';
            document.head.appendChild(style);
        """.trimIndent()
        // The script appends to document.head, so it only takes effect once the loaded page has a
        // head element.
        webView.evaluateJavascript(js, null)
    }


    fun loadCssFromAsset(context: Context, fileName: String): String? {
        val stringBuilder = StringBuilder()
        try {
            // Lines are read one at a time and \n is added after each, so \r\n endings become \n.
            // Any IOException, such as a missing asset, returns null.
            context.assets.open(fileName).use { `is` ->
                BufferedReader(
                    InputStreamReader(
                        `is`
                    )
                ).use { reader ->
                    var line: String?
                    while ((reader.readLine().also { line = it }) != null) {
                        stringBuilder.append(line).append("\n")
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return stringBuilder.toString()
    }
}
