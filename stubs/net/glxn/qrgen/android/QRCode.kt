// Stand-in for QRGen's Android QRCode, which no registry serves: ZXing encodes the text.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Offers only from and bitmap, without QRGen's withSize.
 */
class QRCode(private val text: String) {
    fun bitmap(): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 125, 125)
        val pixels = IntArray(125 * 125) { if (matrix[it % 125, it / 125]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 125, 125, Bitmap.Config.ARGB_8888)
    }

    companion object {
        fun from(text: String) = QRCode(text)
    }
}
