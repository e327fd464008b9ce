package unnamed;

import java.util.List;

/** A video API that answered with categories and videos. */
public final class ApiSuccess extends ApiEvent {
    public final List categories;

    public ApiSuccess(List categories) {
        this.categories = categories;
    }
}
