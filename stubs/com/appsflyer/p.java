// Stand-in for the attribution SDK's deep-link lookup: a is the callback it answers.
package com.appsflyer;

import java.util.Map;

interface p {
    interface a {
        void ˎ(Map<String, String> map);

        void ˋ(String str);
    }
}
