// Stands in for the log-extras factory interface of the Helpshift version LogExtrasModelFactory was built against
// (the Helpshift 4.9.1 on the class path has LogExtrasModelProvider instead).
package com.helpshift.logger.logmodels;

import java.util.Map;

public interface ILogExtrasModelFactory {
    ILogExtrasModel fromString(String tag, String message);

    ILogExtrasModel fromMap(String tag, Map extrasMap);
}
