/*
 * List entry wrapping either a WorkPlanInfo or a remote image URL, where only the URL form is
 * treated as a section header by isHeader.
 */
package app.adapter.model;

import com.gartaro.entity.gson.WorkPlanInfo;
import com.chad.library.adapter.base.entity.JSectionEntity;

public class WorkPlanItem extends JSectionEntity {
    public boolean isRemote;
    public String url;
    public WorkPlanInfo workPlan;
    /**
     * Leaves url null, while the URL constructor leaves workPlan null, so callers should check
     * isHeader before choosing a getter.
     */
    public WorkPlanItem(WorkPlanInfo workPlanInfo) {
        this.workPlan = workPlanInfo;
        isRemote = false;
    }

    public WorkPlanItem(String imageUrl) {
        this.url = imageUrl;
        isRemote = true;
    }

    @Override
    public boolean isHeader() {
        return isRemote;
    }

    public String getUrl(){
        return url;
    }

    public WorkPlanInfo getWorkPlan() {
        return workPlan;
    }
}
