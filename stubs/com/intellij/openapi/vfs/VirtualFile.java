// Stand-in for the IDE's virtual file.
package com.intellij.openapi.vfs;

import java.nio.file.Files;
import java.nio.file.Path;

public record VirtualFile(Path path) {
  public VirtualFile findFileByRelativePath(String relativePath) {
    Path file = path.resolve(relativePath.replaceFirst("^/", ""));
    return Files.exists(file) ? new VirtualFile(file) : null;
  }
}
