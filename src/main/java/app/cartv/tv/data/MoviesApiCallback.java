package app.cartv.tv.data;

import okhttp3.Request;

/** Запрос MoviesApi с двумя строковыми параметрами; тело выбирается по kind. */
public final class MoviesApiCallback implements kotlin.jvm.functions.Function1 {

    /** 0 — searchRequest, иначе — queryRequest. */
    public final int kind;

    public final MoviesApi api;

    /** Первый строковый параметр запроса. */
    public final String query;

    /** Второй строковый параметр запроса. */
    public final String audio;

    public MoviesApiCallback(int kind, MoviesApi api, String query, String audio) {
        this.kind = kind;
        this.api = api;
        this.query = query;
        this.audio = audio;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: return MoviesApi.searchRequest(api, query, audio, (Request.Builder) obj);
            default: return MoviesApi.queryRequest(api, query, audio, (Request.Builder) obj);
        }
    }
}
