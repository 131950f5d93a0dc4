package com.mimera.core.extensions

import android.content.Context
import android.graphics.Color
import java.io.IOException

/**
 * Returns null when opening or reading the asset throws IOException.
 */
fun getJsonDataFromAsset(context: Context?, fileName: String): String? {
    var jsonString: String
    try {
        jsonString =
            context?.assets?.open(fileName)?.bufferedReader()?.use { it.readText() } ?: return null
    } catch (ioException: IOException) {
        ioException.printStackTrace()
        return null
    }
    return jsonString
}

/**
 * The default locale may use a comma as the decimal separator, so it becomes a dot. For example,
 * 0.5f gives "0.500".
 */
fun Float.formatNumber() = "%.3f".format(this).replace(",", ".")

fun setLoadingColors(
    colorStart: Int?,
    colorEnd: Int?,
    lottieJson: String?
): String {

    val v1: Float
    val v2: Float
    val v3: Float
    val al1: Float

    // Channels are scaled from 0..255 to 0..1, so red 255 becomes 1.000. A null colour falls back
    // to fixed opaque values.
    if (colorStart != null) {
        v1 = (Color.red(colorStart) / 255f)
        v2 = (Color.green(colorStart) / 255f)
        v3 = (Color.blue(colorStart) / 255f)
        al1 = (Color.alpha(colorStart) / 255f)

    } else {
        v1 = 0.247f
        v2 = 0.682f
        v3 = 0.718f
        al1 = 1.0f
    }

    val v4: Float
    val v5: Float
    val v6: Float
    val al2: Float

    if (colorEnd != null) {
        v4 = (Color.red(colorEnd) / 255f)
        v5 = (Color.green(colorEnd) / 255f)
        v6 = (Color.blue(colorEnd) / 255f)
        al2 = (Color.alpha(colorEnd) / 255f)
    } else {
        v4 = 0.882f
        v5 = 0.937f
        v6 = 0.827f
        al2 = 1.0f
    }

    // Each quoted placeholder, quotes included, is replaced by a bare number, ignoring case. A
    // null lottieJson becomes the text "null".
    return lottieJson.toString()
        .replace("\"{RED_START}\"", v1.formatNumber(), true)
        .replace("\"{GREEN_START}\"", v2.formatNumber(), true)
        .replace("\"{BLUE_START}\"", v3.formatNumber(), true)
        .replace("\"{ALPHA_START}\"", al1.formatNumber(), true)
        .replace("\"{RED_END}\"", v4.formatNumber(), true)
        .replace("\"{GREEN_END}\"", v5.formatNumber(), true)
        .replace("\"{BLUE_END}\"", v6.formatNumber(), true)
        .replace("\"{ALPHA_END}\"", al2.formatNumber(), true)
}
