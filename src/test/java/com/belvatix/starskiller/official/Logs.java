package com.belvatix.starskiller.official;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** The messages that Android's log holds for a tag. */
public class Logs {
    public static List<String> of(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the game's scripts were handed. */
    public static List<String> game() {
        return of("Cocos2dxJavascriptJavaBridge");
    }
}
