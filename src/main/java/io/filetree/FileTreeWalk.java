/*
 * Describes a walk from a root, fixed to bottom-up order with no depth limit; each iterator() call
 * starts a fresh FileTreeIterator over it.
 */
package io.filetree;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.sequences.Sequence;

public final class FileTreeWalk implements Sequence {
    public final File root;
    public final FileWalkDirection direction;
    public final int maxDepth;

    public FileTreeWalk(File file) {
        this.root = file;
        this.direction = FileWalkDirection.BOTTOM_UP;
        this.maxDepth = Integer.MAX_VALUE;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
