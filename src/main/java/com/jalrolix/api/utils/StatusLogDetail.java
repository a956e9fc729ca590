/*
 * Times named checkpoints within one run in milliseconds and builds a single summary line. The
 * constructor stamps the start under key 0 and reserves key -99 for the end. Each addPeriodPoint
 * stamps the next consecutive key and records its gap from the key before. getEndPeriodLog stamps
 * -99, records the gap from the latest point and returns the joined text. Both maps share the same
 * keys.
 */
package com.jalrolix.api.utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StatusLogDetail {
    private String logName;

    // period
    private Map<Integer, Long> periodTime;
    private Map<Integer, String> periodTimeLog;
    private int stepTotal;

    public StatusLogDetail(String logName) {
        this.logName = logName;
        periodTime = new HashMap<>();
        periodTimeLog = new HashMap<>();
        periodTime.put(0, System.currentTimeMillis());
        periodTimeLog.put(0, "Start time : " + new Date());
        // This placeholder end stamp keeps the map size at points + 2, which the key arithmetic
        // below relies on.
        periodTime.put(-99, System.currentTimeMillis()); // end key
        stepTotal = 0;
    }

    private void setPeriodTimeLog(String pointName, Integer key) {
        long startTime = 0;
        // With n points the size is n + 2, so lastKey is n, the latest point.
        Integer lastKey = periodTime.keySet().size() - 2;
        // start of the period: previous point
        try {
            // If the needed key is absent, unboxing null throws, the catch swallows it, and
            // startTime stays 0.
            if(key==-99){
                startTime = periodTime.get(lastKey);
            }else{
                startTime = periodTime.get(key - 1);
            }

        } catch (Exception ex) {
            // Do nothing
        }

        // end
        long endTime = 0;
        try {
            endTime = periodTime.get(key);

        } catch (Exception ex) {
            // Do nothing
        }
        periodTimeLog.put(key, "Point " + pointName + ", Time(ms) : "
                + (endTime - startTime));
    }

    public String getEndPeriodLog() {
        // Start (0 - n -> n-1) - End (-99)
        Integer key = -99;
        periodTime.put(key, System.currentTimeMillis());
        // Example: start 1000, point A at 1250 (key 1, 250 ms), end at 1400 gives 150 ms for End
        // and a total of 400.
        setPeriodTimeLog("End", key);
        return getlogTime();
    }

    public String addPeriodPoint(String pointName) {
        // Start( 0 -> 0) - End (-99)
        Integer key = periodTime.keySet().size() - 1; // key Start: 0,1,2,3,.... Last (n-1)
        periodTime.put(key, System.currentTimeMillis());
        setPeriodTimeLog(pointName, key);
        stepTotal++;
        return "Breakpoint : " + pointName + ", Log : " + logName;
    }

    public String addPeriodPoint(String pointName, String content) {
        // Start( 0 -> 0) - End (-99)
        Integer key = periodTime.keySet().size() - 1;
        periodTime.put(key, System.currentTimeMillis());
        String value = pointName + " (" + content + ")";
        setPeriodTimeLog(value, key);
        stepTotal++;
        return "Breakpoint : " + value + ", Log : " + logName;
    }

    private String getlogTime() {
        Set<Integer> list = periodTimeLog.keySet();
        String messageLog = "**************** End Log : " + logName;
        messageLog += " || ";
        for (Integer key : list) {
            // The end entry is skipped here so that it is always appended last.
            if (-99 == key) {
                continue;
            }
            messageLog += periodTimeLog.get(key);
            messageLog += " || ";
        }
        messageLog +=periodTimeLog.get(-99); // End key
        messageLog += " || Total (" + stepTotal + ") during Time(Millisecond) : "
                + (periodTime.get(-99) - periodTime.get(0));

        return messageLog;
    }
}
