/*
 * Checks the text returned for each point and the end log, which lists the points in the order
 * added, each with its own period, then a total.
 */
package com.jalrolix.api.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StatusLogDetailTest {

    @Test
    void pointsReturnBreakpointAndEndLogListsThemInOrder() throws Exception {
        StatusLogDetail log = new StatusLogDetail("job");
        // Each sleep lets time pass before the next point, so each period measures a real gap.
        Thread.sleep(5);
        assertEquals("Breakpoint : load, Log : job", log.addPeriodPoint("load"));
        Thread.sleep(5);
        // A second argument appears in parentheses after the point name.
        assertEquals("Breakpoint : save (db), Log : job", log.addPeriodPoint("save", "db"));

        // The count in Total is 2, the points added, even though an End point is also listed.
        Matcher m = Pattern.compile("\\*{16} End Log : job \\|\\| Start time : [^|]+ \\|\\| "
                + "Point load, Time\\(ms\\) : (\\d+) \\|\\| Point save \\(db\\), Time\\(ms\\) : (\\d+) \\|\\| "
                + "Point End, Time\\(ms\\) : (\\d+) \\|\\| Total \\(2\\) during Time\\(Millisecond\\) : (\\d+)")
                .matcher(log.getEndPeriodLog());
        assertTrue(m.matches());
        // each point is timed from the one before, so the periods add up to the total
        long periods = Long.parseLong(m.group(1)) + Long.parseLong(m.group(2)) + Long.parseLong(m.group(3));
        assertEquals(Long.parseLong(m.group(4)), periods);
    }
}
