// Stands in for Prebid Mobile's ExternalUserId: the ids a source knows the user under.
package org.prebid.mobile;

import java.util.List;

public class ExternalUserId {
    public static class UniqueId {
        private final String mId;
        private final Integer mAtype;

        public UniqueId(String id, Integer atype) {
            mId = id;
            mAtype = atype;
        }
    }

    private final String mSource;
    private final List<UniqueId> mUniqueIds;

    public ExternalUserId(String source, List<UniqueId> uniqueIds) {
        mSource = source;
        mUniqueIds = uniqueIds;
    }
}
