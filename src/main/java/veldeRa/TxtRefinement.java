/*
 * Text cleanup helpers for message exports. txtRefinement copies a chosen file's trimmed,
 * non-blank lines to out.txt beside it, putting a separator line before each line that has a fixed
 * prefix. refineMyMSG reads a UTF-16 file's first two lines, turns them through time and contact
 * into a new name, and renames the file in its own folder; myMobileMSGRefinement applies it to
 * each entry of a fixed folder. main prints every file of another fixed folder to standard output,
 * with each file's first line replaced by a separator.
 */
package veldeRa;

import mineRia.FileChooser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Objects;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;

public class TxtRefinement {

    public static void txtRefinement() {
        FileChooser fc = new FileChooser(".", JFileChooser.FILES_ONLY, false);
        if (fc.isOpenFile()) {
            try {
                Scanner is = new Scanner(fc.getSelectedFile());
                // The output path is joined with a backslash, and an existing out.txt is
                // overwritten.
                File fo = new File(fc.getSelectedFile().getParent() + "\\out.txt");
                PrintWriter writer = new PrintWriter(fo);
                // hasNext stops at trailing whitespace-only lines, which would be dropped anyway.
                while (is.hasNext()) {
                    String tmp = is.nextLine();
                    tmp = tmp.trim();
                    // Tested after trimming, so leading spaces do not hide the prefix.
                    if (tmp.startsWith("主旨")) {
                        tmp = "===================================================\n" + tmp;
                    }
                    if (!tmp.equals("")) {
                        writer.println(tmp);
                    }
                }
                writer.close();
                is.close();
            } catch (FileNotFoundException ex) {
                Logger.getLogger(TxtRefinement.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else {
            System.out.println("You press cancel");
        }
    }

    static public void myMobileMSGRefinement() {
        File msgDir = new File("D:\\Users\\someuser\\Desktop\\MoblieMSG");
        File[] msgFiles = msgDir.listFiles();
        if (msgFiles == null) {
            Logger.getLogger(TxtRefinement.class.getName()).log(Level.SEVERE, "Cannot list {0}", msgDir);
            return;
        }
        for (File f : msgFiles) {
            // No newline is printed, so the name shares a line with the first line refineMyMSG
            // prints.
            System.out.print("Handling: " + f.getName());
            TxtRefinement.refineMyMSG(f);
        }
    }

    static public String contact(String who) {
        // Drops the five-character prefix and keeps the text before the first '<', trimmed: a line
        // 'xxxxxName <addr>' gives 'Name'.
        String ret = who.substring(5);
        StringTokenizer st = new StringTokenizer(ret, "<");
        ret = st.nextToken();
        ret = ret.trim();
        return ret;
    }

    static public String time(String when) {
        // Drops a six-character prefix and makes the rest usable in a file name: after the prefix,
        // 'x/y z:w' becomes 'x_y_z_w_', and the trailing underscore separates it from the contact.
        String ret = when.substring(6);
        ret = ret.replace('/', '_');
        ret = ret.replace(':', '_');
        ret = ret.replace(' ', '_');
        ret += '_';
        return ret;
    }

    static public void refineMyMSG(File f) {
        try {
            FileInputStream ios = new FileInputStream(f);
            BufferedReader br = new BufferedReader(new InputStreamReader(ios, "UTF-16"));
            String who = br.readLine();
            String when = br.readLine();
            // Only the two header lines are needed, and the streams are closed before the rename
            // so the file is no longer held open.
            br.close();
            ios.close();
            System.out.println(who);
            System.out.println(when);
            // The name is the time part first, then the contact, then .txt, for example
            // 'x_y_z_w_Name.txt', placed in the file's own directory.
            String newFName = time(when);
            newFName += contact(who);

            newFName += ".txt";
            System.out.println("New File Name: " + newFName);

            MyFileUtility.renameTo(f, newFName);
        } catch (IOException | RuntimeException ex) {
            // A file without both lines, or with a line too short for its prefix, is logged and
            // skipped, so the rest of the batch is still renamed.
            Logger.getLogger(TxtRefinement.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    static public void main(String[] args) throws FileNotFoundException, IOException {
        File msgDir = new File("D:\\Users\\someuser\\Desktop\\MSGHandle");
        File[] msgFiles = msgDir.listFiles();
        if (msgFiles == null) {
            throw new FileNotFoundException(msgDir.getPath());
        }
        for (File f : msgFiles) {
            try {
                FileInputStream ios = new FileInputStream(f);
                InputStreamReader isr = new InputStreamReader(ios, "UTF-16");
                BufferedReader br = new BufferedReader(isr);
                // The first line is discarded. A separator line and the trimmed second line, if
                // any, are printed in its place.
                br.readLine();
                String tmp = "==========================\n";
                tmp += Objects.toString(br.readLine(), "").trim();
                tmp += '\n';

                while (tmp != null) {
                    // Lines holding only whitespace are not equal to "" here, so after trimming
                    // they are printed as empty lines.
                    if (!tmp.equals("")) {
                        tmp = tmp.trim();
                        System.out.println(tmp);
                    }
                    tmp = br.readLine();
                }
                br.close();
                isr.close();
                ios.close();
            } catch (IOException ex) {
                Logger.getLogger(TxtRefinement.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

}
