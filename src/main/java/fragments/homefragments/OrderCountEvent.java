/*
 * Carries an order count as a single public int set at construction.
 */
package fragments.homefragments;

public class OrderCountEvent {
    public int ordercount;

    public OrderCountEvent(int oc)
    {
        ordercount = oc;
    }
}
