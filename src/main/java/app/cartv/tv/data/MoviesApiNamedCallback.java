package app.cartv.tv.data;

import fa.v_2;

/** Запрос MoviesApi с одним строковым параметром; тело выбирается по kind. */
public final class MoviesApiNamedCallback implements d9.c_2 {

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
            case 0: return MoviesApi.joinRequest(api, name, (v_2) obj);
            default: return MoviesApi.cancelRequest(api, name, (v_2) obj);
        }
    }
}
