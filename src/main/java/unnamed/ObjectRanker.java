/*
 * Maps any object to an int rank chosen by the implementation.
 */
package unnamed;

public interface ObjectRanker {

    int rank(Object object);
}
