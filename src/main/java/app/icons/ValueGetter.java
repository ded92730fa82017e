package app.icons;

import java.util.List;

/**
 * Kind 0 returns g().j. Any other kind returns an Integer.
 */
public final class ValueGetter implements d9.a_2 {
    public final int kind;
    public final x.t source;

    public ValueGetter(x.t source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return this.source.g().j;
            default: {
                x.n_2 itemInfo = (x.n_2)r8.m_2.r0((List)this.source.g().g);
                // When r0 yields null the result is 0, never null.
                return itemInfo != null ? itemInfo.a : 0;
            }
        }
    }
}
