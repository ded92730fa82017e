package composestubs;

import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

/**
 * Stand-in for the API 31 helpers through which Compose UI builds view translation requests and reads their text
 * responses, as app/media/session/TranslationDispatcher.kt calls them; not the library's code.
 */
public class ViewTranslationHelper {
    public static void beginRequest() { throw new UnsupportedOperationException("stand-in"); }
    public static ViewTranslationRequest.Builder newRequestBuilder(AutofillId id, int virtualId) { throw new UnsupportedOperationException("stand-in"); }
    public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) { throw new UnsupportedOperationException("stand-in"); }
    public static TranslationResponseValue textValueOf(ViewTranslationResponse response) { throw new UnsupportedOperationException("stand-in"); }
}
