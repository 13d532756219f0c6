/*
 * Only passes the root up to FileWalkerBase; both walkers extend it.
 */
package io.filetree;

import java.io.File;

public abstract class RootedFileWalker extends FileWalkerBase {
    public RootedFileWalker(File file) {
        super(file);
    }
}
