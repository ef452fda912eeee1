/*
 * Holds up to ten integer settings indexed 0 to 9, with a bit mask recording which ones have been
 * given a value. set stores a value and marks its bit, silently ignoring ids outside the array.
 * merge copies every marked entry from another instance over this one. The typed getters return
 * the stored value only when its bit is set, and a fixed default otherwise.
 */
package http2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Settings {

    public static final Companion Companion = new Companion(null);

    // Bit i is set when values[i] holds a value.
    private int mask;

    private final int[] values = new int[10];

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Does not check the mask: an id that was never set returns 0, and an id outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int get(int id) {
        return this.values[id];
    }

    public final int getHeaderTableSize() {
        if ((this.mask & 2) != 0) {
            return this.values[1];
        }
        return -1;
    }

    /**
     * Example: with no set(7, …) call, bit 7 (value 128) is clear, so this returns 65535.
     */
    public final int getInitialWindowSize() {
        if ((this.mask & 128) != 0) {
            return this.values[7];
        }
        return 65535;
    }

    public final int getMaxConcurrentStreams() {
        if ((this.mask & 16) != 0) {
            return this.values[4];
        }
        return Integer.MAX_VALUE;
    }

    public final int getMaxFrameSize(int defaultValue) {
        return (this.mask & 32) != 0 ? this.values[5] : defaultValue;
    }

    public final boolean isSet(int id) {
        return ((1 << id) & this.mask) != 0;
    }

    /**
     * For every id that other has set, its value wins; ids it has not set keep their current value
     * here.
     */
    public final void merge(Settings other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int id = 0;
        while (id < 10) {
            int next = id + 1;
            if (other.isSet(id)) {
                set(id, other.get(id));
            }
            id = next;
        }
    }

    public final Settings set(int id, int value) {
        if (id >= 0 && id < this.values.length) {
            this.mask |= 1 << id;
            this.values[id] = value;
        }
        return this;
    }

    public final int size() {
        return Integer.bitCount(this.mask);
    }
}
