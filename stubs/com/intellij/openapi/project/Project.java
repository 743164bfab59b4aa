// Stand-in for the IDE's project.
package com.intellij.openapi.project;

public interface Project {}
