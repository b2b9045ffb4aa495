/*
 * Defines the callbacks BookingPresenter uses to hand each server answer back to the booking
 * screen, one per request type, each taking the parsed response. Progress and error display come
 * from BaseView, since the presenter calls them on a BookingView.
 */
package engage.daftarkhwan.ui.components.meetingbooking;

import engage.daftarkhwan.data.model.booking.MeetingRoomBookingResponse;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.data.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.data.model.slotstatus.MeetingRoomSlotStatusResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface BookingContract {

    interface BookingView extends BaseView {

        void onBookingResult(MeetingRoomBookingResponse meetingRoomBookingResponse);

        /**
         * Answer to checkSlotStatus, which comes before the credits check and the booking.
         */
        void onSlotStatusLoaded(MeetingRoomSlotStatusResponse meetingRoomSlotStatusResponse);

        /**
         * Receives user search results from BookingPresenter.searchUsers.
         */
        void onUsersLoaded(UsersListResponse usersListResponse);

        void onCreditsLoaded(CreditsResponse creditsResponse);

        void onMeetingRoomLoaded(MeetingRoomsResponse meetingRoomsResponse);

    }

}
