/*
 * Callbacks the invite presenter uses to give its view results: user search results, the status of
 * sending invites, and the people already invited to a booking.
 */
package engage.daftarkhwan.ui.components.main.invites;

import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.invite.InvitesResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface InviteContract {

    interface InviteView extends BaseView {

        void showContacts(UsersListResponse usersListResponse);
        void showStatus(StatusResponse statusResponse);
        void showGroupMembers(InvitesResponse invitesResponse);
    }
}
