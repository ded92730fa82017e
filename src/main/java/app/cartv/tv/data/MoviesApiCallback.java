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
    public final String format;

    public MoviesApiCallback(int kind, MoviesApi api, String query, String format) {
        this.kind = kind;
        this.api = api;
        this.query = query;
        this.format = format;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: return MoviesApi.searchRequest(api, query, format, (Request.Builder) obj);
            default: return MoviesApi.queryRequest(api, query, format, (Request.Builder) obj);
        }
    }
}
