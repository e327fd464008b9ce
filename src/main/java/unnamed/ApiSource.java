package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

/**
 * Value holder for one source. Equality and hash cover uri, name, apis, subscriptions and
 * latencyMs. The apiSpec argument is not stored.
 */
public final class ApiSource {
    public final Uri uri;
    public final String name;
    public final List apis;
    public final SubscriptionList subscriptions;
    public final long latencyMs;

    public ApiSource(Uri uri, String name, Object apiSpec, List apis, SubscriptionList subscriptions, long latencyMs) {
        this.uri = uri;
        // The name is stored normalized, so sources whose raw names normalize alike compare equal.
        this.name = MimeTypeUtil.normalizeMime(name);
        this.apis = apis;
        this.subscriptions = subscriptions;
        // Builds a converted copy of the subscriptions; the result is not kept
        SubscriptionListBuilder builder = SubscriptionList.builder();

        for(int index = 0; index < subscriptions.size(); ++index) {
            builder.add(new Subscription());
        }

        builder.build();
        this.latencyMs = latencyMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ApiSource)) {
                return false;
            }

            ApiSource that = (ApiSource)other;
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
