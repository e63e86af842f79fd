/*
 * Checks that a url shared through startShareUrlService is served over host card emulation as an
 * NFC Forum Type 4 tag whose NDEF file holds the whole url, even when one read cannot carry it.
 * The test builds the service the SDK started, feeds it raw command APDUs through
 * processCommandApdu, and rebuilds the NDEF message from successive READ BINARY replies.
 */
package io.weldaria.sdk

import android.nfc.NdefMessage
import android.nfc.cardemulation.HostApduService
import com.garlafen.payment.GarlafenPayment
import io.weldaria.sdk.utils.listeners.ShareUrlServiceListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A shared url is read by a Type 4 tag reader: the capability container, then the NDEF file in chunks of at most MLe bytes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareUrlServiceTest {

    @Test
    fun aReaderReadsALongSharedUrlWhole() {
        val app = RuntimeEnvironment.getApplication()
        // The prefix is 29 characters and the repeat adds 160, giving 189, so any MLe below that
        // forces the loop to read the message in several chunks.
        val url = "https://pay.example.com/link/" + "a1b2c3d4".repeat(20)
        GarlafenPayment.getWeldaRiaInstance(app).startShareUrlService(url, null, object : ShareUrlServiceListener {
            override fun onCreated() {}
            override fun onProcessed(isSucceed: Boolean) {}
            override fun onDestroyed() {}
        })
        // The service class is taken from the intent the SDK started rather than named here.
        val started = shadowOf(app).nextStartedService
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(started.component!!.className) as Class<HostApduService>, started)
            .create().startCommand(0, 1).get()
        // Turns each pair of hex digits into one byte; the extras Bundle passed is null.
        fun apdu(hex: String) = service.processCommandApdu(hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), null)
        // A READ BINARY command is class 00, INS B0, a two-byte offset and a one-byte length, so
        // read(2, 59) sends 00B000023B; every reply must end in status 9000, which is stripped,
        // and the rest becomes unsigned ints.
        fun read(offset: Int, length: Int) = apdu("00B0%04X%02X".format(offset, length)).also {
            assertEquals("9000", "%02X%02X".format(it[it.size - 2], it[it.size - 1]))
        }.let { it.copyOf(it.size - 2).map { b -> b.toInt() and 0xFF } }

        // SELECT by name of the NDEF application; its reply is not checked.
        apdu("00A4040007D276000085010100")
        // SELECT of file E103, the capability container.
        apdu("00A4000C02E103")
        val cc = read(0, 15)
        // MLe, the largest read the tag allows, is bytes 3 and 4 of the container, big-endian;
        // 0x00 0x3B gives 59.
        val mle = (cc[3] shl 8) + cc[4]
        // SELECT of file E104, the NDEF file, whose first two bytes are the message length NLEN.
        apdu("00A4000C02E104")
        val nlen = read(0, 2).let { (it[0] shl 8) + it[1] }
        // Bytes 11 and 12 of the container give the NDEF file's maximum size, which must hold the
        // two length bytes plus the message.
        assertTrue(nlen + 2 <= (cc[11] shl 8) + cc[12])
        val message = mutableListOf<Int>()
        // Reads start at offset 2, after NLEN, and each asks for MLe or the bytes still missing,
        // whichever is less; NLEN 150 with MLe 59 gives reads of 59, 59 and 32.
        while (message.size < nlen) message += read(2 + message.size, minOf(mle, nlen - message.size))
        assertEquals(url, NdefMessage(ByteArray(nlen) { message[it].toByte() }).records[0].toUri().toString())
    }
}
