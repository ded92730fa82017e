package app.icons;

import app.cartv.tv.data.ScrollMemory;

public final class ScrollSaveEmitter implements r9.g_2 {
    public final ScrollMemory memory;
    public final String key;
    public ScrollSaveEmitter(ScrollMemory memory, String key) {
        this.memory = memory; this.key = key;
    }
    @Override public final Object emit(Object value, u8.c_2 continuation) {
        // Expects a q8.n_2 whose m, n and o are Numbers, which fill Pos in that order. Every value
        // is saved under the one key given at construction.
        q8.n_2 triple = (q8.n_2) value;
        ScrollMemory.Pos memory = new ScrollMemory.Pos(((Number) triple.m).intValue(), ((Number) triple.n).intValue(),       ((Number) triple.o).intValue());
        this.memory.save(key, memory);
        return q8.x_2.a;
    }
}
