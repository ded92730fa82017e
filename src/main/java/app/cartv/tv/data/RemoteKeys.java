package app.cartv.tv.data;

import android.view.KeyEvent;

/** Классификация кнопок пульта: МЕНЮ, ОК и остальные. */
public final class RemoteKeys {

    public enum Action {
        PASS, CLICK, LONG, CONSUME;
    }

    private RemoteKeys() {}

    public static boolean isMenu(final int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BUTTON_Y;
    }

    public static boolean isOk(final int keyCode) {
        return keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    /** МЕНЮ: долгое при prevented и без повтора, иначе поглощается. ОК: при fired и без
     *  prevented — долгое или клик по времени удержания, иначе поглощается. Прочее — мимо. */
    public static Action classify(final int keyCode, final boolean prevented, final int repeatCount,
                                 final long heldMs, final long longtapMs, final boolean fired) {
        if (isMenu(keyCode)) {
            return (prevented && repeatCount == 0) ? Action.LONG : Action.CONSUME;
        }
        if (!isOk(keyCode)) {
            return Action.PASS;
        }
        if (prevented || !fired) {
            return Action.CONSUME;
        }
        return (heldMs >= longtapMs) ? Action.LONG : Action.CLICK;
    }
}
