// Stand-in for the IDE's nullable annotation.
package org.jetbrains.annotations;

public @interface Nullable {}
