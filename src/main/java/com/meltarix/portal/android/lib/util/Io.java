package com.meltarix.portal.android.lib.util;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public final class Io {

    private Io() {
    }

    /** Closes the closeable, if any, and ignores a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
            // nothing to do
        }
    }
}
