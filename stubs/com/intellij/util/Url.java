// Stand-in for the IDE's URL.
package com.intellij.util;

import java.net.URI;

public record Url(String address) {
  public boolean isInLocalFileSystem() {
    return address.startsWith("file:");
  }

  public String getAuthority() {
    return URI.create(address).getAuthority();
  }

  public String getPath() {
    return URI.create(address).getPath();
  }
}
