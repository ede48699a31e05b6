/*
 * Event that tells subscribers the stored orders changed. The order edit screen posts it with a
 * null order after a save, so getOrder() may return null.
 */
package os.pokledlite.order.event;

import entity.Order;

public class RefreshOrder {
    private Order order;

    public static RefreshOrderBuilder builder() {
        return new RefreshOrderBuilder();
    }

    public RefreshOrder(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public static class RefreshOrderBuilder {
        private Order order;

        RefreshOrderBuilder() {
        }

        /**
         * If order() was never called, the built event carries a null order.
         */
        public RefreshOrder build() {
            return new RefreshOrder(this.order);
        }

        public RefreshOrderBuilder order(final Order order) {
            this.order = order;
            return this;
        }

        @Override
        public String toString() {
            return "RefreshOrder.RefreshOrderBuilder(order=" + this.order + ")";
        }
    }
}
