/*
 * Shared test helpers: one captures standard output as UTF-8 text, the other deletes a folder tree
 * bottom-up.
 */
package veldeRa;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

final class TestUtil {

    interface Job {
        void run() throws Exception;
    }

    /** What job prints to System.out. */
    static String stdout(Job job) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            job.run();
        } finally {
            // Restored in finally, so a failing job cannot leave System.out redirected for later
            // tests.
            System.setOut(out);
        }
        return buf.toString("UTF-8");
    }

    /** Deletes f and all below it; the mains' Windows folders are made in the working directory. */
    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        // Children go first because File.delete fails on a non-empty folder; failures are ignored.
        f.delete();
    }
}
