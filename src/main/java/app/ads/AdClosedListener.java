package app.ads;

import i.p.c.e.a.j_2;

public final class AdClosedListener extends i.p.c.e.a.b {

    public final j_2 callback;

    public AdClosedListener(j_2 callback) {
        this.callback = callback;
    }

    /**
     * Forwards d() to the callback; errors passed to a(int) are ignored.
     */
    @Override
    public void d() {
        this.callback.a();
    }

    @Override
    public void a(int errorCode) {
    }
}
