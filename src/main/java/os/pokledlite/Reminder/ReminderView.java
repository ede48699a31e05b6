/*
 * Declares a marker interface that adds no members to IView.
 */
package os.pokledlite.Reminder;

import repository.IView;

public interface ReminderView extends IView {
}
