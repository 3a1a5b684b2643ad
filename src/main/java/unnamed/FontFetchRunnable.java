/*
 * Fetches a font from a font provider on the calling thread and reports one outcome by posting a
 * callback runnable to mHandler. The checks run in order: provider lookup, overall status,
 * presence of fonts, each font's result code, then typeface building. The first failure posts its
 * matching callback and returns, so later checks never run. Only a built typeface reaches
 * TypefaceRetrievedCallback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Handler;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Corresponds to a request to fetch a font.
 */
public class FontFetchRunnable implements Runnable {
    public final Context mContext;
    public final FontRequest mRequest;
    public final Handler mHandler;
    public final FontsContractCompat.FontRequestCallback mCallback;

    public FontFetchRunnable(Context context, FontRequest request,
                             Handler handler, FontsContractCompat.FontRequestCallback callback) {
        mContext = context;
        mRequest = request;
        mHandler = handler;
        mCallback = callback;
    }

    @Override
    public void run() {
        final FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(mContext, null, mRequest);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing provider package ends the run before any result exists.
            mHandler.post(new ProviderNotFoundCallback(this));
            return;
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            // Wrong certificates and unexpected data each get their own callback; every other
            // non-OK status posts FetchFailedCallback.
            switch (result.getStatusCode()) {
                case FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES:
                    mHandler.post(new WrongCertificatesCallback(this));
                    break;
                case FontsContractCompat.FontFamilyResult.STATUS_UNEXPECTED_DATA_PROVIDED:
                    mHandler.post(new UnexpectedDataCallback(this));
                    break;
                default:
                    mHandler.post(new FetchFailedCallback(this));
                    break;
            }
            return;
        }
        final FontsContractCompat.FontInfo[] fonts = result.getFonts();
        // A STATUS_OK result with a null or empty font list is treated as a separate failure.
        if (fonts == null || fonts.length == 0) {
            mHandler.post(new NoFontsCallback(this));
            return;
        }
        for (FontsContractCompat.FontInfo font : fonts) {
            if (font.getResultCode() != FontsContractCompat.FontInfo.RESULT_OK) {
                int resultCode = font.getResultCode();
                // Negative codes post FontLoadErrorCallback, and positive codes are passed on as
                // they are; for example, a code of 2 reaches FontResultCodeCallback with 2.
                if (resultCode < 0) {
                    mHandler.post(new FontLoadErrorCallback(this));
                } else {
                    mHandler.post(new FontResultCodeCallback(this, resultCode));
                }
                // The loop stops at the first font that isn't OK, so later fonts are not checked.
                return;
            }
        }
        // buildTypeface can still return null after every font reported OK, which is handled just
        // below.
        Typeface typeface = FontsContractCompat.buildTypeface(mContext, null, fonts);
        if (typeface == null) {
            mHandler.post(new TypefaceBuildFailedCallback(this));
            return;
        }
        mHandler.post(new TypefaceRetrievedCallback(this, typeface));
    }
}
