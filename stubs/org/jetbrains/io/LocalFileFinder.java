// Stand-in for the IDE's local file finder.
package org.jetbrains.io;

import com.intellij.openapi.vfs.VirtualFile;

import java.nio.file.Path;

public class LocalFileFinder {
  public static VirtualFile findFile(String path) {
    return new VirtualFile(Path.of(path).toAbsolutePath().normalize()).findFileByRelativePath("");
  }
}
