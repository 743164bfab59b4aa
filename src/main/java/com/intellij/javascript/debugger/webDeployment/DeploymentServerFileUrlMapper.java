/*
 * Maps between local project files and URLs served by configured deployment servers. getUrls asks
 * the publish settings for a file's browser URL. getFile goes the other way: it tries the default
 * servers first, then every flattened server. For each candidate whose URL is valid and whose
 * authority matches, it strips the server's path prefix and resolves the remainder through the
 * nearest web path mapping to a local file.
 */
package com.intellij.javascript.debugger.webDeployment;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.Url;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.javascript.debugger.FileUrlMapper;
import com.jetbrains.plugins.webDeployment.actions.PublishedFileBrowserUrlProvider;
import com.jetbrains.plugins.webDeployment.config.DeploymentPathMapping;
import com.jetbrains.plugins.webDeployment.config.GroupedServersConfigManager;
import com.jetbrains.plugins.webDeployment.config.PublishConfig;
import com.jetbrains.plugins.webDeployment.config.WebServerConfig;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.io.LocalFileFinder;

class DeploymentServerFileUrlMapper extends FileUrlMapper {
  @Override
  public @NotNull List<Url> getUrls(@NotNull VirtualFile file, @NotNull Project project, @Nullable String currentAuthority) {
    // An empty list is returned when no browser URL is known, otherwise a one-element list.
    return ContainerUtil.createMaybeSingletonList(PublishedFileBrowserUrlProvider.getUrl(project, file));
  }

  @Override
  public VirtualFile getFile(@NotNull Url url, @NotNull Project project, @Nullable Url requestor) {
    // A local file URL is not served by any deployment server, so no lookup is attempted.
    if (url.isInLocalFileSystem()) {
      return null;
    }

    List<WebServerConfig> servers = GroupedServersConfigManager.getInstance(project).getFlattenedServers();
    String authority = url.getAuthority();
    // Without an authority the URL cannot match any server, so the lookup ends early.
    if (StringUtil.isEmpty(authority) || servers.isEmpty()) {
      return null;
    }

    // default servers take precedence over the rest
    PublishConfig publishConfig = PublishConfig.getInstance(project);
    List<WebServerConfig> defaultServers = publishConfig.findDefaultServers();
    @Nullable VirtualFile result = findFile(defaultServers, url, authority, publishConfig);
    if (result == null) {
      // The full list may include the default servers again; they simply fail a second time.
      result = findFile(servers, url, authority, publishConfig);
    }
    return result;
  }

  private static @Nullable VirtualFile findFile(@NotNull List<WebServerConfig> servers,
                                                @NotNull Url url,
                                                @NotNull String authority,
                                                @NotNull PublishConfig publishConfig) {
    if (servers.isEmpty()) {
      return null;
    }

    if (servers.size() == 1) {
      WebServerConfig serverConfig = servers.getFirst();
      // A non-null validateUrl result marks the server URL invalid, and such a server is skipped.
      return serverConfig.validateUrl() != null ? null : urlToFile(url, serverConfig, authority, publishConfig);
    }
    else {
      // reverse order so that longer URLs sharing a prefix are tried first
      //noinspection ComparatorCombinators
      TreeMap<String, WebServerConfig> sortedServers = new TreeMap<>(Comparator.reverseOrder());

      for (WebServerConfig server : servers) {
        if (server.validateUrl() == null) {
          sortedServers.put(server.getUrl(), server);
        }
      }

      for (WebServerConfig server : sortedServers.values()) {
        VirtualFile result = urlToFile(url, server, authority, publishConfig);
        if (result != null) {
          return result;
        }
      }
      return null;
    }
  }

  private static @Nullable VirtualFile urlToFile(Url url, WebServerConfig server, String authority, PublishConfig publishConfig) {
    final URL javaUrl;
    try {
      javaUrl = new URL(server.getUrl());
      // Authorities match ignoring case, so "Example.com:8080" equals "example.com:8080". A
      // malformed server URL counts as no match.
      if (!authority.equalsIgnoreCase(javaUrl.getAuthority())) {
        return null;
      }
    }
    catch (MalformedURLException ignored) {
      return null;
    }

    String path = url.getPath();
    if (!StringUtil.isEmpty(javaUrl.getPath())) {
      if (!path.startsWith(javaUrl.getPath())) {
        return null;
      }

      // For a server path "/app" and request path "/app/js/main.js", this leaves "/js/main.js" for
      // the mapping lookup.
      path = path.substring(javaUrl.getPath().length());
    }

    DeploymentPathMapping mapping = publishConfig.getNearestMappingForWeb(path, false, true, false, server);
    if (mapping != null) {
      VirtualFile parent = LocalFileFinder.findFile(mapping.getLocalPath());
      // The result is null if the mapping's local root is missing, or if the path has no remainder
      // under the mapping's web path.
      String pathRemainderForWeb = parent == null ? null : mapping.getPathRemainderForWeb(path);
      return pathRemainderForWeb == null ? null : parent.findFileByRelativePath(pathRemainderForWeb);
    }

    return null;
  }
}
