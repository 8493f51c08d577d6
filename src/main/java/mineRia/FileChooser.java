/*
 * Wraps a Swing file chooser that shows its open dialog inside the constructor, so callers read
 * isOpenFile() right after construction to learn the outcome.
 */
package mineRia;

import javax.swing.JFileChooser;

public class FileChooser extends JFileChooser {

    /**
     * True only when the user approved a file in the open dialog.
     */
    private boolean isOpenFile = false;

    /**
     * Shows an open dialog at once, starting in dir, with the given file-selection mode and
     * multi-selection on or off.
     */
    public FileChooser(String dir, int mode, boolean multiSelection) {
        super(dir);
        setFileSelectionMode(mode);
        setMultiSelectionEnabled(multiSelection);
        // Blocks until the dialog closes; cancel, closing the window or an error all leave the
        // flag false.
        isOpenFile = showOpenDialog(null) == JFileChooser.APPROVE_OPTION;
    }

    public boolean isOpenFile() {
        return isOpenFile;
    }
}
