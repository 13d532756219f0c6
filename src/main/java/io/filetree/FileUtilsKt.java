/*
 * Provides an array range copy and a delete of every file that a bottom-up FileTreeWalk's iterator
 * yields from the source.
 */
package io.filetree;

import java.io.File;

public abstract class FileUtilsKt {
    /**
     * Copies endIndex - startIndex elements: start 2 and end 5 copy source[2..4] into destination
     * from destinationOffset on.
     */
    public static final void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void deleteRecursively(File source) {
        FileTreeIterator it = new FileTreeIterator(new FileTreeWalk(source));
        // Every entry is attempted; the combined outcome is not reported.
        boolean allDeleted = true;
        while (it.hasNextFile()) {
            File file = it.nextFile();
            // delete() runs before the && so a failure never skips later deletions, and a file
            // that is already gone counts as deleted.
            allDeleted = (file.delete() || !file.exists()) && allDeleted;
        }
    }
}
