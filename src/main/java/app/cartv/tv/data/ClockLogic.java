package app.cartv.tv.data;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;


/**
 * Время по серверу: смещение локальных часов относительно HTTP-заголовка `Date:`.
 */
public final class ClockLogic {

    public static final int $stable = 0;

    public static final ClockLogic INSTANCE = new ClockLogic();

    private ClockLogic() {}

    /** Смещение часов (server − local), секунды. */
    public static long offset(final long serverSecond, final long localSecond) {
        return serverSecond - localSecond;
    }

    /** Время с поправкой offset и признак поправки: поправка применяется, только когда
     *  cardEpoch задан и local не раньше чем за сутки до него. */
    public static kotlin.Pair<Long, Boolean> effective(final long local, final long offset, final long cardEpoch) {
        if (cardEpoch > 0 && local >= cardEpoch - 86400L) {
            return new kotlin.Pair<>(local + offset, Boolean.TRUE);
        }
        return new kotlin.Pair<>(local, Boolean.FALSE);
    }

    /** Парсинг HTTP-даты Date-заголовка (RFC 1123) → секунды эпохи, null если не сошлось. */
    public static Long parseHttpDate(final String header) {
        try {
            if (header == null || header.isBlank()) {
                return null;
            }
            return Long.valueOf(ZonedDateTime.parse(header, DateTimeFormatter.RFC_1123_DATE_TIME).toEpochSecond());
        } catch (final Exception e) {
            return null;
        }
    }
}
