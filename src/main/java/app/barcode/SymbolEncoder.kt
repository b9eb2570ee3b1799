package app.barcode

/** One Data Matrix encodation mode: writes codewords for the characters at the state's position. */
interface SymbolEncoder {
    fun encode(state: EncodingState)
}
