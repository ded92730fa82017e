package app.cartv.tv.data;

import okhttp3.Request;

/** Запрос MoviesApi.moreRequest с двумя строками и индексом. */
public final class MoviesApiJob implements kotlin.jvm.functions.Function1 {

    public final MoviesApi api;

    public final String first;

    public final int index;

    public final String second;

    public MoviesApiJob(int index, MoviesApi api, String first, String second) {
        this.api = api;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        return MoviesApi.moreRequest(api, first, index, second, (Request.Builder) obj);
    }
}
