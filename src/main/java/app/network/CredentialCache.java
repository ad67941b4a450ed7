/*
 * Holds a single process-wide concurrent map, reachable statically, with untyped keys and values.
 */
package app.network;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CredentialCache {
  public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
