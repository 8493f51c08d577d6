/*
 * Checks MyFileUtility's copy, extension and rename helpers against files in a JUnit temporary
 * folder. Single-extension comparisons ignore case but the array form does not. reExtension and
 * renameTo build the new path by joining the parent and the name with a backslash.
 */
package veldeRa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyFileUtilityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copyKeepsExactlyTheSourceBytes() throws Exception {
        // A fixed seed of 7 makes the 1300 random bytes the same on every run.
        byte[] data = new byte[1300];
        new Random(7).nextBytes(data);
        File src = tmp.newFile("src.bin");
        Files.write(src.toPath(), data);
        File dst = new File(tmp.getRoot(), "dst.bin");
        MyFileUtility.copy(src, dst);
        assertArrayEquals(data, Files.readAllBytes(dst.toPath()));
    }

    @Test
    public void reExtensionAndRenameToJoinTheParentWithABackslash() throws Exception {
        File dir = tmp.newFolder("sub");
        assertEquals(new File(dir.getPath() + "\\a.b.md"),
                MyFileUtility.reExtension(new File(dir, "a.b.txt"), "md"));
        assertEquals(new File(dir.getPath() + "\\abc.md"),
                MyFileUtility.reExtension(new File(dir, "abc"), "md"));
        // A relative name takes its parent from the working directory's absolute path.
        assertEquals(new File(new File("").getAbsolutePath() + "\\abc.md"),
                MyFileUtility.reExtension(new File("abc.txt"), "md"));

        File f = new File(dir, "old.txt");
        assertTrue(f.createNewFile());
        File renamed = MyFileUtility.renameTo(f, "new.txt");
        assertEquals(new File(dir.getPath() + "\\new.txt"), renamed);
        assertTrue(renamed.exists());
        assertFalse(f.exists());
    }

    @Test
    public void extensionChecks() {
        assertTrue(MyFileUtility.checkExtension(new File("A.TXT"), "txt"));
        assertFalse(MyFileUtility.checkExtension(new File("atxt"), "txt"));
        assertTrue(MyFileUtility.checkExtension("Song.MP3", "MP3"));
        assertFalse(MyFileUtility.checkExtension("song.mp4", "mp3"));
        assertTrue(MyFileUtility.checkExtension(new File("a.mp3"), new String[] {"txt", "mp3"}));
        // The array overload matches case-sensitively, unlike the single-extension forms above,
        // and an empty array never matches.
        assertFalse(MyFileUtility.checkExtension(new File("a.MP3"), new String[] {"mp3"}));
        assertFalse(MyFileUtility.checkExtension(new File("a.mp3"), new String[0]));

        assertTrue(MyFileUtility.compare2Extension(new File("a.TXT"), new File("b.txt")));
        // Two files with no extension compare equal, since both extensions are empty.
        assertTrue(MyFileUtility.compare2Extension(new File("a"), new File("b")));
        assertFalse(MyFileUtility.compare2Extension(new File("a.txt"), new File("a.md")));
        assertTrue(MyFileUtility.compare2Extension(new File("a.TXT"), "Txt"));

        assertEquals("def", MyFileUtility.getExtension(new File("x.abc.def")));
        // A leading dot alone does not start an extension, so .profile has none, while x.abc.def
        // yields only the part after the last dot.
        assertEquals("", MyFileUtility.getExtension(new File(".profile")));
        assertEquals("", MyFileUtility.getExtension(new File("abc")));
    }

    @Test
    public void mainPrintsTheExtension() throws Exception {
        // main takes no arguments and prints a single extension followed by a newline.
        assertEquals("def\n", TestUtil.stdout(() -> MyFileUtility.main(new String[0])));
    }
}
