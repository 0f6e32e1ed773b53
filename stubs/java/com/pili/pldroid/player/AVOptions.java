// Stand-in for PLDroidPlayer's com.pili.pldroid.player.AVOptions (SDK not served by any registry here): player options by name.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {

    private final Map<String, Integer> options = new HashMap<>();

    public void setInteger(String key, int value) {
        options.put(key, value);
    }
}
