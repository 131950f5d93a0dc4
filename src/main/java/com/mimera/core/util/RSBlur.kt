/*
 * Blurs a bitmap in place with the RenderScript blur intrinsic and returns that same bitmap
 * object. Native allocations for input and output are built from the bitmap, the script writes
 * into the output, and the output is then copied back over the input pixels. A finally block
 * releases every RenderScript object that was created, including when an exception is thrown part
 * way through.
 */
package com.mimera.core.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class RSBlur {
    companion object {
        @Suppress("DEPRECATION")
        @Throws(RSRuntimeException::class)
        fun blur(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
            var rsInput: Allocation? = null
            var rsOutput: Allocation? = null
            var theIntrinsic: ScriptIntrinsicBlur? = null
            var rs: RenderScript? = null
            try {
                rs = RenderScript.create(context)
                rs.messageHandler = RenderScript.RSMessageHandler()

                rsInput = Allocation.createFromBitmap(
                    rs, bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
                )
                // The output copies the input's type, so it has the same size and pixel element.
                rsOutput = Allocation.createTyped(rs, rsInput!!.type)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Load up an instance of the specific script that we want to use.
                    theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                    // setInput needs rsInput's element to match the U8_4 element the intrinsic was
                    // created with, so the bitmap must hold four bytes per pixel.
                    theIntrinsic.setInput(rsInput)
                    // Set the blur radius
                    theIntrinsic.setRadius(radius.toFloat())
                    // Start the ScriptIntrinisicBlur
                    theIntrinsic.forEach(rsOutput)
                }

                // Copy the output to the blurred bitmap
                rsOutput!!.copyTo(bitmap)
            } finally {
                rs?.destroy()
                rsInput?.destroy()
                rsOutput?.destroy()
                theIntrinsic?.destroy()
            }

            return bitmap
        }
    }
}
