/*
 * Checks the list page's grid, which puts up to four cells in a table row. Without a parameter it
 * shows one album tile per album; with a it shows that album's items, each in the tile of its
 * kind. The rows helper breaks the HTML into rows of cells, so the tests can count and compare
 * them.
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
 * Jobs 4 and 5: the list page lays albums, or an album's items, out with matrixLayout in 4 columns.
 */
public class ListIT {

    private static final Pattern CELL = Pattern.compile("<td align=\"center\" valign=\"middle\">\\s*(.*?)\\s*</td>", Pattern.DOTALL);

    /** The cells of each table row, their blank lines taken out. */
    private static List<List<String>> rows(String html) {
        List<List<String>> rows = new ArrayList<List<String>>();
        // Splitting on <tr> leaves the text before the first row, which has no </tr> and is
        // skipped.
        for (String row : html.split("<tr>")) {
            if (!row.contains("</tr>")) continue;
            List<String> cells = new ArrayList<String>();
            Matcher cell = CELL.matcher(row);
            while (cell.find()) cells.add(cell.group(1).replaceAll("\\s*\n\\s*", "\n"));
            rows.add(cells);
        }
        return rows;
    }

    @Test
    public void theModuleShowsEveryAlbumAsAnAlbumTile() throws Exception {
        List<List<String>> rows = rows(Pages.get(""));
        int albums = Pages.albumCount();
        // Rows round up at four tiles each: 9 albums give (9 + 3) / 4 = 3 rows.
        assertEquals((albums + 3) / 4, rows.size());
        // The second tile of the first row is album 2, whose name shows escaped.
        assertEquals("<img src=\"/myphoto/images/folder-small.gif\" alt=\"album\" border=\"0\">\n"
                + "<a href=\"/myphoto/portal/mod/myphoto/pg/list?a=2\" target=\"_blank\">Tom &amp; Jerry&#039;s &lt;Party&gt;</a>",
                rows.get(0).get(1));
        int tiles = 0;
        for (List<String> row : rows) {
            for (String cell : row) {
                // Every cell must be an album tile, and the cell total must equal the album count.
                assertTrue(cell, cell.contains("alt=\"album\""));
                tiles++;
            }
        }
        assertEquals(albums, tiles);
    }

    @Test
    public void anAlbumShowsEachItemWithTheTileOfItsKind() throws Exception {
        List<List<String>> rows = rows(Pages.get("/pg/list?a=1"));
        // Album 1 has six items, so four fill the first row and two the second.
        assertEquals(2, rows.size());
        List<String> first = rows.get(0);
        assertEquals(4, first.size());
        // Each tile shows the item's index and name; its class follows the kind, which is chosen
        // by extension.
        assertEquals("<div class=\"photo\">0: beach.jpg</div>", first.get(0));
        assertEquals("<div class=\"photo\">1: sunset.png</div>", first.get(1));
        assertEquals("<div class=\"video\">2: surf.mp4</div>", first.get(2));
        assertEquals("<div class=\"audio\">3: waves.mp3</div>", first.get(3));
        List<String> last = rows.get(1);
        assertEquals(2, last.size());
        // A Folder shows the folder icon and its name without the trailing slash, and no index.
        assertEquals("<img src=\"/myphoto/images/folder-small.gif\" alt=\"folder\" border=\"0\">\nday trips", last.get(0));
        // A name with an unknown extension stays a plain String and gets the file tile.
        assertEquals("<div class=\"file\">5: itinerary.pdf</div>", last.get(1));
    }
}
