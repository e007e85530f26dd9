/*
 * Checks that Edit Albums lists each album as a row with a checkbox, a link to its list page and a
 * description, with alternating row classes and escaped text. Rows are compared in order against
 * the first albums of the data.
 */
package net.portalhost.mcms.web.modules.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Job 1: the Edit Albums page. Albums 1 to 3 lead the shipped data and no other test changes them.
 */
public class EditAlbumsIT {

    /**
     * Groups are 1 the row class, 2 the checkbox id, 3 the link target, 4 the link text and 5 the
     * trimmed description; DOTALL lets .*? cross line breaks.
     */
    private static final Pattern ROW = Pattern.compile("<tr class=\"([^\"]*)\">\\s*<td nowrap>\\s*"
            + "<input name=\"aid\" type=\"checkbox\" value=\"([^\"]*)\">.*?<a href=\"([^\"]*)\" target=\"_blank\">"
            + "([^<]*)</a>\\s*</td>\\s*<td>\\s*([^<]*?)\\s*</td>", Pattern.DOTALL);

    @Test
    public void showsEveryAlbumEscapedAndStriped() throws Exception {
        String html = Pages.get("/pg/editAlbums");
        assertTrue(html.contains("<form action=\"/myphoto/portal/mod/myphoto/pg/editAlbums/op/processForm\""));
        assertTrue(html.contains("<a href=\"/myphoto/portal/mod/myphoto\"><img src=\"/myphoto/images/back.gif\""));
        List<String> rows = new ArrayList<String>();
        Matcher row = ROW.matcher(html);
        while (row.find()) {
            // Row 0 gets alternatingDataRow1, row 1 alternatingDataRow2, and so on.
            assertEquals(rows.size() % 2 == 0 ? "alternatingDataRow1" : "alternatingDataRow2", row.group(1));
            assertEquals("/myphoto/portal/mod/myphoto/pg/list?a=" + row.group(2), row.group(3));
            rows.add(row.group(2) + "|" + row.group(4) + "|" + row.group(5));
        }
        assertEquals("1|Summer 2026|A bit of everything from the holidays", rows.get(0));
        // Album 2's stored text holds &, ', <, > and double quotes, each of which must appear as
        // an entity.
        assertEquals("2|Tom &amp; Jerry&#039;s &lt;Party&gt;|Cake, games &amp; &#034;fun&#034;", rows.get(1));
        assertEquals("3|Family|Birthdays and visits", rows.get(2));
        assertEquals(Pages.albumCount(html), rows.size());
    }
}
