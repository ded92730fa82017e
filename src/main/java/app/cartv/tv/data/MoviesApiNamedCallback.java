package app.cartv.tv.data;

import okhttp3.Request;

/** Запрос MoviesApi с одним строковым параметром; тело выбирается по kind. */
public final class MoviesApiNamedCallback implements kotlin.jvm.functions.Function1 {

    /** 0 — joinRequest, иначе — cancelRequest. */
    public final int kind;

    public final MoviesApi api;

    /** Строковый параметр запроса. */
    public final String name;

    public MoviesApiNamedCallback(MoviesApi api, String name, int kind) {
        this.kind = kind;
        this.api = api;
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: return MoviesApi.joinRequest(api, name, (Request.Builder) obj);
            default: return MoviesApi.cancelRequest(api, name, (Request.Builder) obj);
        }
    }
}
