/*
 * Describes a rule condition: what kind of target it applies to, the ids of those targets, a
 * template id and the values filled into that template's parameters. Plain bean; unknown JSON
 * properties are ignored.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleConditionDto {
    private RuleTarget target;
    /**
     * targetIds has no default and is null until set, whereas templateParametersValues starts as
     * an empty list, though a setter can still replace it with null.
     */
    private List<String> targetIds;
    private List<RuleVariableValueDto> templateParametersValues = new ArrayList<>();
    private String templateId;

    public RuleTarget getTarget() {
        return target;
    }

    public void setTarget(RuleTarget target) {
        this.target = target;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(List<String> targetIds) {
        this.targetIds = targetIds;
    }

    public List<RuleVariableValueDto> getTemplateParametersValues() {
        return templateParametersValues;
    }

    public void setTemplateParametersValues(List<RuleVariableValueDto> templateParametersValues) {
        this.templateParametersValues = templateParametersValues;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

}
