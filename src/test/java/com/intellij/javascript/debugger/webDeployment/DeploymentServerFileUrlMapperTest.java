/*
 * Checks DeploymentServerFileUrlMapper in both directions. Each test lays out files under fresh
 * temporary roots and registers each root as a server with web path "/". It then maps a file to a
 * URL, or a URL back to a file. The ordering tests give two servers the same reachable file, so
 * only the mapper's choice decides the result.
 */
package com.intellij.javascript.debugger.webDeployment;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.Url;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DeploymentServerFileUrlMapperTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * JUnit builds a new instance for each test, and this anonymous Project keeps identity equality,
   * so the static server registry gives each test its own empty list.
   */
  private final Project project = new Project() {};

  private VirtualFile server(String url, boolean isDefault, String path) throws Exception {
    File root = folder.newFolder();
    File file = new File(root, path);
    file.getParentFile().mkdirs();
    file.createNewFile();
    Example.addServer(project, url, isDefault, root.getPath());
    return new VirtualFile(file.toPath());
  }

  private VirtualFile getFile(String url) {
    return new DeploymentServerFileUrlMapper().getFile(new Url(url), project, null);
  }

  @Test
  public void mapsFileToUrl() throws Exception {
    VirtualFile file = server("http://host/app", true, "a.js");
    assertEquals(new Url("http://host/app/a.js"), new DeploymentServerFileUrlMapper().getUrls(file, project, null).getFirst());
  }

  @Test
  public void mapsUrlToFile() throws Exception {
    VirtualFile file = server("http://host/app", true, "a.js");
    assertEquals(file, getFile("http://HoSt/app/a.js"));
    assertNull(getFile("file://host/app/a.js"));
    assertNull(getFile("http://host:81/app/a.js"));
  }

  @Test
  public void triesDefaultServerFirst() throws Exception {
    VirtualFile file = server("http://host", true, "a.js");
    server("http://host", false, "a.js");
    assertEquals(file, getFile("http://host/a.js"));
  }

  @Test
  public void triesLongerServerUrlFirst() throws Exception {
    server("http://host", false, "app/a.js");
    VirtualFile file = server("http://host/app", false, "a.js");
    assertEquals(file, getFile("http://host/app/a.js"));
  }
}
