/*
 * Contract for the enquiry screen: the view is handed the server's status response after an
 * enquiry is sent.
 */
package engage.daftarkhwan.ui.components.enquiry;

import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface EnquiryContract {

    interface EnquiryListener extends BaseView {
        void onEnquiryResult(StatusResponse statusResponse);
    }

}
