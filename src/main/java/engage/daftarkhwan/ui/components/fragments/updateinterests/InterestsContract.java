/*
 * Callbacks the interests presenter uses to hand back a search reply and the server's reply to
 * saving the user's interests.
 */
package engage.daftarkhwan.ui.components.fragments.updateinterests;

import engage.daftarkhwan.model.remote.assign.AssignResponse;
import engage.daftarkhwan.data.model.interestlist.InterestsResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface InterestsContract {

    interface InterestsView extends BaseView {
        void showInterests(InterestsResponse interestsList);
        void showAssignResult(AssignResponse successMessage);
    }

}
