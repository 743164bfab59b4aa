/*
 * Command-line driver for the mapper: args[0] is registered as the default server URL over the
 * local folder args[1]. Each later argument that names an existing local file is printed as its
 * URLs; any other is parsed as a URL and printed as the file it maps to, or null.
 */
package com.intellij.javascript.debugger.webDeployment;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.Url;
import com.jetbrains.plugins.webDeployment.config.DeploymentPathMapping;
import com.jetbrains.plugins.webDeployment.config.GroupedServersConfigManager;
import com.jetbrains.plugins.webDeployment.config.WebServerConfig;

import org.jetbrains.io.LocalFileFinder;

public class Example {
  public static void main(String[] args) {
    Project project = new Project() {};
    addServer(project, args[0], true, args[1]);
    DeploymentServerFileUrlMapper mapper = new DeploymentServerFileUrlMapper();
    for (int i = 2; i < args.length; i++) {
      VirtualFile file = LocalFileFinder.findFile(args[i]);
      System.out.println(file != null ? mapper.getUrls(file, project, null) : mapper.getFile(new Url(args[i]), project, null));
    }
  }

  static void addServer(Project project, String url, boolean isDefault, String folder) {
    GroupedServersConfigManager.getInstance(project).getFlattenedServers()
      .add(new WebServerConfig(url, isDefault, new DeploymentPathMapping(folder, "/")));
  }
}
