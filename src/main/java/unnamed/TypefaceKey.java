/*
 * A value key made of a typeface, a font family name and a style, usable in hash-based maps and
 * sets.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

public final class TypefaceKey {
    public final String fontFamily;
    public final int style;
    public final Typeface typeface;

    public TypefaceKey(Typeface typeface, String str, int i) {
        this.typeface = typeface;
        this.fontFamily = str;
        this.style = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypefaceKey)) {
            return false;
        }
        TypefaceKey typefaceKey = (TypefaceKey) obj;
        // Objects.equals lets a null typeface or family match only another null.
        return this.style == typefaceKey.style && Objects.equals(this.typeface, typefaceKey.typeface) && Objects.equals(this.fontFamily, typefaceKey.fontFamily);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so keys that are equal also hash
        // alike.
        return Objects.hash(this.typeface, this.fontFamily, Integer.valueOf(this.style));
    }
}
