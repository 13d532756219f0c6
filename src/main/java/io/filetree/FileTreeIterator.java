package io.filetree;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.io.FileWalkDirection;

/**
 * Iterates a FileTreeWalk. A stack holds one walker per directory being listed; a sub-directory a
 * walker returns gets its own walker on top, so the walk goes down the whole tree.
 */
public final class FileTreeIterator implements Iterator<File> {
    private final FileTreeWalk walk;
    private final ArrayDeque<FileWalkerBase> walkers = new ArrayDeque<>();
    private File pending;

    public FileTreeIterator(FileTreeWalk walk) {
        this.walk = walk;
        // A plain file is walked too: its walker finds no listing and returns the root alone.
        if (walk.root.exists()) {
            walkers.push(walkerFor(walk.root));
        }
    }

    private FileWalkerBase walkerFor(File root) {
        return walk.direction == FileWalkDirection.TOP_DOWN ? new TopDownWalker(this, root) : new BottomUpWalker(this, root);
    }

    public boolean hasNextFile() {
        while (pending == null && !walkers.isEmpty()) {
            FileWalkerBase top = walkers.peek();
            File file = top.next();
            if (file == null) {
                walkers.pop();
            } else if (file.equals(top.root) || !file.isDirectory() || walkers.size() >= walk.maxDepth) {
                pending = file;
            } else {
                walkers.push(walkerFor(file));
            }
        }
        return pending != null;
    }

    public File nextFile() {
        if (!hasNextFile()) {
            throw new NoSuchElementException();
        }
        File file = pending;
        pending = null;
        return file;
    }

    @Override
    public boolean hasNext() {
        return hasNextFile();
    }

    @Override
    public File next() {
        return nextFile();
    }
}
