/*
 * Callbacks the skills presenter uses to deliver a skill search reply and the server's reply to
 * saving the user's skill set.
 */
package engage.daftarkhwan.ui.components.fragments.updateskills;

import engage.daftarkhwan.model.remote.skills.SkillsResponse;
import engage.daftarkhwan.model.remote.assign.AssignResponse;
import engage.daftarkhwan.ui.base.BaseView;

public interface SkillsContract {

    interface SkillsView extends BaseView {
        void showSkills(SkillsResponse skillsList);
        void showAssignResult(AssignResponse successMessage);
    }

}
