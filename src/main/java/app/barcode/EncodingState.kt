package app.barcode

import com.google.zxing.datamatrix.encoder.SymbolInfo

/** State of one Data Matrix encoding: the message, the read position and the codewords written. */
class EncodingState(@JvmField val message: String) {

    /** The symbol size chosen for the codewords so far; capacity is its data codeword count. */
    class Symbol(@JvmField val capacity: Int)

    @JvmField
    var pos = 0

    @JvmField
    val codewords = StringBuilder(message.length)

    /** The encodation mode to switch to next, or -1 to stay. */
    @JvmField
    var newEncoding = -1

    @JvmField
    var symbolInfo: Symbol? = null

    fun hasMoreCharacters(): Boolean = pos < message.length

    fun currentChar(): Char = message[pos]

    fun writeCodeword(codeword: Char) {
        codewords.append(codeword)
    }

    /** Picks the smallest symbol holding [len] codewords, unless the current one already does. */
    fun updateSymbolInfo(len: Int) {
        val current = symbolInfo
        if (current == null || len > current.capacity) {
            symbolInfo = Symbol(SymbolInfo.lookup(len).dataCapacity)
        }
    }
}
