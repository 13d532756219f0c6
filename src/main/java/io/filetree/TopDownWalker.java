/*
 * Walks one directory level root-first: the first call returns the root, later calls list its
 * entries once and return them in order, and null follows the last one. For example, a root
 * holding x yields root, x, null.
 */
package io.filetree;

import java.io.File;

public final class TopDownWalker extends RootedFileWalker {
    public boolean rootVisited;
    public File[] children;
    public int childIndex;
    public final FileTreeIterator iterator;

    public TopDownWalker(FileTreeIterator fileTreeIterator, File file) {
        super(file);
        this.iterator = fileTreeIterator;
    }

    // Yields the root itself first, then its direct children.
    @Override
    public final File next() {
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        } else if (this.children != null) {
            if (this.childIndex >= this.children.length) {
                return null;
            }
        }
        if (this.children == null) {
            this.children = this.root.listFiles();
            // A null listing leaves children null, so each later call lists again and returns null
            // while listing fails. An empty listing is stored and ends the walk.
            if (this.children == null) {
                return null;
            }
            if (this.children.length == 0) {
                return null;
            }
        }
        return this.children[this.childIndex++];
    }
}
