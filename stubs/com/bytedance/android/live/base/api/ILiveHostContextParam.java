// Stand-in for the live SDK's host context parameters and their builder (com.bytedance.android.live.base.api.ILiveHostContextParam).
package com.bytedance.android.live.base.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public interface ILiveHostContextParam {
    Map<String, String> getHostInitExtra();

    class Builder {
        public final Map<String, String> hostInitExtra = new HashMap<>();

        /**
         * Merges the given extras into those already added; a later value replaces an earlier one
         * with the same key.
         */
        public Builder addHostInitExtra(Map<String, String> extra) {
            hostInitExtra.putAll(extra);
            return this;
        }

        /**
         * The built param holds a read-only copy, so later builder changes do not reach it.
         */
        public ILiveHostContextParam build() {
            final Map<String, String> extra = Collections.unmodifiableMap(new HashMap<>(hostInitExtra));
            return new ILiveHostContextParam() {
                @Override
                public Map<String, String> getHostInitExtra() {
                    return extra;
                }
            };
        }
    }
}
