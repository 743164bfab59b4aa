// Stand-in for the IDE's server.
package com.jetbrains.plugins.webDeployment.config;

import java.net.MalformedURLException;
import java.net.URL;

public record WebServerConfig(String getUrl, boolean isDefault, DeploymentPathMapping mapping) {
  public String validateUrl() {
    try {
      new URL(getUrl);
      return null;
    }
    catch (MalformedURLException e) {
      return e.getMessage();
    }
  }
}
