package veldeRa;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class MyFileUtility {
    /**
     * Returns false, after printing the error, when the copy fails; both streams are closed either
     * way.
     */
    public static boolean copy(File fin, File fout) {
        try (FileInputStream fis = new FileInputStream(fin);
                FileOutputStream fos = new FileOutputStream(fout)) {
            byte[] fileBuffer = new byte[512];
            int bytesRead = -1;
            // read returns how many bytes it actually filled, so only that many are written and a
            // short last block carries no stale bytes; a 1300-byte file goes out as 512, 512 and
            // 276.
            while ((bytesRead = fis.read(fileBuffer)) != -1) {
                fos.write(fileBuffer, 0, bytesRead);
            }
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    public static File reExtension(File fin, String newExtension) {
        StringTokenizer strTokener = new StringTokenizer(fin.getName(), ".");        
        ArrayList<String> strVec = new ArrayList<>();
        while (strTokener.hasMoreTokens()) {
            strVec.add(strTokener.nextToken());
        }
        String newName = "";
        // Copies every dot-separated token except the last, each followed by a dot, then appends
        // the new extension; "a.b.txt" with "md" becomes "a.b.md". A name of one token has no
        // extension to drop and is kept whole: "abc" becomes "abc.md".
        int kept = strVec.size() > 1 ? strVec.size() - 1 : strVec.size();
        for(int i = 0; i != kept; i++) {
            newName += strVec.get(i);
            newName += ".";
        }
        newName += newExtension;
        // The parent path is joined to the new name with a backslash separator; a bare name's
        // parent is the working directory.
        return new File(fin.getAbsoluteFile().getParent() + "\\" + newName);
    }
    
    public static boolean checkExtension(File chked, String extension) {
        String filename = chked.getName();
        filename = filename.toLowerCase();
        extension = extension.toLowerCase();
        // Both sides are lowercased, and the leading dot keeps "atxt" from matching "txt".
        if (filename.endsWith("." + extension)) {
            return true;
        }
        return false;
    }
    
    public static boolean checkExtension(String chked, String extension) {
        chked = chked.toLowerCase();
        extension = extension.toLowerCase();
        if (chked.endsWith("." + extension)) {
            return true;
        }
        return false;
    }
    
    public static boolean checkExtension(File chked, String[] extensions) {
        boolean ret = false;
        String filename = chked.getName();
        // Case-sensitive, with no early exit; the result is true if any extension matches and
        // false for an empty array.
        for (String extension : extensions) {
            if (filename.endsWith("." + extension)) {
                ret = true;
            }
        }
        return ret;
    }
    
    /**
     * Returns the renamed file, or null when the rename fails.
     */
    public static File renameTo(File fi, String newName) {
        String dest = fi.getAbsoluteFile().getParent();        
        dest += "\\" + newName;
        File newNameFile = new File(dest);        
        return fi.renameTo(newNameFile) ? newNameFile : null;
    }
    
    public static boolean compare2Extension(File cmpF1, File cmpF2) {
        String s1 = MyFileUtility.getExtension(cmpF1).toLowerCase();
        String s2 = MyFileUtility.getExtension(cmpF2).toLowerCase();
        // Case-insensitive, and two names without an extension compare equal because both give "".
        return s1.equals(s2);
    }
    
    public static boolean compare2Extension(File cmpFile, String cmpExt) {
        String ext = MyFileUtility.getExtension(cmpFile).toLowerCase();
        cmpExt = cmpExt.toLowerCase();
        return ext.equals(cmpExt);
    }
        
    public static String getExtension(File fin) {
        String fname = fin.getName();
        int where = 0;
        for (int i = fname.length() - 1; i >= 0; i--) {
            if (fname.charAt(i) == '.') {
                where = i;
                break;
            }
        }
        // where stays 0 when there is no dot or the only dot is the first character, so ".profile"
        // gives "" while "abc.def" gives "def".
        if (where != 0 && where < fname.length()) {
            return fname.substring(where + 1);
        } else {
            return "";
        }
    }
    
    public static void main(String[] args) {
        File f = new File("D:\\abc.def");
        System.out.println(MyFileUtility.getExtension(f));
    }    
}
