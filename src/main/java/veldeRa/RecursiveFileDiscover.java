/*
 * Collects the regular files found under a root directory, descending into subdirectories, into a
 * list held by the instance. Each public listFiles variant clears that list, runs the matching
 * private walk and copies the result into a new array. So one instance gives fresh results per
 * call, but overlapping calls on it would share the list. The variants differ by an optional
 * FileFilter and an optional depth limit.
 */
package veldeRa;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class RecursiveFileDiscover {

    private File rootDir;
    private ArrayList<File> files = new ArrayList<>();

    public RecursiveFileDiscover(File firstLev) {
        this.rootDir = firstLev;
    }

    /**
     * Affects only later listFiles calls; arrays already returned are unchanged.
     */
    public void setRoottDir(File f) {
        this.rootDir = f;
    }

    // Call functions
    public File[] listFiles() {
        files.clear();
        recrsvDiscover(rootDir);
        File[] ret = new File[files.size()];
        // The array is presized to the list, so toArray fills and returns that same array.
        ret = files.toArray(ret);
        return ret;
    }

    public File[] listFiles(FileFilter filter) {
        files.clear();
        recrsvDiscover(rootDir, filter);
        File[] ret = new File[files.size()];
        ret = files.toArray(ret);
        return ret;
    }

    public File[] listFiles(int depth) {
        files.clear();
        recrsvDiscover(rootDir, depth);
        File[] ret = new File[files.size()];
        ret = files.toArray(ret);
        return ret;
    }

    public File[] listFiles(int depth, FileFilter filter) {
        files.clear();
        recrsvDiscover(rootDir, depth, filter);
        File[] ret = new File[files.size()];
        ret = files.toArray(ret);
        return ret;
    }
    
    /**
     * Each name is followed by a newline, and an empty array gives an empty string.
     */
    public static String listFilesName(File[] files) {
        String ret = "";
        for(File f : files) {
            ret += f.getName() + '\n';
        }
        return ret;
    }

    // main process
    private void recrsvDiscover(File firstLev, int depth) {
        // Depth 0 keeps only firstLev's own files, because subdirectories are visited with -1 and
        // return here; depth 1 adds files one level down.
        if (depth < 0) {
            return;
        }
        File[] fileList = firstLev.listFiles();
        // listFiles gives null when firstLev is not a directory or cannot be read, which ends this
        // branch without adding anything.
        if (fileList == null) {
            return;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                recrsvDiscover(f, depth - 1);
            } else {
                files.add(f);
            }
        }
    }

    private void recrsvDiscover(File firstLev, int depth, FileFilter filter) {
        if (depth < 0) {
            return;
        }
        // The filter is applied to directories too, so a directory it rejects is never descended.
        File[] fileList = firstLev.listFiles(filter);
        if (fileList == null) {
            return;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                recrsvDiscover(f, depth - 1, filter);
            } else {
                files.add(f);
            }
        }
    }

    private void recrsvDiscover(File firstLev) {
        File[] fileList = firstLev.listFiles();
        if (fileList == null) {
            return;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                recrsvDiscover(f);
            } else {
                files.add(f);
            }
        }
    }

    private void recrsvDiscover(File firstLev, FileFilter filter) {
        File[] fileList = firstLev.listFiles(filter);
        if (fileList == null) {
            return;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                recrsvDiscover(f, filter);
            } else {
                files.add(f);
            }
        }
    }

    public static void main(String[] args) {
        System.out.println("START===RecursiveFileOpen===MAIN===");
        File root = new File("C:\\Users\\someuser\\Music\\All That I Am");
        RecursiveFileDiscover rf = new RecursiveFileDiscover(root);
        MyFilefilter filter = new MyFilefilter();
        for (File f : rf.listFiles(0, filter)) {
            System.out.println(f.getName());
        }
        System.out.println("END===RecursiveFileOpen===MAIN===");
    }
}
