/*
 * Exercises TxtRefinement's three entry points. txtRefinement runs on its own thread because it
 * blocks in the chooser's open dialog. The test thread polls the showing windows for the chooser,
 * checks that it starts in the working directory, then approves or cancels it on the event thread.
 * The message tests write UTF-16 files into the fixed folders the code reads and check either the
 * renamed file or the printed output.
 */
package veldeRa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Consumer;

import mineRia.FileChooser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TxtRefinementTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The folders that the code names, relative to the working directory on Linux. */
    private final File mobile = new File("D:\\Users\\someuser\\Desktop\\MoblieMSG");
    private final File handle = new File("D:\\Users\\someuser\\Desktop\\MSGHandle");
    /** Where myMobileMSGRefinement's renamed file lands: the code joins it with a backslash. */
    private final File renamed = new File(mobile.getPath() + "\\2026_12_01_10_20_Amy.txt");

    @After
    public void removeFolders() {
        TestUtil.delete(mobile);
        TestUtil.delete(handle);
        // The renamed file's name contains backslashes, so on Linux it lies beside the mobile
        // folder, not in it, and is removed separately.
        renamed.delete();
    }

    private static FileChooser find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof FileChooser) {
                return (FileChooser) child;
            }
            FileChooser inner = child instanceof Container ? find((Container) child) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Runs txtRefinement() and answers its chooser, as a user would, once it is shown. */
    private static String refineThrough(Consumer<FileChooser> answer) throws Exception {
        return TestUtil.stdout(() -> {
            Thread user = new Thread(TxtRefinement::txtRefinement);
            user.start();
            FileChooser fc = null;
            for (int i = 0; i < 200 && fc == null; i++) {
                Thread.sleep(50);
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && fc == null) {
                        fc = find(w);
                    }
                }
            }
            // 200 rounds of 50 ms give the chooser about ten seconds to appear; if it never does,
            // fc is null and this line throws.
            assertEquals(new File(".").getCanonicalFile(), fc.getCurrentDirectory().getCanonicalFile());
            final FileChooser shown = fc;
            // invokeAndWait runs the answer on the event thread and returns only once it has been
            // handled; join then gives txtRefinement up to five seconds to finish.
            EventQueue.invokeAndWait(() -> answer.accept(shown));
            user.join(5000);
        });
    }

    @Test
    public void txtRefinementWritesTheCleanedFileBesideTheChosenOne() throws Exception {
        File dir = tmp.newFolder("notes");
        File in = new File(dir, "mail.txt");
        // The input has padded lines, a blank line and a whitespace-only line; the expected output
        // trims every line, drops the empty ones and puts a separator row before each subject
        // line.
        Files.write(in.toPath(), "  主旨: one  \n\nbody\n   \n主旨: two\nlast\n".getBytes(StandardCharsets.UTF_8));
        refineThrough(fc -> {
            fc.setSelectedFile(in);
            fc.approveSelection();
        });
        // The output is out.txt, joined to the chosen file's folder with a backslash.
        File out = new File(dir.getPath() + "\\out.txt");
        assertEquals(Arrays.asList("===================================================", "主旨: one", "body",
                "===================================================", "主旨: two", "last"),
                Files.readAllLines(out.toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void txtRefinementWritesNothingOnCancel() throws Exception {
        tmp.newFolder("notes");
        assertEquals("You press cancel\n", refineThrough(FileChooser::cancelSelection));
        // Only the folder made by the test remains, so cancelling creates no output.
        assertArrayEquals(new String[] {"notes"}, tmp.getRoot().list());
    }

    private static void writeMessage(File dir, String name, String text) throws Exception {
        dir.mkdirs();
        // Java's UTF_16 encoder writes a byte-order mark first.
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_16));
    }

    @Test
    public void myMobileMSGRefinementRenamesFromSenderAndTime() throws Exception {
        writeMessage(mobile, "m1.txt", "寄件人: Amy <0912>\r\n傳送時間: 2026/12/01 10:20\r\nHello\r\n");
        TxtRefinement.myMobileMSGRefinement();
        assertTrue(renamed.exists());
        // The message is moved rather than copied, which leaves the folder empty.
        assertEquals(0, mobile.list().length);
    }

    @Test
    public void mainPrintsEachMessageAfterASeparator() throws Exception {
        writeMessage(handle, "m1.txt", "寄件人: Amy <0912>\r\n  2026/12/01 10:20 \r\n\r\n  Hello  \r\nBye\r\n");
        // Expected: one separator row, then the message lines trimmed, with the sender line and
        // blank lines dropped.
        assertEquals("==========================\n2026/12/01 10:20\nHello\nBye\n",
                TestUtil.stdout(() -> TxtRefinement.main(new String[0])));
    }
}
