// Stand-in for the debugger's file URL mapper.
package com.jetbrains.javascript.debugger;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.Url;

import java.util.List;

public abstract class FileUrlMapper {
  public abstract List<Url> getUrls(VirtualFile file, Project project, String currentAuthority);

  public abstract VirtualFile getFile(Url url, Project project, Url requestor);
}
