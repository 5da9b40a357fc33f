/*
 * A source accepts a Subscriber through one subscribe call.
 */
package reactive.flow;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
