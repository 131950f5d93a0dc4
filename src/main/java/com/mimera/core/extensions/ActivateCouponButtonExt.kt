/*
 * Reads animation JSON text from assets and writes two colours into it. setLoadingColors turns
 * each optional colour int into red, green, blue and alpha fractions, using fixed defaults when it
 * is null, and puts them in place of quoted placeholders.
 */
package com.mimera.core.extensions

import android.content.Context
import android.graphics.Color
import java.io.IOException

fun getJsonDataFromAsset(context: Context?, fileName: String): String? {
    var jsonString: String
    try {
        // Returns null rather than throwing when context is null or the asset cannot be opened or
        // read.
        jsonString =
            context?.assets?.open(fileName)?.bufferedReader()?.use { it.readText() } ?: return null
    } catch (ioException: IOException) {
        ioException.printStackTrace()
        return null
    }
    return jsonString
}

/**
 * Three decimals with any comma turned into a dot, since format uses the default locale; 0.5f
 * gives 0.500.
 */
fun Float.formatNumber() = "%.3f".format(this).replace(",", ".")

fun setLoadingColors(
    colorStart: Int?,
    colorEnd: Int?,
    lottieJson: String?
): String {

    val redStart: Float
    val greenStart: Float
    val blueStart: Float
    val alphaStart: Float

    if (colorStart != null) {
        // Channels are scaled from 0..255 to 0..1, so a red of 255 gives 1.0.
        redStart = (Color.red(colorStart) / 255f)
        greenStart = (Color.green(colorStart) / 255f)
        blueStart = (Color.blue(colorStart) / 255f)
        alphaStart = (Color.alpha(colorStart) / 255f)

    } else {
        redStart = 0.247f
        greenStart = 0.682f
        blueStart = 0.718f
        alphaStart = 1.0f
    }

    val redEnd: Float
    val greenEnd: Float
    val blueEnd: Float
    val alphaEnd: Float

    if (colorEnd != null) {
        redEnd = (Color.red(colorEnd) / 255f)
        greenEnd = (Color.green(colorEnd) / 255f)
        blueEnd = (Color.blue(colorEnd) / 255f)
        alphaEnd = (Color.alpha(colorEnd) / 255f)
    } else {
        redEnd = 0.882f
        greenEnd = 0.937f
        blueEnd = 0.827f
        alphaEnd = 1.0f
    }

    // The quotes around each placeholder are replaced too, so the value lands as a bare JSON
    // number; matching ignores case, and a null lottieJson becomes the text null.
    return lottieJson.toString()
        .replace("\"{RED_START}\"", redStart.formatNumber(), true)
        .replace("\"{GREEN_START}\"", greenStart.formatNumber(), true)
        .replace("\"{BLUE_START}\"", blueStart.formatNumber(), true)
        .replace("\"{ALPHA_START}\"", alphaStart.formatNumber(), true)
        .replace("\"{RED_END}\"", redEnd.formatNumber(), true)
        .replace("\"{GREEN_END}\"", greenEnd.formatNumber(), true)
        .replace("\"{BLUE_END}\"", blueEnd.formatNumber(), true)
        .replace("\"{ALPHA_END}\"", alphaEnd.formatNumber(), true)
}
