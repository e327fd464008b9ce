package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

/**
 * Where a media item's data is: uri, name (its MIME type), apis (stream keys), subscriptions
 * (subtitle configurations) and latencyMs (image duration). Equality and hash cover these five.
 * The drmConfiguration argument is not stored.
 */
public final class LocalConfiguration {
    public final Uri uri;
    public final String name;
    public final List apis;
    public final ImmutableList subscriptions;
    public final long latencyMs;

    public LocalConfiguration(Uri uri, String name, Object drmConfiguration, List apis, ImmutableList subscriptions, long latencyMs) {
        this.uri = uri;
        // The name is stored normalized, so sources whose raw names normalize alike compare equal.
        this.name = MimeTypeUtil.normalizeMime(name);
        this.apis = apis;
        this.subscriptions = subscriptions;
        // Builds a converted copy of the subscriptions; the result is not kept
        ImmutableListBuilder builder = ImmutableList.builder();

        for(int index = 0; index < subscriptions.size(); ++index) {
            builder.add(new SubtitleConfiguration());
        }

        builder.build();
        this.latencyMs = latencyMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof LocalConfiguration)) {
                return false;
            }

            LocalConfiguration that = (LocalConfiguration)other;
            if (!this.uri.equals(that.uri) || !Objects.equals(this.name, that.name) || !this.apis.equals(that.apis) || !this.subscriptions.equals(that.subscriptions) || this.latencyMs != that.latencyMs) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The inner terms use int arithmetic and may wrap; only the 31L multiply and latencyMs add
        // run in long before truncation. A null name contributes 0.
        return (int)((this.subscriptions.hashCode() + (this.apis.hashCode() + (this.uri.hashCode() * 31 + (this.name != null ? this.name.hashCode() : 0)) * 29791) * 961) * 31 * 31L + this.latencyMs);
    }

    static {
        MathUtils.toKey(0);
        MathUtils.toKey(5);
        MathUtils.toKey(6);
        MathUtils.toKey(7);
    }

}
