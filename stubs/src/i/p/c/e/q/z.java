package i.p.c.e.q;

/**
 * Stand-in for play-services-wallet's client builder of Wallet.API (not served by Maven Central).
 * Play services is not here to build a client from it.
 */
public final class z extends i.p.c.e.e.n.a.a_2<i.p.c.e.j.m.b, p_2.a> {
}
