/*
 * Package-private base for decoders: a subclass reads the encoded stream, writes into the sink and
 * returns a DecodeResult, with I/O errors thrown as IOException.
 */
package app.imagecodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import options.DecodeOptions;

/**
 * Decodes one encoded stream into a sink.
 */
abstract class Decoder {

    public abstract DecodeResult decode(InputStream stream, OutputStream sink,
                                        DecodeOptions options, int startKey) throws IOException;
}
