/*
 * Text page filled once in its constructor. It walks every optimization name EOSManager reports,
 * looks each one up and turns it into one multi-line string. The resulting list is handed to the
 * base text section.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Text page with one line per assigned experiment: its name, its variant and its variables.
 */
public class DebugExperimentDetailsTextSection extends DebugTextBaseSection {

    @Inject
    DebugExperimentDetailsTextSection() {
        super(DebugTextPageSection.PageType.EXPERIMENT_DETAILS);

        // Built at construction, so the page shows assignments as they were when this object was
        // created, not when it is displayed.
        List<String> stringList = new ArrayList<>();
        for (String name : EOSManager.getInstance().getAllOptimizations()) {
            Optimization optimization = EOSManager.getInstance().getOptimization(name);
            // A name with no optimization object still gets a line, marked "(null)", instead of
            // failing on getVariant().
            if (optimization == null) {
                stringList.add(name + " - (null)");
                continue;
            }
            // Example: name "a" with variant "v2" and variables {x=1, y=2} gives "a - v2\nx = 1\ny
            // = 2". Variables follow the map's own iteration order.
            StringBuilder sb = new StringBuilder(name).append(" - ").append(optimization.getVariant());
            for (Map.Entry<String, String> variable : optimization.getVariables().entrySet()) {
                sb.append("\n").append(variable.getKey()).append(" = ").append(variable.getValue());
            }
            stringList.add(sb.toString());
        }

        setStrings(stringList);
    }

    @Override
    public int getSectionName() {
        return R.string.debug_experiment_details;
    }
}
