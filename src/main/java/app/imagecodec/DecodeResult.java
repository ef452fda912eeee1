/*
 * Returns the options a decode used; the constructor is package-private, so only app.imagecodec
 * classes create one.
 */
package app.imagecodec;

import options.DecodeOptions;

/**
 * What a decode produced besides the bytes: the options it decoded with.
 */
public final class DecodeResult {

    public final DecodeOptions options;

    DecodeResult(DecodeOptions options) {
        this.options = options;
    }
}
