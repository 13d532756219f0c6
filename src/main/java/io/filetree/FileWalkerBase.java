/*
 * Base for walkers over one root; both walker subclasses return null from next when finished.
 */
package io.filetree;

import java.io.File;

public abstract class FileWalkerBase {
    public final File root;

    public FileWalkerBase(File file) {
        this.root = file;
    }

    public abstract File next();
}
