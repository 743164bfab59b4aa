// Stand-in for the IDE's path mapping.
package com.jetbrains.plugins.webDeployment.config;

public record DeploymentPathMapping(String getLocalPath, String webPath) {
  public String getPathRemainderForWeb(String path) {
    String fullPath = path.replaceFirst("^/?", "/");
    String prefix = webPath.replaceFirst("/?$", "/");
    return fullPath.startsWith(prefix) ? fullPath.substring(prefix.length()) : null;
  }
}
