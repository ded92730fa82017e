package app.icons;

import app.cartv.tv.data.ScrollMemory;

public final class ScrollSaveEmitter implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ScrollMemory memory;
    public final String key;
    public ScrollSaveEmitter(ScrollMemory memory, String key) {
        this.memory = memory; this.key = key;
    }
    @Override public final Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Expects a Triple whose first, second and third are Numbers, which fill Pos in that order. Every value
        // is saved under the one key given at construction.
        kotlin.Triple<?, ?, ?> triple = (kotlin.Triple<?, ?, ?>) value;
        ScrollMemory.Pos memory = new ScrollMemory.Pos(((Number) triple.getFirst()).intValue(), ((Number) triple.getSecond()).intValue(),       ((Number) triple.getThird()).intValue());
        this.memory.save(key, memory);
        return kotlin.Unit.INSTANCE;
    }
}
