/*
 * Reverses row-based prediction on image data so that each byte holds the real sample instead of a
 * difference. wrapWithPredictor reads the predictor, colors, bits per component and columns from
 * DecodeOptions and validates them. It then returns a stream that gathers written bytes into rows
 * of bytesPerRow length. Each full row goes to undoPredictor together with the previous decoded
 * row and is then forwarded. For predictors 10 and above, a filter byte comes before each row and
 * picks the filter for that row.
 */
package app.imagecodec;

import options.DecodeOptionKeys;
import options.DecodeOptions;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Inverse prediction filters (TIFF predictor 2, PNG-style filters 10–14)
 * and {@link #wrapWithPredictor}.
 */
public final class Predictor {

    /**
     * Bits per row, rounded up to whole bytes. For example, 5 columns of 3 colors at 4 bits is 60
     * bits, and (60 + 7) / 8 gives 8 bytes.
     */
    static int bytesPerRow(int colors, int bitsPerComponent, int columns) {
        return (columns * (colors * bitsPerComponent) + 7) / 8;
    }

    /**
     * Reverses the predictor on one row in place, using {@code priorRow}
     * as the previous decoded row.
     */
    static void undoPredictor(
            int predictor,
            int colors,
            int bitsPerComponent,
            int columns,
            byte[] data,
            byte[] priorRow) {
        // Predictor 1 means no prediction. Values with no case below, such as 3 or 15, also leave
        // the row unchanged.
        if (predictor == 1) return;
        // Rounded up, so a pixel smaller than a byte counts as one byte, and the byte-wise filters
        // then look one byte back.
        int bytesPerPixel = (colors * bitsPerComponent + 7) / 8;

        switch (predictor) {
            // Each sample adds the already decoded sample one pixel to its left; the first pixel
            // is kept as stored.
            case 2:
                if (bitsPerComponent == 8) {
                    // Working in place from left to right means data[i - bytesPerPixel] already
                    // holds a decoded value. The sum wraps modulo 256, so 200 + 100 gives 44.
                    for (int i = bytesPerPixel; i < data.length; i++) {
                        data[i] = (byte) ((data[i] & 0xFF) + (data[i - bytesPerPixel] & 0xFF));
                    }
                } else if (bitsPerComponent == 16) {
                    // Samples are big-endian byte pairs. At 16 bits, bytesPerPixel is 2 * colors,
                    // so stepping by 2 from it keeps every pair aligned.
                    for (int i = bytesPerPixel; i + 1 < data.length; i += 2) {
                        int val = ((data[i] & 0xFF) << 8) | (data[i + 1] & 0xFF);
                        int prev = ((data[i - bytesPerPixel] & 0xFF) << 8) | (data[i - bytesPerPixel + 1] & 0xFF);
                        // The mask keeps the sum modulo 65536, so 0xFFFF + 2 gives 1.
                        val = (val + prev) & 0xFFFF;
                        data[i] = (byte) (val >> 8);
                        data[i + 1] = (byte) val;
                    }
                } else if (bitsPerComponent == 1 && colors == 1) {
                    // For a one-bit single-color row, adding two 1-bit values modulo 2 is an XOR
                    // with the bit to the left.
                    for (int i = 0; i < data.length; i++) {
                        for (int bit = 7; bit >= 0; bit--) {
                            int cur = (data[i] >> bit) & 1;
                            // The first bit of the row has no left neighbour and stays as it is.
                            if (i == 0 && bit == 7) continue;
                            int prev;
                            if (bit == 7) {
                                // At a byte boundary the left neighbour is the lowest bit of the
                                // previous byte, which this loop has already decoded.
                                prev = data[i - 1] & 1;
                            } else {
                                prev = (data[i] >> (bit + 1)) & 1;
                            }
                            int sum = (cur + prev) & 1;
                            if (sum == 0) {
                                data[i] &= ~(1 << bit);
                            } else {
                                data[i] |= (1 << bit);
                            }
                        }
                    }
                } else {
                    // The remaining depths address each component by bit offset, starting at the
                    // second pixel. At 4 bits with colors 1, component 3 sits at bit 12, so bi is
                    // 1 and bShift is 0 (the low nibble). Its left neighbour, component 2, is at
                    // bit 8, in byte 1 with shift 4.
                    int rowComps = columns * colors;
                    for (int i = colors; i < rowComps; i++) {
                        int idx = i * bitsPerComponent;
                        int bi = idx / 8;
                        int bShift = 8 - (idx % 8) - bitsPerComponent;
                        int prev = (i - colors) * bitsPerComponent;
                        int pi = prev / 8;
                        int pShift = 8 - (prev % 8) - bitsPerComponent;
                        int cur = extractBits(data[bi], bShift, bitsPerComponent);
                        int left = extractBits(data[pi], pShift, bitsPerComponent);
                        // setBits masks the sum to the component width, so the 4-bit values 9 + 12
                        // give 5.
                        data[bi] = (byte) setBits(data[bi], bShift, bitsPerComponent,
                                cur + left);
                    }
                }
                break;

            // Values 10 to 14 follow the PNG filter order None, Sub, Up, Average, Paeth. None
            // needs no work.
            case 10:
                break;

            case 11:
                // Sub is the same byte-wise left addition as 8-bit predictor 2, but here it is
                // applied at any component depth.
                for (int i = bytesPerPixel; i < data.length; i++) {
                    data[i] = (byte) ((data[i] & 0xFF) + (data[i - bytesPerPixel] & 0xFF));
                }
                break;

            case 12:
                // Up adds the byte above. For the first row, priorRow is the newly allocated
                // all-zero buffer, so that row is unchanged.
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) ((data[i] & 0xFF) + (priorRow[i] & 0xFF));
                }
                break;

            case 13:
                for (int i = 0; i < data.length; i++) {
                    // Average uses the left byte a (0 for the first pixel) and the byte above b,
                    // summed and halved with truncation. With a = 5 and b = 8, it adds 6.
                    int a = (i - bytesPerPixel >= 0) ? (data[i - bytesPerPixel] & 0xFF) : 0;
                    int b = (priorRow[i] & 0xFF);
                    data[i] = (byte) ((data[i] & 0xFF) + ((a + b) >> 1));
                }
                break;

            case 14:
                for (int i = 0; i < data.length; i++) {
                    int a = (i - bytesPerPixel >= 0) ? (data[i - bytesPerPixel] & 0xFF) : 0;
                    int b = (priorRow[i] & 0xFF);
                    int c = (i - bytesPerPixel >= 0) ? (priorRow[i - bytesPerPixel] & 0xFF) : 0;
                    // Paeth picks whichever of left a, above b and upper-left c is closest to a +
                    // b - c, and prefers a, then b, on ties. With a = 10, b = 20 and c = 15, p is
                    // 15 and the distances are 5, 5 and 0, so c is used.
                    int p = a + b - c;
                    int pa = Math.abs(p - a);
                    int pb = Math.abs(p - b);
                    int pc = Math.abs(p - c);
                    int pred;
                    if (pa <= pb && pa <= pc) pred = a;
                    else if (pb <= pc) pred = b;
                    else pred = c;
                    data[i] = (byte) ((data[i] & 0xFF) + pred);
                }
                break;
        }
    }

    /**
     * Wraps {@code out} so bytes written through it are assumed to be in
     * predictor-encoded form and are undone before forwarding.
     */
    static OutputStream wrapWithPredictor(
            OutputStream out, DecodeOptions options) {
        int predictor = options.getInt(DecodeOptionKeys.PREDICTOR);
        // Predictor 0, 1 or any lower value returns out itself, and no stream is added.
        if (predictor <= 1) return out;
        // colors is capped at 32 before the checks. Missing values default to 1 color, 8 bits and
        // 1 column.
        int colors = Math.min(options.getIntOrDefault(DecodeOptionKeys.COLORS, 1), 32);
        int bitsPerComponent = options.getIntOrDefault(DecodeOptionKeys.BITS_PER_COMPONENT, 8);
        int columns = options.getIntOrDefault(DecodeOptionKeys.COLUMNS, 1);
        // The long product keeps the + 7 in bytesPerRow from overflowing int. At 32 colors and 16
        // bits, more than 4,194,303 columns are rejected.
        if (colors < 1 || columns < 1
                || !isSupportedBitsPerComponent(bitsPerComponent)
                || (long) columns * colors * bitsPerComponent > Integer.MAX_VALUE - 7) {
            throw new IllegalArgumentException("Invalid predictor parameters: colors=" + colors
                    + ", bitsPerComponent=" + bitsPerComponent + ", columns=" + columns);
        }
        return new PredictorOutputStream(out, predictor, colors, bitsPerComponent, columns);
    }

    private static boolean isSupportedBitsPerComponent(int bitsPerComponent) {
        return bitsPerComponent == 1 || bitsPerComponent == 2 || bitsPerComponent == 4
                || bitsPerComponent == 8 || bitsPerComponent == 16;
    }

    /**
     * Reads a field bits wide that starts shift bits up from the lowest bit, so extractBits(0xB4,
     * 4, 4) gives 0xB. The mask also drops the sign bits of a byte passed in, provided shift +
     * bits stays within 8.
     */
    static int extractBits(int val, int shift, int bits) {
        return (val >>> shift) & ((1 << bits) - 1);
    }

    /**
     * Clears the field and writes the low bits of comp into it, so setBits(0xB4, 0, 4, 0x17) gives
     * 0xB7.
     */
    static int setBits(int val, int shift, int bits, int comp) {
        int mask = (1 << bits) - 1;
        return (val & ~(mask << shift)) | ((comp & mask) << shift);
    }

    /**
     * Buffers written bytes into rows, decodes each complete row and writes it to the wrapped
     * stream. Its state carries across write calls, so a row or its filter byte may be split over
     * any number of calls.
     */
    private static final class PredictorOutputStream
            extends FilterOutputStream {
        private final int columns;
        private final int colors;
        private final int bitsPerComponent;
        private final int rowBytes;
        private final boolean hasHeaderByte;

        /**
         * Mutable because, when hasHeaderByte is set, a filter byte replaces it at the start of
         * each row.
         */
        private int predictor;
        /**
         * rowBuffer collects the current row and prevRowBuffer holds the last decoded row.
         * flushRow swaps the two instead of copying.
         */
        private byte[] rowBuffer;
        private byte[] prevRowBuffer;
        /**
         * bufferPos counts the bytes of the current row received so far. headerRead marks that
         * this row's filter byte has already been consumed.
         */
        private int bufferPos = 0;
        private boolean headerRead = false;

        PredictorOutputStream(OutputStream out, int predictor,
                              int colors, int bitsPerComponent, int columns) {
            super(out);
            this.predictor = predictor;
            this.colors = colors;
            this.bitsPerComponent = bitsPerComponent;
            this.columns = columns;
            this.rowBytes = bytesPerRow(colors, bitsPerComponent, columns);
            // Decided once from the initial predictor; later per-row values don't change whether
            // rows carry a filter byte.
            this.hasHeaderByte = predictor >= 10;
            this.rowBuffer = new byte[rowBytes];
            this.prevRowBuffer = new byte[rowBytes];
        }

        @Override
        public void write(int b) {
            throw new UnsupportedOperationException("Not supported");
        }

        @Override
        public void write(byte[] b) throws IOException {
            write(b, 0, b.length);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            int end = off + len;
            while (off < end) {
                // PNG: first byte of each row is the filter-type header byte.
                if (hasHeaderByte && bufferPos == 0 && !headerRead) {
                    // A filter byte of 0 to 4 maps to predictor 10 to 14; for example, 2 selects
                    // Up (12). Other byte values match no case in undoPredictor and leave the row
                    // as it is. The filter byte never enters the row buffer.
                    predictor = b[off] + 10;
                    off++;
                    headerRead = true;
                    continue;
                }
                // Copies at most the rest of the current row, so one call can complete several
                // rows, and one row can be filled over several calls.
                int toCopy = Math.min(rowBytes - bufferPos, end - off);
                System.arraycopy(b, off, rowBuffer, bufferPos, toCopy);
                bufferPos += toCopy;
                off += toCopy;
                if (bufferPos == rowBuffer.length) {
                    flushRow();
                }
            }
        }

        @Override
        public void flush() throws IOException {
            if (bufferPos > 0) {
                // A partial row is padded with zeros to full length, then decoded and emitted as a
                // whole row, so the output always ends on a row boundary.
                Arrays.fill(rowBuffer, bufferPos, rowBytes, (byte) 0);
                flushRow();
            }
            super.flush();
        }

        private void flushRow() throws IOException {
            undoPredictor(predictor, colors, bitsPerComponent, columns,
                    rowBuffer, prevRowBuffer);
            out.write(rowBuffer);
            // Once written out, the decoded row becomes the prior row, and the old prior buffer is
            // reused to collect the next row.
            byte[] tmp = prevRowBuffer;
            prevRowBuffer = rowBuffer;
            rowBuffer = tmp;
            bufferPos = 0;
            // Resetting headerRead makes the next byte written count as the filter byte of the
            // next row.
            headerRead = false;
        }
    }
}
