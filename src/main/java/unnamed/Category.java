package unnamed;

/** A video category of the current API; id 0 is "all". */
public final class Category {
    public final int id;
    public final String name;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
