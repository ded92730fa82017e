package app.cartv.tv.data;

/** Пульт каналов: кнопки и выбор из листа — без Android. */
public final class ChannelStep {

    private ChannelStep() {}

    /** Дельта канала по кнопке пульта: CH+, «следующий», перемотка вперёд → +1;
     *  CH-, «предыдущий», перемотка назад → -1. 0 — не кнопка каналов. */
    public static int keyDelta(int keyCode) {
        switch (keyCode) {
            case 166: // KEYCODE_CHANNEL_UP
            case 87:  // KEYCODE_MEDIA_NEXT
            case 90:  // KEYCODE_MEDIA_FAST_FORWARD
                return 1;
            case 167: // KEYCODE_CHANNEL_DOWN
            case 88:  // KEYCODE_MEDIA_PREVIOUS
            case 89:  // KEYCODE_MEDIA_REWIND
                return -1;
            default:
                return 0;
        }
    }

    /** Следующий индекс в листе на delta шагов с переносом по краям; из «ничего не
     *  выбрано» (current < 0) — с канала 0. -1 — лист пуст. */
    public static int index(final int size, final int current, final int delta) {
        if (size <= 0) return -1;
        final int base = (current >= 0) ? current : 0;
        return Math.floorMod(base + delta, size);
    }
}
