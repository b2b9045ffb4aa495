/*
 * Declares the view callback through which the meetings presenter delivers a fetched meeting rooms
 * response to its screen.
 */
package engage.daftarkhwan.ui.components.meetings;

import engage.daftarkhwan.data.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface MeetingsContract {
    public interface MeetingsView extends BaseView {
        void onMeetingsLoaded(MeetingRoomsResponse response);
    }
}
