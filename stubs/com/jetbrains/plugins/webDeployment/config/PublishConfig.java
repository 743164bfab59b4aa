// Stand-in for the IDE's publishing settings.
package com.jetbrains.plugins.webDeployment.config;

import com.intellij.openapi.project.Project;

import java.util.List;

public record PublishConfig(Project project) {
  public static PublishConfig getInstance(Project project) {
    return new PublishConfig(project);
  }

  public List<WebServerConfig> findDefaultServers() {
    return GroupedServersConfigManager.getInstance(project).getFlattenedServers().stream().filter(WebServerConfig::isDefault).toList();
  }

  public DeploymentPathMapping getNearestMappingForWeb(String path, boolean first, boolean second, boolean third, WebServerConfig server) {
    return server.mapping().getPathRemainderForWeb(path) == null ? null : server.mapping();
  }
}
