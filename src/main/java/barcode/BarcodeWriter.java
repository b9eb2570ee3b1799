package barcode;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/** Encodes contents as a barcode of the given format (BarcodeFormat ordinal + 1) into a bit matrix. */
public interface BarcodeWriter {
    BitMatrix encode(String contents, int format, EnumMap<?, ?> hints) throws WriterException;
}
