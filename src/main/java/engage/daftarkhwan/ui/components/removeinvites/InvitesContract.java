/*
 * Declares the two callbacks through which the remove-invites presenter hands a booking's invites
 * and a removal result back to its view.
 */
package engage.daftarkhwan.ui.components.removeinvites;

import engage.daftarkhwan.data.model.invite.InvitesResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface InvitesContract {

    interface View extends BaseView {

        /**
         * Result of a removal request.
         */
        void onInvitesRemoved(StatusResponse response);

        /**
         * Called with the booking's invite list after a load request succeeds.
         */
        void onInvitesLoaded(InvitesResponse response);

    }

}
