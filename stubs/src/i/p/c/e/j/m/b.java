package i.p.c.e.j.m;

/**
 * Stand-in for play-services-wallet's internal wallet client (obfuscated inside that artifact, which
 * Maven Central does not serve). Only its type is named.
 */
public final class b {
}
