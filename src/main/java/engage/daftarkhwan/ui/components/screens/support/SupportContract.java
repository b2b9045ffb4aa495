package engage.daftarkhwan.ui.components.screens.support;

import engage.daftarkhwan.data.model.sticky.StickyMembersResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface SupportContract {

    interface MembersView extends BaseView {

        /**
         * Receives the members of the user's location. A null or empty list means there are none.
         */
        void showMembers(StickyMembersResponse response);
    }
}
