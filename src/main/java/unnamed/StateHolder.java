/*
 * Pairs a fixed StateHost with a StateCallback that can be reassigned.
 */
package unnamed;

public final class StateHolder {
    public StateCallback callback;
    public final StateHost host;

    public StateHolder(StateHost stateHost) {
        this.host = stateHost;
    }
}
