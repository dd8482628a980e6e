/*
 * Resolves Lottie font families to Typefaces, caching at two levels. getTypeface first checks a
 * cache keyed by family and style. On a miss it loads the base typeface for the family, which has
 * its own per-family cache, then derives the requested style. Fonts come from an optional
 * FontAssetDelegate or from the app's assets.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class LottieTypefaceProvider {
    /**
     * Reused for every lookup, so a cache probe allocates no new key.
     */
    private final com.airbnb.lottie.model.MutablePair<String> familyKey = new com.airbnb.lottie.model.MutablePair<>();
    private final Map<com.airbnb.lottie.model.MutablePair<String>, Typeface> familyKeyTypefaces = new HashMap<>();
    /**
     * Base typefaces keyed by family name only, before any style is applied.
     */
    private final Map<String, Typeface> typefaces = new HashMap<>();
    private final AssetManager assets;
    private String fontExtension = ".ttf";
    @Nullable
    private com.airbnb.lottie.FontAssetDelegate fontAssetDelegate;

    public LottieTypefaceProvider(Drawable.Callback callback, @Nullable com.airbnb.lottie.FontAssetDelegate fontAssetDelegate) {
        this.fontAssetDelegate = fontAssetDelegate;

        if (!(callback instanceof View)) {
            Logger.error("LottieDrawable must be inside of a view for images to work.", null);
            // Without a View there is no context for assets, so asset-based loading has no
            // AssetManager.
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }

    /**
     * Tries, in order: the family cache, delegate.fetchFont, the delegate's font path, then
     * "fonts/<family><extension>". For example, "Roboto" with the default extension loads
     * "fonts/Roboto.ttf". The result is cached whichever source supplied it.
     */
    private Typeface fetchTypeface(String fontFamily) {
        Typeface typeface = typefaces.get(fontFamily);
        if (typeface != null) {
            return typeface;
        }

        Typeface givenTypeface = null;
        if (fontAssetDelegate != null) {
            givenTypeface = fontAssetDelegate.fetchFont(fontFamily);
        }
        if (fontAssetDelegate != null && givenTypeface == null) {
            String path = fontAssetDelegate.getFontPath(fontFamily);
            if (path != null) {
                givenTypeface = Typeface.createFromAsset(assets, path);
            }
        }
        if (givenTypeface == null) {
            String path = "fonts/" + fontFamily + fontExtension;
            givenTypeface = Typeface.createFromAsset(assets, path);
        }
        typefaces.put(fontFamily, givenTypeface);
        return givenTypeface;
    }

    private Typeface applyStyle(Typeface typeface, String style) {
        // Plain case-sensitive substring tests. "Bold Italic" maps to BOLD_ITALIC, while "bold"
        // maps to NORMAL.
        boolean isItalic = style.contains("Italic");
        boolean isBold = style.contains("Bold");
        int styleIndex;
        if (isItalic && isBold) {
            styleIndex = Typeface.BOLD_ITALIC;
        } else if (isItalic) {
            styleIndex = Typeface.ITALIC;
        } else if (isBold) {
            styleIndex = Typeface.BOLD;
        } else {
            styleIndex = Typeface.NORMAL;
        }

        // If the base already has the wanted style, it is returned as is instead of creating a new
        // Typeface.
        if (typeface.getStyle() == styleIndex) {
            return typeface;
        }
        return Typeface.create(typeface, styleIndex);
    }

    public Typeface getTypeface(String fontFamily, String style) {
        familyKey.set(fontFamily, style);
        Typeface typeface = familyKeyTypefaces.get(familyKey);
        if (typeface != null) {
            return typeface;
        }
        Typeface typeface1 = fetchTypeface(fontFamily);
        typeface1 = applyStyle(typeface1, style);
        familyKeyTypefaces.put(familyKey, typeface1);
        return typeface1;
    }

    /**
     * Affects only families not yet cached. Already cached families keep the typeface loaded
     * earlier.
     */
    public void setFontExtension(String fontExtension) {
        this.fontExtension = fontExtension;
    }

    public void setFontAssetDelegate(@Nullable com.airbnb.lottie.FontAssetDelegate fontAssetDelegate) {
        this.fontAssetDelegate = fontAssetDelegate;
    }
}
