// Stand-in for the IDE's server list.
package com.jetbrains.plugins.webDeployment.config;

import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record GroupedServersConfigManager(List<WebServerConfig> getFlattenedServers) {
  private static final Map<Project, List<WebServerConfig>> SERVERS = new HashMap<>();

  /**
   * Starts empty for each project; the IDE loads servers from saved settings.
   */
  public static GroupedServersConfigManager getInstance(Project project) {
    return new GroupedServersConfigManager(SERVERS.computeIfAbsent(project, key -> new ArrayList<>()));
  }
}
