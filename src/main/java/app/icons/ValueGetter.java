package app.icons;

import java.util.List;

/**
 * Kind 0 returns the total item count. Any other kind returns the last visible item's index.
 */
public final class ValueGetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.foundation.lazy.LazyListState source;

    public ValueGetter(androidx.compose.foundation.lazy.LazyListState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return this.source.getLayoutInfo().getTotalItemsCount();
            default: {
                androidx.compose.foundation.lazy.LazyListItemInfo itemInfo = (androidx.compose.foundation.lazy.LazyListItemInfo)kotlin.collections.CollectionsKt.lastOrNull((List)this.source.getLayoutInfo().getVisibleItemsInfo());
                // When lastOrNull yields null the result is 0, never null.
                return itemInfo != null ? itemInfo.getIndex() : 0;
            }
        }
    }
}
