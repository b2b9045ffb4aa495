/*
 * View contract for the full-screen image screen, adding nothing to BaseView.
 */
package engage.daftarkhwan.ui.components.fullscreen;

import engage.daftarkhwan.ui.base.BaseView;

public interface FullScreenContract extends BaseView {
}
