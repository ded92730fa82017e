/*
 * Captures an api, a search id, an offset and an audio value, so moreRequest can later be applied
 * to whatever Request.Builder the caller passes in.
 */
package app.cartv.tv.data;

import okhttp3.Request;

/** Запрос MoviesApi.moreRequest с двумя строками и индексом. */
public final class MoviesApiJob implements kotlin.jvm.functions.Function1 {

    public final MoviesApi api;

    public final String searchId;

    public final int offset;

    public final String audio;

    /**
     * The constructor takes offset first, unlike the field order, so callers must pass arguments
     * in this order.
     */
    public MoviesApiJob(int offset, MoviesApi api, String searchId, String audio) {
        this.api = api;
        this.searchId = searchId;
        this.offset = offset;
        this.audio = audio;
    }

    @Override
    public final Object invoke(Object obj) {
        return MoviesApi.moreRequest(api, searchId, offset, audio, (Request.Builder) obj);
    }
}
