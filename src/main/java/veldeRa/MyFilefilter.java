/*
 * Filters a file listing down to folders and MP3 files, as the recursive discovery code uses it.
 */
package veldeRa;

import java.io.File;
import java.io.FileFilter;

public class MyFilefilter implements FileFilter {

    /**
     * Accepts directories, so that a recursive listing can descend through them, and .mp3 files in
     * any case.
     */
    @Override
    public boolean accept(File f) {
        return f.isDirectory() || MyFileUtility.checkExtension(f, "mp3");
    }
}
