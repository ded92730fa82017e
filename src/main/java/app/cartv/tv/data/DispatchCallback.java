package app.cartv.tv.data;

import okhttp3.Request;

import java.util.Map;

/** Функция с одной захваченной ссылкой; тело выбирается по kind. */
public final class DispatchCallback implements kotlin.jvm.functions.Function1 {

    /** 0 — DeviceId$resolve$2.lookup, 1 — Updater$download$2.updateProgress,
     *  2 — MoviesApi.voiceRequest, 3 — Repo.enqueueWatch, иначе — ReportQueue.loadLine. */
    public final int kind;

    /** Захваченная ссылка: карта, Updater, байты, Repo или ReportQueue. */
    public final Object captured;

    public DispatchCallback(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: return ((Map) this.captured).get(obj);
            case 1: ((Updater) this.captured).getState().setValue(new UpdateState.Downloading((Integer) obj)); return kotlin.Unit.INSTANCE;
            case 2: return MoviesApi.voiceRequest((byte[]) this.captured, (Request.Builder) obj);
            case 3: return Repo.enqueueWatch((Repo) this.captured, (WatchRecord) obj);
            default: return ReportQueue.loadLine((ReportQueue) this.captured, (String) obj);
        }
    }
}
