/*
 * View contract for the visitor tab screen; it adds nothing to BaseView.
 */
package engage.daftarkhwan.ui.components.fragments.visitor;

import engage.daftarkhwan.ui.base.BaseView;

public interface VisitorTabView extends BaseView {
}
