/* Stand-in for WorldEdit, used to build and test this library; not its code. */
package com.sk89q.worldedit.util.io;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/** Closes what was registered, last first, when it is closed. */
public final class Closer implements Closeable {
    private final Deque<Closeable> registered = new ArrayDeque<>();

    private Closer() {
    }

    public static Closer create() {
        return new Closer();
    }

    public <C extends Closeable> C register(C closeable) {
        registered.push(closeable);
        return closeable;
    }

    @Override
    public void close() throws IOException {
        IOException first = null;
        while (!registered.isEmpty()) {
            try {
                registered.pop().close();
            } catch (IOException e) {
                first = first == null ? e : first;
            }
        }
        if (first != null) {
            throw first;
        }
    }
}
