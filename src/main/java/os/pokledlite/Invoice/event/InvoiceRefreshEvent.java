/*
 * SendEvent posts a new InvoiceRefreshEvent, which has no fields, to the default EventBus.
 */
package os.pokledlite.Invoice.event;

import org.greenrobot.eventbus.EventBus;

public class InvoiceRefreshEvent {

    public static void SendEvent() {
        EventBus.getDefault().post(new InvoiceRefreshEvent());
    }

}
