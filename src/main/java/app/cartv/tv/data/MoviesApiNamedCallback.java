package app.cartv.tv.data;

import okhttp3.Request;

/** Запрос MoviesApi с одним строковым параметром; тело выбирается по kind. */
public final class MoviesApiNamedCallback implements kotlin.jvm.functions.Function1 {

    /** 0 — joinRequest, иначе — cancelRequest. */
    public final int kind;

    public final MoviesApi api;

    /** Строковый параметр запроса. */
    public final String jobId;

    public MoviesApiNamedCallback(MoviesApi api, String jobId, int kind) {
        this.kind = kind;
        this.api = api;
        this.jobId = jobId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: return MoviesApi.joinRequest(api, jobId, (Request.Builder) obj);
            default: return MoviesApi.cancelRequest(api, jobId, (Request.Builder) obj);
        }
    }
}
