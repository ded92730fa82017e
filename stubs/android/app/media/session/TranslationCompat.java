// Stand-in for a Compose UI internal that app/media/session/TranslationDispatcher.kt calls; not the library's code:
// only the members the decompiled files use.
package app.media.session;

import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public class TranslationCompat {
    public static void beginRequest() { throw new UnsupportedOperationException("stand-in"); }
    public static ViewTranslationRequest.Builder newRequestBuilder(AutofillId id, int virtualId) { throw new UnsupportedOperationException("stand-in"); }
    public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) { throw new UnsupportedOperationException("stand-in"); }
    public static TranslationResponseValue textValueOf(ViewTranslationResponse response) { throw new UnsupportedOperationException("stand-in"); }
}
