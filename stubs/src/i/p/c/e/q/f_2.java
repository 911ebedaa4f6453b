package i.p.c.e.q;

/**
 * Stand-in for play-services-wallet's IsReadyToPayRequest (not served by Maven Central); only its
 * type is named.
 */
public final class f_2 {
}
