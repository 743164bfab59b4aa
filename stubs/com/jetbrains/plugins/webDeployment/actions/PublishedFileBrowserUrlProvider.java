// Stand-in for the IDE's published URL provider.
package com.jetbrains.plugins.webDeployment.actions;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.Url;
import com.jetbrains.plugins.webDeployment.config.PublishConfig;
import com.jetbrains.plugins.webDeployment.config.WebServerConfig;

import java.nio.file.Path;

public class PublishedFileBrowserUrlProvider {
  public static Url getUrl(Project project, VirtualFile file) {
    for (WebServerConfig server : PublishConfig.getInstance(project).findDefaultServers()) {
      Path folder = Path.of(server.mapping().getLocalPath()).toAbsolutePath().normalize();
      if (file.path().startsWith(folder)) {
        return new Url((server.getUrl() + "/" + server.mapping().webPath() + "/" + folder.relativize(file.path())).replaceAll("(?<!:)/+", "/"));
      }
    }
    return null;
  }
}
