// Stand-in for a Compose UI internal that app/media/session/TranslationDispatcher.kt calls; not the library's code:
// only the members the decompiled files use.
package semantics;

public class SemanticActionKeys {
    public static Object showTranslatedText;
}
