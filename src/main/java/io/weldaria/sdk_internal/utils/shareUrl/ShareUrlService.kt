/*
 * Answers a reader's SELECT and READ BINARY commands through host card emulation, so the url
 * passed in the start intent can be read as one NDEF absolute-URI record. A reader selects the
 * application by name, then selects the CC file or NDEF file by ID, which sets state; later reads
 * return slices of that file followed by SW_OK. url and listener live in the companion, so
 * setListener and onStartCommand must run before commands arrive, and onDestroy clears both.
 * Unmatched commands and any exception report onProcessed(false) and answer
 * SW_FUNCTION_NOT_SUPPORTED.
 */
package io.weldaria.sdk_internal.utils.shareUrl

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import android.util.Log
import io.weldaria.sdk.utils.listeners.ShareUrlServiceListener
import io.weldaria.sdk_internal.utils.hexStringToByteArray
import java.nio.charset.Charset
import java.util.Arrays

internal class ShareUrlService : HostApduService() {
    /**
     * Chooses the file that later READ BINARY commands read from; only the select-by-ID branch
     * changes it, and it keeps its value for the life of this service instance.
     */
    private var state = State.NONE

    override fun onCreate() {
        super.onCreate()
        listener?.onCreated()
    }

    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int {
        // Kept in the companion so the NDEF_MESSAGE_BYTES getter can reach it; a missing extra
        // leaves url null, and every command is then refused at the top of processCommandApdu.
        url = intent?.getStringExtra("url")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray {
        if (url == null) {
            listener?.onProcessed(false)
            return SW_FUNCTION_NOT_SUPPORTED
        }

        if (commandApdu != null) {
            try {
                val cmdP1 = commandApdu[C_APDU_P1]
                val cmdP2 = commandApdu[C_APDU_P2]
                val cmdLc = commandApdu[C_APDU_LC]

                // P1 and P2 form a big-endian read offset, each masked to 0..255 first so a
                // negative byte does not sign-extend; e.g. P1 0x00 and P2 0x02 give 2, while P1
                // 0x01 and P2 0x00 give 256.
                val cmdP1p2Length = ((cmdP1.toInt() and 0xFF) shl 8) + (cmdP2.toInt() and 0xFF)
                // The byte at C_APDU_LC is used as the number of bytes to return from the offset.
                val cmdLcInt = cmdLc.toInt()

                //Initial APDU to get application:
                if (commandApdu[C_APDU_INS] == ISO7816_SELECT_FILE) {
                    // P1 picks between a select by file ID, which can change state, and a select
                    // by name, which only checks the whole command; any other P1 falls through to
                    // the refusal below.
                    if (cmdP1 == C_APDU_P1_SELECT_BY_ID) {
                        return statusWord(commandApdu, cmdP2, cmdLc)
                    } else if (cmdP1 == C_APDU_P1_SELECT_BY_NAME) {
                        return statusWord(commandApdu)
                    }
                } else if (commandApdu[C_APDU_INS] == ISO7816_READ_BINARY) {

                    // Reads are served from whichever file the last select by ID chose; with no
                    // file chosen, control falls through to the refusal below.
                    when (state) {
                        State.NONE -> listener?.onProcessed(false)
                        State.READING_CC_FILE -> return ccFile(cmdP1p2Length, cmdLcInt)
                        State.READING_NDEF_FILE -> return ndefFile(cmdP1p2Length, cmdLcInt)
                    }

                }

            } catch (e: Throwable) {
                // Any exception ends here and is answered by the refusal below, such as a command
                // shorter than the indexed positions or a read range past the end of a file.
                Log.d(TAG, e.toString())
            }
        }
        listener?.onProcessed(false)
        return SW_FUNCTION_NOT_SUPPORTED

    }

    /**
     * Handles a select by file ID. With P2 0x0C and a two-byte ID starting with 0xE1, a second
     * byte of 0x03 chooses the CC file and 0x04 the NDEF file. Any other two-byte ID answers
     * SW_TAG_NOT_FOUND.
     */
    private fun statusWord(commandApdu: ByteArray, cmdP2: Byte, cmdLc: Byte): ByteArray {
        Log.d(TAG, "C_APDU_P1_SELECT_BY_ID");
        // Any other P2 is acknowledged with SW_OK without changing state.
        if (cmdP2 != 0x0C.toByte())
            return SW_OK
        if (cmdLc == 0x02.toByte()
            && commandApdu[C_APDU_DATA] == 0xE1.toByte()
        ) {
            val cmdData = commandApdu[C_APDU_DATA + 1]
            if (cmdData == 0x03.toByte() || cmdData == 0x04.toByte()) {
                if (cmdData == 0x03.toByte()) {
                    state = State.READING_CC_FILE
                    Log.d(TAG, "READING_CC_FILE STATE");
                } else if (cmdData == 0x04.toByte()) {
                    state = State.READING_NDEF_FILE
                    Log.d(TAG, "READING_NDEF_FILE STATE");
                }
                return SW_OK
            }
        }
        Log.d(TAG, "C_APDU_P1_SELECT_BY_ID FAIL");
        return SW_TAG_NOT_FOUND
    }

    /**
     * Compares the whole command with SELECT_APDU byte for byte, so any extra or missing trailing
     * byte makes the select by name fail.
     */
    private fun statusWord(commandApdu: ByteArray): ByteArray {
        Log.d(TAG, "C_APDU_P1_SELECT_BY_NAME")
        return if (Arrays.equals(
                SELECT_APDU,
                commandApdu
            )
        ) {
            SW_OK
        } else {
            SW_FUNCTION_NOT_SUPPORTED
        }
    }

    /**
     * Returns cmdLcInt bytes of CC_FILE starting at the offset, followed by SW_OK; e.g. offset 0
     * and length 15 return all 15 bytes plus the two status bytes.
     */
    private fun ccFile(cmdP1p2Length: Int, cmdLcInt: Int): ByteArray {
        return if (cmdP1p2Length > NDEF_MAX_LENGTH) {
            Log.d(TAG, "READING_CC_FILE FAIL LENGTH");
            SW_END_OF_FILE_BEFORE_REACHED_LE_BYTES
        } else {
            Log.d(TAG, "READING_CC_FILE SUCCESS");
            concatByteArrays(
                CC_FILE.copyOfRange(cmdP1p2Length, cmdP1p2Length + cmdLcInt),
                SW_OK
            )
        }
    }

    /**
     * Slices NDEF_MESSAGE_BYTES the same way; that array is rebuilt from url on each call. Offsets
     * above NDEF_MAX_LENGTH answer SW_END_OF_FILE_BEFORE_REACHED_LE_BYTES with no data.
     */
    private fun ndefFile(cmdP1p2Length: Int, cmdLcInt: Int): ByteArray {
        return if (cmdP1p2Length > NDEF_MAX_LENGTH) {
            Log.d(TAG, "READING_NDEF_FILE FAIL LENGTH");
            SW_END_OF_FILE_BEFORE_REACHED_LE_BYTES
        } else {
            Log.d(
                TAG,
                "READING_NDEF_FILE SUCCESS ${NDEF_MESSAGE_BYTES.size} $cmdP1p2Length : $cmdLcInt"
            );
            // A read at offset 0 reports nothing; each read past the start of the file calls
            // onProcessed(true).
            if (cmdP1p2Length > 0) {
                listener?.onProcessed(true)
            }
            concatByteArrays(
                NDEF_MESSAGE_BYTES.copyOfRange(cmdP1p2Length, cmdP1p2Length + cmdLcInt),
                SW_OK
            )
        }
    }

    override fun onDeactivated(reason: Int) {
        Log.d(TAG, "Deactivated: $reason")
    }

    /**
     * Listener and url are cleared here, so a later service instance has neither until setListener
     * and a new start intent supply them.
     */
    override fun onDestroy() {
        listener?.onDestroyed()
        listener = null
        url = null
        super.onDestroy()
    }

    enum class State {
        READING_CC_FILE, READING_NDEF_FILE, NONE
    }

    companion object {
        /**
         * Stores the listener in the companion, where every instance shares it; onCreate already
         * calls it, so it has to be set before the service starts.
         */
        fun setListener(shareUrlServiceListener: ShareUrlServiceListener) {
            this.listener = shareUrlServiceListener
        }

        private const val TAG = "ShareUrlService"
        private const val TYPE4_TAG_AID = "D2760000850101"
        // Largest NDEF file built here: 2 length bytes, a 3-byte record header and a url of 255 bytes
        private const val NDEF_MAX_LENGTH = 260
        private const val C_APDU_LC = 4
        private const val C_APDU_DATA = 5

        private const val C_APDU_INS = 1
        private const val C_APDU_P1 = 2
        private const val C_APDU_P2 = 3

        private const val SELECT_APDU_HEADER = "00A40400"
        /**
         * Built once from TYPE4_TAG_AID when the companion initialises.
         */
        private val SELECT_APDU = buildSelectApdu(TYPE4_TAG_AID)

        // Length-prefixed NDEF message holding a single absolute-URI record for the current url
        private val NDEF_MESSAGE_BYTES: ByteArray
            get() {

                // The record carries the url as US-ASCII bytes in its type field, with an empty id
                // and an empty payload.
                val message = NdefMessage(
                    NdefRecord(
                        NdefRecord.TNF_ABSOLUTE_URI,
                        url?.toByteArray(Charset.forName("US-ASCII")),
                        ByteArray(0),
                        ByteArray(0)
                    )
                )


                val messageBytes = message.toByteArray()
                val messageLength = messageBytes.size
                // Two-byte big-endian length prefix; e.g. a 300-byte message gives 0x01 and 0x2C,
                // since toByte keeps only the low eight bits.
                val messageLengthBytes = byteArrayOf(
                    (messageLength shr 8).toByte(), messageLength.toByte()
                )
                return concatByteArrays(messageLengthBytes, messageBytes)
            }
        private val CC_FILE = hexStringToByteArray("000F20005400FF0406E104010400FF")

        private val SW_OK = hexStringToByteArray("9000")
        private val SW_TAG_NOT_FOUND = hexStringToByteArray("6a82")
        private val SW_FUNCTION_NOT_SUPPORTED = hexStringToByteArray("6a81")
        private val SW_END_OF_FILE_BEFORE_REACHED_LE_BYTES = hexStringToByteArray("6282")

        private const val ISO7816_SELECT_FILE = 0xA4.toByte()
        private const val ISO7816_READ_BINARY = 0xB0.toByte()

        // NDEF Tag Application Select
        private const val C_APDU_P1_SELECT_BY_ID = 0x00.toByte()
        //Android Tag Application Select
        private const val C_APDU_P1_SELECT_BY_NAME = 0x04.toByte()
        /**
         * Shared by all instances; set by setListener and cleared in onDestroy.
         */
        private var listener: ShareUrlServiceListener? = null
        /**
         * Set from the start intent in onStartCommand; while it is null, every command is refused.
         */
        private var url: String? = null

        private fun concatByteArrays(a: ByteArray, b: ByteArray): ByteArray {
            return a + b
        }

        /**
         * TYPE4_TAG_AID has 14 hex characters, so its length byte is 7, written as "07" between
         * SELECT_APDU_HEADER and the AID, and a trailing "00" follows.
         */
        private fun buildSelectApdu(aid: String): ByteArray {
            // Format: [CLASS | INSTRUCTION | PARAMETER 1 | PARAMETER 2 | LENGTH | DATA]
            return hexStringToByteArray(SELECT_APDU_HEADER + String.format(
                "%02X",
                aid.length / 2
            ) + aid + "00")
        }
    }
}
