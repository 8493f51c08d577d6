/*
 * Builds a small nested tree and checks RecursiveFileDiscover's listing with and without a depth
 * limit and the MP3 filter, then runs its main against the fixed album folder it reads.
 */
package veldeRa;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecursiveFileDiscoverTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The folder that main names, relative to the working directory on Linux. */
    private final File album = new File("C:\\Users\\someuser\\Music\\All That I Am");

    @After
    public void removeAlbum() {
        // Runs after every test, so the album tree made by the main test does not carry over into
        // later runs.
        TestUtil.delete(album);
    }

    /** root: a.mp3, b.txt, sub/C.MP3, sub/deeper/d.mp3 */
    private static void makeTree(File root) throws IOException {
        new File(root, "sub/deeper").mkdirs();
        for (String name : new String[] {"a.mp3", "b.txt", "sub/C.MP3", "sub/deeper/d.mp3"}) {
            new File(root, name).createNewFile();
        }
    }

    private static String names(File[] files) {
        // Sorting by path gives a.mp3, then b.txt, then the sub entries, whatever order the file
        // system lists them in.
        Arrays.sort(files);
        return RecursiveFileDiscover.listFilesName(files);
    }

    @Test
    public void listFilesWithAndWithoutDepthAndFilter() throws Exception {
        makeTree(tmp.getRoot());
        RecursiveFileDiscover rf = new RecursiveFileDiscover(tmp.getRoot());
        MyFilefilter filter = new MyFilefilter();
        assertEquals("a.mp3\nb.txt\nC.MP3\nd.mp3\n", names(rf.listFiles()));
        assertEquals("a.mp3\nC.MP3\nd.mp3\n", names(rf.listFiles(filter)));
        // Depth 0 keeps only the root's own files, each further level adds one folder depth, and a
        // negative depth yields nothing.
        assertEquals("a.mp3\nb.txt\n", names(rf.listFiles(0)));
        assertEquals("a.mp3\nb.txt\nC.MP3\n", names(rf.listFiles(1)));
        assertEquals("", names(rf.listFiles(-1)));
        assertEquals("a.mp3\nC.MP3\n", names(rf.listFiles(1, filter)));
    }

    @Test
    public void mainListsTheAlbumsMp3Files() throws Exception {
        makeTree(album);
        assertEquals("START===RecursiveFileOpen===MAIN===\na.mp3\nEND===RecursiveFileOpen===MAIN===\n",
                TestUtil.stdout(() -> RecursiveFileDiscover.main(new String[0])));
    }
}
