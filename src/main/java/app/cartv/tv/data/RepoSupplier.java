/*
 * A no-argument Kotlin function bound to one Repo: each invoke calls the Repo static helper that
 * kind selects and returns that helper's result.
 */
package app.cartv.tv.data;

/** Поставщик значения Repo; тело выбирается по kind. */
public final class RepoSupplier implements kotlin.jvm.functions.Function0 {

    /** 0 — createRadio, 1 — updaterToken, 2 — codePackToken, иначе — codePackAllowed. */
    public final int kind;

    public final Repo repo;

    public RepoSupplier(Repo repo, int kind) {
        this.kind = kind;
        this.repo = repo;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Repo.createRadio(repo);
            case 1: return Repo.updaterToken(repo);
            case 2: return Repo.codePackToken(repo);
            // Any kind besides 0, 1 or 2, including negatives, lands on codePackAllowed.
            default: return Repo.codePackAllowed(repo);
        }
    }
}
