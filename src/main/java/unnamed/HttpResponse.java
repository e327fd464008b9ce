/*
 * Immutable result of an HTTP request: status code, body text and measured latency in
 * milliseconds, with equality defined over all three fields.
 */
package unnamed;

public final class HttpResponse {
    public final int code;
    public final String body;
    public final long latencyMs;

    public HttpResponse(int code, String body, long latencyMs) {
        this.code = code;
        this.body = body;
        this.latencyMs = latencyMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResponse)) {
            return false;
        }
        HttpResponse httpResponse = (HttpResponse) obj;
        return this.code == httpResponse.code && this.body.equals(httpResponse.body) && this.latencyMs == httpResponse.latencyMs;
    }

    /**
     * Combines the same three fields that equals compares, so equal responses always hash alike.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.latencyMs) + HashUtils.combineHash(Integer.hashCode(this.code) * 31, 31, this.body);
    }

    @Override
    public final String toString() {
        return "HttpResponse(code=" + this.code + ", body=" + this.body + ", latencyMs=" + this.latencyMs + ')';
    }
}
