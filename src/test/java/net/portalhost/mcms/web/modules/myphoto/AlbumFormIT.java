/*
 * Drives the Edit Albums form's operations over HTTP against the running app and checks the HTML
 * returned. All tests share the server's album list, so the delete and edit tests touch different
 * albums. The no-album test compares counts rather than fixed numbers.
 */
package net.portalhost.mcms.web.modules.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileNotFoundException;

import org.junit.Test;

/**
 * Jobs 2 and 3: the Edit Albums form's Delete and Update. Album 4 is updated, 5 and 6 deleted.
 */
public class AlbumFormIT {

    private static final String PROCESS_FORM = "/pg/editAlbums/op/processForm";

    @Test
    public void deleteRemovesTheCheckedAlbums() throws Exception {
        // processForm removes albums 5 and 6 and returns null, so the editAlbums page named in the
        // path is shown with the remaining albums.
        String html = Pages.get(PROCESS_FORM + "?cmd=delete&aid=5&aid=6");
        assertTrue(html.contains("action=\"/myphoto/portal/mod/myphoto/pg/editAlbums/op/processForm\""));
        assertTrue(html.contains("value=\"1\""));
        assertFalse(html.contains("value=\"5\""));
        assertFalse(html.contains("value=\"6\""));
        // A fresh GET checks that the list held by the shared manager no longer contains the text
        // Drafts.
        assertFalse(Pages.get("/pg/editAlbums").contains("Drafts"));
    }

    @Test
    public void updateShowsTheCheckedAlbumAndStoresItsNewValues() throws Exception {
        // With cmd edit, processForm returns editAlbum, so the page switches to a form showing
        // album 4's current values.
        String form = Pages.get(PROCESS_FORM + "?cmd=edit&aid=4");
        assertTrue(form.contains("action=\"/myphoto/portal/mod/myphoto/pg/editAlbum/op/saveAlbums\""));
        assertTrue(form.contains("<input type=\"hidden\" name=\"aid\" value=\"4\">"));
        assertTrue(form.contains("name=\"name\" size=\"40\" value=\"Old camera\""));
        assertTrue(form.contains("name=\"description\" size=\"60\" value=\"Scans to sort out\""));

        // The body is URL-encoded: %3C and %3E are angle brackets and %26 an ampersand, which the
        // page must escape on output.
        String html = Pages.post("/pg/editAlbum/op/saveAlbums", "aid=4&name=Scans+%3C2026%3E&description=Sorted+%26+kept");
        assertTrue(html.contains("action=\"/myphoto/portal/mod/myphoto/pg/editAlbums/op/processForm\""));
        // saveAlbums returns editAlbums, whose link text shows the new name escaped.
        assertTrue(html.contains("target=\"_blank\">Scans &lt;2026&gt;</a>"));
        assertTrue(html.contains("Sorted &amp; kept"));
    }

    @Test
    public void noAlbumCheckedShowsAnErrorAndKeepsEveryAlbum() throws Exception {
        // Counting first lets the test pass whatever other tests have deleted.
        int albums = Pages.albumCount();
        for (String cmd : new String[] {"delete", "edit"}) {
            // With no aid parameter, processForm sets errorMessages and returns null for both
            // commands, so nothing is removed.
            String html = Pages.get(PROCESS_FORM + "?cmd=" + cmd);
            assertTrue(html.contains("<div class=\"errorMessage\">Please check at least one album.</div>"));
            assertEquals(albums, Pages.albumCount(html));
        }
        // The message lives only on that request, so a later plain request shows none.
        assertFalse(Pages.get("/pg/editAlbums").contains("errorMessage"));
    }

    @Test(expected = FileNotFoundException.class)
    public void anOperationThatTakesNoRequestIsNotFound() throws Exception {
        // getAlbums exists but takes no request, so the servlet answers 404, which
        // HttpURLConnection reports as FileNotFoundException.
        Pages.get("/pg/editAlbums/op/getAlbums");
    }
}
