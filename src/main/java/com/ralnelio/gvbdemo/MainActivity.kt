/*
 * Shows a QR code for the last path segment of a view Intent's URI, both at launch and when a
 * later Intent reaches the running activity. While the activity is resumed, it keeps NFC-A reader
 * mode on, with a 5000 ms presence-check delay. onPause turns reader mode off only when the
 * activity is finishing.
 */
package com.ralnelio.gvbdemo

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.nfc.NfcAdapter
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import net.glxn.qrgen.android.QRCode

class MainActivity : AppCompatActivity() {
    /**
     * Null on devices without NFC, so every ?. call below then skips NFC; resolved once on first
     * use.
     */
    private val nfcAdapterLazy: NfcAdapter? by lazy { NfcAdapter.getDefaultAdapter(this) }
    private var pendingIntent: PendingIntent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                0
        )

        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        val options = Bundle()
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 5000)

        getNfcAdapter()?.enableReaderMode(
                this,
                { tag -> Log.e("TAG1111111", tag.id.toString()) },
                NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                options
        )
    }

    override fun onPause() {
        // Pauses that don't end the activity leave reader mode as it was set.
        if (isFinishing) {
            getNfcAdapter()?.disableReaderMode(this)
        }
        super.onPause()
    }

    private fun handleIntent(activityIntent: Intent) {
        // Get the action and data from the incoming Intent.
        val intentAction = activityIntent.action
        val intentData = activityIntent.data

        // Ensure that the incoming Intent is a "view" Intent and that
        // it has data.
        if (Intent.ACTION_VIEW == intentAction && intentData != null) {

            // For a URI ending "/items/42" this is "42"; if null, toString() encodes the text
            // "null".
            val productStr = intentData.lastPathSegment
            Log.d("demo_dev", "productStr: $productStr")
            val qrCode: Bitmap = QRCode.from(productStr.toString()).bitmap()
            findViewById<ImageView>(R.id.img)?.setImageBitmap(qrCode)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored Intent so later getIntent() calls see this one.
        setIntent(intent!!)
        handleIntent(intent)
    }

    private fun getNfcAdapter(): NfcAdapter? {
        return nfcAdapterLazy
    }
}
