package app.cartv.tv.data;

import fa.v_2;

import java.util.Map;

/** Функция с одной захваченной ссылкой; тело выбирается по kind. */
public final class DispatchCallback implements d9.c_2 {

    /** 0 — DeviceId$resolve$2.lookup, 1 — Updater$download$2.updateProgress,
     *  2 — MoviesApi.voiceRequest, 3 — Repo.enqueueWatch, иначе — ReportQueue.loadLine. */
    public final int kind;

    /** Захваченная ссылка: карта, Updater, байты, Repo или ReportQueue. */
    public final Object obj;

    public DispatchCallback(int site, Object obj) {
        this.kind = site;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: return DeviceId$resolve$2.lookup((Map) this.obj, (String) obj);
            case 1: return Updater$download$2.updateProgress((Updater) this.obj, (Integer) obj);
            case 2: return MoviesApi.voiceRequest((byte[]) this.obj, (v_2) obj);
            case 3: return Repo.enqueueWatch((Repo) this.obj, (WatchRecord) obj);
            default: return ReportQueue.loadLine((ReportQueue) this.obj, (String) obj);
        }
    }
}
