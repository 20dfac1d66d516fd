// Stand-in for the SDK's sign-in, which is not here: nobody signs in.
package com.valdarix.login;

import android.app.Activity;

public class DbtLoginManager {
    private static final DbtLoginManager instance = new DbtLoginManager();

    public static DbtLoginManager getInstance() {
        return instance;
    }

    public String login(Activity activity) {
        return null;
    }
}
