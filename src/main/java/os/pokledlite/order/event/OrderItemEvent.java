/*
 * Holds an order item together with a separate originalQuantity count. Instances are built through
 * the nested builder, whose setters chain by returning the builder, and both fields stay mutable
 * after build.
 */
package os.pokledlite.order.event;

import entity.OrderItem;

public class OrderItemEvent {
    private OrderItem item;
    private long originalQuantity;

    /**
     * Package-private, so code outside this package creates instances through builder().
     */
    OrderItemEvent(final OrderItem item, final long originalQuantity) {
        this.item = item;
        this.originalQuantity = originalQuantity;
    }

    public static OrderItemEventBuilder builder() {
        return new OrderItemEventBuilder();
    }

    public void setItem(final OrderItem item) {
        this.item = item;
    }

    public void setOriginalQuantity(final long originalQuantity) {
        this.originalQuantity = originalQuantity;
    }

    public OrderItem getItem() {
        return this.item;
    }

    public long getOriginalQuantity() {
        return this.originalQuantity;
    }

    public static class OrderItemEventBuilder {
        private OrderItem item;
        /**
         * Stays 0 when originalQuantity() is never called, and build() then passes 0 on.
         */
        private long originalQuantity;

        OrderItemEventBuilder() {
        }

        /**
         * Each call makes a new event from the builder's current values, so one builder can
         * produce several events.
         */
        public OrderItemEvent build() {
            return new OrderItemEvent(this.item, this.originalQuantity);
        }

        public OrderItemEventBuilder item(final OrderItem item) {
            this.item = item;
            return this;
        }

        public OrderItemEventBuilder originalQuantity(final long originalQuantity) {
            this.originalQuantity = originalQuantity;
            return this;
        }

        @Override
        public String toString() {
            return "OrderItemEvent.OrderItemEventBuilder(item=" + this.item + ", originalQuantity=" + this.originalQuantity + ")";
        }
    }
}
