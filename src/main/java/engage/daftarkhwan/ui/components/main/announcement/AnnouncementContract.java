/*
 * Marker view type for the announcement screen; it adds nothing to BaseView.
 */
package engage.daftarkhwan.ui.components.main.announcement;

import engage.daftarkhwan.ui.base.BaseView;

public interface AnnouncementContract extends BaseView {

}
