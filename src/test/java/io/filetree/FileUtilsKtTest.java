package io.filetree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsKtTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void deleteRecursivelyDeletesANestedTree() throws Exception {
    File dir = tmp.newFolder("data");
    File deep = new File(dir, "shared_prefs/sub");
    assertTrue(deep.mkdirs());
    Files.write(new File(dir, "a.txt").toPath(), new byte[] {1});
    Files.write(new File(deep, "b.xml").toPath(), new byte[] {2});
    File sibling = tmp.newFile("kept.txt");
    FileUtilsKt.deleteRecursively(dir);
    assertFalse(dir.exists());
    assertTrue(sibling.exists());
  }
}
