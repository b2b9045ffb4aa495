/*
 * Declares the two callbacks an events screen receives: the loaded event list, and the server's
 * reply to an attend request.
 */
package engage.daftarkhwan.ui.components.events;

import engage.daftarkhwan.data.model.attendevent.AttendEventResponse;
import engage.daftarkhwan.data.model.event.EventsResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface EventsContract {

    interface EventsView extends BaseView {

        void showEvents(EventsResponse response);

        void showAttendResult(AttendEventResponse result);

    }
}
