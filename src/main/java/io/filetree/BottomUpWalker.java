/*
 * Walks one directory level children-first: the first call lists the root's entries, each call
 * returns the next entry, then the root comes last, and null follows. For example, a root holding
 * a and b yields a, b, root, null.
 */
package io.filetree;

import java.io.File;

public final class BottomUpWalker extends RootedFileWalker {
    public final FileTreeIterator iterator;
    /**
     * Set when listFiles returns null, as for a plain file, so listing is not retried and only the
     * root is returned.
     */
    public boolean exhausted;
    public File[] children;
    public int childIndex;
    public boolean rootVisited;

    public BottomUpWalker(FileTreeIterator fileTreeIterator, File file) {
        super(file);
        this.iterator = fileTreeIterator;
    }

    // Yields the direct children first, then the root itself.
    @Override
    public final File next() {
        if (!this.exhausted && this.children == null) {
            this.children = this.root.listFiles();
            if (this.children == null) {
                this.exhausted = true;
            }
        }
        if (this.children != null) {
            if (this.childIndex < this.children.length) {
                return this.children[this.childIndex++];
            }
        }
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        }
        return null;
    }
}
